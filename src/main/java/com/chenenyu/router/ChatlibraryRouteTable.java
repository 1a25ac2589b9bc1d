/*
 * Registers the chat library's single route, mapping the string "ConversationActivity" to its
 * activity class in the shared routes map.
 */
package com.chenenyu.router;

import com.chenenyu.router.template.RouteTable;

import java.util.Map;

public class ChatlibraryRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> routes) {
        routes.put("ConversationActivity", com.elbevex.daltafen.chatlibrary.ui.ConversationActivity.class);
    }
}
