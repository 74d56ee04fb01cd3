// Stand-in for searchablespinnerlibrary (com.toptoche, served on JitPack only, not on Maven
// Central) com.toptoche.searchablespinnerlibrary.SearchableSpinner: here a plain Spinner; the title
// and button text of the library's search dialog are kept but no search dialog is shown.
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.Spinner;

public class SearchableSpinner extends Spinner {
    private String title;
    private String positiveButton;

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTitle(String title) {
        this.title = title;
        setPrompt(title);
    }

    public String getTitle() {
        return title;
    }

    public void setPositiveButton(String text) {
        positiveButton = text;
    }

    // As the library's search dialog does, the items are read afresh from the adapter when the
    // spinner opens, so a list filled after setAdapter (the cities) can be picked.
    @Override
    public boolean performClick() {
        if (getAdapter() instanceof BaseAdapter) ((BaseAdapter) getAdapter()).notifyDataSetChanged();
        return super.performClick();
    }
}
