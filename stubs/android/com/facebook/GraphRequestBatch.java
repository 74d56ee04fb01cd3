// Stand-in for the Facebook SDK com.facebook.GraphRequestBatch: a list of requests sent together.
package com.facebook;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class GraphRequestBatch extends AbstractList<GraphRequest> {
    private final List<GraphRequest> requests;

    public GraphRequestBatch(Collection<GraphRequest> requests) {
        this.requests = new ArrayList<>(requests);
    }

    public GraphRequestBatch(GraphRequest... requests) {
        this.requests = new ArrayList<>(Arrays.asList(requests));
    }

    @Override
    public GraphRequest get(int index) {
        return requests.get(index);
    }

    @Override
    public int size() {
        return requests.size();
    }

    @Override
    public void add(int index, GraphRequest element) {
        requests.add(index, element);
    }

    @Override
    public GraphRequest set(int index, GraphRequest element) {
        return requests.set(index, element);
    }

    @Override
    public GraphRequest remove(int index) {
        return requests.remove(index);
    }
}
