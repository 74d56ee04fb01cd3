package app.home;

import android.util.Log;

import com.nortetra.androidfor9a.home.TimelineActivity;

/**
 * One object serves two callback interfaces, and owner must match the one in use: a
 * TimelineActivity for a(), an ec.c_2 for b(). Any other owner fails with ClassCastException at
 * the cast.
 */
public final class UpdateListener implements ka.f_2, zc.a_2.a_3 {
  public final Object owner;

  public UpdateListener(Object owner) {
    this.owner = owner;
  }

  @Override
  public final void a(Object result) {
    TimelineActivity activity = (TimelineActivity) owner;
    qb.a_2 appUpdateInfo = (qb.a_2) result;
    boolean isActive = TimelineActivity.isActive;
    // Only this value of a leads to the update flow. Every other value, and a null result from the
    // check below, falls through and publishes FALSE.
    if (appUpdateInfo.a == 2) {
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
      if (appUpdateInfo.a(new qb.p_2(0, false)) != null) {
        // The info is stored on the activity before the update starts, because the next steps read
        // it back from there.
        activity.updateInfo = appUpdateInfo;
        activity.updateAvailable.i(Boolean.TRUE);
        qb.b_2 appUpdateManager = activity.appUpdateManager;
        appUpdateManager.b();
        qb.a_2 appUpdateInfo2 = activity.updateInfo;
        appUpdateManager = activity.appUpdateManager;
        byte b1 = (byte) ((byte) (0 | 1) | 2);
        b1 = (byte) ((byte) (b1 | 2));
        // b1 is built from the same constants as b, so it is always 3 and this throw cannot run.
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
        appUpdateManager.e(appUpdateInfo2, activity, new qb.p_2(1, true));
        return;
      }
    }
    activity.updateAvailable.i(Boolean.FALSE);
  }

  @Override
  public final void b(zc.b_2 deferredComponent) {
    ec.c_2 proxy = (ec.c_2) owner;
    // Level 3 is DEBUG, so the message appears only when that tag is loggable at DEBUG. The
    // component is stored either way.
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
    }
    proxy.b.set((ec.a_2) deferredComponent.get());
  }
}
