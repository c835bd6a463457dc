package PeldeTec;

import java.nio.charset.Charset;

/** SessionConnection under the short name the handlers use. */
public class umc extends SessionConnection {
  public umc(CommandChannel channel, java.sql.Connection jdbc) {
    super(channel, jdbc);
  }

  /** The client charset's number. */
  public int a() {
    return charset().id;
  }

  /** The client charset. */
  public Charset b() {
    return charset().charset;
  }

  /** The results charset's number. */
  public int c() {
    return charset().id;
  }

  public gfc d() {
    return channel;
  }

  public ConnectionContext f() {
    return context;
  }

  /** The results charset. */
  public Charset h() {
    return charset().charset;
  }

  public String i() {
    return database;
  }

  /** True when the session has a current database. */
  public boolean j() {
    return database != null;
  }

  /** The databases the session can reach. */
  public DatabaseCatalog k() {
    return new DatabaseCatalog(this);
  }

  public long m() {
    return id;
  }
}
