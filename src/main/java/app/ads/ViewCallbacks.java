/*
 * Receives an attached View and notices when it is shown or hidden.
 */
package app.ads;

import android.view.View;

public interface ViewCallbacks {

    void onViewAttached(View view);

    void onShown();

    void onHidden();
}
