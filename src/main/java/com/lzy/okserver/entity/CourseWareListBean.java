/*
 * Serializable data holder for one courseware entry: section and ware ids, file and display names,
 * a type code, a stored path, an int progress, and current and total values kept as untyped
 * Object. Each field has a plain getter and setter that stores or returns the value with no
 * checks.
 */
package com.lzy.okserver.entity;

import java.io.Serializable;

public class CourseWareListBean implements Serializable {

    private int sectionId;
    private int WareId;
    private String FileName;
    private String WareName;
    private int Type;

    /**
     * Typed as Object, so callers must cast on read, and any value, including null, is accepted.
     */
    private Object current;
    private Object total;

    /**
     * Stored as given; the setter enforces no range such as 0 to 100.
     */
    private int Progress;

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }

    private String Path;

    public int getProgress() {
        return Progress;
    }

    public void setProgress(int progress) {
        Progress = progress;
    }

    public Object getTotal() {
        return total;
    }

    public void setTotal(Object total) {
        this.total = total;
    }

    public Object getCurrent() {
        return current;
    }

    public void setCurrent(Object current) {
        this.current = current;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getWareName() {
        return WareName;
    }

    public void setWareName(String wareName) {
        WareName = wareName;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public int getWareId() {
        return WareId;
    }

    public void setWareId(int wareId) {
        WareId = wareId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }
}
