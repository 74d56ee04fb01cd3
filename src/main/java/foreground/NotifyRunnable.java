/*
 * When run, posts the stored notification under the stored id through the service's notification
 * manager. Posting again with the same id replaces the notification already shown.
 */
package foreground;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public final class NotifyRunnable implements Runnable {

    public final int id;

    public final Notification notification;

    public final SystemForegroundService service;

    public NotifyRunnable(SystemForegroundService service, int i, Notification notification) {
        this.service = service;
        this.id = i;
        this.notification = notification;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SystemForegroundService systemForegroundService = this.service;
        systemForegroundService.mNotificationManager.notify(this.id, this.notification);
    }
}
