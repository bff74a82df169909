/* Stand-in for the 3-D Secure SDK (Cardinal Mobile; not served by the registry), under the names the app calls. */
package m2;

/** A device warning: a id, b message, c severity. */
public class Warning {
    public String a;
    public String b;
    public String c;
}
