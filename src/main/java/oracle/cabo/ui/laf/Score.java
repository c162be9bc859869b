package oracle.cabo.ui.laf;

/**
 * How well a look and feel suits a request, compared level by level.
 */
public interface Score
{
  /**
   * The value at a level; NO_MATCH rejects the look and feel.
   */
  public int getLevel(int level);

  public int getLevelCount();

  /**
   * LookAndFeelManager tests for this value by equality. Any level holding it rejects the score.
   */
  public static final int NO_MATCH = -1000000;
}
