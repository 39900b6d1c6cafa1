/*
 * Tests child views' start and end against the parent's start and end, all read through the
 * Callback. Packed flag groups say which orderings are allowed. findOneViewWithinBoundFlags scans
 * a range of child indexes, while isViewWithinBoundFlags tests a single view. Both copy the four
 * positions and the flags into the shared BoundFlags holder, then call its boundsMatch. The
 * Callback decides what start and end mean, so the same logic serves either axis.
 */
package a.b.g.g;

import android.view.View;

/**
 * Utility used to find child views whose edges match given bound flags
 * relative to the start and end of the parent.
 */
public class ViewBoundsCheck {

	/**
	 * Reused holder for the bounds and flags, used to minimize allocations
	 */
	public BoundFlags mBoundFlags;

	/**
	 * The abstraction that is used to read the bounds
	 */
	public final Callback mCallback;

	/**
	 * All lookups on this instance share one holder, so overlapping calls overwrite each other's
	 * bounds.
	 */
	public ViewBoundsCheck(Callback callback) {
		mCallback = callback;
		mBoundFlags = new BoundFlags();
	}

	/**
	 * Simple data class that holds the boundary flags for child view.
	 */
	static class BoundFlags {

		/** Flags to check, in four groups of three bits. */
		public int mBoundFlags = 0;
		/** Start of the child. */
		public int mChildStart;
		/** End of the child. */
		public int mChildEnd;
		/** Start of the parent. */
		public int mRvStart;
		/** End of the parent. */
		public int mRvEnd;

		public BoundFlags() {
		}

		/**
		 * Compares two positions: 1 if the first is greater, 2 if equal, 4 if less.
		 */
		public int compare(int first, int second) {
			// The results 1, 2 and 4 are distinct single bits, so a flag group accepts any mix of
			// greater, equal and less by OR-ing them, e.g. 3 for greater-or-equal or 6 for
			// less-or-equal.
			if (first > second) {
				return 1;
			}
			if (first == second) {
				return 2;
			}
			return 4;
		}

		/**
		 * Returns whether every set flag group matches: bits 0-2 compare child start
		 * with parent start, bits 4-6 child start with parent end, bits 8-10 child end
		 * with parent start and bits 12-14 child end with parent end.
		 */
		public boolean boundsMatch() {
			// Shift binds tighter than &, so the comparison result is moved into its group before
			// masking. With flags 0x3 and equal starts, the compare gives 2, and 3 & 2 is
			// non-zero, so this group matches.
			if ((mBoundFlags & 7) != 0 && (mBoundFlags & compare(mChildStart, mRvStart) << 0) == 0) {
				return false;
			}
			// Example with flags 0x6003, meaning child start >= parent start and child end <=
			// parent end: for child 10..90 in parent 0..100, group 0 gets 1 and group 3 gets 4<<12
			// = 0x4000, both overlapping the flags, so the result is true; for child 10..120,
			// compare(120, 100) gives 1<<12 = 0x1000, which misses 0x6003, so the result is false.
			if ((mBoundFlags & 0x70) != 0 && (mBoundFlags & compare(mChildStart, mRvEnd) << 4) == 0) {
				return false;
			}
			if ((mBoundFlags & 0x700) != 0 && (mBoundFlags & compare(mChildEnd, mRvStart) << 8) == 0) {
				return false;
			}
			// A group with no bits set is skipped, so flags of 0 pass every check.
			return (mBoundFlags & 0x7000) == 0 || (mBoundFlags & compare(mChildEnd, mRvEnd) << 12) != 0;
		}
	}

	/**
	 * Returns the first view from fromIndex up to toIndex that matches the
	 * preferred flags; failing that, the last view that matches the acceptable flags.
	 *
	 * @return The first preferred view, else the last acceptable view, else null
	 */
	public View findOneViewWithinBoundFlags(int fromIndex, int toIndex,
			int preferredBoundsFlag, int acceptableBoundsFlag) {
		// Parent bounds are read once per call because they don't depend on the child being
		// tested.
		final int parentStart = mCallback.getParentStart();
		final int parentEnd = mCallback.getParentEnd();
		// The step follows the direction of the range. toIndex is exclusive, so equal indexes
		// visit nothing and return null.
		final int next = toIndex > fromIndex ? 1 : -1;
		View acceptedView = null;
		// Scanning from 5 to -1 visits 5, 4, 3, 2, 1, 0 in that order, so the caller picks the
		// scan direction by the order of the two indexes.
		for (int i = fromIndex; i != toIndex; i += next) {
			View child = mCallback.getChildAt(i);
			int childStart = mCallback.getChildStart(child);
			int childEnd = mCallback.getChildEnd(child);
			// The holder is refilled for every child because both flag checks below read from it.
			mBoundFlags.mRvStart = parentStart;
			mBoundFlags.mRvEnd = parentEnd;
			mBoundFlags.mChildStart = childStart;
			mBoundFlags.mChildEnd = childEnd;
			// Preferred flags are tested before acceptable ones, so a child matching both ends the
			// scan at once as a preferred match.
			if (preferredBoundsFlag != 0) {
				// Clearing and then OR-ing amounts to assigning the flags.
				mBoundFlags.mBoundFlags = 0;
				mBoundFlags.mBoundFlags |= preferredBoundsFlag;
				if (mBoundFlags.boundsMatch()) {
					// found a perfect match
					return child;
				}
			}
			// The acceptable match is overwritten on each hit, so the last match in the scan wins.
			if (acceptableBoundsFlag != 0) {
				mBoundFlags.mBoundFlags = 0;
				mBoundFlags.mBoundFlags |= acceptableBoundsFlag;
				if (mBoundFlags.boundsMatch()) {
					acceptedView = child;
				}
			}
		}
		// Null here means no child matched the acceptable flags, or those flags were 0; any
		// preferred match would already have returned.
		return acceptedView;
	}

	/**
	 * Returns whether the specified view matches the given bound flags
	 * relative to the parent.
	 *
	 * @param child The child view to be checked
	 * @param boundsFlag The flags to check; 0 never matches
	 *
	 * @return <code>true</code> if all set flag groups match
	 */
	public boolean isViewWithinBoundFlags(View child, int boundsFlag) {
		mBoundFlags.mRvStart = mCallback.getParentStart();
		mBoundFlags.mRvEnd = mCallback.getParentEnd();
		mBoundFlags.mChildStart = mCallback.getChildStart(child);
		mBoundFlags.mChildEnd = mCallback.getChildEnd(child);
		boolean withinBounds = false;
		// Flags of 0 return false here, although the holder check alone would pass them.
		if (boundsFlag != 0) {
			mBoundFlags.mBoundFlags = 0;
			mBoundFlags.mBoundFlags |= boundsFlag;
			withinBounds = mBoundFlags.boundsMatch();
		}
		return withinBounds;
	}

	/**
	 * The interface an abstraction is used to read bounds of child views and parent.
	 */
	public interface Callback {

		/**
		 * Returns child view at index
		 *
		 * @param index
		 *
		 * @return The child view at index
		 */
		View getChildAt(int index);

		/**
		 * @return The start boundary of the parent.
		 */
		int getParentStart();

		/**
		 * @return The end boundary of the parent.
		 */
		int getParentEnd();

		/**
		 * @param view The view
		 *
		 * @return The start boundary of the {@code view}
		 */
		int getChildStart(View view);

		/**
		 * @param view The view
		 *
		 * @return The end boundary of the {@code view}
		 */
		int getChildEnd(View view);
	}
}
