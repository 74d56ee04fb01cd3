/*
 * Single-method interface for anything that can supply an Android View.
 */
package app.player;

import android.view.View;

public interface ViewProvider {
    View getView();
}
