/*
 * Adds no fields or methods to the library type it extends.
 */
package api.call;

public class RiskyCustomerResponse extends com.google.android.gms.common.api.c {
}
