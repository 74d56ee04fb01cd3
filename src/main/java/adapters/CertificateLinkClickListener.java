/*
 * Opens a profile entry's certificate URL in whatever app handles ACTION_VIEW, starting it from
 * the context of the certificate adapter captured with the entry.
 */
package adapters;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.nortetra.androidfor9a.profile.models.ProfileData;


public final class CertificateLinkClickListener implements View.OnClickListener {
    public final ProfileData course;
    public final CertificateAdapter adapter;

    public CertificateLinkClickListener(ProfileData profileData, CertificateAdapter coursesAdapter) {
        this.course = profileData;
        this.adapter = coursesAdapter;
    }

    @Override
    public final void onClick(View view) {
        ProfileData profileData = this.course;
        CertificateAdapter coursesAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(profileData, "$course");
        Intrinsics.checkNotNullParameter(coursesAdapter, "this$0");
        // The URL is parsed as given, with no check here; if no installed app can handle the
        // intent, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(profileData.getCertificate().getUrl()));
        coursesAdapter.context.startActivity(intent);
    }
}
