/*
 * Pins the helper rules other code depends on: DMS coordinate text to decimal degrees and back,
 * speed shown in the chosen unit, date reformatting and comparison, pinyin keys and airport
 * ordering, in-place decryption of data files, and password encryption and strength. Each test
 * calls the static helpers directly. The speed test changes the shared AppSettings.speedUnit and
 * restores it in finally, so later tests see the old unit.
 */
package com.brilator.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brilator.beans.SpeedType;
import com.brilator.beans.airport.ThAirport;
import com.brilator.module.common.CommonUiHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The rules the other parts rest on: coordinates, units, dates, pinyin keys and decryption.
 */
@RunWith(RobolectricTestRunner.class)
public class FoundationsRulesTest {
    /**
     * A new folder for each test, removed afterwards, so the decryption test sees only the two
     * files it writes.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void dmsTextIsParsedAndFormatted() {
        // N301530 reads as 30°15′30″: 30 + 15/60 + 30/3600 = 30.2583; E1142030 gives 114 + 20/60 +
        // 30/3600 = 114.3417, and the second argument matches the count of degree digits in each
        // case.
        assertEquals(30.2583, AppUtils.parseDms("N301530", 2), 1e-4);
        assertEquals(114.3417, AppUtils.parseDms("E1142030", 3), 1e-4);
        // too short for degrees, minutes and seconds
        assertEquals(0.0, AppUtils.parseDms("N30", 2), 0.0);
        // 39 + 54/60 + 27/3600 = 39.9075, whether the text uses the symbols or the characters 度, 分
        // and 秒.
        assertEquals(39.9075, DmsCoordUtil.parseDmsText("39°54′27″"), 1e-4);
        assertEquals(39.9075, DmsCoordUtil.parseDmsText("39度54分27秒"), 1e-4);
        // 10.99999° is 10°59′59.96″; the seconds round up to 60 and carry into the minutes and
        // degrees, giving 11°0′0″ rather than 60″.
        assertEquals("11°0′0″", DmsCoordUtil.formatDms(10.99999));
        // The sign is kept even when the degrees are 0, so -0.5 shows as -0°30′0″.
        assertEquals("-0°30′0″", DmsCoordUtil.formatDms(-0.5));
        // The minus on the degrees applies to the whole value: -(30 + 30/60) = -30.5, not -30 +
        // 0.5.
        assertEquals(-30.5, DmsCoordUtil.dmsToDecimal("-30", "30", "0"), 1e-9);
        // 39.9075 is exactly 39°54′27″, so formatting and reading back with getLocationNum returns
        // it within 1e-4.
        assertEquals(39.9075, Double.parseDouble(DmsCoordUtil.getLocationNum(DmsCoordUtil.formatDms(39.9075))), 1e-4);
    }

    @Test
    public void speedsFollowTheChosenUnit() {
        // The value is saved before the changes, so the finally block can put it back even if an
        // assertion fails.
        SpeedType before = AppSettings.speedUnit;
        try {
            AppSettings.speedUnit = SpeedType.KN;
            assertEquals("19.4", AppUtils.formatSpeed(10));
            assertEquals("kn", AppUtils.getSpeedUnitLabel());
            AppSettings.speedUnit = SpeedType.MILES_H;
            assertEquals("22.3", AppUtils.formatSpeed(10));
            assertEquals("mph", AppUtils.getSpeedUnitLabel());
            // For km/h only the label is checked.
            AppSettings.speedUnit = SpeedType.KM_H;
            assertEquals("km/h", AppUtils.getSpeedUnitLabel());
        } finally {
            AppSettings.speedUnit = before;
        }
    }

    @Test
    public void datesAreConvertedComparedAndCounted() {
        // The seconds are dropped because the target pattern has none.
        assertEquals("2024年03月05日 08:09",
                DateUtils.convertDateFormat("2024-03-05 08:09:10", "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH:mm"));
        // Text that does not parse with the source pattern comes back unchanged.
        assertEquals("not a date", DateUtils.convertDateFormat("not a date", "yyyy-MM-dd", "yyyyMMdd"));
        // A null date gives the fallback text passed last.
        assertEquals("--", CommonUiHelper.formatDate(null, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日", "--"));
        assertTrue(DateUtils.compareDates("2024-03-05 08:00:00", "2024-03-04 23:59:59", "yyyy-MM-dd HH:mm:ss") > 0);
        // An empty first date compares as earlier than a real date.
        assertTrue(DateUtils.compareDates("", "2024-03-04 23:59:59", "yyyy-MM-dd HH:mm:ss") < 0);
        Calendar now = Calendar.getInstance();
        Calendar created = (Calendar) now.clone();
        created.add(Calendar.DAY_OF_MONTH, -90);
        // The two calendars are 90 days apart with the later one first; with 'd' the answer is 90.
        assertEquals(90, DateUtils.getDifference('d', now, created));
    }

    @Test
    public void pinyinKeysGroupAndSearchAirports() {
        // The result is lower case, with no tone marks and no spaces.
        assertEquals("beijing", PinyinUtils.toPinyin("北京"));
        // Each Chinese character gives its first pinyin letter: 北京首都 gives b, j, s, d.
        assertEquals("bjsd", PinyinUtils.getFirstSpell("北京首都"));
        // Characters that are not Chinese pass through with their case kept, so T3 stays T3.
        assertEquals("bjT3", PinyinUtils.getFirstSpell("北京T3"));

        List<ThAirport> airports = new ArrayList<>();
        for (String letters : new String[]{"#", "C", "A"}) {
            ThAirport airport = new ThAirport();
            airport.setLetters(letters);
            airports.add(airport);
        }
        // The comparator puts letters in A to Z order and the # group last, whatever order they
        // came in.
        Collections.sort(airports, new ThAirportComparator());
        assertEquals("A", airports.get(0).getLetters());
        assertEquals("C", airports.get(1).getLetters());
        assertEquals("#", airports.get(2).getLetters());
    }

    @Test
    public void encryptedDataFilesAreDecryptedInPlace() throws Exception {
        // airports.json holds AES/CBC output made with the same 16 bytes as key and IV, while
        // plain.json stays readable JSON; only the first should be rewritten.
        File dir = tmp.newFolder("data");
        String json = "[{\"id\":\"ZBAA\",\"name\":\"北京首都\"}]";
        SecretKeySpec key = new SecretKeySpec("AES_KEY_16_BYTES".getBytes(StandardCharsets.UTF_8), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec("AES_KEY_16_BYTES".getBytes(StandardCharsets.UTF_8)));
        File encrypted = new File(dir, "airports.json");
        Files.write(encrypted.toPath(), cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        File plain = new File(dir, "plain.json");
        Files.write(plain.toPath(), "{\"a\":1}".getBytes(StandardCharsets.UTF_8));

        // The return value counts the files decrypted in this pass: 1, because plain.json is
        // already JSON.
        assertEquals(1, DecryptGuard.ensureDecrypted(dir.getPath()));
        // The decrypted text replaces the encrypted bytes under the same file name.
        assertEquals(json, new String(Files.readAllBytes(encrypted.toPath()), StandardCharsets.UTF_8));
        assertEquals("{\"a\":1}", new String(Files.readAllBytes(plain.toPath()), StandardCharsets.UTF_8));
        // a second pass finds nothing left to decrypt
        assertEquals(0, DecryptGuard.ensureDecrypted(dir.getPath()));
    }

    @Test
    public void storedPasswordsRoundTripAndFollowTheStrengthRule() {
        // The stored text round-trips only when the same algorithm and key text are given.
        String stored = PbeCipherUtils.encrypt("Secret#123", "PBEWithMD5AndDES", "PBE_KEY_PLACEHOLDER");
        assertEquals("Secret#123", PbeCipherUtils.decrypt(stored, "PBEWithMD5AndDES", "PBE_KEY_PLACEHOLDER"));
        // A wrong key text gives null, not an exception.
        assertNull(PbeCipherUtils.decrypt(stored, "PBEWithMD5AndDES", "another password"));
        // Each false case lacks one thing the true one has: an upper-case letter, a symbol, or the
        // length.
        assertTrue(PbeCipherUtils.isStrongPassword("Secret#123"));
        assertFalse(PbeCipherUtils.isStrongPassword("secret#123"));
        assertFalse(PbeCipherUtils.isStrongPassword("Secret123"));
        assertFalse(PbeCipherUtils.isStrongPassword("S#1a"));
    }
}
