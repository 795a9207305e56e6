/*
 * Paged request for the video courseware list, with a page number, a page size and a name filter.
 * Ints left unset stay 0 and the name stays null.
 */
package dalbelia.com.dalbelia.vm.videotest;

/**
 * 视频课件列表请求
 */
public class VideoListReq {
    private int page;
    private int pageSize;
    private String name;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
