/*
 * Provides one shared, lazily built options object that applies CenterCrop as a required
 * transformation with the CENTER_OUTSIDE downsample strategy.
 */
package app.request;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class CenterCropOptions extends RequestOptions<CenterCropOptions>
{
  public static CenterCropOptions defaultOptions;

  public static CenterCropOptions getDefaultOptions()
  {
    if(defaultOptions == null)
    {
      CenterCropOptions options = (CenterCropOptions)new CenterCropOptions().optionalTransform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
      if(options.isLocked && !options.isAutoCloneEnabled)
      {
        throw new IllegalStateException("You cannot auto lock an already locked options object, try clone() first");
      }
      // Locking with auto-clone turned on means any later setter call on the shared instance works
      // on a copy instead of altering it.
      options.isAutoCloneEnabled = true;
      options.isLocked = true;
      defaultOptions = options;
    }
    return defaultOptions;
  }
}
