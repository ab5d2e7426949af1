package com.pridezo.worker.offline.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.pridezo.worker.AppTestRunner;
import com.pridezo.worker.offline.storage.entity.CheckItemEntity;
import com.pridezo.worker.offline.storage.entity.HiddenDangerEntity;
import com.pridezo.worker.offline.storage.entity.MyObjectBox;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import io.objectbox.Box;
import io.objectbox.BoxStore;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class OfflineStoreTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void hiddenDangerKeepsItsCheckItem() throws Exception {
        BoxStore store = MyObjectBox.builder().directory(dir.newFolder("box")).build();
        try {
            CheckItemEntity item = new CheckItemEntity();
            item.itemName = "灶具";
            long itemId = store.boxFor(CheckItemEntity.class).put(item);

            HiddenDangerEntity danger = new HiddenDangerEntity();
            danger.hdName = "软管老化";
            danger.checkItem.setTarget(item);
            Box<HiddenDangerEntity> dangers = store.boxFor(HiddenDangerEntity.class);
            long dangerId = dangers.put(danger);

            HiddenDangerEntity read = dangers.get(dangerId);
            assertEquals("软管老化", read.hdName);
            assertEquals(itemId, read.checkItem.getTargetId());
            assertNotNull(read.checkItem.getTarget());
            assertEquals("灶具", read.checkItem.getTarget().itemName);
        } finally {
            store.close();
        }
    }
}
