/*
 * Decodes a hex-encoded packet of fixed-size messages into a JSON string. splitMessages checks the
 * three-byte header and cuts the payload into messages, parseMessage dispatches each one by its
 * first hex digit, and the parsers for types 0, 1 and 4 write fields into one shared JSONObject,
 * so a later message of the same type overwrites earlier values. Each parser catches and prints
 * its own exceptions, leaving any fields it has already written in place.
 */
package app.remoteid;

import android.text.TextUtils;

import com.vellerio.remotescanner.di.port.SerialPortInstance;
import com.vellerio.remotescanner.di.port.util.HorizontalAccuracyEnum;
import com.vellerio.remotescanner.di.port.util.IDTypeEnum;
import com.vellerio.remotescanner.di.port.util.UATypeEnum;
import com.vellerio.remotescanner.di.port.util.VerticalAccuracyEnum;
import com.google.gson.Gson;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteIdDecoder {
    /**
     * Returns null when the header does not match the string length; errors from parsing the
     * header itself are not caught here.
     */
    public static String decodeToJson(String hex) {
        List<String> list = splitMessages(hex);
        if (list == null || list.isEmpty()) {
            return null;
        }
        JSONObject json = new JSONObject();
        for (String message : list) {
            if (!TextUtils.isEmpty(message)) {
                parseMessage(json, message);
            }
        }
        Gson gson = new Gson();
        return gson.toJson(json);
    }

    public static List<String> splitMessages(String hex) {
        if (TextUtils.isEmpty(hex)) {
            return null;
        }
        // Byte 1 gives the message length in bytes and byte 2 the count; byte 0 is not read. With
        // length 0x19 and count 2, the string must be 25*2*2+6 = 106 characters.
        int messageLength = Integer.parseInt(hex.substring(2, 4), 16);
        int messageCount = Integer.parseInt(hex.substring(4, 6), 16);
        if (hex.length() != (messageLength * messageCount * 2) + 6) {
            return null;
        }
        String payload = hex.substring(6);
        List<String> messages = new ArrayList<>();
        for (int i = 0; i < messageCount; i++) {
            int start = i * messageLength * 2;
            messages.add(payload.substring(start, (i + 1) * messageLength * 2));
        }
        return messages;
    }

    public static void parseMessage(JSONObject json, String message) {
        // The type is the first hex digit, which is the high four bits of the message's first
        // byte; types 2, 3 and 5 and any other value add nothing.
        String messageType = message.substring(0, 1);
        if (messageType.equals("0")) {
            parseIdentity(json, message);
        } else if (messageType.equals("1")) {
            parseLocation(json, message);
        } else if (messageType.equals("2")) {
            // type 2 is not decoded
        } else {
            if (messageType.equals("3")) {
                return;
            }
            if (messageType.equals("4")) {
                parseRemoteLocation(json, message);
            } else if (messageType.equals("5")) {
                // type 5 is not decoded
            }
        }
    }

    private static void parseIdentity(JSONObject json, String message) {
        try {
            int typeByte = Integer.parseInt(message.substring(2, 4), 16);
            // The binary text is padded to 8 digits by reading it as a decimal number and
            // formatting it with %08d: 0x12 gives "10010", then "00010010", so idType is 1 and
            // uaType is 2.
            String typeBits = String.format("%08d", Integer.valueOf(Integer.parseInt(Integer.toBinaryString(typeByte))));
            int idType = Integer.parseInt(typeBits.substring(0, 4), 2);
            json.put("idType", idType);
            IDTypeEnum byType = IDTypeEnum.getByType(idType);
            if (byType != null) {
                json.put("idTypeDes", byType.getDes());
            }
            int uaType = Integer.parseInt(typeBits.substring(4, 8), 2);
            try {
                json.put("uaType", uaType);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            UATypeEnum uaTypeEnum = UATypeEnum.getByType(uaType);
            if (uaTypeEnum != null) {
                json.put("uaTypeDes", uaTypeEnum.getName());
            }
            // Everything after the second byte is the identifier; removing "00" sequences strips
            // the zero padding before the hex is turned into text.
            String idHex = message.substring(4, message.length()).replaceAll("00", "");
            json.put("uavNum", SerialPortInstance.hexToString(idHex));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void parseLocation(JSONObject json, String message) {
        // The message must hold at least 22 bytes; a shorter one throws at the first field past
        // its end, and only the fields before it are kept.
        try {
            String statusBits = String.format("%08d", Integer.valueOf(Integer.parseInt(Integer.toBinaryString(Integer.parseInt(message.substring(2, 4), 16)))));
            json.put("operationalStatus", Integer.parseInt(statusBits.substring(0, 4), 2));
            // The low four bits hold flags: the third character is the direction flag and the
            // fourth is the speed flag.
            String flagBits = statusBits.substring(4, statusBits.length());
            flagBits.charAt(1);
            char directionFlag = flagBits.charAt(2);
            char speedFlag = flagBits.charAt(3);
            int direction = Integer.parseInt(message.substring(4, 6), 16);
            // flag bits are the characters '0' and '1' of the binary string
            if (directionFlag == '1') {
                direction += 180;
            }
            json.put("direction", direction);
            double speed = Integer.parseInt(message.substring(6, 8), 16);
            // With the flag clear, a raw 200 gives 50.0; with it set, 200 gives 213.75 before
            // formatting.
            if (speedFlag == '1') {
                speed = (speed * 0.75d) + 63.75d;
            } else {
                speed *= 0.25d;
            }
            json.put("speed", String.format("%.1f", Double.valueOf(speed)));
            // The byte cast makes the value signed, so 0xF6 becomes -10 and gives -5.0.
            json.put("verticalSpeed", String.format("%.1f", Double.valueOf((byte) Integer.parseInt(message.substring(8, 10), 16) * 0.5d)));
            // Latitude and longitude are four bytes stored lowest first, and the cast to int keeps
            // negative values: "80F0FA02" reverses to 0x02FAF080 = 50000000, giving 5.0000000.
            json.put("lat", String.format("%.7f", Double.valueOf((int) Long.parseLong(HexUtils.reverseHexString(message.substring(10, 18)), 16) / 1.0E7d)));
            json.put("lng", String.format("%.7f", Double.valueOf((int) Long.parseLong(HexUtils.reverseHexString(message.substring(18, 26)), 16) / 1.0E7d)));
            // Heights are two unsigned bytes stored lowest first, multiplied by 0.5 and reduced by
            // 1000: "3408" reads as 0x0834 = 2100 and gives 50.0.
            json.put("pressureHeight", String.format("%.1f", Double.valueOf((Integer.parseInt(HexUtils.reverseHexString(message.substring(26, 30)), 16) * 0.5d) - 1000.0d)));
            json.put("geoHeight", String.format("%.1f", Double.valueOf((Integer.parseInt(HexUtils.reverseHexString(message.substring(30, 34)), 16) * 0.5d) - 1000.0d)));
            json.put("height", String.format("%.1f", Double.valueOf((Integer.parseInt(HexUtils.reverseHexString(message.substring(34, 38)), 16) * 0.5d) - 1000.0d)));
            // The high four bits are the vertical accuracy code and the low four bits the
            // horizontal one; a description is added only when the enum knows the code.
            String accuracyBits = String.format("%08d", Integer.valueOf(Integer.parseInt(Integer.toBinaryString(Integer.parseInt(message.substring(38, 40), 16)))));
            int verticalAccuracy = Integer.parseInt(accuracyBits.substring(0, 4), 2);
            json.put("verticalAccuracy", verticalAccuracy);
            VerticalAccuracyEnum byAccuracy = VerticalAccuracyEnum.getByAccuracy(verticalAccuracy);
            if (byAccuracy != null) {
                json.put("verticalAccuracyDes", byAccuracy.getDes());
            }
            int horizontalAccuracy = Integer.parseInt(accuracyBits.substring(4, 8), 2);
            json.put("horizontalAccuracy", horizontalAccuracy);
            HorizontalAccuracyEnum horizontalAccuracyEnum = HorizontalAccuracyEnum.getByAccuracy(horizontalAccuracy);
            if (horizontalAccuracyEnum != null) {
                json.put("horizontalAccuracyDes", horizontalAccuracyEnum.getDes());
            }
            json.put("hourminute", Long.parseLong(HexUtils.reverseHexString(message.substring(40, 44)), 16));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void parseRemoteLocation(JSONObject json, String message) {
        try {
            json.put("remoteLat", String.format("%.7f", Double.valueOf((int) Long.parseLong(HexUtils.reverseHexString(message.substring(4, 12)), 16) / 1.0E7d)));
            json.put("remoteLng", String.format("%.7f", Double.valueOf((int) Long.parseLong(HexUtils.reverseHexString(message.substring(12, 20)), 16) / 1.0E7d)));
            // Bytes 20 to 23 are read lowest first as unsigned seconds, a fixed offset is added,
            // and the result is formatted in the device's default time zone.
            long timestamp = Long.parseLong(HexUtils.reverseHexString(message.substring(40, 48)), 16) + 1546300800L;
            json.put("timestamp", timestamp);
            json.put("time", LocalDateTime.ofInstant(new Date(timestamp * 1000L).toInstant(), ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
