/*
 * Builds a form POST to the local shop server, sends it with OkHttp and returns the raw body, or
 * its "data" member parsed with Gson, for checks the screen can't show.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * For tests: asks the shop server directly, with the form the app sends, where a job leaves
 * nothing on screen to check. Names and values alternate.
 */
public final class Ask {
    private Ask() {
    }

    /** The server's answer as it sends it. */
    public static String post(String path, String... form) {
        FormBody.Builder body = new FormBody.Builder();
        // Pairs are read two at a time, so an odd last item is dropped: ("a", "1", "b") sends only
        // a=1.
        for (int i = 0; i + 1 < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request request = new Request.Builder().url("http://127.0.0.1:18080/" + path).post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            // An I/O failure becomes an AssertionError, which fails the test without callers
            // declaring IOException.
            throw new AssertionError(e);
        }
    }

    /** The data of the server's answer. */
    public static JsonElement data(String path, String... form) {
        return new JsonParser().parse(post(path, form)).getAsJsonObject().get("data");
    }
}
