/*
 * Shared renderer constants: the non-breaking space text and boxed small integers.
 */
package oracle.cabo.ui.laf.base;

import oracle.cabo.ui.UIConstants;

/**
 * Constants of the look-and-feel renderers.
 */
public interface BaseLafConstants extends UIConstants
{
  /**
   * OutputMethod writes this as &nbsp;.
   */
  public static final String  NBSP_STRING = "\u00a0";
  public static final Integer ZERO = Integer.valueOf(0);
  public static final Integer ONE  = Integer.valueOf(1);
  public static final Integer TWO  = Integer.valueOf(2);
}
