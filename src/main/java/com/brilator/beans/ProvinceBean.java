package com.brilator.beans;

/**
 * An entry of the address lists (get_provinced); no screen reads its fields yet.
 */
public class ProvinceBean {
}
