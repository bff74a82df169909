/*
 * Declares an empty singleton object with no members or behaviour.
 */
package com.alvolio.util

object EmptyUtil
