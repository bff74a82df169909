/*
 * Lets callers swap any of the four compound drawables by resource id at run time. The constructor
 * builds a RichDrawableHelper from the layout attributes and applies it once. Each setter then
 * stores its id on that same helper and applies it again, so the view always reflects the helper's
 * full current state rather than just the one changed side.
 */
package com.lornevex.textviewrichdrawable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.lornevex.textviewrichdrawable.helper.RichDrawableHelper;

/**
 * TextView whose compound drawables are set from drawable resource ids
 * and re-applied through a helper whenever one of them changes.
 */
public class TextViewRichDrawable extends AppCompatTextView {

	/**
	 * Shared by every setter and getter; created once in the constructor and never replaced.
	 */
	private RichDrawableHelper helper;

	public TextViewRichDrawable(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		helper = new RichDrawableHelper(context, attrs);
		helper.apply(this);
	}

	public void setDrawableTopVectorId(@DrawableRes final int drawableTopVectorId) {
		helper.drawableTopVectorId = drawableTopVectorId;
		helper.apply(this);
	}

	public void setDrawableBottomVectorId(@DrawableRes final int drawableBottomVectorId) {
		helper.drawableBottomVectorId = drawableBottomVectorId;
		helper.apply(this);
	}

	public void setDrawableStartVectorId(@DrawableRes final int drawableStartVectorId) {
		helper.drawableStartVectorId = drawableStartVectorId;
		helper.apply(this);
	}

	public void setDrawableEndVectorId(@DrawableRes final int drawableEndVectorId) {
		helper.drawableEndVectorId = drawableEndVectorId;
		helper.apply(this);
	}

	public int getCompoundDrawableWidth() {
		// Reports the width stored on the helper rather than measuring the drawables.
		return helper.compoundDrawableWidth;
	}

	public int getCompoundDrawableHeight() {
		return helper.compoundDrawableHeight;
	}

}
