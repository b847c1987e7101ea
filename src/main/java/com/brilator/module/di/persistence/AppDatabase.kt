/*
 * Opens the app's Room database for the current user and upgrades older schemas to version 19. The
 * file opened is unencrypted or is encrypted with one of two SQLCipher keys. getInstance builds
 * the singleton once through reBuildDatabase, which moves legacy database files into a folder
 * named after the stored userId, picks one of three candidate files and passes that path to
 * buildDatabase. buildDatabase asks provideSupportFactory for the matching key, and that method
 * checks the same three file names again, so the file choice and the key choice must stay in step.
 * Room chains the registered Migration objects from the stored version up to CURRENT_VERSION.
 */
package com.brilator.module.di.persistence

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.brilator.beans.airport.ThAirport
import com.brilator.entities.airport.ThAirportDao
import com.brilator.entities.daoutil.DBUtil
import com.brilator.module.di.persistence.bias.BiasItem
import com.brilator.module.di.persistence.bias.BiasItemDao
import com.brilator.module.di.persistence.direct.DirectItemDao
import com.brilator.module.di.persistence.direct.DirectPointPoi
import com.brilator.module.di.persistence.flight.CzFlightPlan
import com.brilator.module.di.persistence.flight.CzFlightPlanDao
import com.brilator.module.di.persistence.flight.FlightPlan
import com.brilator.module.di.persistence.flight.FlightPlanDao
import com.brilator.module.di.persistence.mapping.MapItem
import com.brilator.module.di.persistence.mapping.MapItemDao
import com.brilator.module.di.persistence.mivenia.CardEditItem
import com.brilator.module.di.persistence.mivenia.CardEditItemDao
import com.brilator.module.di.persistence.runway.AirportItem
import com.brilator.module.di.persistence.runway.AirportItemDao
import com.brilator.utils.UserPrefs
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import java.io.File

/**
 * Room checks the schema left by migrations against these entities and CURRENT_VERSION. Changing
 * an entity therefore needs a higher CURRENT_VERSION and a new Migration registered in
 * buildDatabase. No destructive fallback is configured, so a missing step makes Room fail to open
 * an existing file.
 */
@Database(
    entities = [
        BiasItem::class,
        CardEditItem::class,
        MapItem::class,
        AirportItem::class,
        ThAirport::class,
        FlightPlan::class,
        DirectPointPoi::class,
        CzFlightPlan::class
    ],
    version = AppDatabase.CURRENT_VERSION

)
/**
 * Room generates the concrete subclass, and each abstract accessor below returns a generated DAO
 * bound to this database instance.
 */
abstract class AppDatabase : RoomDatabase() {

    /**
     * The accessors carry no logic of their own, so their order here is free, but every DAO must
     * belong to an entity listed in the annotation above.
     */
    abstract fun biasItemDao(): BiasItemDao

    abstract fun cardEditItemDao(): CardEditItemDao

    abstract fun mapItemDao(): MapItemDao

    abstract fun airportItemDao(): AirportItemDao

    abstract fun thAirportDao(): ThAirportDao

    abstract fun flightPlanDao(): FlightPlanDao

    abstract fun directItemDao(): DirectItemDao

    abstract fun czFlightPlanDao(): CzFlightPlanDao


