package PeldeTec;

import java.util.ArrayDeque;

/** The page provider of a read: addPage(next) queues the token (cursor or url) of a further page. */
public class PageProvider {
  private final ArrayDeque<String> pages = new ArrayDeque<String>();

  public void addPage(String next) {
    pages.add(next);
  }

  /** The next queued token, null when there is none. */
  String next() {
    return pages.poll();
  }
}
