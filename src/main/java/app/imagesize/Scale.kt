/*
 * Names two scaling modes, FILL and FIT, as plain constants.
 */
package app.imagesize

enum class Scale {
    FILL,
    FIT
}
