/*
 * register takes a context and does nothing, so it can be called at startup without opening any
 * storage.
 */
package com.elbevex.daltafen.chatlibrary.db;

import android.content.Context;

/**
 * The chat module's own local data. Conversations and messages are kept by the chat client, and
 * the app keeps no chat contacts, so there is no table to open.
 */
public class ChatDBManager {

    public static void register(Context context) {
    }
}
