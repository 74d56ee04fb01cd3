package adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.nortetra.androidfor9a.profile.models.ProfileData;

import lang.ArgChecksKt;

/**
 * Opens the course certificate link in whatever app handles VIEW for that URI.
 */
public final class CertificateLinkClickListener implements View.OnClickListener {
    public final ProfileData course;
    public final CoursesAdapter adapter;

    public CertificateLinkClickListener(ProfileData profileData, CoursesAdapter coursesAdapter) {
        this.course = profileData;
        this.adapter = coursesAdapter;
    }

    @Override
    public final void onClick(View view) {
        ProfileData profileData = this.course;
        CoursesAdapter coursesAdapter = this.adapter;
        ArgChecksKt.checkParam(profileData, "$course");
        ArgChecksKt.checkParam(coursesAdapter, "this$0");
        // The URL is parsed as stored. Validity is checked only when the course is saved.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(profileData.getCertificate().getUrl()));
        coursesAdapter.context.startActivity(intent);
    }
}
