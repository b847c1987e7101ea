/*
 * Replaces NAIP database tables with records read from JSON files. Every load method follows the
 * same path. It appends fileName to AppSettings.naipCacheNoMediaDir, has EntityLoader fill a list
 * of one entity type, then in one DaoSession transaction deletes the table's rows, inserts the
 * list and detaches cached entities. Each call touches only its own table, so related tables are
 * refreshed by separate calls in whatever order the caller chooses. loadRunwayCharts also runs
 * FileCleaner on a directory on external storage.
 */
package com.brilator.utils;

import android.os.Environment;

import com.brilator.entities.NaipAdHp;
import com.brilator.entities.NaipAirspace;
import com.brilator.entities.NaipAirspaceBorderVertex;
import com.brilator.entities.NaipControlled;
import com.brilator.entities.NaipControlledBorderVertex;
import com.brilator.entities.NaipDesignatedPoint;
import com.brilator.entities.NaipEnRouteRte;
import com.brilator.entities.NaipNDB;
import com.brilator.entities.NaipRestricted;
import com.brilator.entities.NaipRestrictedBorderVertex;
import com.brilator.entities.NaipRouteHolding;
import com.brilator.entities.NaipRteSeg;
import com.brilator.entities.NaipRwy;
import com.brilator.entities.NaipRwyChart;
import com.brilator.entities.NaipRwyDirection;
import com.brilator.entities.NaipVOR;
import com.brilator.entities.dao.NaipAdHpDao;
import com.brilator.entities.dao.NaipAirspaceBorderVertexDao;
import com.brilator.entities.dao.NaipAirspaceDao;
import com.brilator.entities.dao.NaipControlledBorderVertexDao;
import com.brilator.entities.dao.NaipControlledDao;
import com.brilator.entities.dao.NaipDesignatedPointDao;
import com.brilator.entities.dao.NaipEnRouteRteDao;
import com.brilator.entities.dao.NaipNDBDao;
import com.brilator.entities.dao.NaipRestrictedBorderVertexDao;
import com.brilator.entities.dao.NaipRestrictedDao;
import com.brilator.entities.dao.NaipRouteHoldingDao;
import com.brilator.entities.dao.NaipRteSegDao;
import com.brilator.entities.dao.NaipRwyChartDao;
import com.brilator.entities.dao.NaipRwyDao;
import com.brilator.entities.dao.NaipRwyDirectionDao;
import com.brilator.entities.dao.NaipVORDao;
import com.brilator.entities.daoutil.DBController;

import java.util.ArrayList;

/**
 *
 * Load NAIP DATA
 */
public class NaipDataLoader
{

	/**
	 * Only loadRunwayCharts uses this path: the external storage root plus /efb/data/, computed
	 * once when the class loads.
	 */
	static String dataDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/efb/data/";
	/**
	 * fileName is appended to naipCacheNoMediaDir with no separator added, so it must be a name
	 * relative to that directory string. Exceptions from reading or from the transaction reach the
	 * caller through throws Exception.
	 */
	public static void loadAdHp(String fileName) throws Exception
	{
		
		final  NaipAdHpDao dao = DBController.getDaoSession().getNaipAdHpDao();
		final  ArrayList<NaipAdHp> records = new ArrayList<NaipAdHp>();
		String fullPath = AppSettings.naipCacheNoMediaDir + fileName;
		// The file is read into records before the transaction opens, so the table is not touched
		// while parsing runs.
		EntityLoader.loadRecordsFromJson(records, NaipAdHp.class, fullPath);
		// If the Runnable throws, runInTx ends the transaction without committing, so the
		// deleteAll is undone and the old rows remain.
		DBController.getDaoSession().runInTx(new Runnable()
		{
			public void run()
			{
				// Deleting first means the table holds exactly the file's records after commit.
				// insertOrReplace keeps the last of any records that share a key.
				dao.deleteAll();
				dao.insertOrReplaceInTx(records);
				// Clears the DAO's cached entity instances, so later reads load the new rows
				// instead of returning objects from before the reload.
				dao.detachAll();
			}

		});
	}

