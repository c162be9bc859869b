package oracle.cabo.ui.laf;

/**
 * A score of six levels: the look and feel's name, the agent's type, application, version and
 * operating system, and a last free level. 70000 is neutral, Score.NO_MATCH rejects.
 */
public class ScoreImpl implements Score
{
  public ScoreImpl(int nameScore, int typeScore, int applicationScore, int versionScore,
                   int osScore, int lastScore)
  {
    // The order matters: levels are compared from index 0, so the name outranks the agent type.
    _levels = new int[]{nameScore, typeScore, applicationScore, versionScore, osScore, lastScore};
  }

  public int getLevel(int level)
  {
    // Only levels 0 to 5 exist. Others throw ArrayIndexOutOfBoundsException.
    return _levels[level];
  }

  public int getLevelCount()
  {
    return _levels.length;
  }

  private final int[] _levels;
}
