/* Stand-in for the 3-D Secure SDK (Cardinal Mobile; not served by the registry), under the names the app calls. */
package l2;

/** Challenge render types the app accepts. */
public final class b_2 {
    public static final String OTP = "01";
    public static final String SINGLE_SELECT = "02";
    public static final String MULTI_SELECT = "03";
    public static final String OOB = "04";
    public static final String HTML = "05";

    private b_2() {
    }
}
