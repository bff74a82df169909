/* Stand-in for the 3-D Secure SDK (Cardinal Mobile; not served by the registry), under the names the app calls. */
package m2;

/** Validation result: a validated, c action code, d error number, e error description. */
public class e {
    public boolean a;
    public a_2 c;
    public int d;
    public String e;

    public e(boolean validated, a_2 actionCode, int errorNumber, String errorDescription) {
        this.a = validated;
        this.c = actionCode;
        this.d = errorNumber;
        this.e = errorDescription;
    }
}
