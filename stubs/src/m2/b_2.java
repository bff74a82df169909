/* Stand-in for the 3-D Secure SDK (Cardinal Mobile; not served by the registry), under the names the app calls. */
package m2;

import org.json.JSONArray;

/** Configuration: a request timeout (ms), b challenge timeout (min), c_3 UI type, d render types, e environment, g UI customization. */
public class b_2 {
    public int a;
    public int b;
    public l2.c c_3;
    public JSONArray d;
    public l2.a_2 e;
    public u2.c g;
}
