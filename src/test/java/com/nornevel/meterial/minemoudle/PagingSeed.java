/*
 * Points the server at a larger seed file through the server.seed system property, so list screens
 * have more than one page. use only takes effect with a later reset, such as the one inside
 * loginDemo. restore clears the property and resets, so later tests get the default data again.
 */
package com.nornevel.meterial.minemoudle;

import server.ShopServer;

/** The stand-in server's data with more collections, records and own comments than a page holds. */
final class PagingSeed {
    private PagingSeed() {
    }

    /** Takes effect with the next reset, e.g. MineTestSupport.loginDemo(). */
    static void use() {
        System.setProperty("server.seed", "src/test/resources/minelists/paging-seed.json");
    }

    static void restore() {
        System.clearProperty("server.seed");
        ShopServer.reset();
    }
}
