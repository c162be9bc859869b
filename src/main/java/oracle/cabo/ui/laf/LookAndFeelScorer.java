package oracle.cabo.ui.laf;

import oracle.cabo.ui.RenderingContext;

/**
 * Scores a look and feel for a request and the configured look-and-feel name.
 */
public interface LookAndFeelScorer
{
  /**
   * lookAndFeelName is null when none is configured.
   */
  public Score scoreLookAndFeel(RenderingContext context, String lookAndFeelName);
}
