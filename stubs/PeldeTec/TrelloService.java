/*
 * Stand-in for the Trello REST service (https://api.trello.com/1/), which cannot be reached here.
 * An HTTPS server (com.sun.net.httpserver) on 127.0.0.1:443 with the key in stubs/trello-server.p12
 * (CN and SAN api.trello.com); clients find it through -Djdk.net.hosts.file=stubs/hosts and trust
 * it through stubs/truststore.p12. It keeps boards, lists, custom fields, cards, custom-field items
 * and attachments in memory, seeded from stubs/trello-data.json, checks the token of each call
 * (401 on a wrong one) and computes each answer from its data.
 */
package PeldeTec;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class TrelloService {
  private static HttpsServer server;
  private static Map<String, Object> data;
  private static int nextId;

  /** Starts the service once per JVM, with its data seeded afresh from the JSON file. */
  public static synchronized void start() throws Exception {
    JsonReader seed = new JsonReader();
    seed.parse(new String(Files.readAllBytes(Paths.get("stubs/trello-data.json")), StandardCharsets.UTF_8));
    data = (Map<String, Object>) seed.root;
    if (server != null) {
      return;
    }
    KeyStore ks = KeyStore.getInstance("PKCS12");
    try (FileInputStream in = new FileInputStream("stubs/trello-server.p12")) {
      ks.load(in, "changeit".toCharArray());
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(ks, "changeit".toCharArray());
    SSLContext ssl = SSLContext.getInstance("TLS");
    ssl.init(kmf.getKeyManagers(), null, null);
    System.setProperty("sun.net.httpserver.nodelay", "true");
    server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(ssl));
    server.createContext("/1/", TrelloService::handle);
    server.start();
  }

  private static synchronized void handle(HttpExchange ex) {
    int status = 200;
    Object answer;
    try {
      String path = ex.getRequestURI().getRawPath().substring(3);
      Map<String, String> q = query(ex.getRequestURI().getRawQuery());
      byte[] body = ex.getRequestBody().readAllBytes();
      String auth = ex.getRequestHeaders().getFirst("Authorization");
      Matcher t = Pattern.compile("oauth_token=\"([^\"]*)\"").matcher(auth == null ? "" : auth);
      String token = t.find() ? t.group(1) : q.get("token");
      // Only the token is checked here; the real service also requires the application key and
      // refuses a call without a valid one, so a client that sends no key or a wrong one still
      // succeeds against this stub.
      if (!data.get("token").equals(token)) {
        status = 401;
        answer = "invalid token";
      } else {
        answer = route(ex.getRequestMethod(), path, q, body, ex.getRequestHeaders().getFirst("Content-Type"));
        if (answer == null) {
          status = 404;
          answer = "The requested resource was not found.";
        } else if (answer instanceof Integer) {
          status = (Integer) answer;
          answer = "invalid value";
        }
      }
    } catch (Exception e) {
      status = 400;
      answer = "invalid request: " + e.getMessage();
    }
    try {
      byte[] out = (answer instanceof String ? (String) answer : JsonReader.toJson(answer)).getBytes(StandardCharsets.UTF_8);
      ex.getResponseHeaders().set("Content-Type", answer instanceof String ? "text/plain" : "application/json");
      ex.sendResponseHeaders(status, out.length);
      ex.getResponseBody().write(out);
    } catch (Exception ignored) {
      // the client went away
    }
    ex.close();
  }

  /** The answer of a call: a JSON tree, null for not found, an Integer for another error status. */
  private static Object route(String method, String path, Map<String, String> q, byte[] body, String contentType) throws Exception {
    String[] p = path.split("/");
    if (method.equals("GET") && path.equals("members/me/boards")) {
      List<Object> boards = new ArrayList<Object>();
      for (Map<String, Object> b : list("boards")) {
        Map<String, Object> copy = new LinkedHashMap<String, Object>(b);
        copy.remove("customFields");
        boards.add(copy);
      }
      return boards;
    } else if (method.equals("GET") && p.length == 3 && p[0].equals("boards") && p[2].equals("customFields")) {
      Map<String, Object> board = find("boards", p[1]);
      return board == null ? null : board.get("customFields");
    } else if (method.equals("GET") && p.length == 3 && p[0].equals("boards") && p[2].equals("cards")) {
      if (find("boards", p[1]) == null) {
        return null;
      }
      List<Map<String, Object>> cards = new ArrayList<Map<String, Object>>();
      for (Map<String, Object> c : list("cards")) {
        if (c.get("idBoard").equals(p[1]) && (!q.containsKey("before") || ((String) c.get("id")).compareTo(q.get("before")) < 0)) {
          cards.add(c);
        }
      }
      cards.sort(Comparator.comparing((Map<String, Object> c) -> (String) c.get("id")).reversed());
      int limit = Integer.parseInt(q.getOrDefault("limit", "1000"));
      List<Object> result = new ArrayList<Object>();
      for (Map<String, Object> c : cards.subList(0, Math.min(limit, cards.size()))) {
        result.add("id".equals(q.get("fields")) ? Map.of("id", c.get("id")) : card(c, q));
      }
      return result;
    } else if (method.equals("GET") && p[0].equals("batch")) {
      List<Object> result = new ArrayList<Object>();
      // The real batch endpoint accepts at most ten routes per call, while this loop answers any
      // number of them.
      for (String url : q.get("urls").split(",")) {
        String[] u = url.split("\\?", 2);
        Object one = route("GET", u[0].substring(1), query(u.length > 1 ? u[1] : null), body, contentType);
        result.add(one == null ? Map.of("404", "The requested resource was not found.") : Map.of("200", one));
      }
      return result;
    } else if (method.equals("POST") && path.equals("cards")) {
      Map<String, Object> list = find("lists", q.get("idList"));
      if (list == null) {
        return 400;
      }
      Map<String, Object> card = new LinkedHashMap<String, Object>();
      card.put("id", newId());
      card.put("idBoard", list.get("idBoard"));
      card.put("idList", list.get("id"));
      // Only idList, name and desc are read when a card is created; the real service also takes
      // pos, due, idMembers, idLabels and more, which this stub ignores.
      card.put("name", q.getOrDefault("name", ""));
      card.put("desc", q.getOrDefault("desc", ""));
      card.put("closed", false);
      for (String ids : new String[] {"idMembers", "idLabels", "idChecklists", "attachments", "customFieldItems"}) {
        card.put(ids, new ArrayList<Object>());
      }
      card.put("badges", new LinkedHashMap<String, Object>(Map.of("attachments", 0, "location", false)));
      list("cards").add(card);
      return card(card, q);
    } else if (p.length >= 2 && p[0].equals("cards")) {
      Map<String, Object> card = find("cards", p[1]);
      if (card == null) {
        return null;
      } else if (p.length == 2 && method.equals("GET")) {
        return card(card, q);
      } else if (p.length == 2 && method.equals("PUT")) {
        // The real service also accepts fields such as pos, idMembers, idLabels or dueComplete
        // here; this stub silently drops every field except these and closed.
        for (String field : new String[] {"name", "desc", "idList", "due", "start"}) {
          if (q.containsKey(field)) {
            card.put(field, q.get(field));
          }
        }
        if (q.containsKey("closed")) {
          card.put("closed", Boolean.valueOf(q.get("closed")));
        }
        return card(card, q);
      } else if (p.length == 5 && p[2].equals("customField") && p[4].equals("item") && method.equals("PUT")) {
        return putItem(card, p[3], new String(body, StandardCharsets.UTF_8));
      } else if (p.length == 3 && p[2].equals("attachments") && method.equals("POST")) {
        return attach(card, q, body, contentType);
      }
    }
    return null;
  }

  /** The card as the service shows it; custom-field items only when asked for. */
  private static Map<String, Object> card(Map<String, Object> c, Map<String, String> q) {
    Map<String, Object> copy = new LinkedHashMap<String, Object>(c);
    if (!"true".equals(q.get("customFieldItems"))) {
      copy.remove("customFieldItems");
    }
    // The real service builds a card's url from its short link and a slug of its name, not from
    // the full id, and also gives shortLink, shortUrl and idShort, which cards created by this
    // stub lack.
    copy.put("url", "https://trello.com/c/" + c.get("id"));
    return copy;
  }

  private static Object putItem(Map<String, Object> card, String fieldId, String json) throws Exception {
    Map<String, Object> field = null;
    for (Object f : (List<Object>) find("boards", (String) card.get("idBoard")).get("customFields")) {
      if (((Map<String, Object>) f).get("id").equals(fieldId)) {
        field = (Map<String, Object>) f;
      }
    }
    if (field == null) {
      return null;
    }
    JsonReader reader = new JsonReader();
    reader.parse(json);
    Map<String, Object> in = (Map<String, Object>) reader.root;
    Map<String, Object> item = new LinkedHashMap<String, Object>();
    item.put("id", newId());
    if (field.get("type").equals("list")) {
      String idValue = JsonReader.textOf(in.get("idValue"));
      boolean known = StringUtil.isNullOrEmpty(idValue);
      for (Object o : (List<Object>) field.get("options")) {
        known |= ((Map<String, Object>) o).get("id").equals(idValue);
      }
      if (!known) {
        return 400;
      }
      item.put("idValue", idValue);
    } else if (in.get("value") instanceof Map) {
      String key = field.get("type").equals("checkbox") ? "checked" : (String) field.get("type");
      Object v = ((Map<String, Object>) in.get("value")).get(key);
      if (v == null) {
        return 400;
      }
      item.put("value", Map.of(key, v));
    }
    item.put("idCustomField", fieldId);
    item.put("idModel", card.get("id"));
    item.put("modelType", "card");
    List<Object> items = (List<Object>) card.get("customFieldItems");
    items.removeIf(i -> ((Map<String, Object>) i).get("idCustomField").equals(fieldId));
    if (item.containsKey("idValue") && !StringUtil.isNullOrEmpty((String) item.get("idValue")) || item.containsKey("value")) {
      items.add(item);
    }
    return item;
  }

  private static Object attach(Map<String, Object> card, Map<String, String> q, byte[] body, String contentType) {
    String name = q.get("name");
    int bytes = 0;
    String url = q.get("url");
    boolean upload = contentType != null && contentType.startsWith("multipart/form-data");
    if (upload) {
      String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
      String text = new String(body, StandardCharsets.ISO_8859_1);
      for (String part : text.split(Pattern.quote(boundary))) {
        Matcher m = Pattern.compile("(?s)Content-Disposition: form-data; name=\"file\"; filename=\"([^\"]*)\".*?\r\n\r\n(.*)\r\n").matcher(part);
        if (m.find()) {
          name = name == null ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : name;
          bytes = m.group(2).length();
        }
      }
    } else if (StringUtil.isNullOrEmpty(url)) {
      return 400;
    }
    Map<String, Object> a = new LinkedHashMap<String, Object>();
    String id = newId();
    a.put("id", id);
    a.put("bytes", upload ? (Object) bytes : JsonReader.NULL);
    a.put("date", Instant.now().toString());
    a.put("idMember", ((Map<String, Object>) data.get("member")).get("id"));
    a.put("isUpload", upload);
    a.put("mimeType", q.getOrDefault("mimeType", ""));
    a.put("name", name == null ? url : name);
    List<Object> attachments = (List<Object>) card.get("attachments");
    a.put("pos", 16384 * (attachments.size() + 1));
    a.put("url", upload ? "https://trello.com/1/cards/" + card.get("id") + "/attachments/" + id + "/download/" + name : url);
    attachments.add(a);
    ((Map<String, Object>) card.get("badges")).put("attachments", attachments.size());
    return a;
  }

  private static List<Map<String, Object>> list(String name) {
    return (List<Map<String, Object>>) data.get(name);
  }

  private static Map<String, Object> find(String list, String id) {
    for (Map<String, Object> o : list(list)) {
      if (o.get("id").equals(id)) {
        return o;
      }
    }
    return null;
  }

  /** A new id: the UNIX time in 8 hex digits, then a counter, 24 hex digits in all. */
  private static String newId() {
    // Real Trello ids carry random bytes and a short counter after the timestamp; here the last 16
    // hex digits are one plain counter, so ids still grow with creation order as the before filter
    // expects.
    return String.format("%08x%016x", Instant.now().getEpochSecond(), ++nextId);
  }

  private static Map<String, String> query(String raw) {
    Map<String, String> q = new HashMap<String, String>();
    if (raw != null) {
      for (String pair : raw.split("&")) {
        String[] kv = pair.split("=", 2);
        q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
      }
    }
    return q;
  }
}
