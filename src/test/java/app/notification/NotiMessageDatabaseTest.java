/*
 * Tests NotiMessageDatabase through one scenario in which each step builds on the last. Two
 * messages are stored, read back newest first and counted as unseen. One is then marked seen and
 * favourite, and finally removed as the only favourite.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The push-message inbox store: newest first, unseen and favourite counts, deleting favourites. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotiMessageDatabaseTest {

    /**
     * Only the title, body and time are set. Seen and favourite keep their defaults, which the
     * unseen count of 2 shows to mean unseen and not favourite.
     */
    private static NotiMessage message(String title, long createdAt) {
        NotiMessage m = new NotiMessage();
        m.setListTitle(title);
        m.setListMessage(title + " body");
        m.setCreatedAt(createdAt);
        return m;
    }

    @Test
    public void storesMessagesNewestFirstAndKeepsFavouritesApart() {
        NotiMessageDatabase db = NotiMessageDatabase.getInstance(ApplicationProvider.getApplicationContext());
        db.deleteAll(); // the store is one per process: a push an earlier test stored is still in it
        db.insertMessage(message("older", 1000L));
        db.insertMessage(message("newer", 2000L));

        List<NotiMessage> all = db.getAll();
        assertEquals(2, all.size());
        assertEquals("newer", all.get(0).getListTitle());
        assertEquals(2, db.countUnseen());
        // With no favourites stored, deleteFavourites reports false.
        assertFalse(db.deleteFavourites());

        // Index 1 holds the older message, because the list is newest first.
        NotiMessage older = all.get(1);
        older.setFavourite(1);
        older.setSeen(1);
        assertTrue(db.updateMessage(older));
        assertEquals(1, db.countUnseen());
        assertEquals(1, db.countFavourites());
        assertEquals("older", db.getFavourites().get(0).getListTitle());

        assertTrue(db.deleteFavourites());
        // After the delete, only the message that was never marked remains.
        assertEquals(1, db.getAll().size());
        assertEquals("newer", db.getAll().get(0).getListTitle());
    }
}
