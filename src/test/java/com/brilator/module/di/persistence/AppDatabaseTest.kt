/*
 * Robolectric tests of the per-user Room database. Before each test, setUp points
 * DBUtil.DATABASE_PATH at a fresh temp folder, stores userId u1, makes the u1 folder and resets
 * both DatabaseMigrationManager and the AppDatabase singleton; tearDown closes and resets it. One
 * test round-trips rows through each DAO it calls, and two write a plain file at version 6, 9 or
 * 16 with legacyFile and check that getInstance migrates it to version 19 with its rows.
 * legacyFile must run before getInstance, since the instance opens its file on the first call.
 */
package com.brilator.module.di.persistence

import android.database.sqlite.SQLiteDatabase
import com.brilator.beans.airport.ThAirport
import com.brilator.entities.daoutil.DBUtil
import com.brilator.module.di.persistence.bias.BiasItem
import com.brilator.module.di.persistence.direct.DirectPointPoi
import com.brilator.module.di.persistence.flight.FlightPlan
import com.brilator.module.di.persistence.mapping.MapItem
import com.brilator.module.di.persistence.mivenia.CardEditItem
import com.brilator.module.di.persistence.runway.AirportItem
import com.brilator.utils.UserPrefs
import java.io.File
import java.nio.file.Files
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The user's Room database as the app opens it after login: AppDatabase.getInstance on the folder
 * of the userId in the preferences, with the migration of older files that the code gives.
 */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    /**
     * The folder of u1 under the temp root, where legacyFile writes the plain file and where the
     * encrypted file is expected.
     */
    private lateinit var userDir: File

    @Before
    fun setUp() {
        // A new temp directory per test keeps an earlier test's files out of this one; the
        // trailing slash matters because DATABASE_PATH is joined to the user id by plain
        // concatenation.
        val root = Files.createTempDirectory("efb-db").toFile()
        DBUtil.DATABASE_PATH = root.absolutePath + "/"
        UserPrefs.putPref("userId", "u1")
        userDir = File(root, "u1").apply { mkdirs() }
        // Migration state and the singleton are cleared after the paths are set, so the next
        // getInstance opens a database for u1 under the new root.
        DatabaseMigrationManager.cancelMigration()
        AppDatabase.resetInstance()
    }

    @After
    fun tearDown() {
        // getInstance returns the test's instance, or builds one if the test never opened it, and
        // it is closed before the reset.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).close()
        AppDatabase.resetInstance()
    }

    /** Blocking DAO calls may not run on the main thread, as in the app. */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun afterLoginTheUsersDatabaseOpensAndEveryDaoRoundTrips() = runBlocking {
        val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())

        // insertOrUpdate returns the stored item, whose flyElementId is then the lookup key; the
        // filter is given "1" and "2", the values set here for jsonType and layerType.
        val map = db.mapItemDao().insertOrUpdate(MapItem(name = "Area 1", layerType = "2", jsonType = "1"))
        assertEquals("Area 1", db.mapItemDao().getItem(map.flyElementId)!!.name)
        assertEquals(listOf("Area 1"), db.mapItemDao().getItemsByFilter("1", "2").map { it.name })

        db.biasItemDao().insertOrUpdate(BiasItem(lineID = "L1", leftBiasDistance = "5", rightSwitch = true))
        // A second item for lineID L1 leaves one row holding "7", so insertOrUpdate replaces by
        // lineID rather than adding a row.
        db.biasItemDao().insertOrUpdate(BiasItem(lineID = "L1", leftBiasDistance = "7"))
        val bias = db.biasItemDao().getAll().first()
        assertEquals(1, bias.size)
        assertEquals("7", bias[0].leftBiasDistance)

        db.airportItemDao().insertItem(AirportItem(airportName = "Runway field", airportId = "ZS01"))
        assertEquals("Runway field", db.airportItemDao().getItem("ZS01")!!.airportName)

        db.flightPlanDao().insertOrUpdate(FlightPlan(id = "P1", name = "Survey", timestampString = "2024-05-02"))
        // The yyyy-MM-dd strings sort in date order, so 2024-05-02 falls inside the range
        // 2024-05-01 to 2024-05-31.
        assertEquals(listOf("Survey"), db.flightPlanDao().getItemsByTimestamp("2024-05-01", "2024-05-31").first().map { it.name })

        db.directItemDao().insertOrUpdate(DirectPointPoi(pointId = "D1", name = "Tower", lat = 31.2, lng = 121.4))
        assertEquals(31.2, db.directItemDao().getItem("D1")!!.lat, 0.0)

        db.cardEditItemDao().insertOrUpdate(CardEditItem(itemType = "1", itemKey = "wind", itemValue = "12"))
        db.cardEditItemDao().insertOrUpdate(CardEditItem(itemType = "0", itemKey = "qnh", itemValue = "1013"))
        // Items of type "1" come back from getCurrentItems and type "0" from getElseItems, each
        // list holding only its own key.
        assertEquals(listOf("wind"), db.cardEditItemDao().getCurrentItems().first().map { it.itemKey })
        assertEquals(listOf("qnh"), db.cardEditItemDao().getElseItems().first().map { it.itemKey })

        // Only the ThAirport DAO calls are wrapped in offMain; the other DAOs are called directly
        // inside runBlocking.
        offMain { db.thAirportDao().insertOrUpdate(ThAirport(id = "ZBAA", name = "Capital")) }
        offMain { db.thAirportDao().updateBrowseTimeById("2024-05-02 10:00:00", "ZBAA") }
        val airport = offMain { db.thAirportDao().getItemById("ZBAA") }!!
        assertEquals("Capital", airport.name)
        assertEquals("2024-05-02 10:00:00", airport.last_browse_time)

        // The encrypted file lies in u1's folder once the database has been used.
        assertTrue(AppDatabase.getFinalEncryptedFile(userDir.absolutePath).exists())
    }

    @Test
    fun aLegacyVersion6DatabaseMigratesToVersion19WithoutLosingRows() = runBlocking {
        // An older app's plain file in the user's folder: version 6, MapItem in its old form.
        legacyFile(6) {
            // Version 6 names the id column fly_element_id and has no status, uploaded or
            // belongUser; the lookup by F6 below shows the migration carries it into flyElementId,
            // and belongUser comes back as an empty string.
            it.execSQL("CREATE TABLE `MapItem` (`mapID` INTEGER PRIMARY KEY AUTOINCREMENT, `fly_element_id` TEXT, `createUserId` TEXT, `coordinate` TEXT NOT NULL, `name` TEXT, `elementType` TEXT, `layerType` TEXT, `points` TEXT, `visible` INTEGER NOT NULL, `delete` INTEGER NOT NULL, `upload` INTEGER NOT NULL, `createTime` TEXT, `updateTime` TEXT, `fillColor` TEXT, `fillAlpha` TEXT, `strokeColor` TEXT, `strokeWidth` TEXT, `radius` TEXT)")
            it.execSQL("INSERT INTO `MapItem` (`fly_element_id`, `coordinate`, `name`, `layerType`, `visible`, `delete`, `upload`) VALUES ('F6', 'WGS84', 'Old line', '1', 1, 0, 1)")
        }

        val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())

        val item = db.mapItemDao().getItem("F6")!!
        assertEquals("Old line", item.name)
        // upload was stored as 1, so the migrated boolean is true.
        assertTrue(item.upload)
        assertEquals("", item.belongUser)
        // The open file reports version 19 after all steps, and the plain source file is gone.
        assertEquals(19, db.openHelper.readableDatabase.version)
        assertFalse(AppDatabase.getUnEncryptedFile(userDir.absolutePath).exists())
    }

    @Test
    fun theMigrationsFromVersions9And16KeepTheirRows() = runBlocking {
        // Version 9: MapItem already has flyElementId, status and uploaded (9_10, 10_11, then on).
        legacyFile(9) {
            it.execSQL("CREATE TABLE `BiasItem` (`biasID` INTEGER PRIMARY KEY AUTOINCREMENT, `lineID` TEXT, `leftBiasDistance` TEXT NOT NULL, `leftBiasColor` INTEGER NOT NULL, `leftSwitch` INTEGER NOT NULL, `rightBiasDistance` TEXT NOT NULL, `rightBiasColor` INTEGER NOT NULL, `rightSwitch` INTEGER NOT NULL)")
            it.execSQL("CREATE TABLE `CardEditItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `itemType` TEXT NOT NULL, `itemKey` TEXT, `itemValue` TEXT, `itemSort` INTEGER NOT NULL)")
            it.execSQL("CREATE UNIQUE INDEX `index_CardEditItem_itemType_itemKey_itemValue_itemSort` ON `CardEditItem` (`itemType`, `itemKey`, `itemValue`, `itemSort`)")
            it.execSQL("CREATE TABLE `MapItem` (`mapID` INTEGER PRIMARY KEY AUTOINCREMENT, `flyElementId` TEXT, `coordinate` TEXT NOT NULL, `name` TEXT NOT NULL, `elementType` TEXT, `layerType` TEXT, `points` TEXT, `status` TEXT NOT NULL, `visible` INTEGER NOT NULL, `delete` INTEGER NOT NULL, `upload` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL, `createTime` TEXT, `updateTime` TEXT, `fillColor` TEXT, `fillAlpha` TEXT, `strokeColor` TEXT, `strokeWidth` TEXT, `radius` TEXT)")
            it.execSQL("INSERT INTO `MapItem` (`flyElementId`, `coordinate`, `name`, `status`, `visible`, `delete`, `upload`, `uploaded`) VALUES ('F9', 'WGS84', 'Shared area', '1', 1, 0, 1, 1)")
            it.execSQL("INSERT INTO `BiasItem` (`lineID`, `leftBiasDistance`, `leftBiasColor`, `leftSwitch`, `rightBiasDistance`, `rightBiasColor`, `rightSwitch`) VALUES ('L9', '3', 1, 1, '4', 2, 0)")
        }
        // This first database is closed before the folder is emptied and a new legacy file is
        // written in its place.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).let { db ->
            val item = db.mapItemDao().getItem("F9")!!
            assertEquals("1", item.status)
            assertTrue(item.uploaded)
            assertEquals("3", db.biasItemDao().getItem("L9")!!.leftBiasDistance)
            db.close()
        }

        // Version 16: AirportItem before its rebuild (16_17), then ThAirport and CzFlightPlan are added.
        userDir.listFiles()!!.forEach { it.delete() }
        // Emptying the folder, cancelling migration and resetting the singleton repeat setUp's
        // state, so the version 16 file is opened as if for the first time.
        DatabaseMigrationManager.cancelMigration()
        AppDatabase.resetInstance()
        legacyFile(16) {
            it.execSQL("CREATE TABLE `BiasItem` (`biasID` INTEGER PRIMARY KEY AUTOINCREMENT, `lineID` TEXT, `leftBiasDistance` TEXT NOT NULL, `leftBiasColor` INTEGER NOT NULL, `leftSwitch` INTEGER NOT NULL, `rightBiasDistance` TEXT NOT NULL, `rightBiasColor` INTEGER NOT NULL, `rightSwitch` INTEGER NOT NULL)")
            it.execSQL("CREATE TABLE `CardEditItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `itemType` TEXT NOT NULL, `itemKey` TEXT, `itemValue` TEXT, `itemSort` INTEGER NOT NULL)")
            it.execSQL("CREATE UNIQUE INDEX `index_CardEditItem_itemType_itemKey_itemValue_itemSort` ON `CardEditItem` (`itemType`, `itemKey`, `itemValue`, `itemSort`)")
            it.execSQL("CREATE TABLE `MapItem` (`mapID` INTEGER PRIMARY KEY AUTOINCREMENT, `flyElementId` TEXT, `coordinate` TEXT NOT NULL DEFAULT 'WGS84', `name` TEXT NOT NULL DEFAULT '', `fileName` TEXT, `elementType` TEXT, `layerType` TEXT, `points` TEXT, `status` TEXT NOT NULL DEFAULT '3', `belongUser` TEXT NOT NULL DEFAULT '', `jsonType` TEXT NOT NULL DEFAULT '1', `visible` INTEGER NOT NULL DEFAULT 1, `delete` INTEGER NOT NULL DEFAULT 0, `upload` INTEGER NOT NULL DEFAULT 0, `uploaded` INTEGER NOT NULL DEFAULT 0, `modifyShowTime` TEXT, `createTime` TEXT, `updateTime` TEXT, `fillColor` TEXT, `fillAlpha` TEXT, `strokeColor` TEXT, `strokeWidth` TEXT, `radius` TEXT)")
            it.execSQL("CREATE UNIQUE INDEX `index_MapItem_flyElementId_name_visible_delete_upload_uploaded` ON `MapItem` (`flyElementId`, `name`, `visible`, `delete`, `upload`, `uploaded`)")
            it.execSQL("CREATE TABLE `AirportItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `airportType` INTEGER DEFAULT 0, `airportName` TEXT DEFAULT '', `airportId` TEXT DEFAULT '', `airportLatLng` TEXT, `runwayList` TEXT)")
            it.execSQL("CREATE UNIQUE INDEX `index_AirportItem_airportId` ON `AirportItem` (`airportId`)")
            it.execSQL("CREATE TABLE `FlightPlan` (`planId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT, `planType` TEXT, `flyRule` TEXT, `startDateTime` TEXT, `endDateTime` TEXT, `applyTime` TEXT, `acceptUnit` TEXT, `contactPerson` TEXT, `contactDetails` TEXT, `pilot` TEXT, `aircrew` TEXT, `note` TEXT, `airspace` TEXT, `airplane` TEXT, `airport` TEXT, `verifyStatus` TEXT, `replyNum` TEXT, `height` TEXT, `timestampString` TEXT, `name` TEXT, `planNature` TEXT, `callsign` TEXT, `relatedId` TEXT, `relatedPlanName` TEXT, `taskDesc` TEXT, `opinion` TEXT, `executionStatus` INTEGER, `taskFlag` INTEGER, `taskDistribute` INTEGER, `ops` TEXT, `brateRixAnnex` TEXT, `brateRixReport` TEXT)")
            it.execSQL("CREATE UNIQUE INDEX `index_FlightPlan_id` ON `FlightPlan` (`id`)")
            it.execSQL("CREATE TABLE `DirectPointPoi` (`directID` INTEGER PRIMARY KEY AUTOINCREMENT, `pointId` TEXT NOT NULL DEFAULT '', `name` TEXT NOT NULL DEFAULT '', `pointType` INTEGER NOT NULL, `iconType` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `coordType` INTEGER NOT NULL, `searchWeight` INTEGER NOT NULL)")
            it.execSQL("INSERT INTO `AirportItem` (`airportType`, `airportName`, `airportId`) VALUES (1, 'Old field', 'ZS16')")
            it.execSQL("INSERT INTO `FlightPlan` (`id`, `name`) VALUES ('P16', 'Patrol')")
        }
        val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
        val airport = db.airportItemDao().getItem("ZS16")!!
        assertEquals("Old field", airport.airportName)
        assertEquals("Patrol", db.flightPlanDao().getItemById("P16")!!.name)
        // getThAirports returns an empty list, so the ThAirport table exists after migrating from
        // 16 and holds no rows.
        assertTrue(offMain { db.thAirportDao().getThAirports() }.isEmpty())
    }

    /** Writes the user's plain efbUser-db at the given schema version. */
    private fun legacyFile(version: Int, schema: (SQLiteDatabase) -> Unit) {
        // The path comes from AppDatabase itself, so getInstance finds this exact file and
        // migrates it.
        val file = AppDatabase.getUnEncryptedFile(userDir.absolutePath)
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            schema(it)
            // use closes the database after the version is set, so the file is released before
            // AppDatabase opens it.
            it.version = version
        }
    }
}
