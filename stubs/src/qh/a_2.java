/* Stand-in for the segmented-control widget library's index check (not served by the registry), under the name the app calls. */
package qh;

public final class a_2 {
    private a_2() {
    }

    /** Throws unless 0 <= index < size; where names the look-up that asked. */
    public static void a(int index, int size, String where) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(where + ": index " + index + ", size " + size);
        }
    }
}
