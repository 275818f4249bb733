/*
 * A holder class whose only content is the nested FileType enum.
 */
package com.hs.crystal.utils;

public class Utils {

    /** The kinds of file a VPN profile may name. */
    public enum FileType {
        PKCS12,
        CLIENT_CERTIFICATE,
        CA_CERTIFICATE,
        KEYFILE,
        TLS_AUTH_FILE,
        USERPW_FILE,
        CRL_FILE
    }
}
