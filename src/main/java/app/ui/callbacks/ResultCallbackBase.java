/*
 * Abstract subclass of BaseComponent that adds no members of its own.
 */
package app.ui.callbacks;

import app.core.BaseComponent;

public abstract class ResultCallbackBase extends BaseComponent {}
