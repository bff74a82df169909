/* Stand-in for the 3-D Secure SDK (Cardinal Mobile; not served by the registry), under the names the app calls. */
package m2;

/** Action code of a validation. */
public enum a_2 {
    SUCCESS, NOACTION, FAILURE, ERROR, CANCEL, TIMEOUT
}
