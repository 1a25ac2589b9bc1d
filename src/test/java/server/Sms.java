/*
 * Looks the code up in ShopServer.store.codes under "kind:phone", so kind "reg" and phone p give
 * the key "reg:" + p.
 */
package server;

/**
 * For tests: the verification code the shop server has just sent to a phone, as its owner reads
 * it in the text message. Kinds: "reg" (register), "forget" (forgotten password), "paypass",
 * "phone" (phone change).
 */
public final class Sms {
    private Sms() {
    }

    public static String code(String kind, String phone) {
        return ShopServer.store.codes.get(kind + ":" + phone).code;
    }
}
