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
	public int a() {
		return a.getHeight();
	}

	/** Returns the height mode of the layout. */
	@Override
	public int d() {
		return a.getHeightMode();
	}

	/** Returns the width mode of the layout. */
	@Override
	public int e() {
		return a.getWidthMode();
	}

	/** Moves all children vertically by the given amount. */
	@Override
	public void a(int amount) {
		a.offsetChildrenVertical(amount);
	}

	/** Returns the bottom padding of the layout. */
	@Override
	public int c() {
		return a.getPaddingBottom();
	}

	/** Returns the decorated height of the view including its vertical margins. */
	@Override
	public int b(View view) {
		// The cast assumes the view carries RecyclerView.LayoutParams; any other params type
		// throws ClassCastException.
		final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
		return a.getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
	}

	/** Returns the decorated width of the view including its horizontal margins. */
	@Override
	public int c(View view) {
		final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
		return a.getDecoratedMeasuredWidth(view)
					+ params.leftMargin
					+ params.rightMargin;
	}

	/** Returns the decorated bottom of the view including its bottom margin. */
	@Override
	public int a(View view) {
		final RecyclerView.LayoutParams params =
			(RecyclerView.LayoutParams) view.getLayoutParams();
		// Margins widen the span outward: this end value adds the bottom margin, while d(view)
		// subtracts the top margin.
		return a.getDecoratedBottom(view) + params.bottomMargin;
	}

	/** Returns the decorated top of the view minus its top margin. */
	@Override
	public int d(View view) {
		final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
		return a.getDecoratedTop(view) - params.topMargin;
	}

	/** Returns the bottom of the view's transformed bounding box. */
	@Override
	public int e(View view) {
		// c is shared and refilled by every call, so read the result before making another call on
		// this helper.
		a.getTransformedBoundingBox(view, true, c);
		return c.bottom;
	}

	/** Returns the top of the view's transformed bounding box. */
	@Override
	public int f(View view) {
		a.getTransformedBoundingBox(view, true, c);
		return c.top;
	}

	/** Returns the height of the layout without its bottom padding. */
	@Override
	public int b() {
		// With a.getHeight() at 1000 and a.getPaddingBottom() at 20, this returns 980.
		return a.getHeight() - a.getPaddingBottom();
	}

	/** Returns the top padding of the layout. */
	@Override
	public int f() {
		return a.getPaddingTop();
	}

	/** Returns the height of the layout without its top and bottom padding. */
	@Override
	public int g() {
		// With a.getHeight() at 1000, a.getPaddingTop() at 16 and a.getPaddingBottom() at 20, this returns 964.
		return a.getHeight() - a.getPaddingTop() - a.getPaddingBottom();
	}
}
