package oracle.cabo.ui.laf.base.xhtml;

import oracle.cabo.ui.laf.base.BaseLafConstants;

/**
 * Constants of the XHTML renderers.
 */
public interface XhtmlLafConstants extends BaseLafConstants
{
  /**
   * Property (UI namespace), TRUE while the repeated copy of the page buttons renders.
   */
  public static final Object REPEAT_PROPERTY = "repeat";

  /**
   * The heading element of each header nesting level.
   */
  public static final String[] HEADER_ELEMENT = {"h1", "h2", "h3", "h4", "h5", "h6"};

  /**
   * Property (UI namespace) holding the partial targets of the links in a container.
   */
  public static final Object LINK_CONTAINER_PARTIAL_TARGETS_PROPERTY = "linkContainerTargets";
}
