package cn.talvilio.recorder.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The time card's balance (TimeCardActivity, SettingFragment) is shown through TimesUtils. */
public class TimesUtilsTest {

    @Test
    public void balanceShowsHoursMinutesSecondsOfADay() {
        assertEquals("01:02:03", TimesUtils.getDateFormate(3723000L));
        assertEquals("01:00:00", TimesUtils.getDateFormate(90000000L));
        assertEquals("01时02分03秒", TimesUtils.getDateFormateChinese(3723000L));
    }
}
