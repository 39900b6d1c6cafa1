/*
 * Maps the axis-neutral OrientationHelper queries onto the vertical axis of a RecyclerView layout
 * manager. Start and end mean top and bottom, and the "other" axis is the horizontal one. Every
 * method reads live values from mLayoutManager, so results follow the current height, padding and
 * child positions. The margin-aware methods read each view's RecyclerView.LayoutParams. The two
 * transformed-bounds methods write into the inherited mTmpRect, so both share one rectangle.
 */
package a.b.g.g;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Orientation helper flavor for a vertical orientation.
 */
public final class VerticalOrientationHelper extends OrientationHelper {

	/**
	 * The second argument to the superclass is passed as null.
	 */
	public VerticalOrientationHelper(RecyclerView.LayoutManager layoutManager) {
		super(layoutManager, null);
	}

	/** Returns the height of the layout. */
	@Override
	public int getEnd() {
		// Full height with both paddings included; getEndAfterPadding is the variant that removes
		// the bottom padding.
		return mLayoutManager.getHeight();
	}

	/** Returns the height mode of the layout. */
	@Override
	public int getMode() {
		return mLayoutManager.getHeightMode();
	}

	/** Returns the width mode of the layout. */
	@Override
	public int getModeInOther() {
		return mLayoutManager.getWidthMode();
	}

	/** Moves all children vertically by the given amount. */
	@Override
	public void offsetChildren(int amount) {
		// Only vertical positions change; horizontal positions of the children are left as they
		// are.
		mLayoutManager.offsetChildrenVertical(amount);
	}

	/** Returns the bottom padding of the layout. */
	@Override
	public int getEndPadding() {
		return mLayoutManager.getPaddingBottom();
	}

	/** Returns the decorated height of the view including its vertical margins. */
	@Override
	public int getDecoratedMeasurement(View view) {
		// The cast assumes the view carries RecyclerView.LayoutParams; any other params type
		// throws ClassCastException.
		final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
		// Example: a decorated height of 200 with top margin 8 and bottom margin 12 gives 220.
		return mLayoutManager.getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
	}

	/** Returns the decorated width of the view including its horizontal margins. */
	@Override
	public int getDecoratedMeasurementInOther(View view) {
		final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
		// Example: a decorated width of 100 with left and right margins of 6 each gives 112.
		return mLayoutManager.getDecoratedMeasuredWidth(view)
					+ params.leftMargin
					+ params.rightMargin;
	}

	/** Returns the decorated bottom of the view including its bottom margin. */
	@Override
	public int getDecoratedEnd(View view) {
		final RecyclerView.LayoutParams params =
			(RecyclerView.LayoutParams) view.getLayoutParams();
		// Margins widen the span outward: this end value adds the bottom margin, while
		// getDecoratedStart(view) subtracts the top margin.
		return mLayoutManager.getDecoratedBottom(view) + params.bottomMargin;
	}

	/** Returns the decorated top of the view minus its top margin. */
	@Override
	public int getDecoratedStart(View view) {
		final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
		// Example: a decorated top of 50 and a top margin of 10 give 40.
		return mLayoutManager.getDecoratedTop(view) - params.topMargin;
	}

	/** Returns the bottom of the view's transformed bounding box. */
	@Override
	public int getTransformedEndWithDecoration(View view) {
		// mTmpRect is shared and refilled by every call, so read the result before making another
		// call on this helper.
		mLayoutManager.getTransformedBoundingBox(view, true, mTmpRect);
		// The true argument asks for bounds that include item decorations.
		return mTmpRect.bottom;
	}

	/** Returns the top of the view's transformed bounding box. */
	@Override
	public int getTransformedStartWithDecoration(View view) {
		mLayoutManager.getTransformedBoundingBox(view, true, mTmpRect);
		return mTmpRect.top;
	}

	/** Returns the height of the layout without its bottom padding. */
	@Override
	public int getEndAfterPadding() {
		// With the layout manager's getHeight() at 1000 and getPaddingBottom() at 20, this returns 980.
		return mLayoutManager.getHeight() - mLayoutManager.getPaddingBottom();
	}

	/** Returns the top padding of the layout. */
	@Override
	public int getStartAfterPadding() {
		// Content starts right after the top padding because the layout's top edge is at 0,
		// matching getEndAfterPadding, which counts from the same edge.
		return mLayoutManager.getPaddingTop();
	}

	/** Returns the height of the layout without its top and bottom padding. */
	@Override
	public int getTotalSpace() {
		// With the layout manager's getHeight() at 1000, getPaddingTop() at 16 and getPaddingBottom()
		// at 20, this returns 964.
		return mLayoutManager.getHeight() - mLayoutManager.getPaddingTop() - mLayoutManager.getPaddingBottom();
	}
}
