// Stand-in for Android-SpinKit (com.github.ybq, not on Maven Central)
// com.github.ybq.android.spinkit.sprite.Sprite: the animated drawable that SpinKit's animator
// builder (copied in app.animation.KeyframeAnimatorBuilder) animates; no member is called on it.
package com.github.ybq.android.spinkit.sprite;

import android.graphics.drawable.Drawable;

/**
 * Declares no members, unlike SpinKit's Sprite.
 */
public abstract class Sprite extends Drawable {
}
