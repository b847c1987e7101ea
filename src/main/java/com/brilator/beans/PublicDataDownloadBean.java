package com.brilator.beans;

/**
 * The answer of get_publicdata_download; no screen reads its fields yet.
 */
public class PublicDataDownloadBean {
}
