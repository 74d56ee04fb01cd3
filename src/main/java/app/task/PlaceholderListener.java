/*
 * Adds no members to ResultListener; kind 0 task branches cast their first to it.
 */
package app.task;

import app.callback.ResultListener;

public final class PlaceholderListener implements ResultListener {
}
