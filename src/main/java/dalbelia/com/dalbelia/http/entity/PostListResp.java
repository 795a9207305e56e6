/*
 * One element holding an int id and a string name. It extends no class, so it carries nothing
 * beyond these two fields.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 人员管理-岗位/角色（返回为数组）
 */
public class PostListResp {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
