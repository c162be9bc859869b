package oracle.cabo.ui.jsps;

import java.io.IOException;

import javax.servlet.ServletException;

import oracle.cabo.ui.ServletRenderingContext;

/**
 * The older entry of the frame redirect page; it serves the same page as FredJSP.
 */
class FrameRedirectJSP
{
  static void service(ServletRenderingContext context) throws ServletException, IOException
  {
    // The destination is passed on without re-encoding its query.
    FredJSP.service(context, false);
  }

  private FrameRedirectJSP()
  {
  }
}
