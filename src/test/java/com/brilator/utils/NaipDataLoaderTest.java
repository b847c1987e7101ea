/*
 * Checks NaipDataLoader.loadVors against the VOR table of the signed-in user's database. Each
 * import replaces the table with the file's RECORDS, and a missing file throws
 * FileNotFoundException and leaves the table as it was. Before each test, userId is set and
 * DBController is reset so the next session opens for that user; after each test it is reset
 * again. writeCache puts the JSON in the cache folder the loader is given file names for, and vors
 * reads every row back.
 */
package com.brilator.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.brilator.entities.NaipVOR;
import com.brilator.entities.daoutil.DBController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * The NAIP import rules the data sync rests on: a decrypted file's RECORDS replace the table as a
 * whole, and a file that is missing leaves the table as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class NaipDataLoaderTest {

    @Before
    public void signIn() {
        // The user id is set before resetInstance, so the session opened afterwards is this
        // user's.
        UserPrefs.putPref("userId", "naip-user");
        DBController.resetInstance();
    }

    @After
    public void close() {
        DBController.resetInstance();
    }

    private static void writeCache(String fileName, String json) throws Exception {
        File file = new File(AppSettings.ROOT_DIR + AppSettings.naipCacheNoMediaDir + fileName);
        // Parent folders are made first, since Files.write does not create them.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private static List<NaipVOR> vors() {
        return DBController.getDaoSession().getNaipVORDao().queryBuilder().list();
    }

    @Test
    public void recordsReplaceTheTableAndAMissingFileKeepsIt() throws Exception {
        writeCache("naip_vor.json", "{\"RECORDS\":["
                + "{\"id\":\"v1\",\"code_id\":\"PEK\",\"txt_name\":\"首都\"},"
                + "{\"id\":\"v2\",\"code_id\":\"SHA\",\"txt_name\":\"虹桥\"}]}");
        NaipDataLoader.loadVors("naip_vor.json");
        assertEquals(2, vors().size());

        // The second file has one record; after it loads only CAN is left, so v1 and v2 were
        // removed, not merged.
        writeCache("naip_vor.json", "{\"RECORDS\":[{\"id\":\"v3\",\"code_id\":\"CAN\",\"txt_name\":\"白云\"}]}");
        NaipDataLoader.loadVors("naip_vor.json");
        List<NaipVOR> after = vors();
        assertEquals(1, after.size());
        assertEquals("CAN", after.get(0).getCode_id());

        try {
            NaipDataLoader.loadVors("naip_vor_missing.json");
            fail("a missing file must not import");
        } catch (FileNotFoundException expected) {
            // The message names the missing file, and the row count below stays 1.
            assertTrue(expected.getMessage().contains("naip_vor_missing.json"));
        }
        assertEquals(1, vors().size());
    }
}
