/*
 * One listener class serves six callback interfaces, and each callback casts the single host field
 * to the type it needs: a ForYouFragment for pull-to-refresh, a SplashActivity for token
 * completion, an Uploader for the cleanup critical section, a Map for grouping cursor rows, a
 * FirebaseRemoteConfig for the activate continuation, and a RemoteConfigManager for failures. No
 * other state is shared. An instance is therefore usable only for the callbacks that match the
 * host it was built with, and any other callback throws ClassCastException.
 */
package app.home;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.task.EmptyCallback;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.controllers.ApiRetrofit;
import com.nortetra.androidfor9a.controllers.AppController;
import com.nortetra.androidfor9a.main.SplashActivity;
import com.google.firebase.perf.config.RemoteConfigManager;

import text.StringBuilders;

import app.home2.HomeAdapter;

import app.util2.ServiceLocator;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.remoteconfig.ActivateContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

import com.google.android.datatransport.Encoding;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ActionListener implements SwipeRefreshLayout.OnRefreshListener, OnCompleteListener, SuccessContinuation, SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, OnFailureListener
{
    public final Object host;

    public ActionListener(Object host)
    {
        this.host = host;
    }
    @Override
    public void onFailure(Exception e)
    {
        RemoteConfigManager.b((RemoteConfigManager) this.host, e);
    }

    @Override
    public void onRefresh()
    {
        // Returns the feed to its first page. Local items, selected ids and the adapter's data are
        // cleared before loadBanners and loadContent run, so the new load does not mix with the
        // old list.
        ForYouFragment forYouFragment = (ForYouFragment) this.host;
        int i = ForYouFragment.INITIAL_STATE;

        Intrinsics.checkNotNullParameter(forYouFragment, "this$0");
        ((SwipeRefreshLayout)forYouFragment.findCachedView(R.id.refresh_layout_home)).setRefreshing(true);
        View loadingView = forYouFragment.loadingView;
        if(loadingView == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
        // 0 is View.VISIBLE, so the full-screen loader shows while the bottom scroll loader is
        // hidden.
        loadingView.setVisibility(0);
        forYouFragment.getScrollLoadingView().setVisibility(View.GONE);
        forYouFragment.items.clear();
        HomeAdapter adapter = forYouFragment.getAdapter();
        adapter.dataSet.clear();
        adapter.notifyDataSetChanged();

        forYouFragment.page = 1;
        forYouFragment.selectedIds.clear();
        forYouFragment.columns = 4;
        forYouFragment.lastPosition = 0;
        forYouFragment.loadBanners();
        forYouFragment.loadContent();
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)forYouFragment.findCachedView(R.id.refresh_layout_home);
        Intrinsics.checkNotNull(swipeRefreshLayout);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onComplete(Task task)
    {
        SplashActivity splashActivity = (SplashActivity) this.host;

        int i = SplashActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // On failure the exception is only printed; no token is stored or sent.
        if(!task.isSuccessful())
        {
            String str = StringBuilders.of("******************* error ").append(task.getException()).append("***************").toString();
            System.out.print((Object) str);
            return;
        }
        // The result is the token string. It is written under "token" with apply, which saves
        // asynchronously, and then sent through sendToken with an EmptyCallback for the response.
        Object object = task.getResult();
        Intrinsics.checkNotNullExpressionValue(object, "task.result");
        String token = (String) object;
        AppController instance = AppController.instance;
        SharedPreferences.Editor editor = AppController.Accessors.getPreferences().sharedPreferences.edit();
        editor.putString("token", token);
        editor.apply();
        ((ApiRetrofit)ServiceLocator.getInstance().getApi()).sendToken("0", token, "Forsa").enqueue(new EmptyCallback());
        String message = "******************* token saved ***************";
        System.out.print((Object)message);
    }

    /**
     * Runs inside the synchronization guard. It cleans up the uploader's event store and returns
     * null because no value is needed.
     */
    @Override
    public Object execute()
    {
        ((Uploader) this.host).store.cleanUp();
        return null;
    }

    @Override
    public Object apply(Object param1Object)
    {
        Map map = (Map) this.host;
        Cursor cursor = (Cursor) param1Object;

        Encoding encoding = SQLiteEventStore.DEFAULT_ENCODING;
        // Groups rows into the host map by the long in column 0, adding an Entry built from
        // columns 1 and 2 to that key's set; the set is created the first time the key appears.
        // Rows (5,a,b), (5,c,d), (7,e,f) give 5 → {(a,b),(c,d)} and 7 → {(e,f)}. An empty cursor
        // leaves the map unchanged.
        while(cursor.moveToNext())
        {
            long l1 = cursor.getLong(0);
            Set set = (Set) map.get(l1);

            if(set == null)
            {
                set = new HashSet<>();
                map.put(l1, set);
            }
            set.add(new SQLiteEventStore.Entry(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public Task then(Object result)
    {
        FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) this.host;

        Void unused = (Void) result;
        // The incoming Void is ignored. whenAll waits for both the fetched and the active store
        // tasks, then ActivateContinuation runs on the config's executor with both tasks so it can
        // read their results.
        Task<ConfigContainer> fetchedTask = remoteConfig.fetchedStore.get();
        Task<ConfigContainer> activeTask = remoteConfig.activeStore.get();
        return Tasks.whenAll(fetchedTask, activeTask).continueWithTask(remoteConfig.executor, new ActivateContinuation(remoteConfig, fetchedTask, activeTask));
    }
}
