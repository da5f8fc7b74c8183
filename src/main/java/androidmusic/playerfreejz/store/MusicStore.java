/*
 * Wraps one SQLite database with five tables: songs keyed by a unique uri, named lists, list
 * entries linking the two, history with one row per song, and play counts. Every write first turns
 * a Music into its row id through musicId, which stores the song if it is new. The write then
 * changes rows and calls notifyChanged, which runs each listener on the writing thread. Public
 * methods are synchronized on the single instance, so calls run one at a time. getInstance returns
 * null until init has run.
 */
package androidmusic.playerfreejz.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The library on SQLite: the local music list, the favorites, the user's playlists, the history of
 * played songs and play counts. Names starting with "__" are the app's own lists and are reserved.
 * init is called once with the application context; listeners hear of every change.
 */
public class MusicStore {
    public static final String MUSIC_LIST_LOCAL_MUSIC = "__local_music";
    public static final String MUSIC_LIST_FAVORITE = "__favorite";
    private static final String RESERVED_PREFIX = "__";
    private static final String DB_NAME = "music_store.db";

    private static MusicStore sInstance;

    private final SQLiteOpenHelper mHelper;
    /**
     * A copy-on-write list lets a listener add or remove listeners while notifyChanged is
     * iterating, without a ConcurrentModificationException.
     */
    private final List<Runnable> mListeners = new CopyOnWriteArrayList<>();

    private MusicStore(Context context) {
        mHelper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // onCreate runs only when the database file is new. UNIQUE (list_id, music_id)
                // keeps a song in a list at most once. The UNIQUE music_id of history is what
                // CONFLICT_REPLACE in addHistory acts on.
                db.execSQL("CREATE TABLE music (id INTEGER PRIMARY KEY AUTOINCREMENT, uri TEXT NOT NULL UNIQUE,"
                        + " title TEXT, artist TEXT, album TEXT, duration INTEGER)");
                db.execSQL("CREATE TABLE music_list (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL UNIQUE)");
                db.execSQL("CREATE TABLE music_list_item (list_id INTEGER NOT NULL, music_id INTEGER NOT NULL,"
                        + " UNIQUE (list_id, music_id))");
                db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT, music_id INTEGER NOT NULL UNIQUE,"
                        + " play_time INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE play_count (music_id INTEGER PRIMARY KEY, count INTEGER NOT NULL)");
                // Seeds the two reserved lists so that listId finds them from the first run; as
                // the first rows of a new table, they get ids 1 and 2 in this order.
                for (String name : new String[]{MUSIC_LIST_LOCAL_MUSIC, MUSIC_LIST_FAVORITE}) {
                    ContentValues values = new ContentValues();
                    values.put("name", name);
                    db.insert("music_list", null, values);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Opens the store on the app's database; a later call opens it anew. */
    public static synchronized void init(Context context) {
        if (sInstance != null) {
            // Closes the old helper's database connection before a new helper replaces it.
            sInstance.mHelper.close();
        }
        sInstance = new MusicStore(context);
    }

    public static synchronized MusicStore getInstance() {
        return sInstance;
    }

    public static boolean isReservedName(String name) {
        // Only the prefix counts: "__x" is reserved, while "_x" is not.
        return name.startsWith(RESERVED_PREFIX);
    }

    public void addOnChangeListener(Runnable listener) {
        mListeners.add(listener);
    }

    public void removeOnChangeListener(Runnable listener) {
        mListeners.remove(listener);
    }

    private void notifyChanged() {
        // Listeners run synchronously on the thread that wrote, while the store's lock is still
        // held.
        for (Runnable listener : mListeners) {
            listener.run();
        }
    }

    /**
     * Column positions must follow MUSIC_COLUMNS (uri, title, artist, album, duration);
     * getAllPlayCounts reads its extra count column at index 5.
     */
    private static Music readMusic(Cursor cursor) {
        return new Music(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                cursor.getString(3), cursor.getInt(4));
    }

    private List<Music> queryMusics(String sql, String... args) {
        List<Music> musics = new ArrayList<>();
        // The cursor is closed even on failure, and an empty result gives an empty list.
        try (Cursor cursor = mHelper.getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                musics.add(readMusic(cursor));
            }
        }
        return musics;
    }

