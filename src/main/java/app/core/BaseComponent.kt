package app.core

/**
 * Common base of the app's callback holders; it adds no members.
 */
abstract class BaseComponent
