package com.pririnex.client.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pririnex.zidian.Wenzi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

    final Context app = RuntimeEnvironment.getApplication();

    String update() {
        final StringBuilder events = new StringBuilder();
        OfflineService service = new OfflineService(app);
        service.setOnCopyFileListener(new OfflineService.OnCopyFileListener() {
            @Override
            public void onCopyStart() {
                events.append("start ");
            }

            @Override
            public void onExistFile() {
                events.append("exist ");
            }

            @Override
            public void onCopyOver() {
                events.append("over ");
            }
        });
        service.updateDB();
        return events.toString();
    }

    @Test
    public void updateCopiesTheDatabaseOnceThenFindsIt() {
        File db = app.getDatabasePath("zidian.db");
        assertEquals("start over ", update());
        assertTrue(db.length() > 0);
        long modified = db.lastModified();
        assertEquals("exist ", update());
        assertEquals(modified, db.lastModified());
    }

    @Test
    public void findOneGivesTheMatchingRowOrNull() {
        update();
        DataService.context = app;
        DBHelper<Wenzi> helper = new DBHelper<Wenzi>(DataService.getDataDB()) {
        };
        assertTrue(helper.findOne("zi", "和").getDesc().startsWith("和 "));
        assertNull(helper.findOne("zi", "x' OR '1'='1"));
    }
}