    private static final String MUSIC_COLUMNS = "m.uri, m.title, m.artist, m.album, m.duration";

    /** The row id of the song, stored first when new. */
    private long musicId(SQLiteDatabase db, Music music) {
        ContentValues values = new ContentValues();
        values.put("uri", music.getUri());
        values.put("title", music.getTitle());
        values.put("artist", music.getArtist());
        values.put("album", music.getAlbum());
        values.put("duration", music.getDuration());
        // CONFLICT_IGNORE returns -1 when the uri is already stored. The existing row then keeps
        // its old title, artist, album and duration, and the query below only reads its id.
        long id = db.insertWithOnConflict("music", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        if (id != -1) {
            return id;
        }
        try (Cursor cursor = db.rawQuery("SELECT id FROM music WHERE uri = ?", new String[]{music.getUri()})) {
            // This point is reached after a conflict on the unique uri, so a row with this uri is
            // expected.
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    private long listId(SQLiteDatabase db, String name) {
        try (Cursor cursor = db.rawQuery("SELECT id FROM music_list WHERE name = ?", new String[]{name})) {
            // Returns -1 when no list has the name; AUTOINCREMENT ids start at 1, so -1 never
            // matches a real list.
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        }
    }

    public synchronized boolean isMusicListExists(String name) {
        return listId(mHelper.getReadableDatabase(), name) != -1;
    }

    /** The list with that name, or null when there is none. */
    public synchronized MusicList getMusicList(String name) {
        if (!isMusicListExists(name)) {
            return null;
        }
        // ORDER BY i.rowid returns entries in insertion order, so a song that is removed and added
        // again comes last.
        return new MusicList(name, queryMusics("SELECT " + MUSIC_COLUMNS + " FROM music_list_item i"
                + " JOIN music_list l ON l.id = i.list_id JOIN music m ON m.id = i.music_id"
                + " WHERE l.name = ? ORDER BY i.rowid", name));
    }

    public MusicList getLocalMusicList() {
        return getMusicList(MUSIC_LIST_LOCAL_MUSIC);
    }

    /** The user's playlists, oldest first. */
    public synchronized List<MusicList> getAllCustomMusicList() {
        List<String> names = new ArrayList<>();
        // The substr test is the SQL form of isReservedName. ORDER BY id keeps creation order, and
        // a rename keeps the id, so a renamed list keeps its place.
        try (Cursor cursor = mHelper.getReadableDatabase().rawQuery(
                "SELECT name FROM music_list WHERE substr(name, 1, 2) <> ? ORDER BY id",
                new String[]{RESERVED_PREFIX})) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        List<MusicList> lists = new ArrayList<>();
        for (String name : names) {
            // One query runs per list; the lock is reentrant, so these nested synchronized calls
            // do not block.
            lists.add(getMusicList(name));
        }
        return lists;
    }

    /** Creates an empty playlist; a reserved or used name is refused. */
    public synchronized MusicList createCustomMusicList(String name) {
        // The checks run before the insert, so getMusicList below finds exactly the new, empty
        // list.
        if (isReservedName(name) || isMusicListExists(name)) {
            throw new IllegalArgumentException("music list name not allowed: " + name);
        }
        ContentValues values = new ContentValues();
        values.put("name", name);
        mHelper.getWritableDatabase().insert("music_list", null, values);
        notifyChanged();
        return getMusicList(name);
    }

    /** Renames a user playlist; a reserved or used new name is refused. */
    public synchronized void updateMusicListName(String oldName, String newName) {
        // An oldName that matches no row updates nothing, and listeners are still notified.
        if (isReservedName(oldName) || isReservedName(newName) || isMusicListExists(newName)) {
            throw new IllegalArgumentException("music list name not allowed: " + newName);
        }
        ContentValues values = new ContentValues();
        values.put("name", newName);
        mHelper.getWritableDatabase().update("music_list", values, "name = ?", new String[]{oldName});
        notifyChanged();
    }

    /** Deletes a user playlist and its entries; the app's own lists stay. */
    public synchronized void deleteMusicList(String name) {
        if (isReservedName(name)) {
            return;
        }
        SQLiteDatabase db = mHelper.getWritableDatabase();
        long id = listId(db, name);
        // Entries are deleted before the list row because the schema has no foreign keys that
        // would cascade them.
        db.delete("music_list_item", "list_id = ?", new String[]{String.valueOf(id)});
        db.delete("music_list", "id = ?", new String[]{String.valueOf(id)});
        notifyChanged();
    }

    /** Adds the songs a list does not hold yet, at its end; returns how many were added. */
    public synchronized int addAllMusic(String listName, List<Music> musics) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        int added = 0;
        // The whole batch is one transaction: if any insert throws, none of them commit. Example:
        // a list holds A, and adding [A, B, B] ignores A, inserts B, ignores the second B and
        // returns 1.
        db.beginTransaction();
        try {
            long listId = listId(db, listName);
            for (Music music : musics) {
                ContentValues values = new ContentValues();
                values.put("list_id", listId);
                values.put("music_id", musicId(db, music));
                if (db.insertWithOnConflict("music_list_item", null, values, SQLiteDatabase.CONFLICT_IGNORE) != -1) {
                    added++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Listeners hear of the batch only when at least one entry was added.
        if (added > 0) {
            notifyChanged();
        }
        return added;
    }

    public synchronized void addMusic(String listName, Music music) {
        List<Music> one = new ArrayList<>();
        one.add(music);
        // The nested synchronized call is reentrant, so delegating does not deadlock.
        addAllMusic(listName, one);
    }

    public synchronized void removeMusic(String listName, Music music) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // The subqueries resolve the ids from the name and uri without storing the song. An
        // unknown list or song deletes nothing, yet listeners are still notified.
        db.execSQL("DELETE FROM music_list_item WHERE list_id = (SELECT id FROM music_list WHERE name = ?)"
                + " AND music_id = (SELECT id FROM music WHERE uri = ?)", new Object[]{listName, music.getUri()});
        notifyChanged();
    }

    /** Records that the song started playing now; a song played again moves to the front. */
    public synchronized void addHistory(Music music) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("music_id", musicId(db, music));
        values.put("play_time", System.currentTimeMillis());
        // REPLACE on the unique music_id deletes the old row and inserts a new one with a fresh
        // AUTOINCREMENT id. Example: A plays (id 1), then B (id 2), then A again, so A's row
        // becomes id 3 and getAllHistory gives A, B.
        db.insertWithOnConflict("history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        notifyChanged();
    }

    /** The songs played, each once, the most recent first. */
    public synchronized List<Music> getAllHistory() {
        // Ordering by id, not play_time, is what gives the replay order that addHistory produces.
        return queryMusics("SELECT " + MUSIC_COLUMNS + " FROM history h JOIN music m ON m.id = h.music_id"
                + " ORDER BY h.id DESC");
    }

    public synchronized void increasePlayCount(Music music) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        long id = musicId(db, music);
        // This first guarantees a row at 0 and then increments it, so the first call stores 1 and
        // the third call stores 3; the two statements do not run in a transaction.
        db.execSQL("INSERT OR IGNORE INTO play_count (music_id, count) VALUES (?, 0)", new Object[]{id});
        db.execSQL("UPDATE play_count SET count = count + 1 WHERE music_id = ?", new Object[]{id});
        notifyChanged();
    }

    public synchronized List<PlayCountEntity> getAllPlayCounts() {
        List<PlayCountEntity> counts = new ArrayList<>();
        try (Cursor cursor = mHelper.getReadableDatabase().rawQuery("SELECT " + MUSIC_COLUMNS
                + ", p.count FROM play_count p JOIN music m ON m.id = p.music_id ORDER BY p.count DESC", null)) {
            while (cursor.moveToNext()) {
                counts.add(new PlayCountEntity(readMusic(cursor), cursor.getInt(5)));
            }
        }
        return counts;
    }
}
