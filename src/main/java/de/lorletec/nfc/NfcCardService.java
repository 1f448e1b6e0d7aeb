/*
 * Answers NFC reader commands while the device emulates a card. Only a command byte-for-byte equal
 * to selectAidCommand can succeed: then, if the stored preferences mark the user authenticated and
 * hold a non-empty profile id, the reply is that id's bytes plus the success status word. Anything
 * else gets the failure status word, and no state is kept between commands.
 */
package de.lorletec.nfc;

import android.content.Context;
import android.content.SharedPreferences;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

import java.util.Arrays;

import app.util2.EmptyChecks;
import app.util2.TextHelper;

import logging.Logger2;

public class NfcCardService extends HostApduService {
    private static final int applicationId = 5;

    /**
     * The id goes in as two uppercase hex digits, so 5 becomes "05".
     */
    private static final byte[] selectAidCommand = TextHelper.hexToBytes("00A40400" + String.format("%02X", applicationId) + "F27A697661");
    private static final byte[] selectHeader = TextHelper.hexToBytes("00A40400");
    private static final byte[] successSw = TextHelper.hexToBytes("9000"); // SUCCESS
    private static final byte[] failureSw = TextHelper.hexToBytes("0000"); // FAILED

    /**
     * Arrays.copyOf pads first with zeros up to the total length, then each later array is copied
     * in at the running offset; 3 bytes plus 2 bytes gives a 5-byte result.
     */
    private static byte[] concatArrays(byte[] first, byte[]... rest) {
        int totalLength = first.length;
        for (byte[] array : rest) {
            totalLength += array.length;
        }
        byte[] result = Arrays.copyOf(first, totalLength);
        int offset = first.length;
        for (byte[] array : rest) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        Logger2.info("processCommandApdu: %s", TextHelper.formatHexDotted(commandApdu));

        // The comparison is exact, so a select with any other or extra bytes falls through to the
        // failure reply.
        if (Arrays.equals(selectAidCommand, commandApdu)) {
            SharedPreferences prefs = getPrefs(this);
            if (isAuthenticated(prefs)) {
                String profileId = prefs.getString("PROFILE_ID", "");
                if (!EmptyChecks.isEmptyString(profileId)) {
                    // Encoded with the platform default charset; an id "ab" yields 61 62, so the
                    // reply is 61 62 90 00.
                    byte[] profileIdBytes = profileId.getBytes();
                    // Reply is the profile id followed by the success status word
                    return concatArrays(profileIdBytes, successSw);
                }
            }
        }
        return failureSw;
    }

    @Override
    public void onDeactivated(int reason) {
    }

    private SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("new_prefs", Context.MODE_PRIVATE);
    }

    private boolean isAuthenticated(SharedPreferences prefs) {
        return prefs != null && prefs.getBoolean("AUTHENTICATED", false);
    }
}
