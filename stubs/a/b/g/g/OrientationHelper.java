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
	public final RecyclerView.LayoutManager a;
	public final Rect c = new Rect();

	public OrientationHelper(RecyclerView.LayoutManager layoutManager, Object unused) {
		a = layoutManager;
	}

	public abstract int a();
	public abstract int b();
	public abstract int c();
	public abstract int d();
	public abstract int e();
	public abstract int f();
	public abstract int g();
	public abstract void a(int amount);
	public abstract int a(View view);
	public abstract int b(View view);
	public abstract int c(View view);
	public abstract int d(View view);
	public abstract int e(View view);
	public abstract int f(View view);
}
