package oracle.cabo.ui.laf.base.xhtml.jsLibs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A named script library. Once registered, XhtmlLafUtils.addLib writes for its name the libraries
 * it depends on, then the library file of its alias, or of its name when the alias is null.
 */
public class AliasedScriptlet
{
  public AliasedScriptlet(String name, String[] dependencies, String alias)
  {
    _name = name;
    // A null list becomes an empty array, so getDependencies never returns null and callers can
    // loop over it directly.
    _dependencies = (dependencies == null) ? new String[0] : dependencies;
    _alias = alias;
  }

  /**
   * The registered library of the name, or null.
   */
  public static AliasedScriptlet getScriptlet(String name)
  {
    return _SCRIPTLETS.get(name);
  }

  public void registerSelf()
  {
    // The map is shared by every instance, so registering another library under the same name
    // replaces the earlier one.
    _SCRIPTLETS.put(_name, this);
  }

  public String[] getDependencies()
  {
    return _dependencies;
  }

  public String getAlias()
  {
    return _alias;
  }

  private static final Map<String, AliasedScriptlet> _SCRIPTLETS =
    new ConcurrentHashMap<String, AliasedScriptlet>();

  private final String _name;
  private final String[] _dependencies;
  private final String _alias;
}
