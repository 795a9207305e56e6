/*
 * Holds a two-level category tree on top of CommonResponse. categoryList lists CategoryListBean
 * entries, and each of those may carry a subCategory list of SubCategoryBean entries. Both levels
 * record company and sub-company ids and an isHaveQuestion flag, and the top level also has
 * parentCategoryId and isHaveChild. Every field is plain, with a getter and setter. Lists are kept
 * by reference and are null until set, so walking the tree means checking each list for null
 * before iterating.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;
import java.util.List;

public class MyTestResp extends CommonResponse {

    private List<CategoryListBean> categoryList;

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryListBean> categoryList) {
        this.categoryList = categoryList;
    }

    public static class CategoryListBean {

        private int categoryId;
        private String categoryName;
        /**
         * A primitive int, so a category without a parent cannot be told apart from one whose
         * parent id is 0.
         */
        private int parentCategoryId;
        /**
         * Stored independently of subCategory, and setting one never changes the other, so check
         * both. Like isHaveQuestion, it is an int flag rather than a boolean.
         */
        private int isHaveChild;
        private int isHaveQuestion;
        private int companyId;
        private int subCompanyId;
        private List<SubCategoryBean> subCategory;

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public int getParentCategoryId() {
            return parentCategoryId;
        }

        public void setParentCategoryId(int parentCategoryId) {
            this.parentCategoryId = parentCategoryId;
        }

        public int getIsHaveChild() {
            return isHaveChild;
        }

        public void setIsHaveChild(int isHaveChild) {
            this.isHaveChild = isHaveChild;
        }

        public int getIsHaveQuestion() {
            return isHaveQuestion;
        }

        public void setIsHaveQuestion(int isHaveQuestion) {
            this.isHaveQuestion = isHaveQuestion;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public int getSubCompanyId() {
            return subCompanyId;
        }

        public void setSubCompanyId(int subCompanyId) {
            this.subCompanyId = subCompanyId;
        }

        public List<SubCategoryBean> getSubCategory() {
            return subCategory;
        }

        public void setSubCategory(List<SubCategoryBean> subCategory) {
            this.subCategory = subCategory;
        }
    }

    /**
     * Declared beside CategoryListBean, not inside it, so it is named MyTestResp.SubCategoryBean.
     * It has no list field of its own, which limits the tree to two levels.
     */
    public static class SubCategoryBean {

        private int id;
        private String name;
        private int isHaveQuestion;
        private int companyId;
        private int subCompanyId;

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

        public int getIsHaveQuestion() {
            return isHaveQuestion;
        }

        public void setIsHaveQuestion(int isHaveQuestion) {
            this.isHaveQuestion = isHaveQuestion;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public int getSubCompanyId() {
            return subCompanyId;
        }

        public void setSubCompanyId(int subCompanyId) {
            this.subCompanyId = subCompanyId;
        }
    }
}
