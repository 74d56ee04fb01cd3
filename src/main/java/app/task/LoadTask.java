/*
 * Runnable that picks an action by kind and rethrows any Throwable unchanged. Kind 1 fills a
 * PodActivity from a podcast query result: it builds a PodcastItem, sets the title, description
 * and cover, then parses the audio length and starts a ProgressUpdater when the length is
 * positive. Every other kind loads all history rows from the database into a shared reference and
 * appends them to a list.
 */
package app.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortetra.androidfor9a.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.audio.AudioPlayerView;
import app.audio.PodActivity;
import app.audio.PodcastItem;
import app.audio.ProgressUpdater;
import app.base.DatabaseAccess;
import app.graphql.PodCastDetailsQuery;
import app.history.search.SpecialityHistoryFragment;
import text.StringBuilders;
import app.ui.Constants;
import podcast.list.PodcastAdapter;

public final class LoadTask implements Runnable {
  public final int kind;
  public final Object first;
  public final Object second;

  public LoadTask(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    try {
      switch (kind) {
        case 0:
          {
            PlaceholderListener receiver = (PlaceholderListener) first;
            new ArrayList<Object>(0);
            throw null;
          }
        case 1:
          {
            PodCastDetailsQuery.PodcastDetails podcastDetail =
                (PodCastDetailsQuery.PodcastDetails) first;
            PodActivity this$0 = (PodActivity) second;

            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // Both the details and their image must be non-null; otherwise Kotlin's check throws
            // before any field is read.
            Intrinsics.checkNotNull(podcastDetail);
            Intrinsics.checkNotNull(podcastDetail.image);
            int minuteMs = Constants.MINUTE_MS;

            PodCastDetailsQuery.PodcastImage podcastImage = podcastDetail.image;
            Intrinsics.checkNotNull(podcastImage);

            String names = String.valueOf(podcastImage.name);
            String filePaths = String.valueOf(podcastDetail.image.modelName);
            // The thumbnail address is built from three size values plus the image name and model
            // name; the same string is stored in the item and loaded into the cover.
            String thumbUrl = Constants.buildThumbnailUrl("300", "200", "100", names, filePaths);
            String id = String.valueOf(podcastDetail.id);
            String audioUrl =
                StringBuilders.of("https://assets.example/")
                    .append(podcastDetail.audioFile)
                    .toString();
            String shareUrl = String.valueOf(podcastDetail.shareUrl);
            String titleAr = String.valueOf(podcastDetail.titleAr);
            String shortDescription = String.valueOf(podcastDetail.shortDescriptionAr);
            String audioLength = String.valueOf(podcastDetail.getAudioDuration());

            this$0.podcast =
                new PodcastItem(
                    id,
                    audioUrl,
                    shareUrl,
                    titleAr,
                    thumbUrl,
                    shortDescription,
                    audioLength);
            // The item is stored in the field and also passed to setPodcast, so both refer to the
            // same object.
            this$0.setPodcast(this$0.podcast);
            new AudioPlayerView();
            new PodcastAdapter(this$0);
            this$0.shareUrl = String.valueOf(podcastDetail.shareUrl);

            View view = this$0.findCachedView(R.id.podcast_title);
            TextView textView = (TextView) view;
            textView.setText(podcastDetail.titleAr);

            View view2 = this$0.findCachedView(R.id.podcast_short_desc);
            TextView textView2 = (TextView) view2;
            textView2.setText(podcastDetail.shortDescriptionAr);

            ImageView view3 = (ImageView) this$0.findCachedView(R.id.image_view_cover);
            Intrinsics.checkNotNullExpressionValue(view3, "image_view_cover");
            this$0.loadImage(thumbUrl, view3);

            // the audio length is given as "HH:mm" and read as UTC to get milliseconds
            String durationText = String.valueOf(podcastDetail.getAudioDuration());
            final Locale locale = Locale.getDefault();
            DateFormat format = new SimpleDateFormat("HH:mm", locale);
            TimeZone zone = TimeZone.getTimeZone("UTC");
            format.setTimeZone(zone);
            // Text that does not fit "HH:mm" makes parse throw ParseException, a checked exception
            // that run cannot declare, so the catch below passes it on unchanged.
            Date totalDuration = format.parse(durationText);
            Intrinsics.checkNotNull(totalDuration);
            // With UTC as the zone, the parsed date's epoch time is the length itself: "01:30"
            // gives 5,400,000 ms.
            long millis = totalDuration.getTime();
            System.out.println(millis);
            // A length of "00:00" parses to 0, so no updater is created and the activity's
            // previous updater is kept.
            if (millis > 0) {
              ProgressUpdater progressUpdater = new ProgressUpdater(this$0, millis);
              this$0.progressUpdater = progressUpdater;
              progressUpdater.run();
            }
            return;
          }
        default:
          {
            Ref.ObjectRef history = (Ref.ObjectRef) first;
            ArrayList mainList = (ArrayList) second;

            int index = SpecialityHistoryFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(history, "$history");
            Intrinsics.checkNotNullParameter(mainList, "$mainList");
            Lazy instanceDelegate = DatabaseAccess.instanceHolder;
            // history.element receives the returned list itself, while mainList gets its elements
            // appended, so existing entries stay and a second run adds the rows again.
            ArrayList all = DatabaseAccess.historyDatabase().getHistoryDao().getAll();
            history.element = all;
            mainList.addAll(all);
            return;
          }
      }
    } catch (Throwable thrown) {
      // Checked and unchecked throwables alike leave run as the original object, without wrapping.
      throw rethrow(thrown);
    }
  }

  // rethrows any throwable, checked ones included, without wrapping it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased and never checked, so the original throwable is thrown; the
    // RuntimeException return type exists only so callers can write "throw rethrow(...)".
    throw (T) thrown;
  }
}
