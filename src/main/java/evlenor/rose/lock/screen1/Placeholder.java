/*
 * Declares an empty final class with no fields and no methods.
 */
package evlenor.rose.lock.screen1;

public final class Placeholder {}
