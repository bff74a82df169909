package numbers

/** Number conversions for view drawing. */
object NumberUtil {
    /** Rounds a pixel offset to the nearest whole pixel. */
    @JvmStatic
    fun toInt(value: Float): Int = Math.round(value)
}
