/*
 * Forwards a tap on a file row's left download icon to FileListAdapter.handleDownloadClick,
 * carrying the row's path, URL, views and item captured at bind time. Values travel by position,
 * and as filled by convert, noticeIcon holds the restart button, timeText the failure text and
 * restartIcon the right pause/resume icon.
 */
package com.brilator.adapter.map.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brilator.beans.ResourceBean;

public final class DownloadClickListener implements View.OnClickListener {
	public final AlaremDownLoadAdapter.FileListAdapter adapter;
	public final String localPath;
	public final ProgressBar progressBar;
	public final String downloadUrl;
	public final LinearLayout progressLayout;
	public final TextView statusText;
	public final ImageView iconView;
	public final ImageView noticeIcon;
	public final TextView timeText;
	public final String typeName;
	public final ResourceBean.ListDTO.CompanyMailMapLogsDTO item;
	public final ImageView restartIcon;
	public final String fileName;

	/**
	 * Arguments are stored as given with no null checks; convert installs this listener only after
	 * confirming that the path and URL are non-empty.
	 */
	public DownloadClickListener(AlaremDownLoadAdapter.FileListAdapter adapter, String localPath, ProgressBar progressBar,
						  String downloadUrl, LinearLayout progressLayout, TextView statusText,
						  ImageView iconView, ImageView noticeIcon, TextView timeText, String typeName,
						  ResourceBean.ListDTO.CompanyMailMapLogsDTO item, ImageView restartIcon, String fileName) {
		this.adapter = adapter;
		this.localPath = localPath;
		this.progressBar = progressBar;
		this.downloadUrl = downloadUrl;
		this.progressLayout = progressLayout;
		this.statusText = statusText;
		this.iconView = iconView;
		this.noticeIcon = noticeIcon;
		this.timeText = timeText;
		this.typeName = typeName;
		this.item = item;
		this.restartIcon = restartIcon;
		this.fileName = fileName;
	}

	@Override
	public final void onClick(View v) {
		adapter.handleDownloadClick(localPath, progressBar, downloadUrl, progressLayout, statusText, iconView, noticeIcon, timeText, typeName, item, restartIcon, fileName, v);
	}
}
