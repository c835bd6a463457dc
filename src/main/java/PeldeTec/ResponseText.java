package PeldeTec;

/** Receives the text of an answer, also of a failed call. */
public class ResponseText {
  private String text = "";

  public String getText() {
    return text;
  }

  void setText(String text) {
    this.text = text == null ? "" : text;
  }
}
