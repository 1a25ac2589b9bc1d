/*
 * Copies an asset file into memory and decodes it as UTF-8; getJson returns "" on any read error,
 * so callers cannot tell a failed read from an empty file.
 */
package com.nornevel.meterial.publiclibrary.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a JSON file of the app's assets.
 */
public class GetJsonDataUtil {

    /**
     * @return the file's text, "" when it cannot be read
     */
    public String getJson(Context context, String fileName) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            InputStream in = context.getAssets().open(fileName);
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream; each pass copies up to 8 KB.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            // Decoding once after all bytes are in keeps a multi-byte character that straddles two
            // reads intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
