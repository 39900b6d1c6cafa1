package a.b.g.g;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for the support library's android.support.v7.widget.OrientationHelper, whose only
 * constructor is private, so VerticalOrientationHelper extends this: it holds the LayoutManager
 * and a Rect that the subclass refills, and declares the measures VerticalOrientationHelper
 * overrides.
 */
public abstract class OrientationHelper {
	public final RecyclerView.LayoutManager mLayoutManager;
	public final Rect mTmpRect = new Rect();

	/**
	 * Unlike the support library, whose constructor is private and takes only the LayoutManager,
	 * this one is public and ignores its second argument.
	 */
	public OrientationHelper(RecyclerView.LayoutManager layoutManager, Object unused) {
		mLayoutManager = layoutManager;
	}

	public abstract int getEnd();
	public abstract int getEndAfterPadding();
	public abstract int getEndPadding();
	public abstract int getMode();
	public abstract int getModeInOther();
	public abstract int getStartAfterPadding();
	public abstract int getTotalSpace();
	public abstract void offsetChildren(int amount);
	public abstract int getDecoratedEnd(View view);
	public abstract int getDecoratedMeasurement(View view);
	public abstract int getDecoratedMeasurementInOther(View view);
	public abstract int getDecoratedStart(View view);
	public abstract int getTransformedEndWithDecoration(View view);
	public abstract int getTransformedStartWithDecoration(View view);
}
