/*
 * Shared singleton exception given an empty stack trace, so it can be thrown repeatedly without
 * capturing one.
 */
package barcode;

public final class NoStackWriterException extends BaseWriterException {
  public static final NoStackWriterException INSTANCE = new NoStackWriterException();

  static {
    INSTANCE.setStackTrace(BaseWriterException.NO_STACK_TRACE);
  }
}
