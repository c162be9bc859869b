// The functions the reset and submit buttons call.

function resetForm(formName)
{
  document.forms[formName].reset();
  return false;
}

function submitForm(formName, event)
{
  var form = document.forms[formName];
  var field = form.elements["event"];
  if (!field)
  {
    field = document.createElement("input");
    field.type = "hidden";
    field.name = "event";
    form.appendChild(field);
  }
  field.value = event;
  form.submit();
}
