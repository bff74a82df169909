package io.sentry.android.core;

import android.graphics.drawable.GradientDrawable;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Utility class for creating UI drawables and date format strings.
 */
public final class UiDrawableUtils {

    public static final UiDrawableUtils INSTANCE = new UiDrawableUtils();

    /**
     * Builds a corner radii array for a GradientDrawable, using the same x and y radius for each corner.
     * 
     * @param topStartRadius Top start corner radius.
     * @param topEndRadius Top end corner radius.
     * @param endRadius End corner radius.
     * @param startRadius Start corner radius.
     * @return An array of corner radii (8 values).
     */
    public static float[] cornerRadii(float topStartRadius, float topEndRadius, float endRadius, float startRadius) {
        // setCornerRadii reads x/y pairs per corner in the order top-left, top-right,
        // bottom-right, bottom-left, so each radius is written twice; e.g. (8, 8, 0, 0) gives
        // {8,8,8,8,0,0,0,0}, rounding only the top corners.
        return new float[]{topStartRadius, topStartRadius, topEndRadius, topEndRadius, endRadius, endRadius, startRadius, startRadius};
    }

    /**
     * Creates a GradientDrawable with the specified stroke, color, and corner radii.
     * 
     * @param strokeWidth Stroke width.
     * @param strokeColor Stroke color.
     * @param color Fill color.
     * @param cornerRadii Corner radii array.
     * @return The created GradientDrawable.
     */
    public static GradientDrawable createRoundedDrawable(int strokeWidth, int strokeColor, int color, float[] cornerRadii) {
        GradientDrawable drawable = new GradientDrawable();
        // Shape 0 is RECTANGLE, the only shape that applies corner radii.
        drawable.setShape(0);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setCornerRadii(cornerRadii);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * Creates a SimpleDateFormat with the specified date and time styles.
     * 
     * @param dateStyle Date style (see DateFormat constants).
     * @param timeStyle Time style (see DateFormat constants).
     * @return A SimpleDateFormat instance.
     */
    public static SimpleDateFormat createDateTimeFormat(int dateStyle, int timeStyle) {
        StringBuilder formatBuilder = new StringBuilder();
        // Styles 0 to 3 match DateFormat FULL, LONG, MEDIUM and SHORT; any other value throws.
        String datePattern = switch (dateStyle) {
            case 0 -> "EEEE, MMMM d, yyyy";
            case 1 -> "MMMM d, yyyy";
            case 2 -> "MMM d, yyyy";
            case 3 -> "M/d/yy";
            default -> throw new IllegalArgumentException("Unknown DateFormat style: " + dateStyle);
        };
        String timePattern;
        // A single space joins the two parts; e.g. styles (2, 3) give "MMM d, yyyy h:mm a".
        formatBuilder.append(datePattern).append(" ");

        switch (timeStyle) {
            // FULL and LONG time share one pattern that includes the zone name.
            case 0:
            case 1:
                timePattern = "h:mm:ss a z";
                break;
            case 2:
                timePattern = "h:mm:ss a";
                break;
            case 3:
                timePattern = "h:mm a";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + timeStyle);
        }
        formatBuilder.append(timePattern);

        // Locale.US keeps month names and the AM/PM marker in English whatever the device locale
        // is.
        return new SimpleDateFormat(formatBuilder.toString(), Locale.US);

    }

    /**
     * Checks if two objects are equal, handling null values.
     * 
     * @param left First object.
     * @param right Second object.
     * @return true if the objects are equal, false otherwise.
     */
    public static boolean equalsNullSafe(Object left, Object right) {
        // Also returns true when both are null.
        if (left == right) {
            return true;
        } else if (left == null) {
            return false;
        } else {
            // Only left is known non-null here, so a null right is left to equals.
            return left.equals(right);
        }
    }
}
