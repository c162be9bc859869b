package oracle.cabo.ui.validate;

/**
 * A validation run in the client before its value is sent.
 */
public interface ClientValidater
{
}
