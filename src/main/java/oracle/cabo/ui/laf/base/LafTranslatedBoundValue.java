/*
 * Keeps a translation key and, on each getValue call, resolves it through
 * BaseLafRenderer.getTranslatedValue for the rendering passed in.
 */
package oracle.cabo.ui.laf.base;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * The look and feel's translation of a key.
 */
public class LafTranslatedBoundValue implements BoundValue
{
  public LafTranslatedBoundValue(String key)
  {
    _key = key;
  }

  public Object getValue(RenderingContext context)
  {
    // The lookup runs on every call, so the result follows the given context rather than being
    // fixed at construction.
    return BaseLafRenderer.getTranslatedValue(context, _key);
  }

  private final String _key;
}
