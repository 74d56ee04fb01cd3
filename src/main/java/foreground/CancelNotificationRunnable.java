/*
 * When run, cancels the notification with the stored id through the service's notification
 * manager; the id must match the one the notification was posted with.
 */
package foreground;

import androidx.work.impl.foreground.SystemForegroundService;

public final class CancelNotificationRunnable implements Runnable {

    public final int id;

    public final SystemForegroundService service;

    public CancelNotificationRunnable(SystemForegroundService systemForegroundService, int i) {
        this.service = systemForegroundService;
        this.id = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SystemForegroundService systemForegroundService = this.service;
        systemForegroundService.mNotificationManager.cancel(this.id);
    }
}
