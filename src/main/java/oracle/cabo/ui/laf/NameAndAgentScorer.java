/*
 * Builds a six-level ScoreImpl from a look-and-feel name and agent criteria, for
 * LookAndFeelManager to compare level by level; the version and last levels are always neutral.
 */
package oracle.cabo.ui.laf;

import oracle.cabo.ui.RenderingContext;

/**
 * Scores by the look-and-feel name and the agent's type, application and operating system. A
 * null criterion matches anything.
 */
public class NameAndAgentScorer implements LookAndFeelScorer
{
  public NameAndAgentScorer(
    String  lookAndFeelName,
    Integer agentType,
    Integer agentApplication,
    String  agentVersion,
    Integer agentOS)
  {
    _name = lookAndFeelName;
    _type = agentType;
    _application = agentApplication;
    _os = agentOS;
  }

  public Score scoreLookAndFeel(RenderingContext context, String lookAndFeelName)
  {
    // A name mismatch scores 0, not NO_MATCH, so it ranks the look and feel lowest without
    // rejecting it.
    int nameScore = ((lookAndFeelName == null) || (_name == null))
                      ? _NEUTRAL
                      : _name.equals(lookAndFeelName) ? _MATCH : _MISMATCH;

    return new ScoreImpl(nameScore,
                         _score(_type, context.getAgent().getAgentType()),
                         _score(_application, context.getAgent().getAgentApplication()),
                         _NEUTRAL,
                         _score(_os, context.getAgent().getAgentOS()),
                         _NEUTRAL);
  }

  private static int _score(Integer wanted, int actual)
  {
    if (wanted == null)
      return _NEUTRAL;

    // An agent mismatch returns NO_MATCH, which rejects the look and feel outright; a null
    // criterion stays neutral at 70000.
    return (wanted.intValue() == actual) ? _MATCH : Score.NO_MATCH;
  }

  private static final int _MATCH    = 100000;
  private static final int _NEUTRAL  = 70000;
  private static final int _MISMATCH = 0;

  private final String  _name;
  private final Integer _type;
  private final Integer _application;
  private final Integer _os;
}
