package oracle.cabo.ui.laf;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.laf.oracle.desktop.OracleDesktopLookAndFeel;
import oracle.cabo.ui.laf.oracle.pda.OraclePdaLookAndFeel;
import oracle.cabo.ui.laf.swan.desktop.SwanDesktopUtils;

/**
 * The registry of looks and feels. For a rendering it picks the look and feel whose scorer
 * scores highest for the configured look-and-feel name and the agent, comparing the scores level
 * by level; a score with a NO_MATCH level is never picked. When every look and feel is rejected
 * the first registered one is used.
 */
public class LookAndFeelManager
{
  public LookAndFeelManager()
  {
  }

  /**
   * The shared manager, holding oracle.desktop, oracle.pda for handheld agents, and the looks and
   * feels built on them.
   */
  public static synchronized LookAndFeelManager getDefaultLookAndFeelManager()
  {
    // The manager is built once under the class lock, and later calls return the same instance.
    if (_sDefault == null)
    {
      LookAndFeelManager manager = new LookAndFeelManager();
      manager.registerLookAndFeel(
        new NameAndAgentScorer("oracle.desktop", IntegerUtils.getInteger(Agent.TYPE_DESKTOP), null,
                               null, null),
        new OracleDesktopLookAndFeel());
      manager.registerLookAndFeel(
        new NameAndAgentScorer("oracle.pda", IntegerUtils.getInteger(Agent.TYPE_PDA), null, null,
                               null),
        new OraclePdaLookAndFeel());
      SwanDesktopUtils.registerLookAndFeel(manager);
      _sDefault = manager;
    }

    return _sDefault;
  }

  public synchronized void registerLookAndFeel(LookAndFeelScorer scorer, LookAndFeel laf)
  {
    // The two lists stay in step: the scorer at index i scores the look and feel at index i.
    _scorers.add(scorer);
    _lafs.add(laf);
  }

  /**
   * The look and feel of the id, or null.
   */
  public synchronized LookAndFeel getLookAndFeelById(String id)
  {
    for (LookAndFeel laf : _lafs)
    {
      // With duplicate ids the first registered wins. A null id matches nothing.
      if (laf.getId().equals(id))
        return laf;
    }

    return null;
  }

  /**
   * The look and feel that scores highest for the rendering.
   */
  public synchronized LookAndFeel getLookAndFeel(RenderingContext context)
  {
    Configuration config = context.getConfiguration();
    // Without a configuration the name is null, and NameAndAgentScorer then scores the name level
    // as neutral.
    String name = (config == null)
                    ? null : (String)config.getProperty(Configuration.LOOK_AND_FEEL);

    LookAndFeel best = null;
    Score bestScore = null;
    for (int i = 0; i < _lafs.size(); i++)
    {
      Score score = _scorers.get(i).scoreLookAndFeel(context, name);
      // The comparison is strictly greater, so on a tie the earlier registered look and feel
      // stays. Registration order breaks ties.
      if (!_isRejected(score) && ((bestScore == null) || (_compare(score, bestScore) > 0)))
      {
        best = _lafs.get(i);
        bestScore = score;
      }
    }

    // This fallback applies when every look and feel was rejected. The result is null only when
    // nothing is registered.
    return ((best == null) && !_lafs.isEmpty()) ? _lafs.get(0) : best;
  }

  private static boolean _isRejected(Score score)
  {
    // One NO_MATCH level rejects the whole score, however high the other levels are.
    for (int i = 0; i < score.getLevelCount(); i++)
    {
      if (score.getLevel(i) == Score.NO_MATCH)
        return true;
    }

    return false;
  }

  private static int _compare(Score a, Score b)
  {
    // Earlier levels decide first, so a name match (100000) outranks any agent level. b must have
    // at least a's number of levels.
    for (int i = 0; i < a.getLevelCount(); i++)
    {
      int diff = Integer.compare(a.getLevel(i), b.getLevel(i));
      if (diff != 0)
        return diff;
    }

    return 0;
  }

  private static LookAndFeelManager _sDefault;

  private final List<LookAndFeelScorer> _scorers = new ArrayList<LookAndFeelScorer>();
  private final List<LookAndFeel> _lafs = new ArrayList<LookAndFeel>();
}
