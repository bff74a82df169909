/* Stand-in for the segmented-control widget library's controller (not served by the registry), under the names the app calls. */
package qh;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a segmented control's segments, lays them out in rows of b.c columns, keeps which one is
 * selected and tells the listeners in d.a when a segment is tapped.
 */
public class d {
    private static final int SELECTED_FILL = 0xFF424242;
    private static final int UNSELECTED_FILL = 0xFFEEEEEE;

    public final Config b = new Config();
    public final Listeners d = new Listeners();
    /** The segments' texts, in absolute position order. */
    public final ArrayList<String> e = new ArrayList<>();

    private final LinearLayout host;
    private final ArrayList<Row> rows = new ArrayList<>();
    /** Absolute position of the selected segment; -1 while none is. */
    public int selected = -1;
    public Typeface typeface;

    public d(LinearLayout host) {
        this.host = host;
    }

    /** Shows these segments in place of the ones there; none is selected then. */
    public void b(List<String> texts) {
        e.clear();
        e.addAll(texts);
        selected = -1;
        rows.clear();
        host.removeAllViews();
        b.c = Math.max(1, e.size());
        Context context = host.getContext();
        Row row = null;
        for (int position = 0; position < e.size(); position++) {
            if (position % b.c == 0) {
                row = new Row(new LinearLayout(context));
                rows.add(row);
                host.addView(row.view, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            th.d segment = new th.d(segmentView(context, e.get(position)), position);
            final int tapped = position;
            segment.a.setOnClickListener(v -> select(tapped, true));
            row.segments.add(segment);
            row.view.addView(segment.a, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public Row c(int row) {
        return rows.get(row);
    }

    /** Brings the segments' views up to the settings made since: typeface and selection. */
    public void f() {
        for (Row row : rows) {
            for (th.d segment : row.segments) {
                if (typeface != null) {
                    segment.a.setTypeface(typeface);
                }
                segment.a.setSelected(segment.c.d == selected);
            }
        }
    }

    /** Selects the segment at this absolute position; a tap also tells the listeners. */
    public void select(int position, boolean tapped) {
        boolean reselected = position == selected;
        th.d previous = selected >= 0 && selected < e.size() ? segment(selected) : null;
        selected = position;
        th.d current = segment(position);
        if (previous != null && !reselected) {
            previous.a.setSelected(false);
            if (tapped) {
                notifyListeners(previous, false, false);
            }
        }
        current.a.setSelected(true);
        if (tapped) {
            notifyListeners(current, true, reselected);
        }
    }

    private th.d segment(int position) {
        return rows.get(position / b.c).e(position % b.c);
    }

    private void notifyListeners(th.d segment, boolean isSelected, boolean isReselected) {
        if (d.a == null) {
            return;
        }
        for (uh.c listener : new ArrayList<>(d.a)) {
            listener.a(segment, isSelected, isReselected);
        }
    }

    private static TextView segmentView(Context context, String text) {
        TextView view = new TextView(context);
        view.setId(R.id.item_segment_tv);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(SELECTED_FILL));
        background.addState(new int[]{}, new ColorDrawable(UNSELECTED_FILL));
        view.setBackground(background);
        view.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{0xFFFFFFFF, 0xFF000000}));
        view.setClickable(true);
        return view;
    }

    public static class Config {
        /** Segments a row; all the segments share one row. */
        public int c = 1;
    }

    public static class Row {
        final LinearLayout view;
        final ArrayList<th.d> segments = new ArrayList<>();

        Row(LinearLayout view) {
            this.view = view;
            view.setOrientation(LinearLayout.HORIZONTAL);
        }

        public th.d e(int column) {
            return segments.get(column);
        }
    }

    public static class Listeners {
        /** Null until a listener is added. */
        public ArrayList<uh.c> a;
    }
}
