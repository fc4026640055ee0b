package com.meltavan.smartcharger.utils;

import com.meltavan.smartcharger.entities.BatteryDataBean;
import com.meltavan.smartcharger.entities.BatteryInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the charger's data point "1": hex text, big-endian, its first byte naming the message.
 */
public class BytesParser {
    /** Channel info: channel, type, U, I, temperature, charging time. */
    private static final int INFO_RECORD = 9;

    /**
     * "01" then one 9-byte record per channel: channel number (1 byte), battery type (1), U in
     * hundredths of a volt (2), I in mA (2), temperature in °C (1), charging time in s (2).
     * Returns null for any text that is not such a message.
     */
    public static List<BatteryInfoEntity> getBatteryInfo(String hex) {
        if (hex == null || !hex.startsWith("01") || (hex.length() - 2) % (INFO_RECORD * 2) != 0) {
            return null;
        }
        List<BatteryInfoEntity> list = new ArrayList<>();
        try {
            for (int i = 2; i < hex.length(); i += INFO_RECORD * 2) {
                list.add(new BatteryInfoEntity(read(hex, i, 1), read(hex, i + 2, 1), read(hex, i + 4, 2),
                        read(hex, i + 8, 2), read(hex, i + 12, 1), read(hex, i + 14, 2)));
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return list;
    }

    /**
     * "03" voltage, "04" current, "05" temperature or "06" charge, then the battery's row number
     * (1 byte), then samples of time (2 bytes) and value (2 bytes, 1 byte for "05"), ended by a
     * sample that is all "ff" or by the end of the text. Any other text gives an empty list.
     */
    public static List<BatteryDataBean> getBatteryData(String hex) {
        List<BatteryDataBean> list = new ArrayList<>();
        if (hex == null || hex.length() < 4 || !hex.matches("0[3-6][0-9a-fA-F]*")) {
            return list;
        }
        int type = read(hex, 0, 1);
        int rowId = read(hex, 2, 1);
        int sample = (type == 5 ? 3 : 4) * 2;
        for (int i = 4; i + sample <= hex.length(); i += sample) {
            String s = hex.substring(i, i + sample);
            if (s.equalsIgnoreCase("ffffffff".substring(0, sample))) {
                break;
            }
            list.add(new BatteryDataBean(type, rowId, read(s, 0, 2), read(s, 4, sample / 2 - 2)));
        }
        return list;
    }

    /** Reads a big-endian number of the given bytes from the hex text at a character offset. */
    private static int read(String hex, int offset, int bytes) {
        return Integer.parseInt(hex.substring(offset, offset + bytes * 2), 16);
    }
}
