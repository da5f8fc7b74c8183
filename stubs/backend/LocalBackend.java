/*
 * Stand-in for the app's backend server (HttpApi's host), which cannot be had here: a small HTTP
 * server on a loopback port that serves only the paths the app calls and answers from what it was
 * started with and what it was sent, kept in memory.
 *
 * Run on its own:  java -cp target/classes:<gson jar> backend.LocalBackend --port=8080
 *   --password=P (whitelist password; none by default, so nothing is accepted)
 *   --banned=id,id (device ids whose config says banned, unless whitelisted with the password)
 *   --channel=0|1 (current-channel flag)
 *   --ads=true|false (ad switch)  --faq=file.json ([{"question":..,"answer":..}, ...])
 *   --email=.. --phone=.. --qq=.. (contact details of the common config)
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LocalBackend {
  private static final String API = "/dj-tools-api";

  private final Map<String, String> options = new HashMap<>();
  private final Gson gson = new Gson();
  private final HttpServer server;
  /** device id -> the dj id issued on first sight */
  private final Map<String, String> djids = new LinkedHashMap<>();
  private final Set<String> whitelist = new HashSet<>();
  private final List<Map<String, String>> unusualIpReports = new ArrayList<>();
  private final List<JsonElement> feedback = new ArrayList<>();

  private LocalBackend(String... args) throws IOException {
    for (String arg : args) {
      String[] kv = arg.replaceFirst("^--", "").split("=", 2);
      options.put(kv[0], kv.length > 1 ? kv[1] : "true");
    }
    int port = Integer.parseInt(options.getOrDefault("port", "0"));
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext(API + "/app/v2/config", ex -> answer(ex, config(query(ex))));
    server.createContext(API + "/app/v2/addWhiteList", ex -> answer(ex, addWhiteList(body(ex))));
    server.createContext(API + "/app/unusual/action/ip", ex -> answer(ex, unusualIp(query(ex))));
    server.createContext(API + "/vip/issuesList", ex -> answer(ex, ok("", faq())));
    server.createContext(API + "/vip/commonConfig", ex -> answer(ex, ok("", commonConfig())));
    server.createContext(API + "/vip/afterSalesForm", ex -> answer(ex, afterSalesForm(body(ex))));
  }

  /** Starts a server with the given options (as on the command line) and returns it. */
  public static LocalBackend start(String... args) throws IOException {
    LocalBackend backend = new LocalBackend(args);
    backend.server.start();
    return backend;
  }

  public static void main(String[] args) throws IOException {
    LocalBackend backend = start(args);
    System.out.println("backend listening on " + backend.baseUrl());
  }

  /** The URL the app's base-URL setting takes to reach this server. */
  public String baseUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  private synchronized Map<String, Object> config(Map<String, String> query) {
    String device = query.getOrDefault("deviceId", "");
    String djid = djids.computeIfAbsent(device, d -> String.valueOf(10000001 + djids.size()));
    Map<String, Object> data = new LinkedHashMap<>();
    List<String> banned = Arrays.asList(options.getOrDefault("banned", "").split(","));
    data.put("banStatus", !device.isEmpty() && banned.contains(device)
        && !whitelist.contains(device) ? "1" : "0");
    data.put("isCurrChannel", options.getOrDefault("channel", "0"));
    data.put("djid", djid);
    data.put("riseId", djid);
    data.put("isShowAd", Boolean.parseBoolean(options.getOrDefault("ads", "false")));
    return ok("", data);
  }

  private synchronized Map<String, Object> addWhiteList(JsonElement body) {
    String password = options.get("password");
    String given = body.getAsJsonObject().get("password").getAsString();
    if (password == null || !password.equals(given)) {
      return answer(400, "密码错误", null);
    }
    whitelist.add(body.getAsJsonObject().get("deviceId").getAsString());
    return ok("白名单设置成功", null);
  }

  private synchronized Map<String, Object> unusualIp(Map<String, String> query) {
    unusualIpReports.add(query);
    return ok("已上报", null);
  }

  private List<?> faq() throws IOException {
    String file = options.get("faq");
    if (file == null) {
      return new ArrayList<>();
    }
    return gson.fromJson(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8),
        List.class);
  }

  private List<Map<String, String>> commonConfig() {
    List<Map<String, String>> contacts = new ArrayList<>();
    for (String key : new String[] {"email", "phone", "qq"}) {
      if (options.containsKey(key)) {
        Map<String, String> item = new LinkedHashMap<>();
        item.put("key", key);
        item.put("value", options.get(key));
        contacts.add(item);
      }
    }
    return contacts;
  }

  private synchronized Map<String, Object> afterSalesForm(JsonElement body) {
    feedback.add(body);
    Map<String, Object> data = new LinkedHashMap<>();
    data.put("id", feedback.size());
    return ok("提交成功", data);
  }

  /** The unusual-IP reports received so far, oldest first. */
  public synchronized List<Map<String, String>> unusualIpReports() {
    return new ArrayList<>(unusualIpReports);
  }

  /** The feedback forms received so far, oldest first, as sent. */
  public synchronized List<String> feedback() {
    List<String> forms = new ArrayList<>();
    for (JsonElement form : feedback) {
      forms.add(form.toString());
    }
    return forms;
  }

  private static Map<String, Object> ok(String msg, Object data) {
    return answer(200, msg, data);
  }

  private static Map<String, Object> answer(int code, String msg, Object data) {
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("code", code);
    answer.put("msg", msg);
    answer.put("data", data);
    return answer;
  }

  private static Map<String, String> query(HttpExchange exchange) {
    Map<String, String> query = new LinkedHashMap<>();
    String raw = exchange.getRequestURI().getRawQuery();
    if (raw != null) {
      for (String pair : raw.split("&")) {
        String[] kv = pair.split("=", 2);
        query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
      }
    }
    return query;
  }

  private static JsonElement body(HttpExchange exchange) throws IOException {
    try (InputStream in = exchange.getRequestBody()) {
      return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
  }

  private void answer(HttpExchange exchange, Map<String, Object> result) throws IOException {
    byte[] json = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(200, json.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(json);
    }
  }
}
