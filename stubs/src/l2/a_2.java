/* Stand-in for the 3-D Secure SDK (Cardinal Mobile; not served by the registry), under the names the app calls. */
package l2;

/** Environment the SDK talks to. */
public enum a_2 {
    STAGING, PRODUCTION
}
