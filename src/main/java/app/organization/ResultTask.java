/*
 * Runnable with two unrelated jobs, chosen by kind, which each constructor fixes. Kind 0 applies a
 * Retrofit page of organizations to an OrganizationDirectoryFragment: it hides the loaders, then
 * either shows the no-result view for zero items or replaces or appends rows, advances
 * currentPage, records lastPage and writes the count text. Kind 1 sets or clears the notification
 * delegate for the com.google.android.gms package when the caller has the app's own uid, and
 * completes the TaskCompletionSource whatever happens.
 */
package app.organization;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;
import android.widget.TextView;

import app.adapters.OrganizationListAdapter;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.models.Organization;
import com.nortetra.androidfor9a.models.OrganizationModel;


import java.util.ArrayList;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.home.ViewClickListener2;

import retrofit2.Response;

public final class ResultTask implements Runnable {
    /**
     * 0 for the fragment page result, 1 for the notification delegate task; run casts target and
     * payload according to this value.
     */
    public final int kind;

    public final Object target;

    /**
     * In kind 0, true appends the page to the list; in kind 1, true sets the delegate and false
     * clears it.
     */
    public final boolean flag;

    /**
     * A retrofit2.Response in kind 0, a TaskCompletionSource in kind 1.
     */
    public final Object payload;

    public ResultTask(final Context context, final boolean flag, final TaskCompletionSource completion) {
        this.kind = 1;
        this.target = context;
        this.flag = flag;
        this.payload = completion;
    }

    public ResultTask(final OrganizationDirectoryFragment fragment, final Response response, final boolean flag) {
        this.kind = 0;
        this.target = fragment;
        this.payload = response;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                OrganizationDirectoryFragment fragment = (OrganizationDirectoryFragment) this.target;
                Response response = (Response) this.payload;
                boolean isAppend = this.flag;
                fragment.mainLoadingView.setVisibility(8);
                fragment.loadingView.setVisibility(8);
                // Zero total items ends the run early. The no-result layout shows, the count text
                // is cleared and back_to_main gets a ViewClickListener2 of kind 1, while
                // currentPage and lastPage stay unchanged.
                if (((OrganizationModel) response.body()).getOrganizationItem$app_release() != null
                        && ((OrganizationModel) response.body()).getOrganizationItem$app_release().getTotal_item() == 0) {
                    fragment.noResultLayout.setVisibility(0);
                    fragment.orgCountView.setText("");
                    ((TextView) fragment.findCachedViewById(R.id.back_to_main)).setOnClickListener(new ViewClickListener2(fragment, 1));
                    return;
                }
                fragment.noResultLayout.setVisibility(8);
                fragment.totalCount = ((OrganizationModel) response.body()).getOrganizationItem$app_release().getTotal_item();
                if (isAppend && ((OrganizationModel) response.body()).getOrganizationItem$app_release() != null) {
                    fragment.getAdapter().addItems(((OrganizationModel) response.body()).getOrganizationItem$app_release().getItems());
                } else {
                    OrganizationListAdapter adapter = fragment.getOrganizationAdapter();
                    ArrayList<Organization> items = ((OrganizationModel) response.body()).getOrganizationItem$app_release()
                            .getItems();
                    adapter.setData(items);
                    items.size();
                    adapter.notifyDataSetChanged();
                }
                // Counts up once for each page applied, whether appended or replaced; a first page
                // loaded with currentPage at 1 leaves it at 2.
                fragment.currentPage++;
                if (((OrganizationModel) response.body()).getOrganizationItem$app_release() != null) {
                    fragment.lastPage = ((OrganizationModel) response.body()).getOrganizationItem$app_release().getTotal_pages();
                    // isLoading is cleared only on this branch, when the body's item block is
                    // non-null.
                    fragment.isLoading = false;
                    String string = fragment.requireContext().getString(R.string.you_have_matching_ops, Integer.valueOf(fragment.totalCount));
                    Context context = fragment.getContext();
                    fragment.orgCountView.setText(string + " " + context.getString(R.string.org));
                    fragment.mainLoadingView.setVisibility(8);
                    fragment.loadingView.setVisibility(8);
                }
                return;
            }
            default: {
                Context context = (Context) this.target;
                boolean enabled = this.flag;
                TaskCompletionSource completion = (TaskCompletionSource) this.payload;
                try {
                    // Only the app's own process may configure the notification delegate.
                    if (Binder.getCallingUid() != context.getApplicationInfo().uid) {
                        Log.e("FirebaseMessaging",
                                "error configuring notification delegate for package " + context.getPackageName());
                    } else {
                        Context applicationContext = context.getApplicationContext();
                        // Preferences come from the application context when one exists, otherwise
                        // from the given context; apply saves the proxy_notification_initialized
                        // flag asynchronously.
                        SharedPreferences.Editor editor = (applicationContext == null ? context : applicationContext)
                                .getSharedPreferences("com.google.firebase.messaging", 0).edit();
                        editor.putBoolean("proxy_notification_initialized", true);
                        editor.apply();
                        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                        // When enabled is false, the delegate is cleared only if it is currently
                        // com.google.android.gms, so a delegate set to another package stays in
                        // place.
                        if (enabled) {
                            notificationManager.setNotificationDelegate("com.google.android.gms");
                        } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                            notificationManager.setNotificationDelegate(null);
                        }
                    }
                } finally {
                    // Runs in finally so waiting callers finish even when the uid check fails or a
                    // call above throws; trySetResult does nothing if the task already has a
                    // result.
                    completion.trySetResult(null);
                }
                return;
            }
        }
    }
}
