// The client object of an hGrid. Each call loads the page again with the request that
// HGridProxyUtils.createProxy reads back into the hGrid's proxy, keeping the page's other
// parameters.

function HGridProxy(source, focusPath, state)
{
  this.source = source;
  this.focusPath = focusPath;
  this.state = state;
}

HGridProxy.prototype.expandAll = function(expand)
{
  this._send(expand ? "expandAll" : "collapseAll", "");
};

HGridProxy.prototype.expandNode = function(id)
{
  this._send("expand", id);
};

HGridProxy.prototype.focusNode = function(path)
{
  this._send("focus", path);
};

HGridProxy.prototype.scrollView = function(id, previous)
{
  this._send(previous ? "previous" : "next", id);
};

HGridProxy.prototype._send = function(event, node)
{
  var params = {source: this.source, event: event, node: node,
                state: this.state, focusPath: this.focusPath};
  var query = [];
  var old = window.location.search.substring(1).split("&");
  for (var i = 0; i < old.length; i++)
  {
    var name = decodeURIComponent(old[i].split("=")[0]);
    if (old[i] && !(name in params))
      query.push(old[i]);
  }
  for (var key in params)
    query.push(key + "=" + encodeURIComponent(params[key]));
  window.location.href = window.location.pathname + "?" + query.join("&");
};
