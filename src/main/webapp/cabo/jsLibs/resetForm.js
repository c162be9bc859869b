// The functions the reset and submit buttons and the hide/show links call.

function resetForm(formName)
{
  document.forms[formName].reset();
  return false;
}

// Submits the form with the event, and the source when it is not empty, once the form's submit
// checks pass; unvalidated skips the checks.
function submitForm(formName, event, source, unvalidated)
{
  var form = document.forms[formName];
  if (!unvalidated && form.onsubmit && !form.onsubmit())
    return false;
  _setFormField(form, "event", event);
  if (source)
    _setFormField(form, "source", source);
  form.submit();
  return false;
}

function _setFormField(form, name, value)
{
  var field = form.elements[name];
  if (!field)
  {
    field = document.createElement("input");
    field.type = "hidden";
    field.name = name;
    form.appendChild(field);
  }
  field.value = value;
}
