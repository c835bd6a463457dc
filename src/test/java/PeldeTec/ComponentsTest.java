/*
 * Tests a set of component wrapper classes through reflection and dynamic proxies, covering
 * string-keyed settings, entries handed on to an inner engine, and events forwarded to listeners.
 * The setting helper drives a config function through four steps: read the default, write a value,
 * read it back, and ask for an unknown name. The events helper builds a recording proxy for the
 * listener interface, invokes sink methods with generated arguments, and compares each recorded
 * call against the expected name and arguments. The last two tests cover HttpClientSettings,
 * including splitting a response file into headers and body, and the settings SecureConnection
 * shares with its core object.
 */
package PeldeTec;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ComponentsTest {

  /** Reads the default, sets and reads back, and checks an unknown name reaches the caller unchecked. */
  static void setting(Function<String, String> config, String name, String dflt,
      Class<? extends RuntimeException> wrapper, Class<? extends Exception> cause) {
    assertEquals(dflt, config.apply(name));
    // A "name=value" argument assigns the setting and returns an empty string, not the previous
    // value.
    assertEquals("", config.apply(name + "=x1"));
    assertEquals("x1", config.apply(name));
    // An unknown name surfaces as the unchecked wrapper type, and the checked exception type is
    // kept as its cause.
    assertInstanceOf(cause, assertThrows(wrapper, () -> config.apply("NoSuchSetting")).getCause());
  }

  @Test
  void defaultsReadBackAndSettingsChange() {
    SshSession ssh = new SshSession();
    // SshSession's default timeout and algorithm list are checked directly, because setting only
    // compares one default per call.
    assertEquals("60", ssh.execute("Timeout"));
    assertEquals("aes256-ctr,aes192-ctr,aes128-ctr,3des-ctr,aes256-gcm@openssh.com,aes128-gcm@openssh.com,"
        + "chacha20-poly1305@openssh.com", ssh.execute("EncryptionAlgorithms"));
    // Each wrapper exposes configuration under a differently named method, so the method reference
    // is passed as the config function.
    setting(ssh::execute, "Port", "22", ComponentRuntimeException.class, ComponentException.class);
    setting(new SshConnection()::runCommand, "FileMode", "0600", ComponentRuntimeException.class, ComponentException.class);
    setting(new SshConnection()::execute, "AuthMethods", "password,publickey", ComponentRuntimeException.class, ComponentException.class);
    // The cast picks the listener-taking constructor overload; a null listener must leave
    // configuration working.
    setting(new SshConnection((SshConnectionListener) null)::execute, "AuthMethods", "password,publickey", ComponentRuntimeException.class, ComponentException.class);
    setting(new SftpSession()::execute, "OpenMode", "write", ComponentRuntimeException.class, ComponentException.class);
    setting(new ScpSession()::runCommand, "StartPosition", "0", ComponentRuntimeException.class, ComponentException.class);
    setting(new ForwardingHandler()::encodeText, "Timeout", "60", ComponentRuntimeException.class, ComponentException.class);
    setting(new ProtocolAdapter()::execute, "Active", "false", ComponentRuntimeException.class, ComponentException.class);
    setting(new CallbackWrapper()::processText, "FlagB", "true", ComponentRuntimeException.class, ComponentException.class);
    setting(new SecureTransportClient()::convert, "EncryptionAlgorithm", "3DES", ComponentRuntimeException.class, ComponentException.class);
    MailClientAdapter mail = new MailClientAdapter();
    assertEquals("SHA256", mail.getSetting("HashAlgorithm"));
    // The mail adapter differs from the other wrappers: it reports an unknown setting as
    // WrappedException around MailException.
    setting(mail::getSetting, "Mailbox", "Inbox", WrappedException.class, MailException.class);
  }

  @SuppressWarnings("unchecked")
  static void assertKept(Object wrapper, String engineField) throws Exception {
    // The engine sits in a private field whose name differs per wrapper, so the field is looked up
    // by name and made accessible.
    Field f = wrapper.getClass().getDeclaredField(engineField);
    f.setAccessible(true);
    List<Object> kept = ((EngineSettings<?>) f.get(wrapper)).entries;
    // Exactly two entries are expected, in the order the test added them: the text-only one first,
    // then the four-part one.
    assertEquals(2, kept.size());
    assertEquals("t", ((ClientEntry) kept.get(0)).text);
    ClientEntry e = (ClientEntry) kept.get(1);
    // Comparing List.of values checks the code, name, value and extra fields in one assertion,
    // with 7 boxed.
    assertEquals(List.of(7, "n", "v", "x"), List.of(e.code, e.name, e.value, e.extra));
  }

  @Test
  void entriesReachTheEngine() throws Exception {
    ForwardingHandler fh = new ForwardingHandler();
    // Each wrapper has its own method names for adding a plain text item and a coded entry;
    // SftpSession overloads sendCommand for both.
    fh.addText("t");
    fh.addEntry(7, "n", "v", "x");
    assertKept(fh, "engine");
    MailClientAdapter mail = new MailClientAdapter();
    mail.addItem("t");
    mail.addEntry(7, "n", "v", "x");
    assertKept(mail, "mailClient");
    SftpSession sftp = new SftpSession();
    sftp.sendCommand("t");
    sftp.sendCommand(7, "n", "v", "x");
    assertKept(sftp, "session");
  }

  /** A method's parameter types in short form: S String, I int, J long, Z boolean, [ array. */
  static String key(Method m) {
    StringBuilder k = new StringBuilder(m.getName());
    for (Class<?> t : m.getParameterTypes())
      k.append(t.descriptorString().replace("Ljava/lang/String;", "S"));
    return k.toString();
  }

  /**
   * Raises each event on the wrapper as its engine would and checks the listener gets it with the
   * same arguments, under the crossed-over name where one is given; without a listener nothing happens.
   */
  static void events(Function<Object, Object> make, Class<?> listener, Map<String, String> cross, Class<?>... sinks)
      throws Exception {
    // Each entry holds the listener method name and its arguments, and the loop below expects
    // exactly one entry per raised event.
    List<Object[]> got = new ArrayList<>();
    Object l = Proxy.newProxyInstance(listener.getClassLoader(), new Class<?>[] {listener},
        (p, m, a) -> {
          // A null argument array, as for a no-argument method, becomes an empty array so that
          // assertArrayEquals can compare it.
          got.add(new Object[] {m.getName(), a == null ? new Object[0] : a});
          return null;
        });
    // wrapper receives the recording listener and quiet receives null, so every event is raised
    // once with and once without a listener.
    Object wrapper = make.apply(l), quiet = make.apply(null);
    List<Method> raised = new ArrayList<>();
    // getMethods on an interface also returns methods inherited from its superinterfaces, so those
    // are raised too.
    for (Class<?> s : sinks)
      raised.addAll(Arrays.asList(s.getMethods()));
    // Without sink interfaces, every public void method declared on the wrapper class itself is
    // treated as an event raiser.
    if (sinks.length == 0)
      for (Method m : wrapper.getClass().getDeclaredMethods())
        if (Modifier.isPublic(m.getModifiers()) && m.getReturnType() == void.class)
          raised.add(m);
    for (Method m : raised) {
      Class<?>[] types = m.getParameterTypes();
      Object[] args = new Object[types.length];
      // Arguments are generated by position and type: int gives i+1, long gives i+100, boolean
      // gives true, String gives "s"+i, and anything else a one-element array of its component
      // type; for (int, String) this gives (1, "s1").
      for (int i = 0; i < args.length; i++)
        args[i] = types[i] == int.class ? i + 1 : types[i] == long.class ? i + 100L : types[i] == boolean.class
            ? true : types[i] == String.class ? "s" + i : Array.newInstance(types[i].getComponentType(), 1);
      m.invoke(wrapper, args);
      // The key is passed as the message so that a failing assertion names the method.
      assertEquals(1, got.size(), key(m));
      Object[] call = got.remove(0);
      // The expected listener name is the cross-map value for the key if one exists; otherwise it
      // is the raised name with "notify" replaced by "on", so notifyError expects onError.
      assertEquals(cross.getOrDefault(key(m), m.getName().replace("notify", "on")), call[0], key(m));
      assertArrayEquals(args, (Object[]) call[1], key(m));
      // Raising the same event on the listener-less wrapper must record nothing and must not
      // throw.
      m.invoke(quiet, args);
      assertTrue(got.isEmpty());
    }
  }

  @Test
  void eventsReachTheListener() throws Exception {
    // Each call pairs a constructor with its listener type, a map from key() strings of sink
    // methods to the listener names they must reach, and the sink interfaces to raise.
    events(l -> new SshSession((SshSessionListener) l), SshSessionListener.class, Map.of("eS", "a"), fwa.class);
    events(l -> new SshConnection((SshEventHandler) l), SshEventHandler.class, Map.of(), SshEventSink.class);
    events(l -> new SshConnection((SshConnectionListener) l), SshConnectionListener.class,
        Map.of("bSSSIJSSIJJJIISZ[I", "a", "aSSSIJSSIJJJIISZ[I", "b"), jwa.class);
    events(l -> new SftpSession((SftpSessionListener) l), SftpSessionListener.class, Map.of("bI", "a", "aI", "b", "b_S", "a"), lxa.class);
    events(l -> new ScpSession((ScpEventHandler) l), ScpEventHandler.class, Map.of(), ScpEventSink.class);
    events(l -> new ForwardingHandler((ClientListener) l), ClientListener.class, Map.of(), ClientEvents.class);
    events(l -> new ProtocolAdapter((ProtocolAdapterListener) l), ProtocolAdapterListener.class, Map.of("bSSIS", "a", "cSSS", "a", "aSSIS", "b",
        "bSSSS", "a", "aSSS", "c", "aSSSS", "b"), oxa.class);
    events(l -> new CallbackWrapper((CallbackWrapperListener) l), CallbackWrapperListener.class, Map.of(), gva.class);
    events(l -> new SecureTransportClient((LogListener) l), LogListener.class, Map.of(), LogSink.class);
    events(l -> new MailClientAdapter((MailListener) l), MailListener.class, Map.of(), MailEventHandler.class);
    // SecureConnection takes its listener as a plain Object, and the methods of both sink
    // interfaces are raised on it.
    events(l -> new SecureConnection(l, null), SecureConnectionListener.class, Map.of(),
        TransportEvents.class, ChannelEvents.class);
    // No sink interfaces are passed, so the public void methods declared on HttpClientSettings
    // serve as the events.
    events(l -> new HttpClientSettings(l, null), HttpClientSettingsDelegate.class, Map.of("bIS", "a", "cIS", "b", "gI", "a", "aIS", "c",
        "aSS", "b", "hI", "b", "bSS", "a"));
  }

  @Test
  void httpClientSettingsProperties(@TempDir Path dir) throws Exception {
    HttpClientSettings h = new HttpClientSettings(null, null);
    // Assigning each property through config returns an empty string.
    for (String p : new String[] {"User=bob", "Password=pw", "AuthScheme=3", "PostToFile=out.bin", "IncludeHeaders=false"})
      assertEquals("", h.config(p));
    // IncludeHeaders reads back as "False", not the lowercase "false" that was given.
    assertEquals(List.of("bob", "pw", "3", "out.bin", "False"), List.of(h.config("User"), h.config("Password"),
        h.config("AuthScheme"), h.config("PostToFile"), h.config("IncludeHeaders")));
    // MessageHeaders reads as null here, and assigning it through config throws.
    assertNull(h.config("MessageHeaders"));
    assertThrows(ComponentException.class, () -> h.config("MessageHeaders=x"));
    assertThrows(ComponentException.class, () -> h.config("NoSuchSetting"));

    File f = dir.resolve("response.txt").toFile();
    // Two header lines, then a blank line, then the body; the empty line after the headers marks
    // where the body starts.
    Files.writeString(f.toPath(), "A: 1\r\nB: 2\r\n\r\nbody");
    h.config("ResponseFile=" + f);
    // The headers keep their final CRLF but drop the blank line; they are stored in K.headers, and
    // the body bytes are stored in K.body.
    assertEquals("A: 1\r\nB: 2\r\n", h.config("ResponseHeaders"));
    assertEquals("A: 1\r\nB: 2\r\n", h.K.headers);
    assertEquals("body", new String(h.K.body, StandardCharsets.UTF_8));
    // When ResponseHeaders is assigned before the file, the file is not split: the given headers
    // are kept and the whole file becomes the body.
    HttpClientSettings given = new HttpClientSettings(null, null);
    given.config("ResponseHeaders=X: y");
    given.config("ResponseFile=" + f);
    assertEquals("X: y", given.K.headers);
    assertEquals("A: 1\r\nB: 2\r\n\r\nbody", new String(given.K.body, StandardCharsets.UTF_8));
    // A file that does not exist makes ResponseFile fail with ComponentException.
    assertThrows(ComponentException.class, () -> h.config("ResponseFile=" + dir.resolve("missing.txt")));
  }

  @Test
  void secureConnectionSettings() throws Exception {
    SecureConnection c = new SecureConnection(null, null);
    assertEquals(List.of("AS3-From", "AS3-To", "AS3-Version"), List.of(c.fromHeader, c.toHeader, c.versionHeader));
    // SignatureType and EncryptionType accept a value but still read back as empty.
    assertEquals("", c.config("SignatureType=x"));
    assertEquals("", c.config("SignatureType"));
    assertEquals("", c.config("EncryptionType=x"));
    assertEquals("", c.config("EncryptionType"));
    c.config("UseIPv6=true");
    // UseIPv6 is passed through to the core object.
    assertTrue(c.core.getUseIPv6());
    // The timeout setter and the Timeout setting share one value in both directions.
    c.setTimeout(30);
    assertEquals("30", c.config("Timeout"));
    c.config("Timeout=45");
    assertEquals(45, c.getTimeout());
    // Assigning MaskSensitive changes the value read under the name MaskSensitiveData.
    c.config("MaskSensitive=true");
    assertEquals("true", c.config("MaskSensitiveData"));
    c.config("LogOptions=all");
    assertEquals("all", c.config("LogOptions"));
    // LogOptions is answered by the wrapper itself; asking the core object for it directly throws.
    assertThrows(ComponentException.class, () -> c.core.config("LogOptions"));
    // The defaults are DebugMode true and SecurityMode 2, before the setters below change the
    // first of them.
    assertEquals(List.of("true", "2"), List.of(c.config("DebugMode"), c.config("SecurityMode")));
    c.setDebug(false);
    c.setBufferSize(8);
    assertEquals(List.of("false", "8"), List.of(c.config("DebugMode"), c.config("BufferSize")));
    assertThrows(ComponentException.class, () -> c.config("NoSuchSetting"));
    ConnectionSettings s = new ConnectionSettings();
    // configure hands the very same ConnectionSettings instance to the core, and finish sets its
    // finished flag.
    c.configure(s);
    c.finish();
    assertSame(s, c.core.connection);
    assertTrue(c.core.finished);
  }
}
