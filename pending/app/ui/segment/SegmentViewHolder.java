/*
 * Draws one text segment of a segmented control and reacts to touch and selection. bind() sets the
 * text, reads the screen position and works out which corners to round from the item's place in
 * the grid. It stores those corners in segmentRadii, which every background drawable built later
 * reuses, and then applies the style's text, padding and margins. The touch listener shows a
 * pressed background on an unselected segment and restores the normal one if the finger is
 * released outside. onSelectionChanged runs animateSelection, which animates between the style's
 * radius values through the one shared update listener.
 */
package app.ui.segment;

import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alvolio.R;

import io.sentry.android.core.UiDrawableUtils;

import segmentedcontrol.SectionViewHolder;
import segmentedcontrol.SegmentItem;
import segmentedcontrol.SegmentStyle;
import segmentedcontrol.anim.ColorEvaluator;

public final class SegmentViewHolder extends SectionViewHolder {
    /**
     * One listener is shared by every animator this holder creates. On each frame it rebuilds the
     * background with the animated int as the third drawable argument, and it picks the fill from
     * item.selected at that moment.
     */
    public final ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public final void onAnimationUpdate(ValueAnimator valueAnimator) {
            int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
            TextView textView = SegmentViewHolder.this.textView;
            SegmentItem<CharSequence> segmentItem = SegmentViewHolder.this.item;
            SegmentStyle segmentStyle = segmentItem.style;
            textView.setBackground(UiDrawableUtils.createRoundedDrawable(segmentStyle.strokeColor, segmentItem.selected ? segmentStyle.selectedFill : segmentStyle.unselectedFill, intValue, SegmentViewHolder.this.segmentRadii));
        }
    };
    /**
     * Latest selection animator, or null before the first animated change. It is kept so the next
     * change can end it and detach the listener before starting another.
     */
    public ValueAnimator animator;
    /**
     * Two-element x, y buffer handed to getLocationOnScreen; the touch listener reads it only
     * right after refilling it.
     */
    public int[] locationOnScreen;
    /**
     * Corner radii computed once per bind() and passed to every background drawable built
     * afterwards; null until the first bind().
     */
    public float[] segmentRadii;
    public final TextView textView;

    public SegmentViewHolder(@NonNull View view) {
        super(view);
        this.textView = (TextView) view.findViewById(R.id.item_segment_tv);
        // Every branch returns false, leaving the event unconsumed, so the view's own touch and
        // click handling still runs after this listener.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View touchedView, MotionEvent motionEvent) {
                SegmentViewHolder segmentViewHolder = SegmentViewHolder.this;
                // A selected segment ignores touches here, so pressing it again keeps its selected
                // background.
                if (segmentViewHolder.item.selected) {
                    return false;
                }
                // Action 0 is ACTION_DOWN: the unselected segment switches to the pressed look,
                // built from pressedRadius with the unselected fill.
                if (motionEvent.getAction() == 0) {
                    TextView textView = segmentViewHolder.textView;
                    SegmentItem<CharSequence> segmentItem = segmentViewHolder.item;
                    SegmentStyle segmentStyle = segmentItem.style;
                    textView.setBackground(UiDrawableUtils.createRoundedDrawable(segmentStyle.strokeColor, segmentItem.selected ? segmentStyle.selectedFill : segmentStyle.unselectedFill, segmentStyle.pressedRadius, segmentViewHolder.segmentRadii));
                } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3 || motionEvent.getAction() == 6 || motionEvent.getAction() == 4) {
                    float x = motionEvent.getRawX();
                    float y = motionEvent.getRawY();
                    int[] location = segmentViewHolder.locationOnScreen;
                    // The position is read again at release because the segment may have moved
                    // since bind().
                    segmentViewHolder.itemView.getLocationOnScreen(location);
                    float left = location[0];
                    float top = location[1];
                    View rootView = segmentViewHolder.itemView;
                    float measuredWidth = rootView.getMeasuredWidth();
                    float measuredHeight = rootView.getMeasuredHeight();
                    // The box is the current screen location plus the measured size, and
                    // its edges count as inside.
                    boolean inside = x >= left && x <= left + measuredWidth && y >= top && y <= top + measuredHeight;
                    TextView textView2 = segmentViewHolder.textView;
                    // A release inside the box leaves the pressed drawable in place; if the
                    // segment then becomes selected, animateSelection(true, ...) starts from
                    // pressedRadius and so continues from the pressed look. A release outside
                    // resets the background.
                    if (!inside) {
                        GradientDrawable drawable;
                        if (segmentViewHolder.item.selected) {
                            SegmentStyle segmentStyle3 = segmentViewHolder.item.style;
                            drawable = UiDrawableUtils.createRoundedDrawable(segmentStyle3.strokeColor, segmentStyle3.selectedFill, segmentStyle3.selectedRadius, segmentViewHolder.segmentRadii);
                        } else {
                            SegmentStyle segmentStyle4 = segmentViewHolder.item.style;
                            drawable = UiDrawableUtils.createRoundedDrawable(segmentStyle4.strokeColor, segmentStyle4.unselectedFill, segmentStyle4.unselectedRadius, segmentViewHolder.segmentRadii);
                        }
                        textView2.setBackground(drawable);
                    }
                }
                return false;
            }
        });
    }

    /**
     * With skip true nothing changes, not even the text colour. If the view already has a
     * background the change is animated; with no background yet it is set directly.
     */
    public final void animateSelection(boolean selected, boolean skip) {
        if (skip) {
            return;
        }
        TextView textView = this.textView;
        if (textView.getBackground() != null) {
            ValueAnimator valueAnimator = this.animator;
            ValueAnimator.AnimatorUpdateListener animatorUpdateListener = this.animatorUpdateListener;
            // end() jumps a running animation to its final value, which still reaches the
            // listener, before the listener is detached, so two animators never write the same
            // background.
            if (valueAnimator != null) {
                valueAnimator.end();
                this.animator.removeUpdateListener(animatorUpdateListener);
            }
            // Selecting animates from pressedRadius to selectedRadius, and deselecting animates
            // from selectedRadius to unselectedRadius. ColorEvaluator interpolates the two ints
            // over animationDuration milliseconds.
            int fromValue = selected ? this.item.style.pressedRadius : this.item.style.selectedRadius;
            int toValue = selected ? this.item.style.selectedRadius : this.item.style.unselectedRadius;
            ValueAnimator ofObject = ValueAnimator.ofObject(ColorEvaluator.INSTANCE, Integer.valueOf(fromValue), Integer.valueOf(toValue));
            this.animator = ofObject;
            ofObject.addUpdateListener(animatorUpdateListener);
            this.animator.setDuration(this.item.style.animationDuration);
            this.animator.start();
        } else {
            // No background yet, as on a first bind(), so the final drawable is set at once with
            // no animation.
            GradientDrawable createRoundedDrawable = selected ? UiDrawableUtils.createRoundedDrawable(this.item.style.strokeColor, this.item.style.selectedFill, this.item.style.selectedRadius, this.segmentRadii) : UiDrawableUtils.createRoundedDrawable(this.item.style.strokeColor, this.item.style.unselectedFill, this.item.style.unselectedRadius, this.segmentRadii);
            textView.setBackground(createRoundedDrawable);
        }
        textView.setTextColor(selected ? this.item.style.selectedTextColor : this.item.style.unselectedTextColor);
    }

    @Override
    public final void bind(Object obj) {
        CharSequence charSequence = (CharSequence) obj;
        int corners = 2;
        // A fresh array on each bind. The touch listener refreshes the screen position on release.
        int[] location = this.locationOnScreen = new int[2];
        this.itemView.getLocationOnScreen(location);
        TextView textView = this.textView;
        textView.setText(charSequence);
        SegmentItem<CharSequence> segmentItem = this.item;
        SegmentStyle segmentStyle = segmentItem.style;
        // customCornerRadii applies all four style radii to every segment regardless of its
        // position.
        if (segmentStyle.customCornerRadii) {
            this.segmentRadii = UiDrawableUtils.cornerRadii(segmentStyle.topLeftRadius, segmentStyle.topRightRadius, segmentStyle.bottomRightRadius, segmentStyle.bottomLeftRadius);
        } else {
            int position = segmentItem.position;
            int columnCount = segmentItem.columnCount;
            int itemCount = segmentItem.itemCount;
            int topLeft = segmentStyle.topLeftRadius;
            int topRight = segmentStyle.topRightRadius;
            int bottomRight = segmentStyle.bottomRightRadius;
            int bottomLeft = segmentStyle.bottomLeftRadius;
            // Picks which corners of this segment are rounded from its place in the grid.
            findCorners:
            {
                // Codes, with an example of 8 items in 3 columns (remainder 2, last row starting
                // at 6). Code 0 rounds all corners of a lone item. Codes 1 and 7 round the top
                // pair and bottom pair in one column, and 3 and 4 the left pair and right pair in
                // one row. Position 0 keeps the default 2, top-left only. Position 2 takes 5,
                // top-right; position 6 takes 8, bottom-left; position 7 takes 9, bottom-right.
                // Every other position takes 6, none.
                if (itemCount == 1) {
                    corners = 0;
                } else {
                    // In a single column, middle items fall through every later check and end with
                    // code 6.
                    if (columnCount == 1) {
                        if (position == 0) {
                            corners = 1;
                            break findCorners;
                        }
                        if (position == itemCount - 1) {
                            corners = 7;
                            break findCorners;
                        }
                    }
                    if (itemCount <= columnCount) {
                        if (position == 0) {
                            corners = 3;
                            break findCorners;
                        }
                        if (position == itemCount - 1) {
                            corners = 4;
                            break findCorners;
                        }
                    }
                    if (position != 0) {
                        if (position == columnCount - 1) {
                            corners = 5;
                        } else {
                            // remainder is the number of items in a partial last row and
                            // lastRowStart is that row's first position. columnCount must be
                            // non-zero here, or the modulo throws ArithmeticException.
                            int remainder = itemCount % columnCount;
                            int lastRowStart = itemCount - remainder;
                            // A last row holding one item, such as position 6 of 7 items in 3
                            // columns, takes both bottom corners (code 7).
                            if (remainder != 1 || position != lastRowStart) {
                                // With a full last row, such as 6 items in 3 columns, position 3
                                // gets bottom-left (8) and position 5 gets bottom-right (9).
                                if (remainder == 0) {
                                    if (position != itemCount - columnCount) {
                                        if (position == itemCount - 1) {
                                            corners = 9;
                                        } else {
                                            corners = 6;
                                        }
                                    } else {
                                        corners = 8;
                                    }
                                } else if (remainder <= 0) {
                                    corners = 6;
                                } else if (position != lastRowStart) {
                                    if (position == itemCount - 1) {
                                        corners = 9;
                                    } else {
                                        corners = 6;
                                    }
                                } else {
                                    corners = 8;
                                }
                            } else {
                                corners = 7;
                            }
                        }
                    }
                }
            }
            float[] radii;
            // cornerRadii takes top-left, top-right, bottom-right, bottom-left, as in the custom
            // branch; each code passes 0 for the corners it does not round.
            switch (corners) {
                case 0:
                    radii = UiDrawableUtils.cornerRadii(topLeft, topRight, bottomRight, bottomLeft);
                    break;
                case 1:
                    radii = UiDrawableUtils.cornerRadii(topLeft, topRight, 0.0f, 0.0f);
                    break;
                case 2:
                    radii = UiDrawableUtils.cornerRadii(topLeft, 0.0f, 0.0f, 0.0f);
                    break;
                case 3:
                    radii = UiDrawableUtils.cornerRadii(topLeft, 0.0f, 0.0f, bottomLeft);
                    break;
                case 4:
                    radii = UiDrawableUtils.cornerRadii(0.0f, topRight, bottomRight, 0.0f);
                    break;
                case 5:
                    radii = UiDrawableUtils.cornerRadii(0.0f, topRight, 0.0f, 0.0f);
                    break;
                case 6:
                    radii = UiDrawableUtils.cornerRadii(0.0f, 0.0f, 0.0f, 0.0f);
                    break;
                case 7:
                    radii = UiDrawableUtils.cornerRadii(0.0f, 0.0f, bottomRight, bottomLeft);
                    break;
                case 8:
                    radii = UiDrawableUtils.cornerRadii(0.0f, 0.0f, 0.0f, bottomLeft);
                    break;
                case 9:
                    radii = UiDrawableUtils.cornerRadii(0.0f, 0.0f, bottomRight, 0.0f);
                    break;
                default:
                    radii = UiDrawableUtils.cornerRadii(0.0f, 0.0f, 0.0f, 0.0f);
                    break;
            }
            this.segmentRadii = radii;
        }
        // Passing false draws the unselected look. If an earlier bind left a background, this
        // animates from selectedRadius to unselectedRadius.
        animateSelection(false, false);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so textSize is read as pixels.
        textView.setTextSize(0, this.item.style.textSize);
        Typeface typeface = this.item.style.typeface;
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
        textView.setPadding(this.item.style.paddingHorizontal, this.item.style.paddingVertical, this.item.style.paddingHorizontal, this.item.style.paddingVertical);
        // The TextView's layout params must be MarginLayoutParams, or this cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        marginLayoutParams.setMargins(this.item.style.marginHorizontal, this.item.style.marginVertical, this.item.style.marginHorizontal, this.item.style.marginVertical);
    }

    /**
     * skip is passed through, so a skipped change leaves the appearance untouched.
     */
    @Override
    public final void onSelectionChanged(boolean selected, boolean skip) {
        animateSelection(selected, skip);
    }
}
