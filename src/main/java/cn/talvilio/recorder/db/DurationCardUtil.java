package cn.talvilio.recorder.db;

import java.util.List;

import cn.talvilio.recorder.App;
import cn.talvilio.recorder.entity.DurationCard;
import cn.talvilio.recorder.utils.TimeUtil;

/**
 * Singleton wrapper over the DurationCard table, which holds one row: the free recording time
 * earned by watching ads. The DaoSession is fetched lazily from App, as in RecodeFileUtil.
 */
public class DurationCardUtil {
    /**
     * Ad views a fresh card allows (the free-get dialog treats 10 left as the full allowance).
     */
    private static final int DEFAULT_AD_COUNT = 10;

    private DurationCardUtil() {
    }

    private static DurationCardUtil instance;

    DaoSession daoSession = null;

    public static DurationCardUtil getInstance() {
        if (instance == null) {
            instance = new DurationCardUtil();
        }
        return instance;
    }

    /**
     * Returns the single card row. The first call creates it with no time, so the writers, which
     * all need an id, always find one.
     */
    public DurationCard queryAll() {
        if (daoSession == null) {
            daoSession = App.getDaoSession();
        }
        List<DurationCard> list = daoSession.getDurationCardDao().queryBuilder().orderAsc(DurationCardDao.Properties.Id).limit(1).list();
        if (!list.isEmpty()) {
            return list.get(0);
        }
        DurationCard card = new DurationCard(null, 0L, TimeUtil.getInstance().long2StringTime(0L), DEFAULT_AD_COUNT);
        daoSession.getDurationCardDao().insert(card);
        return card;
    }

    /**
     * Writes the whole row with this id, replacing what was stored.
     */
    public void insert(Long id, Long longTime, String formatTime, int remainAdCount) {
        if (daoSession == null) {
            daoSession = App.getDaoSession();
        }
        daoSession.getDurationCardDao().insertOrReplace(new DurationCard(id, longTime, formatTime, remainAdCount));
    }

    /**
     * Sets the remaining time (ms) and its text on the row with this id; no row, no change.
     */
    public void updateRecodeTime(Long id, long time, String timeText) {
        if (daoSession == null) {
            daoSession = App.getDaoSession();
        }
        if (id == null) {
            return;
        }
        DurationCard card = daoSession.getDurationCardDao().load(id);
        if (card != null) {
            card.setLongTime(time);
            card.setFormatTime(timeText);
            daoSession.getDurationCardDao().update(card);
        }
    }
}
