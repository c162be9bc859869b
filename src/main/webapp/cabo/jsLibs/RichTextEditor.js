// The rich text editor: one RichTextEditorProxy per editor. In mode 'R' the editor is the
// iframe ID_IFRAME whose HTML is kept in the hidden field ID; in mode 'T' it is the text area ID.
var _rteProxies = [];

function RichTextEditorProxy(formName, id, mode, maxLength, browser)
{
  this.id = id;
  this.mode = mode;
  this.maxLength = maxLength;
  this.source = false;
  _rteProxies.push(this);
}

RichTextEditorProxy.prototype._window = function()
{
  return document.getElementById(this.id + '_IFRAME').contentWindow;
};

// Copies the iframe's HTML into the hidden field.
RichTextEditorProxy.prototype.store = function()
{
  if (this.mode != 'R')
    return;
  var body = this._window().document.body;
  var html = this.source ? body.textContent : body.innerHTML;
  document.getElementById(this.id).value = (html == '<br>') ? '' : html;
};

RichTextEditorProxy.prototype.setMaxLengthAlert = function(message)
{
  this.maxLengthAlert = message;
};

RichTextEditorProxy.prototype.setContentOnBlur = function()
{
  if (!this.validateContent() && this.maxLengthAlert)
    alert(this.maxLengthAlert);
};

// Stores the content; false when it is longer than the maximum length.
RichTextEditorProxy.prototype.validateContent = function()
{
  this.store();
  return (this.maxLength < 0) ||
         (document.getElementById(this.id).value.length <= this.maxLength);
};

RichTextEditorProxy.prototype.execHTMLCommand = function(command, value)
{
  var w = this._window();
  w.focus();
  w.document.execCommand(command, false, (value == null) ? null : value);
  this.store();
};

RichTextEditorProxy.prototype.setFontBarDropdown = function(id, command)
{
  this.execHTMLCommand(command, document.getElementById(id).value);
};

RichTextEditorProxy.prototype.createHyperlink = function(text)
{
  var url = prompt(text, 'http://');
  if (url)
    this.execHTMLCommand('CreateLink', url);
};

// Shows the HTML as text to edit, or the edited text as HTML again.
RichTextEditorProxy.prototype.viewHtmlSource = function(checked)
{
  var body = this._window().document.body;
  if (checked)
    body.textContent = body.innerHTML;
  else
    body.innerHTML = body.textContent;
  this.source = checked;
};

// The mouse handlers of the toolbar cells: "this" is the cell.
RichTextEditorProxy.prototype.onMouseOver = function()
{
  this.style.borderStyle = 'outset';
};

RichTextEditorProxy.prototype.onMouseOut = function()
{
  this.style.borderStyle = 'solid';
};

RichTextEditorProxy.prototype.onMouseDown = function()
{
  this.style.borderStyle = 'inset';
};

RichTextEditorProxy.prototype.onMouseUp = function()
{
  this.style.borderStyle = 'outset';
};

// Stores the content of every editor of the page.
function storeIFrames()
{
  for (var i = 0; i < _rteProxies.length; i++)
    _rteProxies[i].store();
}

// Opens url in the window called name, with the features given as an object ({width:550, ...}),
// and gives it the focus. A modal window takes the focus back whenever the parent window gets it.
function openWindow(parent, url, name, features, isModal)
{
  var list = [];
  for (var key in features)
    list.push(key + '=' + features[key]);
  var win = parent.open(url, name, list.join(','));
  if (win)
  {
    win.focus();
    if (isModal)
      parent.onfocus = function() { if (!win.closed) win.focus(); };
  }
  return win;
}
