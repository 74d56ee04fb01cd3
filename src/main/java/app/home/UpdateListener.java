/*
 * Serves two callbacks. One handles the result of an app update availability query for the
 * timeline screen: it records whether an immediate update is possible and, if so, starts the
 * update flow. The other receives the Crashlytics native component once it is provided and stores
 * it on its proxy. The activity's updateAvailable value ends true only when an update is available
 * and the immediate type is allowed; otherwise it is set false.
 */
package app.home;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import com.nortetra.androidfor9a.home.TimelineActivity;

/**
 * One object serves two callback interfaces, and owner must match the one in use: a
 * TimelineActivity for onSuccess(), a CrashlyticsNativeComponentDeferredProxy for handle(). Any other owner fails with ClassCastException at
 * the cast.
 */
public final class UpdateListener implements OnSuccessListener<Object>, Deferred.DeferredHandler {
  public final Object owner;

  public UpdateListener(Object owner) {
    this.owner = owner;
  }

  @Override
  public final void onSuccess(Object result) {
    TimelineActivity activity = (TimelineActivity) owner;
    AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
    boolean isActive = TimelineActivity.isActive;
    // Availability 2 is UPDATE_AVAILABLE; all other states drop through to setting updateAvailable
    // false.
    if (appUpdateInfo.updateAvailability() == 2) {
      // required-property check of the update options; both properties are always set here
      byte b = (byte) ((byte) (0 | 1) | 2);
      if (b != 3) {
        StringBuilder sb = new StringBuilder();
        if ((b & 1) == 0) {
          sb.append(" appUpdateType");
        }
        if ((b & 2) == 0) {
          sb.append(" allowAssetPackDeletion");
        }
        throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
      }
      // Type 1 is the immediate update type. The allowance check builds options with asset pack
      // deletion off, while the flow started below turns it on.
      if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(1).setAllowAssetPackDeletion(false).build())) {
        // The info is stored on the activity before updateAvailable becomes true, and the flow is
        // started with that stored info.
        activity.updateInfo = appUpdateInfo;
        activity.updateAvailable.setValue(Boolean.TRUE);
        AppUpdateManager appUpdateManager = activity.appUpdateManager;
        appUpdateManager.getAppUpdateInfo();
        AppUpdateInfo appUpdateInfo2 = activity.updateInfo;
        appUpdateManager = activity.appUpdateManager;
        // The same required-property check as above; both bits are set, so b1 is 3 and no
        // exception is thrown.
        byte b1 = (byte) ((byte) (0 | 1) | 2);
        b1 = (byte) ((byte) (b1 | 2));
        if (b1 != 3) {
          StringBuilder sb = new StringBuilder();
          if ((b1 & 1) == 0) {
            sb.append(" appUpdateType");
          }
          if ((b1 & 2) == 0) {
            sb.append(" allowAssetPackDeletion");
          }
          throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
        }
        appUpdateManager.startUpdateFlow(appUpdateInfo2, activity, AppUpdateOptions.newBuilder(1).setAllowAssetPackDeletion(true).build());
        return;
      }
    }
    // Reached when no update is available or when an immediate update is not allowed.
    activity.updateAvailable.setValue(Boolean.FALSE);
  }

  @Override
  public final void handle(Provider deferredComponent) {
    CrashlyticsNativeComponentDeferredProxy proxy = (CrashlyticsNativeComponentDeferredProxy) owner;
    // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for this
    // tag.
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
    }
    // Unwraps the provider and stores the component on the proxy. The cast fails if the provider
    // yields any other type.
    proxy.availableNativeComponent.set((CrashlyticsNativeComponent) deferredComponent.get());
  }
}
