// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.servicex.impl;

/**
 * Its name is the name of the web service communication loggers.
 */
public final class WSLoggingHandler {

  private WSLoggingHandler() {
  }
}
