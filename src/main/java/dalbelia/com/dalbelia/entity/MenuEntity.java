/*
 * All three values are set only by the constructor, with no setters, so changing an item means
 * building a new one.
 */
package dalbelia.com.dalbelia.entity;

/**
 * 更多菜单项：图标、名称、类型
 */
public class MenuEntity {
    private int pic;
    private String title;
    private int type;

    public MenuEntity(int pic, String title, int type) {
        this.pic = pic;
        this.title = title;
        this.type = type;
    }

    public int getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
