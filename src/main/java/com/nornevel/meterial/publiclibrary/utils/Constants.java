/*
 * BASE_URL and IP_URL both take ROOT_URL's value, so changing ROOT_URL moves all three together.
 */
package com.nornevel.meterial.publiclibrary.utils;

/**
 * Addresses of the shop server. Here the stand-in server of stubs/server listens on this machine.
 */
public class Constants {
    public static final String ROOT_URL = "http://127.0.0.1:18080/";
    public static final String BASE_URL = ROOT_URL;
    /** Base of the IP-to-region lookup (homemodule's AddressApi); the stand-in server answers it. */
    public static final String IP_URL = ROOT_URL;
}
