/*
 * Wraps the file and shared-preference operations the caches use: writing and reading whole files
 * as UTF-8 text, checking existence, emptying a directory, and storing one long per key. Failures
 * are swallowed: a failed write only prints a stack trace, and a failed read yields the empty
 * string.
 */
package com.nornevel.meterial.publiclibrary.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File and preference access for the caches.
 */
public class FileManager {

    /**
     * Overwrites the whole file with the text's UTF-8 bytes; try-with-resources closes the stream
     * even when the write fails.
     */
    public void writeToFile(File file, String fileContent) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(fileContent.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @return the file's content, "" when it cannot be read
     */
    public String readFileContent(File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized from the length at open time, so a file that grows meanwhile is
            // read only up to that size.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            // One read may return fewer bytes than asked, so the loop repeats until the buffer is
            // full or end of stream (-1) arrives; the string is then built only from the bytes
            // actually read.
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(bytes, 0, read, "UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    public boolean exists(File file) {
        return file.exists();
    }

    /**
     * Deletes only direct children; a non-empty subdirectory stays, because delete fails on it.
     * listFiles returns null when the path is not a directory, and then nothing happens.
     */
    public void clearDirectory(File directory) {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background.
     */
    public void writeToPreferences(Context context, String preferenceFileName, String key, long value) {
        context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    public long getFromPreferences(Context context, String preferenceFileName, String key) {
        // Returns 0 when the key was never written.
        return context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE).getLong(key, 0);
    }
}
