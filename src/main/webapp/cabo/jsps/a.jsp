<%@ page contentType="text/html;charset=UTF-8" %><% oracle.cabo.ui.jsps.GenericEntry.serviceGeneric(pageContext); %>
