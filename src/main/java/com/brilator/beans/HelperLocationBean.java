package com.brilator.beans;

/**
 * A position of a helper as helperLocation returns it; no screen reads its fields yet.
 */
public class HelperLocationBean {
}
