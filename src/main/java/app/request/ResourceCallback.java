/*
 * Receives the outcome of a load: onResourceReady gets two objects, the Target and the DataSource,
 * and onLoadCleared gets an object and the Target.
 */
package app.request;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.request.target.Target;

public abstract interface ResourceCallback<R>
{
  public abstract void onResourceReady(Object paramObject1, Object paramObject2, Target paramTarget, DataSource paramDataSource);
  
  public abstract void onLoadCleared(Object paramObject, Target paramTarget);
}
