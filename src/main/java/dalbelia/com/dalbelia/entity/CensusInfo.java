/*
 * Mutable menu entry; id is a primitive int, so an entry never given one reports 0, while an unset
 * name stays null.
 */
package dalbelia.com.dalbelia.entity;

/**
 * 统计菜单项：名称 + 图标
 */
public class CensusInfo {

    private String name;
    private int id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
