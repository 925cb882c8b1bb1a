/*
 * Exercises DatabaseSession against a real database under Robolectric. It covers creating a table
 * from a class, inserting, and querying with where, order, limit and offset. It also covers
 * partial update, insert as replace, the three delete forms, and key assignment for auto-increment
 * columns with and without setters. Rows are compared as id lists in the order each query returns
 * them, so the assertions check ordering as well as content.
 */
package net.peltevel.lib.basecommon.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import net.peltevel.video.bean.Anchor;
import net.peltevel.video.db.table.SearchHistoryTable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseSessionTest {

    private DatabaseSession db;

    /** No setters: the session sets the fields directly. */
    static class Note {
        /**
         * The annotation makes id the column whose value the insert in the last test is expected
         * to fill in.
         */
        @Column(constraints = 9)
        private int id;
        private String text;
    }

    @Before
    public void setUp() {
        db = DatabaseSession.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Every row built here is live_online, so reading back true shows that a boolean field
     * survives the round trip.
     */
    private static Anchor anchor(String id, String name, int concerned, long saveTime) {
        Anchor a = new Anchor();
        a.setId(id);
        a.setName(name);
        a.setConcerned_mark(concerned);
        a.setSave_time(saveTime);
        a.setLive_online(true);
        return a;
    }

    /**
     * Keeps the query's order, which the assertions depend on.
     */
    private static List<String> ids(List<Anchor> anchors) {
        List<String> ids = new ArrayList<String>();
        for (Anchor a : anchors) {
            ids.add(a.getId());
        }
        return ids;
    }

    @Test
    public void savesQueriesUpdatesAndDeletes() {
        db.createTable(Anchor.class);
        db.insert(anchor("a1", "one", 1, 100));
        db.insert(anchor("a2", "two", 0, 300));
        db.insert(anchor("a3", "it's three", 1, 200));

        // where + order, limit/offset, all fields read back
        assertEquals(Arrays.asList("a3", "a1"), ids(db.query(Anchor.class, "concerned_mark = 1", "save_time DESC", null, 0, 0)));
        // Save times descending are 300, 200, 100. With 1 and 1 as limit and offset, only the
        // second row, a3, is left; 0 and 0 elsewhere mean no limit.
        assertEquals(Arrays.asList("a3"), ids(db.query(Anchor.class, null, "save_time DESC", null, 1, 1)));
        // The apostrophe in the name checks that inserted values are escaped or bound; the where
        // strings here are raw SQL and quote their own literals.
        Anchor three = db.query(Anchor.class, "id = 'a3'", null, null, 0, 0).get(0);
        assertEquals("it's three", three.getName());
        assertEquals(200, three.getSave_time());
        assertTrue(three.isLive_online());

        // update writes only the named columns of the row with the same key
        Anchor changed = anchor("a2", "renamed", 1, 999);
        // Only concerned_mark is named, so the object's name "renamed" and time 999 must not be
        // written; the row is found by key a2.
        db.update(changed, new String[]{"concerned_mark"});
        Anchor two = db.query(Anchor.class, "id = 'a2'", null, null, 0, 0).get(0);
        assertEquals(1, two.getConcerned_mark());
        assertEquals("two", two.getName());
        assertEquals(300, two.getSave_time());

        // insert with an existing key replaces the row
        db.insert(anchor("a2", "again", 1, 50));
        // Still 3 rows, so inserting key a2 again replaced the row. By save_time ascending, a2
        // (50) now comes before a1 (100) and a3 (200).
        assertEquals(3, db.queryAll(Anchor.class).size());
        assertEquals(Arrays.asList("a2", "a1", "a3"), ids(db.query(Anchor.class, null, "save_time", null, 0, 0)));

        // Deleting by object needs only the key; the name and times here are empty.
        db.delete(anchor("a1", null, 0, 0));
        assertEquals(Arrays.asList("a2", "a3"), ids(db.query(Anchor.class, null, "id", null, 0, 0)));
        // With a1 gone, a3 (200) matches save_time > 100 and a2 (50) stays.
        db.delete(Anchor.class, "save_time > 100");
        assertEquals(Arrays.asList("a2"), ids(db.queryAll(Anchor.class)));
        db.deleteAll(Anchor.class);
        assertTrue(db.queryAll(Anchor.class).isEmpty());
    }

    @Test
    public void autoIncrementKeyIsAssignedAndKeepsSaveOrder() {
        List<SearchHistoryTable> list = new ArrayList<SearchHistoryTable>();
        for (String text : new String[]{"b", "a"}) {
            SearchHistoryTable row = new SearchHistoryTable();
            row.setHistory(text);
            list.add(row);
        }
        db.saveAll(list);
        // Keys are written back into the saved objects and grow in save order.
        assertTrue(list.get(0).getId() > 0 && list.get(1).getId() > list.get(0).getId());

        // SearchTitle's rewrite: read, delete all, save back with the new term first
        List<SearchHistoryTable> all = db.queryAll(SearchHistoryTable.class);
        db.deleteAll(all);
        SearchHistoryTable term = new SearchHistoryTable();
        term.setHistory("a");
        // Although term has no id, the later size check of 2 expects this to drop the stored "a"
        // row, so SearchHistoryTable's equals must match on history alone.
        all.remove(term);
        all.add(0, term);
        // The old "b" row keeps its stored id after deleteAll. queryAll is expected to return rows
        // in save order, "a" first and then "b".
        db.saveAll(all);
        List<SearchHistoryTable> read = db.queryAll(SearchHistoryTable.class);
        assertEquals(2, read.size());
        assertEquals("a", read.get(0).getHistory());
        assertEquals("b", read.get(1).getHistory());
    }

    @Test
    public void autoIncrementKeyWithoutSetterIsAssigned() {
        Note note = new Note();
        note.text = "seen";
        db.insert(note);
        // The key reaches the private field although Note has no setter, and the row read back
        // carries the same value.
        assertNotEquals(0, note.id);
        assertEquals(note.id, db.queryAll(Note.class).get(0).id);
    }
}
