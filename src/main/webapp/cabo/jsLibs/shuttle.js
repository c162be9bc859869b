// The functions a shuttle's lists and buttons call. A list's hidden field (its name followed by
// ":items") holds its option values joined by ";"; _shuttleDesc maps values to descriptions.

function shuttleMove(from, to, formName, all)
{
  var form = document.forms[formName];
  var source = form.elements[from];
  var target = form.elements[to];
  for (var i = 0; i < source.options.length; )
  {
    var option = source.options[i];
    if (all || option.selected)
      target.appendChild(option);
    else
      i++;
  }
  _shuttleStore(form, from);
  _shuttleStore(form, to);
}

function shuttleReorder(list, formName, where)
{
  var form = document.forms[formName];
  var select = form.elements[list];
  var options = select.options;
  var selected = [];
  for (var i = 0; i < options.length; i++)
    if (options[i].selected)
      selected.push(options[i]);
  if (where == "top" || where == "down")
    selected.reverse();
  for (var j = 0; j < selected.length; j++)
  {
    var option = selected[j];
    var index = option.index;
    if (where == "top")
      select.insertBefore(option, options[0]);
    else if (where == "bottom")
      select.appendChild(option);
    else if (where == "up" && index > 0 && !options[index - 1].selected)
      select.insertBefore(option, options[index - 1]);
    else if (where == "down" && index < options.length - 1 && !options[index + 1].selected)
      select.insertBefore(options[index + 1], option);
  }
  _shuttleStore(form, list);
}

function shuttleDisplayDesc(list, formName)
{
  var form = document.forms[formName];
  var select = form.elements[list];
  var box = form.elements[list + ":desc"];
  var option = select.options[select.selectedIndex];
  if (box)
    box.value = (option && window._shuttleDesc && _shuttleDesc[option.value]) || "";
}

function _shuttleStore(form, list)
{
  var options = form.elements[list].options;
  var values = [];
  for (var i = 0; i < options.length; i++)
    values.push(options[i].value);
  form.elements[list + ":items"].value = values.join(";");
}
