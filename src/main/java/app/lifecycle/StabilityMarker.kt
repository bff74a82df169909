/*
 * Declares an empty class with no members or behavior.
 */
package app.lifecycle

class StabilityMarker
