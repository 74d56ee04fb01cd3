/*
 * When run, promotes the service to the foreground with the stored notification and id.
 */
package foreground;

import android.app.Notification;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class StartForegroundRunnable implements Runnable {
    public final int foregroundServiceType;
    public final int id;
    public final SystemForegroundService service;
    public final Notification notification;

    public StartForegroundRunnable(SystemForegroundService service, int id, Notification notification, int foregroundServiceType) {
        this.service = service;
        this.id = id;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public final void run() {
        // From API level 29 the overload taking a foreground service type is used. Older versions
        // lack that overload, so the type is dropped there.
        if (Build.VERSION.SDK_INT >= 29) {
            this.service.startForeground(this.id, this.notification, this.foregroundServiceType);
        } else {
            this.service.startForeground(this.id, this.notification);
        }
    }
}
