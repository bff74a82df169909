/*
 * Declares a final class with no fields or methods at all.
 */
package api.call;

public final class CustomOptionHelper {
}
