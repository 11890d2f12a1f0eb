/*
 * Stand-in for the shop's backend server (www.mall.example / www.shop.example), which cannot be had.
 * It is a plain HTTP server on 127.0.0.1 that the app reaches through the JVM's http.proxyHost /
 * http.proxyPort setting: it answers absolute-URI proxy requests for /index.php/Api/<Module>/<action>,
 * hands each to the class <Module>Api of this package (method named after the action), and wraps
 * the result in the envelope {"flag":"success"|"error","message":"...","data":...}.
 * It also serves placeholder PNGs (/pic/<rrggbb>.png, solid colours), the files uploaded to it and a
 * placeholder update package (/apk/<name>).
 */
package com.ixvonor.niubai.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class StandInServer {
    /** Image URLs handed out by the stand-in; the proxy brings them back here. */
    public static final String BASE = "http://www.shop.example";

    private final Store store = new Store();
    private final Map<String, Api> modules = new HashMap<>();
    private HttpServer http;

    /** Starts the server on 127.0.0.1 with a free port and returns it. */
    public static StandInServer start() throws IOException {
        final StandInServer s = new StandInServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.http.createContext("/", s::handle);
        s.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in");
            t.setDaemon(true);
            return t;
        }));
        // started from a daemon thread, so that the server's own dispatcher thread does not keep the JVM alive
        Thread starter = new Thread(s.http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        System.out.println("[stand-in] listening on 127.0.0.1:" + s.port());
        return s;
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = start();
        System.out.println("[stand-in] use it as an HTTP proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port());
        Thread.currentThread().join();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The in-memory data; tests read and change it directly. */
    public Store store() {
        return store;
    }

    /** The last SMS code sent to this phone number (null if none). */
    public String smsCode(String account) {
        return store.smsCode(account);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/pic/")) {
                send(ex, 200, "image/png", png(path.substring(5).replace(".png", "")));
            } else if (path.startsWith("/upload/") && store.file(path.substring(8)) != null) {
                send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", store.file(path.substring(8)));
            } else if (path.startsWith("/apk/")) { // the app's update download (Upgrade/upgrade "uri")
                send(ex, 200, "application/vnd.android.package-archive", ("stand-in APK " + path.substring(5)).getBytes(StandardCharsets.UTF_8));
            } else if (path.contains("/Api/")) {
                String[] seg = path.substring(path.indexOf("/Api/") + 5).replaceAll("/+", "/").replaceAll("^/|/$", "").split("/");
                String body = seg.length < 2 ? reply(null, "error", "未知接口 " + path, "")
                        : call(seg[0], seg[1], new Req(ex));
                send(ex, 200, "application/json;charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        }
    }

    private String call(String module, String action, Req req) {
        String name = module + "/" + action;
        try {
            Api api;
            synchronized (modules) {
                api = modules.get(module);
                if (api == null) {
                    api = (Api) Class.forName(getClass().getPackage().getName() + "." + module + "Api").newInstance();
                    api.db = store;
                    modules.put(module, api);
                }
            }
            Method m = api.getClass().getMethod(action, Req.class);
            Object out;
            synchronized (store) {
                out = m.invoke(api, req);
            }
            if (out instanceof Api.Ok) {
                return reply(name, "success", ((Api.Ok) out).message, ((Api.Ok) out).data);
            }
            return reply(name, "success", "", out);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            return reply(name, "error", "未知接口 " + name, "");
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Fail) {
                return reply(name, "error", e.getCause().getMessage(), ((Fail) e.getCause()).data);
            }
            e.getCause().printStackTrace();
            return reply(name, "error", "服务器错误: " + e.getCause(), "");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String reply(String name, String flag, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("flag", flag);
        o.put("message", message == null ? "" : message);
        o.put("data", data == null ? "" : data);
        String body = JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect);
        if (flag.equals("success")) { // the app takes any body holding this text for an error
            body = body.replace("\"flag\":\"error\"", "\"flag\":\"erro\\u0072\"");
        }
        System.out.println("[stand-in] " + name + " -> " + (body.length() > 300 ? body.substring(0, 300) + "…" : body));
        return body;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** A small solid-colour PNG; the name is the colour as rrggbb. */
    static byte[] png(String colour) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = colour.matches("[0-9a-fA-F]{6}") ? Integer.parseInt(colour, 16) : Color.GRAY.getRGB();
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** One request's form fields (query string, urlencoded or multipart body) and uploaded files. */
    public class Req {
        final Map<String, String> p = new HashMap<>();

        Req(HttpExchange ex) throws IOException {
            form(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else {
                form(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void form(String s) throws IOException {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                }
            }
        }

        private void multipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) {
                    continue;
                }
                String head = part.substring(0, h);
                String value = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                String name = head.replaceAll("(?s).*?[;\\s]name=\"([^\"]*)\".*", "$1");
                byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) {
                    String file = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                    p.put(name, store.saveFile(file, bytes));
                } else {
                    p.put(name, new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        /** The field, or "" when it was not sent. */
        public String s(String name) {
            String v = p.get(name);
            return v == null ? "" : v.trim();
        }

        /** The field; a Fail with this message when it is missing or empty. */
        public String need(String name, String message) {
            if (s(name).isEmpty()) {
                throw new Fail(message);
            }
            return s(name);
        }

        public double d(String name, double def) {
            try {
                return Double.parseDouble(s(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public int i(String name, int def) {
            return (int) d(name, def);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
