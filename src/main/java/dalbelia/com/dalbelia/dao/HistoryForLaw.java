package dalbelia.com.dalbelia.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class HistoryForLaw {
    @Id
    private Long id;
    private String historyLawName;

    @Generated(hash = 1155748681)
    public HistoryForLaw(Long id, String historyLawName) {
        this.id = id;
        this.historyLawName = historyLawName;
    }

    @Generated(hash = 1344469800)
    public HistoryForLaw() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHistoryLawName() {
        return historyLawName;
    }

    public void setHistoryLawName(String historyLawName) {
        this.historyLawName = historyLawName;
    }
}
