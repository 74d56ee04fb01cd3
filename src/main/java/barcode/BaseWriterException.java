package barcode;

/**
 * Abstract class representing an exception thrown.
 * 
 */
public abstract class BaseWriterException extends Exception {
  /**
   * Empty trace array used by the shared instances.
   */
  public static final StackTraceElement[] NO_STACK_TRACE = new StackTraceElement[0];
  
  /** True when the surefire test class path system property is set. */ 
  public static final boolean IN_TEST_RUN = System.getProperty("surefire.test.class.path") != null;

  /**
   * Skips stack capture, which makes shared or frequent instances cheap to throw.
   */
  @Override
    public final synchronized Throwable fillInStackTrace() {
    return null;
  }
    
}
