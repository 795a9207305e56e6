/*
 * greenDAO entity with a nullable Long key and one text field, which HistoryDao stores in the
 * HISTORY table.
 */
package dalbelia.com.dalbelia.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 课程搜索历史
 */
@Entity
public class History {
    /**
     * Left null on a new object so the insert lets SQLite choose the key, which is then set back
     * here.
     */
    @Id
    private Long id;
    private String historyName;

    public History(Long id, String historyName) {
        this.id = id;
        this.historyName = historyName;
    }

    public History() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHistoryName() {
        return historyName;
    }

    public void setHistoryName(String historyName) {
        this.historyName = historyName;
    }
}
