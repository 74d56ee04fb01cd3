/*
 * Abstract base for pager adapters. Subclasses give the page count, create and destroy page
 * objects in a container, and match views to page objects. Titles default to null, and the update
 * and data-change hooks do nothing unless overridden.
 */
package app.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public final DataSetObservable dataSetObservable = new DataSetObservable();
    public DataSetObserver observer;

    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, Object object);

    public abstract boolean isViewFromObject(View view, Object object);

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public void startUpdate(ViewGroup container) {
    }

    public void setPrimaryItem(Object object) {
    }

    public void finishUpdate() {
    }

    public void onDataChanged() {

    }

    public void onDataSetInvalidated() {

    }
}
