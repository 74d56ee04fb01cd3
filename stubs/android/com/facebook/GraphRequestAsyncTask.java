// Stand-in for the Facebook SDK com.facebook.GraphRequestAsyncTask: runs a batch in the background
// and hands each answer to its request's callback on the main thread. No Graph API server is
// reachable here, so the answers come from GraphRequest.executeAndWait (see there).
package com.facebook;

import android.os.AsyncTask;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GraphRequestAsyncTask extends AsyncTask<Void, Void, List<GraphResponse>> {
    private final GraphRequestBatch requests;

    public GraphRequestAsyncTask(GraphRequestBatch requests) {
        this.requests = requests;
    }

    public GraphRequestAsyncTask(Collection<GraphRequest> requests) {
        this(new GraphRequestBatch(requests));
    }

    public GraphRequestBatch getRequests() {
        return requests;
    }

    @Override
    protected List<GraphResponse> doInBackground(Void... params) {
        List<GraphResponse> responses = new ArrayList<>();
        for (GraphRequest request : requests) {
            responses.add(request.executeAndWait());
        }
        return responses;
    }

    @Override
    protected void onPostExecute(List<GraphResponse> responses) {
        for (int i = 0; i < responses.size(); i++) {
            requests.get(i).deliver(responses.get(i));
        }
    }
}
