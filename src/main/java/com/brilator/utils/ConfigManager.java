/*
 * Reads and writes the app's ConfigJsonBean at configFilePath. The static block creates the
 * database directory and takes the path from AppDirs before either method runs. loadConfig returns
 * createDefaultConfig when the file is missing, can't be read, is too short or can't be parsed, or
 * when the parsed bean's toString shows "=null". saveConfig overwrites the file with the JSON from
 * the bean's toJSON.
 */
package com.brilator.utils;

import com.brilator.beans.ConfigJsonBean;
import com.brilator.beans.LocationType;
import com.brilator.beans.SpeedType;
import com.brilator.entities.daoutil.DBUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.storage.AppDirs;

/**
 * ConfigManager Class.
 */
public class ConfigManager
{

	/**
	 * 在该文件下保存配置
	 */
	@Deprecated
	public static String configFilePath;

	static
	{
		File dataDir = new File(DBUtil.DATABASE_PATH);
		if (!dataDir.exists())
		{
			dataDir.mkdirs();
		}
		configFilePath = AppDirs.configFilePath;
	}

	private static ConfigJsonBean createDefaultConfig()
	{
		// Most defaults come from AppSettings. Of the view-control flags, only the first is true.
		return new ConfigJsonBean("AC311", "B", AppSettings.colorSecondary, AppSettings.colorSecondary, 2, 2, 1000, 3000, 100, 3000, 120, 0, LocationType.DEGRESS_AND_SECONDS,
				SpeedType.KM_H, AppSettings.infoLabels, AppSettings.defaultCenter, new ArrayList<Integer>(), AppSettings.colorOverlay, AppSettings.markerSize,
				AppSettings.timeoutMillis, AppSettings.defaultRatio, AppSettings.isAutoSave, AppSettings.smoothingFactor, AppSettings.baseScale, AppSettings.isTestMode, new ConfigJsonBean.ViewsControlBean(true,
						false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false,
						false, false, false));

	}

	public static ConfigJsonBean loadConfig()
	{
		StringBuilder sb = new StringBuilder();
		try
		{
			File rm_file = new File(configFilePath);
			if (!rm_file.exists())
			{
				return createDefaultConfig();
			}
			FileInputStream fis = new FileInputStream(rm_file);
			InputStreamReader isr = new InputStreamReader(fis);
			BufferedReader bufferedReader = new BufferedReader(isr);
			String str = null;
			// readLine drops line breaks, so the lines are joined into one string.
			while ((str = bufferedReader.readLine()) != null)
			{
				sb.append(str);
			}
			bufferedReader.close();
			isr.close();
			fis.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return createDefaultConfig();
		}

		String config = sb.toString();
		// This check also keeps substring(18) below from throwing on short content.
		if (config.length() <= 18)
		{
			return createDefaultConfig();
		}
		// Drops the first 18 characters and the last one, and Gson parses what is left.
		config = config.substring(18, config.length() - 1);
		Gson gson = new Gson();
		ConfigJsonBean configJsonBean;
		try
		{
			configJsonBean = gson.fromJson(config, ConfigJsonBean.class);
			// The view-control object is parsed again on its own, from 18 characters past where
			// "ViewsControlBean" begins up to the next-to-last character. The result replaces the
			// object Gson set above.
			String viewControlStr = config.substring(config.indexOf("ViewsControlBean") + 18, config.length() - 1);
			ConfigJsonBean.ViewsControlBean controlBean = gson.fromJson(viewControlStr, ConfigJsonBean.ViewsControlBean.class);
			configJsonBean.setViewsControlBean(controlBean);
		}
		catch (JsonSyntaxException e)
		{
			return createDefaultConfig();
		}
		// One field printed as null rejects the whole file: the content is logged and the defaults
		// are returned.
		if (configJsonBean.toString().contains("=null"))
		{
			AppLog.error("配置文件中有null值>>>" + configJsonBean.toString());
			return createDefaultConfig();
		}
		return configJsonBean;
	}

	public static void saveConfig(ConfigJsonBean configJsonBean) throws JSONException, IOException
	{
		JSONObject json = new JSONObject(configJsonBean.toJSON());

		Writer writer = null;
		try
		{
			File f = new File(configFilePath);
			FileOutputStream outputStream = new FileOutputStream(f);
			writer = new OutputStreamWriter(outputStream);
			writer.write(json.toString());
		}
		finally
		{
			// If opening the stream throws, writer is still null and nothing is closed. Otherwise
			// closing the writer also closes the stream.
			if (writer != null)
			{
				writer.close();
			}
		}
	}
}
