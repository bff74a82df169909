/*
 * True only when both dimensions are undefined, matching Size.ORIGINAL through data-class
 * equality.
 */
package app.imagesize

internal fun Size.isOriginal(): Boolean = this == Size.ORIGINAL
