package oracle.cabo.share.error;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logs the errors met while rendering. Levels: 1 severe, 2 warning, 3 info, else fine.
 */
public class ErrorLog
{
  public ErrorLog(String name)
  {
    _logger = Logger.getLogger(name);
  }

  public void log(String message, Throwable t, int level)
  {
    // Any level outside 1 to 3, including 0 or a negative value, logs at FINE.
    Level l = (level == 1) ? Level.SEVERE :
              (level == 2) ? Level.WARNING :
              (level == 3) ? Level.INFO : Level.FINE;
    _logger.log(l, message, t);
  }

  private final Logger _logger;
}
