package dalbelia.com.dalbelia.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class HistoryForSafety {
    @Id
    private Long id;
    private String historySafetyName;

    @Generated(hash = 951297224)
    public HistoryForSafety(Long id, String historySafetyName) {
        this.id = id;
        this.historySafetyName = historySafetyName;
    }

    @Generated(hash = 758822627)
    public HistoryForSafety() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHistorySafetyName() {
        return historySafetyName;
    }

    public void setHistorySafetyName(String historySafetyName) {
        this.historySafetyName = historySafetyName;
    }

}
