package adapters;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Holds the editor it was built for. It adds no members beyond that.
 */
public final class RichEditorListener implements RichEditor.AfterInitialLoadListener {
    public final RichEditor editor;

    public RichEditorListener(RichEditor editor) {
        this.editor = editor;
    }

    // the editor needs nothing once its page has loaded
    @Override
    public void onAfterInitialLoad(boolean isReady) {
    }
}
