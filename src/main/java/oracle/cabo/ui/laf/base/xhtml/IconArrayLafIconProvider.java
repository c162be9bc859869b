/*
 * Maps icon keys to icons taken from a flat array at construction, and answers URI lookups from
 * that map. A plain URI comes from the icon itself. A tinted one is built by the ImageProvider
 * stored as a rendering-context property, so it needs both that provider and a known key.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.util.HashMap;
import java.util.Map;

import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageProvider;
import oracle.cabo.image.ImageProviderResponse;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.laf.base.Icon;
import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.base.LafIconProvider;

/**
 * The icons of an array of alternating keys and icons. A tinted icon is a generated image: the
 * handed-in ImageProvider builds it from the icon, and without one there is none.
 */
public class IconArrayLafIconProvider extends LafIconProvider
{
  public IconArrayLafIconProvider(Object[] keysAndIcons)
  {
    // The array alternates key and icon, so {k1, i1, k2, i2} yields two entries and its length
    // must be even. A repeated key keeps the icon of its last pair.
    for (int i = 0; i < keysAndIcons.length; i += 2)
    {
      _icons.put((IconKey)keysAndIcons[i], (Icon)keysAndIcons[i + 1]);
    }
  }

  public String getIconURI(RenderingContext context, IconKey key)
  {
    Icon icon = _icons.get(key);
    // An unknown key gives null.
    return (icon == null) ? null : icon.getImageURI(context).toString();
  }

  public String getColorizedIconURI(RenderingContext context, IconKey key)
  {
    ImageProviderResponse response = getColorizedIcon(context, key);
    return (response == null) ? null : response.getImageURI();
  }

  public ImageProviderResponse getColorizedIcon(RenderingContext context, IconKey key)
  {
    ImageProvider provider = (ImageProvider)context.getProperty(
                               ImageConstants.IMAGE_NAMESPACE,
                               ImageConstants.IMAGE_PROVIDER_PROPERTY);
    Icon icon = _icons.get(key);
    // A missing provider or an unknown key gives null, which getColorizedIconURI passes on as a
    // null URI.
    if ((provider == null) || (icon == null))
      return null;

    return provider.getImage(context.getImageContext(), icon);
  }

  private final Map<IconKey, Icon> _icons = new HashMap<IconKey, Icon>();
}
