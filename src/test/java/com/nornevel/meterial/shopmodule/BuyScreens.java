package com.nornevel.meterial.shopmodule;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** What the cart, order, pay and address tests share. */
final class BuyScreens {
    private BuyScreens() {
    }

    static String uid() {
        return BaseApplication.getComponent().getUserStorage().getUid();
    }

    /** What the stand-in server answers to a request (its data), read as the app would. */
    static JsonElement server(String path, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().url("http://127.0.0.1:18080/" + path).post(form.build()).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        return new JsonParser().parse(body).getAsJsonObject().get("data");
    }
}
