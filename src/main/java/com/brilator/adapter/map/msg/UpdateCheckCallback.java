/*
 * Receives the remote check's result code and passes it to FileListAdapter.checkForUpdate,
 * together with the row's path, URL, views and item captured in handleDownloadClick.
 * checkForUpdate treats 0 as up to date, 1 as updated and anything else as no network. As filled
 * by handleDownloadClick, typeName holds the file name and fileName holds the type name, and
 * onResult passes them back into checkForUpdate's fileName and typeList parameters.
 */
package com.brilator.adapter.map.msg;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brilator.beans.ResourceBean;

public final class UpdateCheckCallback implements RemoteFileChecker.ResultCallback {
	public final AlaremDownLoadAdapter.FileListAdapter adapter;
	public final String localPath;
	public final ImageView statusIcon;
	public final TextView statusText;
	public final String typeName;
	public final ProgressBar progressBar;
	public final String downloadUrl;
	public final LinearLayout progressLayout;
	public final ImageView noticeIcon;
	public final TextView timeText;
	public final String fileName;
	public final ResourceBean.ListDTO.CompanyMailMapLogsDTO item;
	public final ImageView actionIcon;

	/**
	 * noticeIcon receives the restart button and timeText the failure text, which reach
	 * checkForUpdate as backupIcon and versionInfo.
	 */
	public UpdateCheckCallback(AlaremDownLoadAdapter.FileListAdapter adapter, String localPath, ImageView statusIcon,
						TextView statusText, String typeName, ProgressBar progressBar,
						String downloadUrl, LinearLayout progressLayout, ImageView noticeIcon,
						TextView timeText, String fileName, ResourceBean.ListDTO.CompanyMailMapLogsDTO item,
						ImageView actionIcon) {
		this.adapter = adapter;
		this.localPath = localPath;
		this.statusIcon = statusIcon;
		this.statusText = statusText;
		this.typeName = typeName;
		this.progressBar = progressBar;
		this.downloadUrl = downloadUrl;
		this.progressLayout = progressLayout;
		this.noticeIcon = noticeIcon;
		this.timeText = timeText;
		this.fileName = fileName;
		this.item = item;
		this.actionIcon = actionIcon;
	}

	@Override
	public final void onResult(int code) {
		adapter.checkForUpdate(localPath, statusIcon, statusText, typeName, progressBar, downloadUrl, progressLayout, noticeIcon, timeText, fileName, item, actionIcon, code);
	}
}
