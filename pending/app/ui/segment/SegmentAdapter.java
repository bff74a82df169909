/*
 * Supplies segment item views to the segmented control: each view holder comes from inflating
 * item_segment_impl with no parent view and wrapping it in a SegmentViewHolder.
 */
package app.ui.segment;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.alvolio.R;

import section_layout.widget.custom.android.com.sectionlayout.SectionLayout;

import segmentedcontrol.SectionAdapter;

public final class SegmentAdapter extends SectionAdapter<CharSequence, SegmentViewHolder> {
    @Override
    @NonNull
    public final SectionLayout.ViewHolder createViewHolder(@NonNull LayoutInflater layoutInflater) {
        return new SegmentViewHolder(layoutInflater.inflate(R.layout.item_segment_impl, null));
    }
}
