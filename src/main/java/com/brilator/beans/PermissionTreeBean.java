/*
 * One node of a permission tree: its own id, name, path and display data, a parentId, and a list
 * of child nodes of the same type, so a whole tree nests through children. An isShow flag, false
 * by default, is held alongside the node data.
 */
package com.brilator.beans;

import java.util.ArrayList;

public class PermissionTreeBean {
    private String alias;
    /**
     * Null until setChildren is called, so walking the tree must check for null before iterating;
     * the getter returns this same list.
     */
    private ArrayList<PermissionTreeBean> children;
    private String component;
    private String icon;
    private int id;
    private int locResId;
    private String name;
    /**
     * parentId links upward by int id while children link downward by reference; nothing here
     * keeps the two consistent.
     */
    private int parentId;
    private String path;
    private int showType;
    /**
     * sort is only stored; this class does no ordering of children.
     */
    private int sort;
    private int type;

    private boolean isShow = false;

    public String getAlias() {
        return alias;
    }

    public ArrayList<PermissionTreeBean> getChildren() {
        return children;
    }

    public String getComponent() {
        return component;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getLocResId() {
        return locResId;
    }

    public String getName() {
        return name;
    }

    public int getParentId() {
        return parentId;
    }

    public String getPath() {
        return path;
    }

    public int getShowType() {
        return showType;
    }

    public int getSort() {
        return sort;
    }

    public int getType() {
        return type;
    }

    /**
     * The isShow field is exposed as isShow() and setShow(), so its bean property name is show.
     */
    public boolean isShow() {
        return isShow;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setChildren(ArrayList<PermissionTreeBean> children) {
        this.children = children;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocResId(int locResId) {
        this.locResId = locResId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setType(int type) {
        this.type = type;
    }
}
