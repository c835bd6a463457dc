package PeldeTec;

/** ServerMessages under the name SendLongDataHandler uses. */
public class Messages extends ServerMessages {
}
