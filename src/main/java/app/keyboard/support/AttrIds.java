/*
 * Holds a fixed table of seven integer identifiers as one shared static array.
 */
package app.keyboard.support;

public final class AttrIds {
  public static final int[] attrIds = new int[] {
    2130969048, 
    2130969049, 
    2130969050, 
    2130969051, 
    2130969052, 
    2130969053, 
    2130969054
  };
}
