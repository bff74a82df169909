/*
 * Holds three resource attribute ids, read together as one array in a fixed order.
 */
package resources;

public final class AttributeIds {
   public static final int[] ATTRS = new int[]{
      2130968747,
      2130968896,
      2130969685
   };
}
