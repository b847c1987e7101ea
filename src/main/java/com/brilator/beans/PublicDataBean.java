package com.brilator.beans;

/**
 * A page of the public documents list (get_publicdata_list); no screen reads its fields yet.
 */
public class PublicDataBean {
}
