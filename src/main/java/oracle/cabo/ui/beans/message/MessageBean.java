package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.UIConstants;

/**
 * Marks a bean that carries a prompt, tip and message with its control.
 */
public interface MessageBean extends UIConstants
{
}
