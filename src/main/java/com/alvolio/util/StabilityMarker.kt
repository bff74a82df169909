/*
 * An empty class with no members, state or behaviour.
 */
package com.alvolio.util

class StabilityMarker
