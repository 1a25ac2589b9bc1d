/*
 * Writes the row count straight into ShopServer.store.config, so every later paged answer uses it.
 */
package server;

/**
 * For tests: how many rows the shop server answers per page (reset() brings back the seed's).
 */
public final class Paging {
    private Paging() {
    }

    public static void pageSize(int rows) {
        ShopServer.store.config.pageSize = rows;
    }
}
