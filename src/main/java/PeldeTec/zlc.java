package PeldeTec;

import java.nio.charset.StandardCharsets;

/** The OK packet of a statement without rows. */
public class zlc extends wfc {
  private final ylc outcome;

  public zlc(umc connection, ylc outcome, boolean more) {
    super(more);
    this.outcome = outcome;
  }

  @Override
  public void write(qpe out) {
    out.fixed(0, 1).lenenc(outcome.affectedRows).lenenc(outcome.insertId).fixed(status(), 2)
        .fixed(outcome.warnings, 2).raw(outcome.message.getBytes(StandardCharsets.UTF_8)).end();
  }
}
