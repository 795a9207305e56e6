/*
 * Request with one int category id, 0 until set.
 */
package dalbelia.com.dalbelia.http.entity;

public class KnowledgeCategoryReq extends BaseReq {

    private int categoryId;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
