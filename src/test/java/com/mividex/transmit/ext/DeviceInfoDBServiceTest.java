/*
 * Checks that DeviceInfoDBService keeps one row per address. Three writes to two addresses leave
 * two rows, and a repeated address renames its row. The most recent write is reported as the last
 * device. Values come back converted to their column's type, and a missing column reads as 0.
 * Deleting one address makes the other the last device.
 */
package com.mividex.transmit.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.pridezo.worker.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class DeviceInfoDBServiceTest {

    @Test
    public void remembersKnownReaders() throws Exception {
        DeviceInfoDBService service = new DeviceInfoDBService(RuntimeEnvironment.getApplication());
        assertTrue(service.insertOrUpdateDeviceInfo(reader("AA:01", "first")));
        // The pauses keep the three writes apart in time, and the asserts below expect the latest
        // write to be the last device.
        Thread.sleep(5);
        assertTrue(service.insertOrUpdateDeviceInfo(reader("AA:02", "second")));
        Thread.sleep(5);
        // AA:01 again updates its existing row instead of adding one, so two rows remain.
        assertTrue(service.insertOrUpdateDeviceInfo(reader("AA:01", "renamed")));

        assertEquals(2, service.listAll().size());
        DataWrapper last = service.getLastDeviceInfo();
        assertEquals("AA:01", last.getString(DeviceInfoDBService.COLUMN_ADDRESS));
        assertEquals("renamed", last.getString(DeviceInfoDBService.COLUMN_ALIAS));
        // The media id is stored as the string "7" but read back as the int 7.
        assertEquals(7, (int) last.getInt(DeviceInfoDBService.COLUMN_MEDIA_ID));
        assertEquals(0, (int) last.getInt("missing"));

        // Only the address is set (the alias is null); the test expects the row to be matched by
        // address.
        assertTrue(service.deleteDeviceInfo(reader("AA:01", null)));
        assertNull(service.getDeviceInfo("AA:01"));
        // With AA:01 gone, AA:02 is the most recent row left.
        assertEquals("second", service.getLastDeviceInfo().getString(DeviceInfoDBService.COLUMN_ALIAS));
    }

    private static ContentValues reader(String address, String alias) {
        ContentValues values = new ContentValues();
        values.put(DeviceInfoDBService.COLUMN_ADDRESS, address);
        values.put(DeviceInfoDBService.COLUMN_ALIAS, alias);
        values.put(DeviceInfoDBService.COLUMN_MEDIA_ID, "7");
        return values;
    }
}
