/*
 * Holds two shared integer constants, zero and thirty.
 */
package app.constants2;

public class MapDefaults {
  public static final int zeroValue = 0;
  public static final int thirtyValue = 30;
}
