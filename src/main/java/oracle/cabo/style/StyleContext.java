package oracle.cabo.style;

/**
 * What a style map is told about the page a style is for.
 */
public interface StyleContext
{
}