	/**
	 * Replaces only the airspace table. Its border vertices are replaced by
	 * loadAirspaceBorderVertices, and neither call checks the other table.
	 */
	public static void loadAirspaces(String fileName) throws Exception
	{
		final  ArrayList<NaipAirspace> records = new ArrayList<NaipAirspace>();
		final NaipAirspaceDao dao = DBController.getDaoSession().getNaipAirspaceDao();
		String fullPath = AppSettings.naipCacheNoMediaDir + fileName;
		EntityLoader.loadRecordsFromJson(records, NaipAirspace.class, fullPath);
		DBController.getDaoSession().runInTx(new Runnable()
		{
			public void run()
			{
				dao.deleteAll();
				dao.insertOrReplaceInTx(records);
				dao.detachAll();
			}

		});
	}
	
	/**
	 * Reloading only the vertices or only the airspaces can leave the two tables filled from
	 * different files.
	 */
	public static void loadAirspaceBorderVertices(String fileName) throws Exception
	{
		final  ArrayList<NaipAirspaceBorderVertex> records = new ArrayList<NaipAirspaceBorderVertex>();
		final NaipAirspaceBorderVertexDao dao = DBController.getDaoSession().getNaipAirspaceBorderVertexDao();
		String fullPath = AppSettings.naipCacheNoMediaDir + fileName;
		EntityLoader.loadRecordsFromJson(records, NaipAirspaceBorderVertex.class, fullPath);
		DBController.getDaoSession().runInTx(new Runnable()
		{
			public void run()
			{
				dao.deleteAll();
				dao.insertOrReplaceInTx(records);
				dao.detachAll();
			}

		});
	}
	
	/**
	 * Same steps as loadAdHp. Border vertices for this table come from
	 * loadControlledBorderVertices.
	 */
	public static void loadControlled(String fileName) throws Exception
	{
		final  ArrayList<NaipControlled> records = new ArrayList<NaipControlled>();
		final NaipControlledDao dao = DBController.getDaoSession().getNaipControlledDao();
		String fullPath = AppSettings.naipCacheNoMediaDir + fileName;
		EntityLoader.loadRecordsFromJson(records, NaipControlled.class, fullPath);
		DBController.getDaoSession().runInTx(new Runnable()
		{
			public void run()
			{
				dao.deleteAll();
				dao.insertOrReplaceInTx(records);
				dao.detachAll();
			}

		});
	}
	
	public static void loadControlledBorderVertices(String fileName) throws Exception
	{
		final  ArrayList<NaipControlledBorderVertex> records = new ArrayList<NaipControlledBorderVertex>();
		final NaipControlledBorderVertexDao dao = DBController.getDaoSession().getNaipControlledBorderVertexDao();
		String fullPath = AppSettings.naipCacheNoMediaDir + fileName;
		EntityLoader.loadRecordsFromJson(records, NaipControlledBorderVertex.class, fullPath);
		DBController.getDaoSession().runInTx(new Runnable()
		{
			public void run()
			{
				dao.deleteAll();
				// Unlike the other loaders, this one prints the error and wraps it in a
				// RuntimeException. Rethrowing still aborts the transaction, so the deleteAll
				// above is rolled back too.
				try {
					dao.insertOrReplaceInTx(records);
					dao.detachAll();
				} catch (Exception e) {
					e.printStackTrace();
					throw new RuntimeException(e);
				}
			}
		});
	}
	
	/**
	 * The designated point table is replaced in full, so points missing from the file are gone
	 * after commit.
	 */
	public static void loadDesignatedPoints(String fileName) throws Exception
	{
		final  ArrayList<NaipDesignatedPoint> records = new ArrayList<NaipDesignatedPoint>();
		final NaipDesignatedPointDao dao = DBController.getDaoSession().getNaipDesignatedPointDao();
		String fullPath = AppSettings.naipCacheNoMediaDir + fileName;
		EntityLoader.loadRecordsFromJson(records, NaipDesignatedPoint.class, fullPath);
		DBController.getDaoSession().runInTx(new Runnable()
		{
			public void run()
			{
				dao.deleteAll();
				dao.insertOrReplaceInTx(records);
				dao.detachAll();
			}

		});
	}
	
