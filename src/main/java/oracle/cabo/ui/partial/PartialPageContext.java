package oracle.cabo.ui.partial;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The state of a partial page rendering: the ids of the nodes to render again.
 */
public class PartialPageContext
{
  public PartialPageContext(String[] partialTargets)
  {
    // The array is copied, so later changes to the caller's array don't reach the targets. A null
    // array throws.
    _targets = Collections.unmodifiableList(Arrays.asList(partialTargets.clone()));
  }

  public List<String> getPartialTargets()
  {
    return _targets;
  }

  private final List<String> _targets;
}
