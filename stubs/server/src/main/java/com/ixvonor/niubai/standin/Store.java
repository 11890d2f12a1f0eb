/*
 * Part of the stand-in backend (see StandInServer): the in-memory data, loaded from the seed file
 * standin/seed.json on the class path. Each table of the seed is an array whose first row names the
 * columns; the other top-level entries are settings (conf). Rows are fastjson JSONObjects holding
 * strings (ids, money, Unix seconds), so that tests can read and change them directly.
 * "pic:rrggbb" in the seed becomes the URL of a solid-colour placeholder PNG.
 */
package com.ixvonor.niubai.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Store {
    private static String seed;
    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    final Random random = new Random();
    /** Top-level seed entries that are not tables (prices, articles, jackpot, ...). */
    JSONObject conf;

    Store() {
        reset();
    }

    /** Back to the seed data: drops what requests have added or changed, SMS codes and uploads. */
    public synchronized void reset() {
        if (seed == null) {
            try (InputStream in = Store.class.getResourceAsStream("/standin/seed.json")) {
                seed = new String(StandInServer.readAll(in), "UTF-8").replaceAll("\"pic:(\\w+)\"", "\"" + StandInServer.BASE + "/pic/$1.png\"");
            } catch (IOException e) {
                throw new IllegalStateException("seed data standin/seed.json", e);
            }
        }
        tables.clear();
        codes.clear();
        files.clear();
        conf = new JSONObject();
        for (Map.Entry<String, Object> e : JSON.parseObject(seed).entrySet()) {
            Object v = e.getValue();
            if (v instanceof JSONArray && ((JSONArray) v).size() > 0 && ((JSONArray) v).get(0) instanceof JSONArray) {
                JSONArray rows = (JSONArray) v;
                JSONArray cols = rows.getJSONArray(0);
                List<JSONObject> table = t(e.getKey());
                for (int r = 1; r < rows.size(); r++) {
                    JSONObject row = new JSONObject(true);
                    for (int c = 0; c < cols.size(); c++) {
                        row.put(cols.getString(c), rows.getJSONArray(r).get(c));
                    }
                    table.add(row);
                }
            } else {
                conf.put(e.getKey(), v);
            }
        }
    }

    /** The settings (version, open_pic, articles, ...), to read or change. */
    public synchronized JSONObject conf() {
        return conf;
    }

    /** The rows of a table (created empty when unknown). */
    public synchronized List<JSONObject> t(String table) {
        List<JSONObject> rows = tables.get(table);
        if (rows == null) {
            tables.put(table, rows = new ArrayList<>());
        }
        return rows;
    }

    /** The first row whose column key equals value, or null. */
    public synchronized JSONObject get(String table, String key, String value) {
        for (JSONObject row : t(table)) {
            if (String.valueOf(value).equals(row.getString(key))) {
                return row;
            }
        }
        return null;
    }

    /** The rows whose column key equals value. */
    public synchronized List<JSONObject> where(String table, String key, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : t(table)) {
            if (String.valueOf(value).equals(row.getString(key))) {
                out.add(row);
            }
        }
        return out;
    }

    /** Like get, but a Fail with this message when there is no such row. */
    JSONObject need(String table, String key, String value, String message) {
        JSONObject row = get(table, key, value);
        if (row == null) {
            throw new Fail(message);
        }
        return row;
    }

    /** Adds the row with the next free number in column idKey, and returns it. */
    synchronized JSONObject add(String table, String idKey, JSONObject row) {
        long max = 0;
        for (JSONObject r : t(table)) {
            max = Math.max(max, Long.parseLong(r.getString(idKey)));
        }
        row.put(idKey, String.valueOf(max + 1));
        t(table).add(row);
        return row;
    }

    /** Makes, keeps and logs a 6-digit SMS code for this phone and purpose. */
    synchronized String sendSms(String account, String type) {
        String code = String.format(java.util.Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(account + "|" + type, code);
        codes.put(account, code);
        System.out.println("[stand-in] SMS to " + account + " (" + type + "): 验证码 " + code);
        return code;
    }

    /** Whether the code is the one last sent to this phone for this purpose; a matching code is used up. */
    synchronized boolean useSms(String account, String type, String code) {
        boolean ok = !code.isEmpty() && code.equals(codes.get(account + "|" + type));
        if (ok) {
            codes.remove(account + "|" + type);
        }
        return ok;
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String smsCode(String account) {
        return codes.get(account);
    }

    synchronized String saveFile(String name, byte[] data) {
        String key = (files.size() + 1) + (name.toLowerCase().endsWith(".png") ? ".png" : ".jpg");
        files.put(key, data);
        return StandInServer.BASE + "/upload/" + key;
    }

    /** An uploaded file by its name under /upload/, or null. */
    public synchronized byte[] file(String name) {
        return files.get(name);
    }
}
