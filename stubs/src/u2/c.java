/* Stand-in for the 3-D Secure SDK (Cardinal Mobile; not served by the registry), under the names the app calls. */
package u2;

/** Challenge screen customization; the defaults are kept. */
public class c {
}