	/**
	 * Routes and their segments (loadRouteSegments) are separate tables, each replaced only by its
	 * own call.
	 */
	public static void loadEnRouteRoutes(String fileName) throws Exception
	{
		final  ArrayList<NaipEnRouteRte> records = new ArrayList<NaipEnRouteRte>();
		final NaipEnRouteRteDao dao = DBController.getDaoSession().getNaipEnRouteRteDao();
		String fullPath = AppSettings.naipCacheNoMediaDir + fileName;
		EntityLoader.loadRecordsFromJson(records, NaipEnRouteRte.class, fullPath);
		DBController.getDaoSession().runInTx(new Runnable()
		{
			public void run()
			{
				dao.deleteAll();
				dao.insertOrReplaceInTx(records);
				dao.detachAll();
			}

		});
	}
	
	/**
	 * NDB rows are replaced here and VOR rows in loadVors. Each call affects only its own table.
	 */
	public static void loadNdbs(String fileName) throws Exception
	{
		final  ArrayList<NaipNDB> records = new ArrayList<NaipNDB>();
		final NaipNDBDao dao = DBController.getDaoSession().getNaipNDBDao();
		String fullPath = AppSettings.naipCacheNoMediaDir + fileName;
		EntityLoader.loadRecordsFromJson(records, NaipNDB.class, fullPath);
		DBController.getDaoSession().runInTx(new Runnable()
		{
			public void run()
			{
				dao.deleteAll();
				dao.insertOrReplaceInTx(records);
				dao.detachAll();
			}

		});
	}
	
	/**
	 * Replaces only the restricted table. Its vertices are replaced separately by
	 * loadRestrictedBorderVertices.
	 */
	public static void loadRestricted(String fileName) throws Exception
	{
		final  ArrayList<NaipRestricted> records = new ArrayList<NaipRestricted>();
		final NaipRestrictedDao dao = DBController.getDaoSession().getNaipRestrictedDao();
		String fullPath = AppSettings.naipCacheNoMediaDir + fileName;
		EntityLoader.loadRecordsFromJson(records, NaipRestricted.class, fullPath);
		DBController.getDaoSession().runInTx(new Runnable()
		{
			public void run()
			{
				dao.deleteAll();
				dao.insertOrReplaceInTx(records);
				dao.detachAll();
			}

		});
	}
	
	public static void loadRestrictedBorderVertices(String fileName) throws Exception
	{
		final  ArrayList<NaipRestrictedBorderVertex> records = new ArrayList<NaipRestrictedBorderVertex>();
		final NaipRestrictedBorderVertexDao dao = DBController.getDaoSession().getNaipRestrictedBorderVertexDao();
		String fullPath = AppSettings.naipCacheNoMediaDir + fileName;
		EntityLoader.loadRecordsFromJson(records, NaipRestrictedBorderVertex.class, fullPath);
		DBController.getDaoSession().runInTx(new Runnable()
		{
			public void run()
			{
				dao.deleteAll();
				dao.insertOrReplaceInTx(records);
				dao.detachAll();
			}

		});
	}
	
	/**
	 * Holdings have their own table, which this call replaces without touching the route or
	 * segment tables.
	 */
	public static void loadRouteHoldings(String fileName) throws Exception
	{
		
		final  NaipRouteHoldingDao dao = DBController.getDaoSession().getNaipRouteHoldingDao();
		final  ArrayList<NaipRouteHolding> records = new ArrayList<NaipRouteHolding>();
		String fullPath = AppSettings.naipCacheNoMediaDir + fileName;
		EntityLoader.loadRecordsFromJson(records, NaipRouteHolding.class, fullPath);
		DBController.getDaoSession().runInTx(new Runnable()
		{
			public void run()
			{
				dao.deleteAll();
				dao.insertOrReplaceInTx(records);
				dao.detachAll();
			}

		});
	}
	
