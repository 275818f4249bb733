// Stand-in for the ics-openvpn library (de.blinkt.openvpn), which is not served: parses the text of
// an OpenVPN client configuration (directives one a line, inline <tag>...</tag> blocks) into a
// VpnProfile.
package de.blinkt.openvpn.core;

import de.blinkt.openvpn.VpnProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConfigParser {

    public static class ConfigParseError extends Exception {
        public ConfigParseError(String msg) {
            super(msg);
        }
    }

    /** Directive name -> every occurrence, each as its argument list (name first). */
    private final HashMap<String, List<List<String>>> options = new HashMap<>();
    private String authUserPassFile;

    public void parseConfig(Reader reader) throws IOException, ConfigParseError {
        BufferedReader br = new BufferedReader(reader);
        String line;
        int lineNo = 0;
        while ((line = br.readLine()) != null) {
            lineNo++;
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) continue;
            List<String> args;
            if (line.startsWith("<") && line.endsWith(">") && !line.startsWith("</")) {
                // An inline block: everything up to the closing tag is the option's argument.
                String tag = line.substring(1, line.length() - 1);
                StringBuilder body = new StringBuilder();
                String inner;
                while (true) {
                    inner = br.readLine();
                    if (inner == null) {
                        throw new ConfigParseError("No closing </" + tag + "> for inline block at line " + lineNo);
                    }
                    if (inner.trim().equals("</" + tag + ">")) break;
                    body.append(inner).append('\n');
                }
                args = new ArrayList<>();
                args.add(tag);
                args.add(VpnProfile.INLINE_TAG + body);
            } else {
                args = splitLine(line, lineNo);
            }
            // Every directive is stored whatever its name, but convertProfile reads only dev,
            // proto, port, remote, ca, cert, key, pkcs12, crl-verify, tls-auth and auth-user-pass,
            // whereas ics-openvpn also turns many other directives into profile settings or custom
            // options.
            String name = args.get(0).toLowerCase();
            if (!options.containsKey(name)) options.put(name, new ArrayList<>());
            options.get(name).add(args);
        }
    }

    private static List<String> splitLine(String line, int lineNo) throws ConfigParseError {
        List<String> args = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        boolean inQuote = false;
        for (char c : line.toCharArray()) {
            if (c == '"') {
                inQuote = !inQuote;
            } else if (!inQuote && Character.isWhitespace(c)) {
                if (cur.length() > 0) args.add(cur.toString());
                cur.setLength(0);
            } else if (!inQuote && (c == '#' || c == ';') && cur.length() == 0) {
                break;
            } else {
                cur.append(c);
            }
        }
        if (inQuote) throw new ConfigParseError("Unterminated quote at line " + lineNo);
        if (cur.length() > 0) args.add(cur.toString());
        return args;
    }

    private List<String> last(String name) {
        List<List<String>> all = options.get(name);
        return all == null ? null : all.get(all.size() - 1);
    }

    private String arg(String name, int maxArgs) throws ConfigParseError {
        List<String> opt = last(name);
        if (opt == null) return null;
        if (opt.size() < 2 || opt.size() > maxArgs + 1) {
            throw new ConfigParseError("Wrong number of arguments for " + name + ": " + opt);
        }
        return opt.get(1);
    }

    private static boolean isUdp(String proto, String name) throws ConfigParseError {
        if (proto.equals("udp") || proto.equals("udp4") || proto.equals("udp6")) return true;
        if (proto.startsWith("tcp")) return false;
        throw new ConfigParseError("Unsupported protocol in " + name + ": " + proto);
    }

    private static String port(String value) throws ConfigParseError {
        try {
            int p = Integer.parseInt(value);
            if (p > 0 && p < 65536) return value;
        } catch (NumberFormatException ignored) {
        }
        throw new ConfigParseError("Invalid port: " + value);
    }

    public VpnProfile convertProfile() throws ConfigParseError {
        VpnProfile np = new VpnProfile("converted Profile");

        String dev = arg("dev", 1);
        // Both tun and tap devices pass here, whereas ics-openvpn accepts only tun.
        if (dev != null && !dev.startsWith("tun") && !dev.startsWith("tap")) {
            throw new ConfigParseError("Unsupported device type: " + dev);
        }
        String proto = arg("proto", 1);
        boolean defaultUdp = proto == null || isUdp(proto, "proto");
        String defaultPort = options.containsKey("port") ? port(arg("port", 1)) : "1194";

        // Connections come only from remote lines: a <connection> block is stored as a plain
        // inline option and never read, whereas ics-openvpn turns each such block into a
        // connection.
        List<List<String>> remotes = options.get("remote");
        if (remotes == null) throw new ConfigParseError("No remote server in the configuration");
        np.mConnections = new VpnProfile.Connection[remotes.size()];
        for (int i = 0; i < remotes.size(); i++) {
            List<String> r = remotes.get(i);
            if (r.size() < 2 || r.size() > 4) throw new ConfigParseError("Invalid remote: " + r);
            VpnProfile.Connection c = new VpnProfile.Connection();
            c.mServerName = r.get(1);
            c.mServerPort = r.size() > 2 ? port(r.get(2)) : defaultPort;
            c.mUseUdp = r.size() > 3 ? isUdp(r.get(3), "remote") : defaultUdp;
            np.mConnections[i] = c;
        }

        np.mCaFilename = arg("ca", 1);
        np.mClientCertFilename = arg("cert", 1);
        np.mClientKeyFilename = arg("key", 1);
        np.mPKCS12Filename = arg("pkcs12", 1);
        List<String> crl = last("crl-verify");
        if (crl != null) np.mCrlFilename = crl.size() > 1 ? crl.get(1) : null;
        List<String> tlsAuth = last("tls-auth");
        if (tlsAuth != null) {
            if (tlsAuth.size() < 2 || tlsAuth.size() > 3) throw new ConfigParseError("Invalid tls-auth: " + tlsAuth);
            np.mTLSAuthFilename = tlsAuth.get(1);
        }

        List<String> authUserPass = last("auth-user-pass");
        if (authUserPass != null && authUserPass.size() > 1) {
            authUserPassFile = authUserPass.get(1);
            if (VpnProfile.isEmbedded(authUserPassFile)) applyEmbeddedUserAuth(np, authUserPassFile);
        }
        return np;
    }

    /** The auth-user-pass argument: a file name, embedded credentials, or null. */
    public String getAuthUserPassFile() {
        return authUserPassFile;
    }

    /** Takes user name (first line) and password (second line) from embedded credentials. */
    public static void applyEmbeddedUserAuth(VpnProfile np, String inlinedata) {
        if (np == null || !VpnProfile.isEmbedded(inlinedata)) return;
        String[] parts = VpnProfile.getEmbeddedContent(inlinedata).split("\n");
        if (parts.length >= 2) {
            np.mUsername = parts[0].trim();
            np.mPassword = parts[1].trim();
        }
    }
}
