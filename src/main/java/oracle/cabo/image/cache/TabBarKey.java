/*
 * Bundles the inputs of one tab bar image request. The constructor packs the seven colours into
 * one array and the three fonts into another, each in a fixed order. Only the tabs and the
 * antialiasing flag can change later, through the protected setters.
 */
package oracle.cabo.image.cache;

import java.awt.Color;

import oracle.cabo.image.ImageContext;
import oracle.cabo.image.util.Tab;
import oracle.cabo.style.util.FontProxy;

/**
 * The request for a generated tab bar image: the tabs, the active one, and the colours and
 * fonts of the enabled, disabled and selected tabs.
 */
public class TabBarKey
{
  public TabBarKey(
    ImageContext context,
    Tab[]        tabs,
    int          activeDestination,
    Color        activeForeground,
    Color        activeTextColor,
    FontProxy    activeFont,
    Color        disabledForeground,
    Color        disabledTextColor,
    FontProxy    disabledFont,
    Color        selectedForeground,
    Color        selectedTextColor,
    FontProxy    selectedFont,
    Color        background,
    boolean      disabled,
    boolean      textAntialiased)
  {
    // The array is kept as given, not copied, so later changes to the caller's array show through.
    _tabs = tabs;
    _activeDestination = activeDestination;
    // Index order: 0 active foreground, 1 active text, 2 disabled foreground, 3 disabled text, 4
    // selected foreground, 5 selected text, 6 background.
    _colors = new Color[] {activeForeground, activeTextColor, disabledForeground,
                           disabledTextColor, selectedForeground, selectedTextColor, background};
    // Index order: 0 active, 1 disabled, 2 selected.
    _fonts = new FontProxy[] {activeFont, disabledFont, selectedFont};
    _disabled = disabled;
    _textAntialiased = textAntialiased;
  }

  protected void setTabs(Tab[] tabs)
  {
    _tabs = tabs;
  }

  protected void setTextAntialiased(boolean textAntialiased)
  {
    _textAntialiased = textAntialiased;
  }

  private Tab[]             _tabs;
  private final int         _activeDestination;
  private final Color[]     _colors;
  private final FontProxy[] _fonts;
  private final boolean     _disabled;
  private boolean           _textAntialiased;
}
