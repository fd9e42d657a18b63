/*
 * Strips a scanned QR text down to the bare address by cutting off any scheme prefix, with an
 * optional double slash, and then any query.
 */
package btc.free.get.crane.helper;

/**
 * Reads a wallet address out of a scanned QR text.
 */
public class WalletHelper {

    /**
     * A payment URI such as "monero:ADDRESS?tx_amount=1" (or "scheme://ADDRESS?...") gives the
     * part between the scheme and the query; a bare address comes back trimmed.
     */
    public static String parseAddress(String contents) {
        String address = contents.trim();
        int scheme = address.indexOf(':');
        if (scheme >= 0) {
            // For " monero:4Ab?tx_amount=1 " the trim drops the spaces and ':' sits at index 6, so
            // "4Ab?tx_amount=1" remains; the cut at '?' then leaves "4Ab". Only the first ':'
            // counts.
            address = address.substring(scheme + 1);
            if (address.startsWith("//")) {
                address = address.substring(2);
            }
        }
        int query = address.indexOf('?');
        if (query >= 0) {
            address = address.substring(0, query);
        }
        return address;
    }
}
