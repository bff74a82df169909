/* Stand-in for the segmented-control widget library's segment listener (not served by the registry), under the name the app calls. */
package uh;

/** Told when a segment is tapped: the segment that was selected, and the one left, if any. */
public interface c {
    void a(th.d segment, boolean isSelected, boolean isReselected);
}
