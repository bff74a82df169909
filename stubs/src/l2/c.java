/* Stand-in for the 3-D Secure SDK (Cardinal Mobile; not served by the registry), under the names the app calls. */
package l2;

/** Challenge interface types. */
public enum c {
    NATIVE, HTML, BOTH
}
