/*
 * Mutable holder pairing a Fragment with an index and public minimum and maximum width and height
 * bounds.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentSlot {

	public Fragment fragment;
	public int index;
	public int maxHeight;
	public int maxWidth;
	public int minHeight;
	public int minWidth;

	public FragmentSlot(Fragment fragment, int index) {
		this.index = index;
		this.fragment = fragment;
	}

	public FragmentSlot() {}
}
