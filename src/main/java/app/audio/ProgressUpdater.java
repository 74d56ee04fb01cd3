/*
 * A Runnable that shows a fixed duration on a PodActivity's seek bar and end-duration label. Each
 * run posts the activity's own progressUpdater back onto the activity's handler after 100 ms, so
 * the update repeats for as long as that runnable stays posted.
 */
package app.audio;

import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nortetra.androidfor9a.R;


public final class ProgressUpdater implements Runnable {
    public final long duration;
    public final PodActivity owner;

    public ProgressUpdater(PodActivity podActivity, long duration) {
        this.owner = podActivity;
        this.duration = duration;
    }

    @Override
    public final void run() {
        PodActivity podActivity = this.owner;
        long duration = this.duration;
        // Max and progress both receive the same duration, so each run leaves the bar full; the
        // cast to int drops the high bits of durations beyond int range.
        Intrinsics.checkNotNullParameter(podActivity, "this$0");
        ((SeekBar) podActivity._$_findCachedViewById(R.id.seekBar)).setMax((int) duration);
        ((SeekBar) podActivity._$_findCachedViewById(R.id.seekBar)).setProgress((int) duration);
        Handler handler = podActivity.handler;
        Runnable runnable = podActivity.progressUpdater;
        // checkNotNull throws a NullPointerException if the activity's progressUpdater field is
        // null, before anything is posted.
        Intrinsics.checkNotNull(runnable);
        handler.postDelayed(runnable, 100);
        ((TextView) podActivity._$_findCachedViewById(R.id.end_duration)).setText(String.valueOf(duration));
    }
}
