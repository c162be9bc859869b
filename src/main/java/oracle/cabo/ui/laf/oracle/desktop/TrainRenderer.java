package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders "train": its steps in a row of cells; the step at the selected index is the active
 * one, those before it are visited and those after it not yet.
 */
public class TrainRenderer extends BlafRenderer
{
  public TrainRenderer()
  {
  }

  protected String getElementName(RenderingContext context, UINode node)
  {
    return "table";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    renderLayoutTableAttributes(context, "0", null);
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    // The row wraps every step's cell, so the steps form a single horizontal line.
    context.getOutputMethod().startElement("tr");
    super.renderContent(context, node);
    context.getOutputMethod().endElement("tr");
  }

  protected void renderIndexedChild(RenderingContext context, UINode node, int index)
    throws IOException
  {
    int selected = getResolvedSelectedIndexFromCache(context, node);
    OutputMethod out = context.getOutputMethod();
    out.startElement("td");
    // With selected 2, steps 0 and 1 are visited, step 2 is active and step 3 onward is unvisited.
    // A negative selected index makes every step unvisited.
    renderStyleClassAttribute(context, (index < selected) ? "OraTrainVisited"
                                         : (index == selected) ? "OraTrainActive"
                                                               : "OraTrainUnvisited");
    super.renderIndexedChild(context, node, index);
    out.endElement("td");
  }
}
