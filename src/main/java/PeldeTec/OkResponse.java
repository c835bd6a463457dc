package PeldeTec;

import java.nio.charset.StandardCharsets;

/** The OK packet of a statement without rows. */
public class OkResponse extends Response {
  private final StatementOutcome outcome;

  public OkResponse(SessionConnection connection, StatementOutcome outcome, boolean more) {
    super(more);
    this.outcome = outcome;
  }

  @Override
  public void write(PacketBuilder out) {
    out.fixed(0, 1).lenenc(outcome.affectedRows).lenenc(outcome.insertId).fixed(status(), 2)
        .fixed(outcome.warnings, 2).raw(outcome.message.getBytes(StandardCharsets.UTF_8)).end();
  }
}
