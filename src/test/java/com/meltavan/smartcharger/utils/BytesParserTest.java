/*
 * Checks BytesParser's two readers of hex text from the charger and TimeUtil's chart label.
 * getBatteryInfo turns a leading 01 byte and fixed 9-byte channel records into entities, and gives
 * null for anything else. getBatteryData reads a type byte, a row id and then time and value
 * samples, and stops early at an all-FF sample. Text it cannot read gives an empty list rather
 * than null.
 */
package com.meltavan.smartcharger.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.meltavan.smartcharger.entities.BatteryDataBean;
import com.meltavan.smartcharger.entities.BatteryInfoEntity;

import java.util.List;

import org.junit.Test;

public class BytesParserTest {

    @Test
    public void channelInfoIsReadRecordByRecord() {
        // Each 9-byte record holds channel, battery type, two-byte voltage, two-byte current,
        // one-byte temperature and two-byte seconds; in the first, 0082 gives 130 and 05dc gives
        // 1500.
        List<BatteryInfoEntity> info = BytesParser.getBatteryInfo("01" + "0101008205dc1e0064" + "04020190ffff00ffff");
        assertEquals(2, info.size());
        BatteryInfoEntity first = info.get(0);
        assertEquals(1, first.getChannelNumber());
        assertEquals(1, first.getBatteryType());
        assertEquals(130, first.getU());
        assertEquals(1500, first.getI());
        assertEquals(30, first.getTemp());
        assertEquals(100, first.getSecond());
        BatteryInfoEntity last = info.get(1);
        assertEquals(4, last.getChannelNumber());
        // ffff reads as 65535, so the two-byte fields are unsigned.
        assertEquals(65535, last.getI());
        assertEquals(0, last.getTemp());
        assertEquals(65535, last.getSecond());
    }

    @Test
    public void textThatIsNoChannelInfoGivesNull() {
        assertNull(BytesParser.getBatteryInfo(null));
        // In turn: a wrong leading byte (10, then 03), a record one byte short, and non-hex digits
        // in a record.
        assertNull(BytesParser.getBatteryInfo("100104"));
        assertNull(BytesParser.getBatteryInfo("030101008205dc1e0064"));
        assertNull(BytesParser.getBatteryInfo("010101008205dc1e00"));
        assertNull(BytesParser.getBatteryInfo("0101010082zzdc1e0064"));
    }

    @Test
    public void historyEndsAtAnAllFfSample() {
        // After type 06 and row 01 come samples of two-byte time and two-byte value; the ffffffff
        // sample ends the list, so the sample after it is dropped and three remain.
        List<BatteryDataBean> data = BytesParser.getBatteryData("0601222211112223111222241113ffffffff22251114");
        assertEquals(3, data.size());
        BatteryDataBean first = data.get(0);
        assertEquals(6, first.getDataType());
        assertEquals(1, first.getRowId());
        assertEquals(0x2222, first.getTime());
        assertEquals(0x1111, first.getValue());
        assertEquals(0x2224, data.get(2).getTime());
    }

    @Test
    public void temperatureSamplesHoldOneByteAndHistoryMayEndWithTheText() {
        // For type 05 the value is a single byte, so each sample is three bytes: 2311 then 12.
        List<BatteryDataBean> data = BytesParser.getBatteryData("0503221111231112");
        assertEquals(2, data.size());
        assertEquals(5, data.get(1).getDataType());
        assertEquals(3, data.get(1).getRowId());
        assertEquals(0x2311, data.get(1).getTime());
        assertEquals(0x12, data.get(1).getValue());
        // The trailing 0020 is less than a whole sample and is dropped, leaving one sample with
        // value 1112.
        assertEquals(0x1112, BytesParser.getBatteryData("0402" + "00101112" + "0020").get(0).getValue());
        assertEquals(1, BytesParser.getBatteryData("0402" + "00101112" + "0020").size());
    }

    @Test
    public void textThatIsNoHistoryGivesNoSamples() {
        // In turn: type 01 is channel info, not history, type 07 is not a history type, a lone
        // type byte has no row, and null gives an empty list too.
        assertTrue(BytesParser.getBatteryData("0101008205dc1e0064").isEmpty());
        assertTrue(BytesParser.getBatteryData("0701222211112223").isEmpty());
        assertTrue(BytesParser.getBatteryData("03").isEmpty());
        assertTrue(BytesParser.getBatteryData(null).isEmpty());
    }

    @Test
    public void chartLabelsAreHoursAndMinutes() {
        // 8738 s is 2 h 25 min 38 s, so seconds are dropped rather than rounded; 359 s gives 0:05
        // with the minutes padded to two digits.
        assertEquals("2:25", TimeUtil.sToHString(8738));
        assertEquals("0:05", TimeUtil.sToHString(359));
    }
}
