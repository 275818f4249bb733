// Stand-in for the ics-openvpn library (de.blinkt.openvpn), which is not served: the connection levels the app reads.
package de.blinkt.openvpn.core;

/**
 * Unlike the library's enum, this one has no LEVEL_VPNPAUSED, LEVEL_AUTH_FAILED or UNKNOWN_LEVEL
 * values.
 */
public enum ConnectionStatus {
    LEVEL_CONNECTED,
    LEVEL_CONNECTING_SERVER_REPLIED,
    LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
    LEVEL_NONETWORK,
    LEVEL_NOTCONNECTED,
    LEVEL_START,
    LEVEL_WAITING_FOR_USER_INPUT
}
