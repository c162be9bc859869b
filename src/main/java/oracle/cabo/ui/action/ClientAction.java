package oracle.cabo.ui.action;

/**
 * An action run in the client.
 */
public abstract class ClientAction
{
}
