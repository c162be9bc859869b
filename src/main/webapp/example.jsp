<%@ page contentType="text/html;charset=UTF-8"
    import="oracle.cabo.ui.*,oracle.cabo.ui.beans.*,oracle.cabo.ui.beans.layout.*,oracle.cabo.ui.io.OutputMethod" %><%!
  // A node of the UI namespace with a text and a destination.
  static MarlinBean node(String name, String text, String destination)
  {
    MarlinBean bean = new MarlinBean(name);
    bean.setAttributeValue(UIConstants.TEXT_ATTR, text);
    bean.setAttributeValue(UIConstants.DESTINATION_ATTR, destination);
    return bean;
  }

  static StyledTextBean text(String text)
  {
    StyledTextBean bean = new StyledTextBean();
    bean.setText(text);
    return bean;
  }
%><%
  // The page: branding, tabs and global buttons above; a title header with its messages and
  // content; the page buttons; and the footer, whose links repeat the tabs and global buttons.
  MarlinBean pageLayout = new MarlinBean("pageLayout");
  pageLayout.setAttributeValue(UIConstants.TITLE_ATTR, "Orders");
  pageLayout.setAttributeValue(UIConstants.MESSAGE_TYPE_ATTR, "info");
  pageLayout.setAttributeValue(UIConstants.QUICK_LINKS_SHOWN_ATTR, Boolean.TRUE);
  pageLayout.setNamedChild("productBranding", node("productBranding", "Example Store", null));

  MarlinBean tabs = new MarlinBean("tabBar");
  tabs.addIndexedChild(node("link", "Home", "example.jsp?tab=0"));
  tabs.addIndexedChild(node("link", "Orders", "example.jsp?tab=1"));
  MarlinBean reports = node("link", "Reports", null);
  reports.setAttributeValue(UIConstants.DISABLED_ATTR, Boolean.TRUE);
  tabs.addIndexedChild(reports);
  String tab = request.getParameter("tab");
  tabs.setAttributeValue(UIConstants.SELECTED_INDEX_ATTR, Integer.valueOf("0".equals(tab) ? 0 : 1));
  pageLayout.setNamedChild("tabs", tabs);

  FlowLayoutBean globalButtons = new FlowLayoutBean();
  globalButtons.addIndexedChild(node("globalButton", "Help", "example.jsp?help"));
  globalButtons.addIndexedChild(new SpacerBean(10, 1));
  globalButtons.addIndexedChild(node("globalButton", "Logout", "example.jsp?logout"));
  pageLayout.setNamedChild("globalButtons", globalButtons);

  pageLayout.setNamedChild("messages", text("Your order was saved."));

  MarlinBean recent = node("header", "Recent orders", null);
  recent.addIndexedChild(text("No order is waiting to be shipped."));
  pageLayout.addIndexedChild(recent);
  MarlinBean history = node("header", "History", null);
  history.addIndexedChild(text("12 orders were shipped this year."));
  pageLayout.addIndexedChild(history);

  FlowLayoutBean pageButtons = new FlowLayoutBean();
  pageButtons.addIndexedChild(node("button", "Cancel", "example.jsp"));
  pageButtons.addIndexedChild(node("button", "Save", "example.jsp?save"));
  pageLayout.setNamedChild("pageButtons", pageButtons);

  pageLayout.setNamedChild("copyright", text("Copyright (c) Example Store"));
  pageLayout.setNamedChild("privacy", node("link", "Privacy Statement", "example.jsp?privacy"));
  pageLayout.setNamedChild("about", node("link", "About", "example.jsp?about"));

  BodyBean body = new BodyBean();
  body.addIndexedChild(pageLayout);

  // Rendered in the look and feel that the configName parameter selects.
  ServletRenderingContext context = new ServletRenderingContext(pageContext);
  context.setConfiguration(request.getParameter("configName"));
  context.prepareResponse(null, true);
  OutputMethod outputMethod = context.getOutputMethod();
  outputMethod.startElement("html");
  outputMethod.startElement("head");
  outputMethod.startElement("title");
  outputMethod.writeText("Orders");
  outputMethod.endElement("title");
  outputMethod.endElement("head");
  body.render(context);
  outputMethod.endElement("html");
  context.finishResponse();
%>