    /**
     * Holds the shared instance together with the logic that chooses the file, the key and the
     * migrations. All of it is static, so a database can be obtained before any instance exists.
     */
    companion object {

        private const val TAG = "AppDatabase"

        //原始数据库名称
        private const val oldBindUserDbName = "efbPlotting.db"
        /**
         * Legacy file name in the app's default databases folder; when it is found,
         * reBuildDatabase moves it into the per-user folder under bindUserDbName.
         */
        private const val dbName = "efbnew-db"
        /**
         * Unencrypted per-user file; when it is the only one of the three candidates present, it
         * is opened without a SupportFactory.
         */
        private const val bindUserDbName = "efbUser-db"
        /**
         * Per-user file encrypted with encryptionKey; it is chosen only while the file named by
         * finalNameEncryptionDbName is absent.
         */
        private const val bindUserEncryptionDbName = "efbUserEncryption.db"
        /**
         * Passphrase used only for the file named by bindUserEncryptionDbName.
         */
        const val encryptionKey = "DB_ENCRYPTION_KEY_PLACEHOLDER"
        private const val finalNameEncryptionDbName = "EfbRoomUserEncryption.db" //数据库加密名称
        /**
         * Passphrase used for the file named by finalNameEncryptionDbName, and in every case where
         * the two older files do not decide the choice.
         */
        const val newEncryptionKey = "NEW_DB_ENCRYPTION_KEY_PLACEHOLDER"

        /**
         * Must equal the end version of the last registered migration (MIGRATION_18_19) so that
         * Room has an unbroken upgrade path.
         */
        const val CURRENT_VERSION = 19

        /**
         * Volatile so that a thread taking the unlocked fast path in getInstance sees an instance
         * fully assigned by another thread.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Returns the same instance for the rest of the process until resetInstance is called. The
         * first successful call runs the file moves in reBuildDatabase on the calling thread.
         */
        fun getInstance(context: Context): AppDatabase {
            // Fast path: once an instance exists, it is returned without locking and without
            // touching any files.
            return instance ?: run {
                // Runs before the lock on every call that finds no instance, using the stored
                // userId. It therefore runs before reBuildDatabase inspects or moves that user's
                // files.
                DatabaseMigrationManager.awaitMigrationSync(UserPrefs.getPref("userId", ""))
                // 如果实例为空，则在同步块中创建一个新的数据库实例
                synchronized(this) {
                    // The second null check inside the lock means two threads that both missed the
                    // fast path build only one database. The application context keeps the
                    // singleton from holding on to an Activity.
                    instance ?: reBuildDatabase(context.applicationContext).also { instance = it }
                }
            }
        }
        /**
         * Only drops the cached reference; the old database is not closed here. The next
         * getInstance call repeats file selection, which matters because the stored userId is read
         * only while building.
         */
        fun resetInstance() {
            instance = null
        }

        /**
         * Takes a version 6 file straight to 11. When upgrading, Room picks the registered
         * migration from the current version that reaches furthest without passing the target. A
         * version 6 file therefore uses this one, while a version 9 file takes MIGRATION_9_10 and
         * then MIGRATION_10_11. Only stored versions 6, 9 and 10 through 18 have a migration
         * starting at them.
         */
        private val MIGRATION_6_11: Migration = object : Migration(6, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF NOT EXISTS turns these creates into no-ops for tables the version 6 file
                // already has. An existing MapItem keeps its old columns, including
                // fly_element_id, which the copy below reads.
                database
                    .execSQL("CREATE TABLE IF NOT EXISTS `BiasItem` (`biasID` INTEGER PRIMARY KEY AUTOINCREMENT, `lineID` TEXT, `leftBiasDistance` TEXT NOT NULL, `leftBiasColor` INTEGER NOT NULL, `leftSwitch` INTEGER NOT NULL, `rightBiasDistance` TEXT NOT NULL, `rightBiasColor` INTEGER NOT NULL, `rightSwitch` INTEGER NOT NULL)")
                database
                    .execSQL("CREATE TABLE IF NOT EXISTS `CardEditItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `itemType` TEXT NOT NULL, `itemKey` TEXT, `itemValue` TEXT, `itemSort` INTEGER NOT NULL)")
                database
                    .execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CardEditItem_itemType_itemKey_itemValue_itemSort` ON `CardEditItem` (`itemType`, `itemKey`, `itemValue`, `itemSort`)")
                database
                    .execSQL("CREATE TABLE IF NOT EXISTS `MapItem` (`mapID` INTEGER PRIMARY KEY AUTOINCREMENT, `fly_element_id` TEXT, `createUserId` TEXT, `coordinate` TEXT NOT NULL, `name` TEXT, `elementType` TEXT, `layerType` TEXT, `points` TEXT, `visible` INTEGER NOT NULL, `delete` INTEGER NOT NULL, `upload` INTEGER NOT NULL, `createTime` TEXT, `updateTime` TEXT, `fillColor` TEXT, `fillAlpha` TEXT, `strokeColor` TEXT, `strokeWidth` TEXT, `radius` TEXT)")

                // This old-shape index goes away when MapItem is dropped below, because SQLite
                // drops a table's indexes together with the table.
                database
                    .execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_MapItem_name_visible_delete_upload` ON `MapItem` (`name`, `visible`, `delete`, `upload`)")
                // 创建新表
                database.execSQL(
                    """
            CREATE TABLE IF NOT EXISTS `MapItem_new` (
            `mapID` INTEGER PRIMARY KEY AUTOINCREMENT, 
            `flyElementId` TEXT, 
            `coordinate` TEXT NOT NULL DEFAULT 'WGS84', 
            `name` TEXT NOT NULL DEFAULT '', 
            `fileName` TEXT,
            `elementType` TEXT, 
            `layerType` TEXT, 
            `points` TEXT, 
            `status` TEXT NOT NULL DEFAULT '3', 
            `jsonType` TEXT NOT NULL DEFAULT '1',
            `visible` INTEGER NOT NULL DEFAULT 1, 
            `delete` INTEGER NOT NULL DEFAULT 0, 
            `upload` INTEGER NOT NULL DEFAULT 0, 
            `uploaded` INTEGER NOT NULL DEFAULT 0,
            `createTime` TEXT, 
            `updateTime` TEXT, 
            `fillColor` TEXT, 
            `fillAlpha` TEXT, 
            `strokeColor` TEXT, 
            `strokeWidth` TEXT, 
            `radius` TEXT
        )
        """
                )

                // 复制旧表数据到新表
                database.execSQL(
                    """
            INSERT INTO `MapItem_new` (
                `mapID`,
                `flyElementId`,
                `coordinate`,
                `name`,
                `elementType`,
                `layerType`,
                `points`,
                `visible`,
                `delete`,
                `upload`,
                `createTime`,
                `updateTime`,
                `fillColor`,
                `fillAlpha`,
                `strokeColor`,
                `strokeWidth`,
                `radius`
            ) SELECT 
                `mapID`,
                `fly_element_id`,
                `coordinate`,
                `name`,
                `elementType`,
                `layerType`,
                `points`,
                `visible`,
                `delete`,
                `upload`,
                `createTime`,
                `updateTime`,
                `fillColor`,
                `fillAlpha`,
                `strokeColor`,
                `strokeWidth`,
                `radius`
            FROM `MapItem`
        """.trimIndent()
                )

                // 删除旧表并重命名新表
                database.execSQL("DROP TABLE `MapItem`")
                // This rename ends a create, copy, drop and rename rebuild, needed because
                // SQLite's ALTER TABLE cannot change an existing column's constraints or defaults.
                // The copy maps fly_element_id to flyElementId and leaves createUserId behind. It
                // leaves fileName NULL and lets status, jsonType and uploaded take the new table's
                // defaults ('3', '1' and 0).
                database.execSQL("ALTER TABLE `MapItem_new` RENAME TO `MapItem`")

                // 创建索引
                database.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS index_MapItem_name_visible_delete_upload_uploaded " +
                            "ON MapItem (`name`, `visible`, `delete`, `upload`, `uploaded`)"
                )

                // SQLite accepts a NOT NULL column added to an existing table only with a non-null
                // default, so existing rows receive ''. This repeats MIGRATION_10_11, so a file
                // coming from 6 ends in the same shape as one that passes through 10.
                database.execSQL("ALTER TABLE MapItem ADD COLUMN `belongUser` TEXT NOT NULL DEFAULT ''")

            }
        }

        /**
         * Rebuilds MapItem for a version 9 file that already has flyElementId, status and
         * uploaded. fileName is not copied and ends up NULL, while jsonType takes its default '1'.
         */
        private val MIGRATION_9_10: Migration = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {

                // 创建新表
                database.execSQL(
                    """
            CREATE TABLE IF NOT EXISTS `MapItem_new` (
            `mapID` INTEGER PRIMARY KEY AUTOINCREMENT, 
            `flyElementId` TEXT, 
            `coordinate` TEXT NOT NULL DEFAULT 'WGS84', 
            `name` TEXT NOT NULL DEFAULT '', 
            `fileName` TEXT,
            `elementType` TEXT, 
            `layerType` TEXT, 
            `points` TEXT, 
            `status` TEXT NOT NULL DEFAULT '3', 
            `jsonType` TEXT NOT NULL DEFAULT '1',
            `visible` INTEGER NOT NULL DEFAULT 1, 
            `delete` INTEGER NOT NULL DEFAULT 0, 
            `upload` INTEGER NOT NULL DEFAULT 0, 
            `uploaded` INTEGER NOT NULL DEFAULT 0,
            `createTime` TEXT, 
            `updateTime` TEXT, 
            `fillColor` TEXT, 
            `fillAlpha` TEXT, 
            `strokeColor` TEXT, 
            `strokeWidth` TEXT, 
            `radius` TEXT
        )
        """
                )

                // 复制旧表数据到新表
                database.execSQL(
                    """
            INSERT INTO `MapItem_new` (
                `mapID`,
                `flyElementId`,
                `coordinate`,
                `name`,
                `elementType`,
                `layerType`,
                `points`,
                `status`,
                `visible`,
                `delete`,
                `upload`,
                `uploaded`,
                `createTime`,
                `updateTime`,
                `fillColor`,
                `fillAlpha`,
                `strokeColor`,
                `strokeWidth`,
                `radius`
            ) SELECT 
                `mapID`,
                `flyElementId`,
                `coordinate`,
                `name`,
                `elementType`,
                `layerType`,
                `points`,
                `status`,
                `visible`,
                `delete`,
                `upload`,
                `uploaded`,
                `createTime`,
                `updateTime`,
                `fillColor`,
                `fillAlpha`,
                `strokeColor`,
                `strokeWidth`,
                `radius`
            FROM `MapItem`
        """.trimIndent()
                )

                // 删除旧表并重命名新表
                database.execSQL("DROP TABLE `MapItem`")
                // Dropping the old table also dropped its indexes, so the unique index is created
                // again after the rename; MIGRATION_10_11 and MIGRATION_13_14 then start from this
                // shape.
                database.execSQL("ALTER TABLE `MapItem_new` RENAME TO `MapItem`")

                // 创建索引
                database.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS index_MapItem_name_visible_delete_upload_uploaded " +
                            "ON MapItem (`name`, `visible`, `delete`, `upload`, `uploaded`)"
                )
            }
        }

        /**
         * As with the identical statement in MIGRATION_6_11, the non-null default '' is what lets
         * SQLite add a NOT NULL column to a table that already has rows.
         */
        private val MIGRATION_10_11: Migration = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("ALTER TABLE MapItem ADD COLUMN `belongUser` TEXT NOT NULL DEFAULT ''")

            }
        }

        /**
         * Adds the AirportItem table.
         */
        private val MIGRATION_11_12: Migration = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database
                    .execSQL("CREATE TABLE IF NOT EXISTS `AirportItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `airportType` INTEGER DEFAULT 0, `airportName` TEXT DEFAULT '', `airportId` TEXT DEFAULT '', `airportLatLng` TEXT, `runwayList` TEXT)")
                // The unique index on airportId means an insert that repeats an existing airportId
                // breaks the constraint, unless the insert uses a conflict strategy.
                database
                    .execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_AirportItem_airportId` ON `AirportItem` (`airportId`)")
            }
        }

        /**
         * Adds FlightPlan, keyed by the local autoincrement planId, with a separate unique index
         * on the text id.
         */
        private val MIGRATION_12_13: Migration = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database
                    .execSQL("CREATE TABLE IF NOT EXISTS `FlightPlan` (`planId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT, `planType` TEXT, `flyRule` TEXT, `startDateTime` TEXT, `endDateTime` TEXT, `applyTime` TEXT, `acceptUnit` TEXT, `contactPerson` TEXT, `contactDetails` TEXT, `pilot` TEXT, `aircrew` TEXT, `note` TEXT, `airspace` TEXT, `airplane` TEXT, `airport` TEXT, `verifyStatus` TEXT, `replyNum` TEXT, `height` TEXT, `timestampString` TEXT)")
                database
                    .execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_FlightPlan_id` ON `FlightPlan` (`id`)")
            }
        }

        /**
         * Rebuilds MapItem to add the nullable modifyShowTime column, which the copy leaves NULL
         * for existing rows. The rebuild also places belongUser between status and jsonType.
         */
        private val MIGRATION_13_14: Migration = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """
            CREATE TABLE IF NOT EXISTS `MapItem_new` (
                `mapID` INTEGER PRIMARY KEY AUTOINCREMENT, 
                `flyElementId` TEXT, 
                `coordinate` TEXT NOT NULL DEFAULT 'WGS84', 
                `name` TEXT NOT NULL DEFAULT '', 
                `fileName` TEXT,
                `elementType` TEXT, 
                `layerType` TEXT, 
                `points` TEXT, 
                `status` TEXT NOT NULL DEFAULT '3', 
                `belongUser` TEXT NOT NULL DEFAULT '',
                `jsonType` TEXT NOT NULL DEFAULT '1',
                `visible` INTEGER NOT NULL DEFAULT 1, 
                `delete` INTEGER NOT NULL DEFAULT 0, 
                `upload` INTEGER NOT NULL DEFAULT 0, 
                `uploaded` INTEGER NOT NULL DEFAULT 0,
                `modifyShowTime` TEXT,
                `createTime` TEXT, 
                `updateTime` TEXT, 
                `fillColor` TEXT, 
                `fillAlpha` TEXT, 
                `strokeColor` TEXT, 
                `strokeWidth` TEXT, 
                `radius` TEXT
            )
            """.trimIndent()
                )

                // 复制旧表数据到新表
                database.execSQL(
                    """
            INSERT INTO `MapItem_new` (
                `mapID`,
                `flyElementId`,
                `coordinate`,
                `name`,
                `fileName`,
                `elementType`,
                `layerType`,
                `points`,
                `status`,
                `belongUser`,
                `jsonType`,
                `visible`,
                `delete`,
                `upload`,
                `uploaded`,
                `createTime`,
                `updateTime`,
                `fillColor`,
                `fillAlpha`,
                `strokeColor`,
                `strokeWidth`,
                `radius`
            ) SELECT 
                `mapID`,
                `flyElementId`,
                `coordinate`,
                `name`,
                `fileName`,
                `elementType`,
                `layerType`,
                `points`,
                `status`,
                `belongUser`,
                `jsonType`,
                `visible`,
                `delete`,
                `upload`,
                `uploaded`,
                `createTime`,
                `updateTime`,
                `fillColor`,
                `fillAlpha`,
                `strokeColor`,
                `strokeWidth`,
                `radius`
            FROM `MapItem`
        """.trimIndent()
                )

                // 删除旧表并重命名新表
                database.execSQL("DROP TABLE `MapItem`")
                // The new unique index puts flyElementId first; the earlier index without it went
                // away with the dropped table. SQLite treats NULLs as distinct in a unique index,
                // so rows whose flyElementId is NULL never collide on this index.
                database.execSQL("ALTER TABLE `MapItem_new` RENAME TO `MapItem`")

                // 创建索引
                database.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_MapItem_flyElementId_name_visible_delete_upload_uploaded` " + "ON `MapItem` (`flyElementId`, `name`, `visible`, `delete`, `upload`, `uploaded`)"
                )
            }
        }


        /**
         * Rebuilds FlightPlan with thirteen new nullable columns, from name through
         * brateRixReport.
         */
        private val MIGRATION_14_15: Migration = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The new table keeps the 20 original columns in their old order ahead of the
                // added ones, which the copy below relies on.
                database
                    .execSQL("CREATE TABLE IF NOT EXISTS `FlightPlan_new` (`planId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT, `planType` TEXT, `flyRule` TEXT, `startDateTime` TEXT, `endDateTime` TEXT, `applyTime` TEXT, `acceptUnit` TEXT, `contactPerson` TEXT, `contactDetails` TEXT, `pilot` TEXT, `aircrew` TEXT, `note` TEXT, `airspace` TEXT, `airplane` TEXT, `airport` TEXT, `verifyStatus` TEXT, `replyNum` TEXT, `height` TEXT, `timestampString` TEXT, `name` TEXT, `planNature` TEXT, `callsign` TEXT, `relatedId` TEXT, `relatedPlanName` TEXT, `taskDesc` TEXT, `opinion` TEXT, `executionStatus` INTEGER, `taskFlag` INTEGER, `taskDistribute` INTEGER, `ops` TEXT, `brateRixAnnex` TEXT, `brateRixReport` TEXT)")


                // The copy lists only the 20 original columns, so every existing plan gets NULL in
                // the new ones. planId is copied explicitly, so existing primary keys survive the
                // rebuild.
                database.execSQL(
                    """
                    INSERT INTO `FlightPlan_new` (
                        `planId`, `id`, `planType`, `flyRule`, `startDateTime`, `endDateTime`,
                        `applyTime`, `acceptUnit`, `contactPerson`, `contactDetails`, `pilot`,
                        `aircrew`, `note`, `airspace`, `airplane`, `airport`, `verifyStatus`,
                        `replyNum`, `height`, `timestampString`
                    ) SELECT
                        `planId`, `id`, `planType`, `flyRule`, `startDateTime`, `endDateTime`,
                        `applyTime`, `acceptUnit`, `contactPerson`, `contactDetails`, `pilot`,
                        `aircrew`, `note`, `airspace`, `airplane`, `airport`, `verifyStatus`,
                        `replyNum`, `height`, `timestampString`
                    FROM `FlightPlan`
                    """.trimIndent()
                )


                // The drop must come before the rename so the name FlightPlan is free. It also
                // removes index_FlightPlan_id, which is why the index is recreated below.
                database.execSQL("DROP TABLE `FlightPlan`")
                database.execSQL("ALTER TABLE `FlightPlan_new` RENAME TO `FlightPlan`")


                // Recreated under the same name and column as in MIGRATION_12_13.
                database
                    .execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_FlightPlan_id` ON `FlightPlan` (`id`)")
            }
        }

        /**
         * Adds DirectPointPoi.
         */
        private val MIGRATION_15_16: Migration = object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The NOT NULL columns without defaults (pointType, iconType, lat, lng, coordType,
                // searchWeight) must be supplied on every insert.
                database
                    .execSQL("CREATE TABLE IF NOT EXISTS `DirectPointPoi` (`directID` INTEGER PRIMARY KEY AUTOINCREMENT, `pointId` TEXT NOT NULL DEFAULT '', `name` TEXT NOT NULL DEFAULT '', `pointType` INTEGER NOT NULL, `iconType` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `coordType` INTEGER NOT NULL, `searchWeight` INTEGER NOT NULL)")
            }
        }

        /**
         * Rebuilds AirportItem only to make airportType NOT NULL with default 0, which ALTER TABLE
         * cannot do to an existing column; every column is copied unchanged.
         */
        private val MIGRATION_16_17: Migration = object : Migration(16, 17) {
            override fun migrate(database: SupportSQLiteDatabase) {

                // Apart from airportType, the column list repeats MIGRATION_11_12 exactly.
                database.execSQL("""
            CREATE TABLE IF NOT EXISTS `AirportItem_new` (
            `id` INTEGER PRIMARY KEY AUTOINCREMENT, 
            `airportType` INTEGER NOT NULL DEFAULT 0,
            `airportName` TEXT DEFAULT '', 
            `airportId` TEXT DEFAULT '', 
            `airportLatLng` TEXT, 
            `runwayList` TEXT
        )
        """
                )


                database.execSQL("""
            INSERT INTO `AirportItem_new` (
                `id`,
                `airportType`,
                `airportName`,
                `airportId`,
                `airportLatLng`,
                `runwayList`
            ) SELECT 
                `id`,
                `airportType`,
                `airportName`,
                `airportId`,
                `airportLatLng`,
                `runwayList`
            FROM `AirportItem`
        """.trimIndent())

                // Dropping the old table removes index_AirportItem_airportId along with it.
                database.execSQL("DROP TABLE `AirportItem`")
                database.execSQL("ALTER TABLE `AirportItem_new` RENAME TO `AirportItem`")

                // Recreates the unique airportId index under the same name used in
                // MIGRATION_11_12.
                database.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS index_AirportItem_airportId " +
                            "ON AirportItem (`airportId`)"
                )

            }
        }

        /**
         * Adds the table for the ThAirport entity.
         */
        private val MIGRATION_17_18: Migration = object : Migration(17, 18) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // No index is created here, so the entity must declare none for Room's schema
                // check to pass.
                database
                    .execSQL("CREATE TABLE IF NOT EXISTS `thAirport` " +
                            "(`thAirportID` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "`airportElevation` TEXT, " +
                            "`area` INTEGER NOT NULL, " +
                            "`areaName` TEXT, " +
                            "`classify` INTEGER NOT NULL, " +
                            "`contactWay` TEXT, " +
                            "`createBy` INTEGER NOT NULL, " +
                            "`createTime` TEXT, " +
                            "`fiducialTemperature` TEXT, " +
                            "`id` TEXT, " +
                            "`lat` TEXT, " +
                            "`latitude` TEXT, " +
                            "`level` INTEGER NOT NULL, " +
                            "`levelName` TEXT, " +
                            "`lng` TEXT, " +
                            "`longitude` TEXT, " +
                            "`name` TEXT, " +
                            "`neExhibit` TEXT, " +
                            "`remark` TEXT, " +
                            "`rule` INTEGER NOT NULL, " +
                            "`ruleName` TEXT, " +
                            "`rulePath` TEXT, " +
                            "`runTime` TEXT, " +
                            "`sceneGraph` TEXT, " +
                            "`synVersion` TEXT, " +
                            "`thAirspaceList` TEXT, " +
                            "`trackJson` TEXT, " +
                            "`trackName` TEXT, " +
                            "`type` INTEGER NOT NULL, " +
                            "`typeName` TEXT, " +
                            "`updateBy` INTEGER NOT NULL, " +
                            "`updateTime` TEXT, " +
                            "`variation` TEXT, " +
                            "`thBarriers` TEXT, " +
                            "`letters` TEXT DEFAULT '', " +
                            "`last_browse_time` TEXT)"

                )
            }
        }

        /**
         * Adds CzFlightPlan, the final step up to CURRENT_VERSION.
         */
        private val MIGRATION_18_19: Migration = object : Migration(18, 19) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database
                    .execSQL("CREATE TABLE IF NOT EXISTS `CzFlightPlan` " +
                            "(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "`czId` INTEGER, " +
                            "`status` INTEGER, " +
                            "`planId` TEXT, " +
                            "`startDate` TEXT, " +
                            "`endDate` TEXT, " +
                            "`taskSubcategories` TEXT, " +
                            "`executionDate` TEXT, " +
                            "`applicationTime` TEXT, " +
                            "`acceptUnit` TEXT, " +
                            "`acceptUnitName` TEXT, " +
                            "`isValid` INTEGER, " +
                            "`effective` INTEGER, " +
                            "`relatedId` TEXT, " +
                            "`contactName` TEXT, " +
                            "`contactPhone` TEXT, " +
                            "`flyRule` TEXT, " +
                            "`note` TEXT, " +
                            "`planNatureType` TEXT, " +
                            "`airportInfoList` TEXT, " +
                            "`airspaceInfoList` TEXT, " +
                            "`airlineInfoList` TEXT, " +
                            "`airplaneInfoList` TEXT, " +
                            "`pilotInfoList` TEXT, " +
                            "`planTypeList` TEXT)"

                )
                // A unique index on planId, so each planId can appear only once.
                database
                    .execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CzFlightPlan_planId` ON `CzFlightPlan` (`planId`)")
            }
        }

        /**
         * 构建用户数据库
         */
        private fun buildDatabase(context: Context, path: String): AppDatabase {
            // The path is absolute, so Room opens the chosen per-user file where it lies rather
            // than in the default databases folder. A null result from provideSupportFactory
            // leaves Room on its default unencrypted helper, while a SupportFactory opens the file
            // through SQLCipher with the chosen key. WAL mode keeps -wal and -shm files beside the
            // database file.
            val database = Room.databaseBuilder(context, AppDatabase::class.java, path)
                .openHelperFactory(provideSupportFactory())
                .addMigrations(
                    MIGRATION_6_11,
                    MIGRATION_9_10,
                    MIGRATION_10_11,
                    MIGRATION_11_12,
                    MIGRATION_12_13,
                    MIGRATION_13_14,
                    MIGRATION_14_15,
                    MIGRATION_15_16,
                    MIGRATION_16_17,
                    MIGRATION_17_18,
                    MIGRATION_18_19,
                )
                .setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
                .build()
            return database
        }

        /**
         * 根据不同数据库的加密方式，提供不同的加密密钥
         */
        private fun provideSupportFactory(): SupportFactory? {
            // Builds the per-user folder path from the stored userId by plain string
            // concatenation, then checks the same three file names that reBuildDatabase uses.
            val userEncryptionDbPath = DBUtil.DATABASE_PATH + UserPrefs.getPref("userId", "")

            val unEncryptedDbFile = getUnEncryptedFile(userEncryptionDbPath)
            val oldEncryptionDbFile = getOldEncryptedFile(userEncryptionDbPath)
            val finalEncryptionDbFile = getFinalEncryptedFile(userEncryptionDbPath)

            // If only the unencrypted file is present, the result is null and no encryption is
            // used. If the old encrypted file is present without the final one, the key is
            // encryptionKey. Every other combination, including the final file being present or no
            // file at all, gets newEncryptionKey. A brand-new user therefore gets a fresh file
            // encrypted with the new key.
            if (unEncryptedDbFile.exists() && !oldEncryptionDbFile.exists() && !finalEncryptionDbFile.exists()) {
                return null
            }
            //创建支持加密的工厂。
            return SupportFactory(
                if (oldEncryptionDbFile.exists() && !finalEncryptionDbFile.exists()) {
                    // getBytes turns the key characters into the byte passphrase that
                    // SupportFactory takes.
                    SQLiteDatabase.getBytes(encryptionKey.toCharArray())
                } else {
                    SQLiteDatabase.getBytes(newEncryptionKey.toCharArray())
                }
            )
        }

        /**
         * 重新构建数据库，将数据库名称修改正确，并且将数据库文件移动到正确的文件夹内
         * 会根据结果构建数据库
         */
        private fun reBuildDatabase(context: Context): AppDatabase {
            // The stored userId names this user's folder; mkdirs ensures the folder exists before
            // files are moved into it or Room creates one there.
            val dataBaseDir = UserPrefs.getPref("userId", "")
            val unEncryptedDirFile = File(DBUtil.DATABASE_PATH, dataBaseDir)
            unEncryptedDirFile.mkdirs()

            //获取原生路径（没有加密）
            val unEncryptedDbOldPath =
                context.getDatabasePath(dbName) //data/data/包名/databases/efbnew-db
            // Legacy name inside the per-user folder; it is looked at only when the default-folder
            // legacy file is absent.
            val unEncryptDbOldFile = File(unEncryptedDirFile, oldBindUserDbName)
            val unEncryptDbFile = getUnEncryptedFile(unEncryptedDirFile.absolutePath)
            val oldEncryptionDbFile = getOldEncryptedFile(unEncryptedDirFile.absolutePath)
            val finalEncryptionDbFile = getFinalEncryptedFile(unEncryptedDirFile.absolutePath)

            //检查绑定完善用户后的数据库文件是否存在，存在修改数据库名称为(未完善用户数据库名称)
            if (unEncryptedDbOldPath.exists()) {
                // renameTo returns false when it cannot move the file, for example across file
                // systems. In that case the file is copied with overwrite and the source is
                // deleted, so either way it ends up as bindUserDbName in the user folder.
                if (!unEncryptedDbOldPath.renameTo(File(unEncryptedDirFile, bindUserDbName))) {
                    unEncryptedDbOldPath.copyTo(File(unEncryptedDirFile, bindUserDbName), true)
                    unEncryptedDbOldPath.deleteSafely()
                }
            } else {
                //检查绑定未完善用户前的数据库是否存在
                if (unEncryptDbOldFile.exists()) {
                    // Same move-with-fallback for the per-user legacy file, which takes the
                    // unencrypted name.
                    if (!unEncryptDbOldFile.renameTo(unEncryptDbFile)) {
                        unEncryptDbOldFile.copyTo(unEncryptDbFile, true)
                        unEncryptDbOldFile.deleteSafely()
                    }
                }
            }

            // This check runs after the moves above, so a file just moved in counts. The old
            // encrypted file wins while no final file exists, then the unencrypted file, and
            // otherwise the final path is used, which Room creates if missing. For example, a
            // folder holding efbUser-db and efbUserEncryption.db opens the encrypted file, while a
            // folder holding only efbUser-db opens that file unencrypted.
            val dbPath =
                if (!finalEncryptionDbFile.exists() && oldEncryptionDbFile.exists()) {
                    oldEncryptionDbFile.absolutePath
                } else if (!finalEncryptionDbFile.exists() && unEncryptDbFile.exists()) {
                    unEncryptDbFile.absolutePath
                } else {
                    finalEncryptionDbFile.absolutePath
                }
            return buildDatabase(context, dbPath)
        }

        /**
         * These three helpers join a folder path to one of the fixed file names with the platform
         * separator; callers pass the folder without a trailing separator.
         */
        fun getUnEncryptedFile(databasePath: String): File {
            return File(databasePath + File.separator + bindUserDbName)
        }

        fun getOldEncryptedFile(databasePath: String): File {
            return File(databasePath + File.separator + bindUserEncryptionDbName)
        }

        fun getFinalEncryptedFile(databasePath: String): File {
            return File(databasePath + File.separator + finalNameEncryptionDbName)
        }
    }

}
