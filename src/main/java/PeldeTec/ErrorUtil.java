package PeldeTec;

/** ExceptionFactory under the name SendLongDataHandler uses. */
public class ErrorUtil extends ExceptionFactory {
}
