/* Stand-in for the segmented-control widget library's segment holder (not served by the registry), under the name the app calls. */
package th;

import android.widget.TextView;

/** One segment: its view and its place among the segments. */
public class d {
    /** The segment's view; its text view has the id item_segment_tv. */
    public final TextView a;
    public final Item c;

    public d(TextView view, int absolutePosition) {
        a = view;
        c = new Item(absolutePosition);
    }

    public static class Item {
        /** Position counted over all rows, row by row. */
        public final int d;

        Item(int absolutePosition) {
            d = absolutePosition;
        }
    }
}