	public static void loadRouteSegments(String fileName) throws Exception
	{
		
		final  NaipRteSegDao dao = DBController.getDaoSession().getNaipRteSegDao();
		final  ArrayList<NaipRteSeg> records = new ArrayList<NaipRteSeg>();
		String fullPath = AppSettings.naipCacheNoMediaDir + fileName;
		EntityLoader.loadRecordsFromJson(records, NaipRteSeg.class, fullPath);
		DBController.getDaoSession().runInTx(new Runnable()
		{
			public void run()
			{
				dao.deleteAll();
				dao.insertOrReplaceInTx(records);
				dao.detachAll();
			}

		});
	}
	
	/**
	 * Runways, runway directions and runway charts are three tables, replaced by three separate
	 * calls.
	 */
	public static void loadRunways(String fileName) throws Exception
	{
		
		final  NaipRwyDao dao = DBController.getDaoSession().getNaipRwyDao();
		final  ArrayList<NaipRwy> records = new ArrayList<NaipRwy>();
		String fullPath = AppSettings.naipCacheNoMediaDir + fileName;
		EntityLoader.loadRecordsFromJson(records, NaipRwy.class, fullPath);
		DBController.getDaoSession().runInTx(new Runnable()
		{
			public void run()
			{
				dao.deleteAll();
				dao.insertOrReplaceInTx(records);
				dao.detachAll();
			}

		});
	}
	
	public static void loadRunwayCharts(String fileName) throws Exception
	{
		
		final  NaipRwyChartDao dao = DBController.getDaoSession().getNaipRwyChartDao();
		final  ArrayList<NaipRwyChart> records = new ArrayList<NaipRwyChart>();
		String fullPath = AppSettings.naipCacheNoMediaDir + fileName;
		EntityLoader.loadRecordsFromJson(records, NaipRwyChart.class, fullPath);
		DBController.getDaoSession().runInTx(new Runnable()
		{
			public void run()
			{
				// FileCleaner.clearDirectory runs on dataDirectory inside the transaction. As a
				// file-system step, it is not something a database rollback can undo.
				dao.deleteAll();
				// 清理数据目录
				FileCleaner.clearDirectory(dataDirectory);
				dao.deleteAll();
				dao.insertOrReplaceInTx(records);
				dao.detachAll();
			}

		});
	}
	
	/**
	 * Same replace-all steps, applied to the runway direction table only.
	 */
	public static void loadRunwayDirections(String fileName) throws Exception
	{
		
		final  NaipRwyDirectionDao dao = DBController.getDaoSession().getNaipRwyDirectionDao();
		final  ArrayList<NaipRwyDirection> records = new ArrayList<NaipRwyDirection>();
		String fullPath = AppSettings.naipCacheNoMediaDir + fileName;
		EntityLoader.loadRecordsFromJson(records, NaipRwyDirection.class, fullPath);
		DBController.getDaoSession().runInTx(new Runnable()
		{
			public void run()
			{
				dao.deleteAll();
				dao.insertOrReplaceInTx(records);
				dao.detachAll();
			}

		});
	}
	
	/**
	 * Same replace-all steps, applied to the VOR table only.
	 */
	public static void loadVors(String fileName) throws Exception
	{
		
		final  NaipVORDao dao = DBController.getDaoSession().getNaipVORDao();
		final  ArrayList<NaipVOR> records = new ArrayList<NaipVOR>();
		String fullPath = AppSettings.naipCacheNoMediaDir + fileName;
		EntityLoader.loadRecordsFromJson(records, NaipVOR.class, fullPath);
		DBController.getDaoSession().runInTx(new Runnable()
		{
			public void run()
			{
				dao.deleteAll();
				dao.insertOrReplaceInTx(records);
				dao.detachAll();
			}

		});
	}

}
