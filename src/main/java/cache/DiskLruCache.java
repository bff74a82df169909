/*
 * Keeps an in-memory, access-ordered index of entries and stores each entry's three values as
 * files named after its key. processJournal acts on what readJournal loaded, and rebuildJournal
 * compacts the journal and opens journalWriter, to which get, edit and commit append their READ,
 * DIRTY and CLEAN lines. Writes go through edit, Editor.set and Editor.commit; reads take a
 * Snapshot from get, which the caller closes. get, edit, commit, rebuildJournal and close are
 * synchronized on the cache, while readJournal and processJournal are not.
 */
package cache;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The custom menu images' disk cache: each key holds three strings (the image URL, its hash and its
 * label), each in its own file in {@link #directory}. A journal records every edit ("DIRTY key"),
 * every committed entry ("CLEAN key len0 len1 len2") and every removal ("REMOVE key"), so the cache
 * reopens with what was committed. The cache's provider opens it: it restores the journal from its
 * backup, reads and processes it, or rebuilds a fresh one.
 */
public final class DiskLruCache implements Closeable {
    /**
     * Keys become file names: "menu_image-42" passes, while a key with capitals, spaces or more
     * than 120 characters is rejected by edit.
     */
    public static final Pattern LEGAL_KEY_PATTERN = Pattern.compile("[a-z0-9_-]{1,120}");
    public static final Charset US_ASCII = StandardCharsets.US_ASCII;
    static final String MAGIC = "libcore.io.DiskLruCache";
    static final String VERSION = "1";
    private static final String CLEAN = "CLEAN";
    private static final String DIRTY = "DIRTY";
    private static final String REMOVE = "REMOVE";
    /**
     * Fixes both the header's third line and the size of a CLEAN line: 2 + 3 = 5 fields.
     */
    private static final int VALUE_COUNT = 3;

    public final File directory;
    public final File journalFile;
    private final File journalFileTmp;
    private final File journalFileBackup;
    public Writer journalWriter;
    /**
     * Access order: each get or put moves a key to the end, so iteration runs from least to most
     * recently used, which is also the order in which rebuildJournal writes the entries.
     */
    private final LinkedHashMap<String, Entry> lruEntries = new LinkedHashMap<>(0, 0.75f, true);
    private long nextSequenceNumber = 0;

    public DiskLruCache(File directory) {
        this.directory = directory;
        this.journalFile = new File(directory, "journal");
        this.journalFileTmp = new File(directory, "journal.tmp");
        this.journalFileBackup = new File(directory, "journal.bkp");
    }

    /** Reads the journal's entries; a journal with another header is corrupt. */
    public void readJournal() throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(journalFile), US_ASCII))) {
            String magic = reader.readLine();
            String version = reader.readLine();
            String valueCount = reader.readLine();
            String blank = reader.readLine();
            // The four header lines must be the magic string, "1", "3" and an empty line; anything
            // else, or a file shorter than four lines, fails here.
            if (!MAGIC.equals(magic) || !VERSION.equals(version) || !Integer.toString(VALUE_COUNT).equals(valueCount)
                    || !"".equals(blank)) {
                throw new IOException("unexpected journal header: [" + magic + ", " + version + ", " + valueCount + ", " + blank + "]");
            }
            String line;
            while ((line = reader.readLine()) != null) {
                readJournalLine(line);
            }
        }
    }

    private void readJournalLine(String line) throws IOException {
        String[] parts = line.split(" ");
        if (parts.length < 2) {
            throw new IOException("unexpected journal line: " + line);
        }
        String key = parts[1];
        // REMOVE forgets the key without creating it; a REMOVE with extra fields falls through to
        // the checks below and fails.
        if (parts[0].equals(REMOVE) && parts.length == 2) {
            lruEntries.remove(key);
            return;
        }
        Entry entry = lruEntries.get(key);
        // Every other line creates the entry when it is new, so a key first seen in a DIRTY line
        // gets one.
        if (entry == null) {
            entry = new Entry(key);
            lruEntries.put(key, entry);
        }
        if (parts[0].equals(CLEAN) && parts.length == 2 + VALUE_COUNT) {
            entry.readable = true;
            entry.currentEditor = null;
        } else if (parts[0].equals(DIRTY) && parts.length == 2) {
            // An entry whose last line is DIRTY keeps this editor until processJournal removes it.
            entry.currentEditor = new Editor(entry);
        } else if (parts[0].equals("READ") && parts.length == 2) {
            // The access order was already updated by lruEntries.get().
        } else {
            // An unknown verb or a wrong field count stops the reading; the entries read so far
            // stay in lruEntries.
            throw new IOException("unexpected journal line: " + line);
        }
    }

    /** Drops the temporary journal and every entry whose edit never completed, with its files. */
    public void processJournal() throws IOException {
        deleteIfExists(journalFileTmp);
        for (java.util.Iterator<Entry> i = lruEntries.values().iterator(); i.hasNext(); ) {
            Entry entry = i.next();
            if (entry.currentEditor != null) {
                entry.currentEditor = null;
                // The clean and dirty files of all three values are deleted, since the entry never
                // reached a CLEAN line.
                for (int t = 0; t < VALUE_COUNT; t++) {
                    deleteIfExists(entry.getCleanFile(t));
                    deleteIfExists(entry.getDirtyFile(t));
                }
                i.remove();
            }
        }
    }

    /** Writes a new journal holding only the current entries, and replaces the old one with it. */
    public synchronized void rebuildJournal() throws IOException {
        if (journalWriter != null) {
            // The old writer is closed first, because the journal file it appends to is about to
            // be renamed.
            journalWriter.close();
        }
        try (Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(journalFileTmp), US_ASCII))) {
            writer.write(MAGIC + "\n" + VERSION + "\n" + VALUE_COUNT + "\n\n");
            for (Entry entry : lruEntries.values()) {
                if (entry.currentEditor != null) {
                    writer.write(DIRTY + ' ' + entry.key + '\n');
                } else {
                    // A committed entry is written with its three lengths, e.g. "CLEAN abc 12 40
                    // 5"; entries still being edited stay DIRTY.
                    writer.write(CLEAN + ' ' + entry.key + entry.getLengths() + '\n');
                }
            }
        }
        // The old journal moves to journal.bkp before journal.tmp takes its name, so at each step
        // a complete journal exists on disk, and the backup is deleted only after the swap.
        if (journalFile.exists()) {
            renameTo(journalFile, journalFileBackup, true);
        }
        renameTo(journalFileTmp, journalFile, false);
        journalFileBackup.delete();
        journalWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(journalFile, true), US_ASCII));
    }

    /** The committed values of [key], or null when there are none. */
    public synchronized Snapshot get(String key) throws IOException {
        Entry entry = lruEntries.get(key);
        if (entry == null || !entry.readable) {
            return null;
        }
        InputStream[] streams = new InputStream[VALUE_COUNT];
        try {
            for (int i = 0; i < VALUE_COUNT; i++) {
                streams[i] = new FileInputStream(entry.getCleanFile(i));
            }
        } catch (FileNotFoundException e) {
            for (InputStream in : streams) {
                closeQuietly(in);
            }
            return null;
        }
        // The READ line is only buffered; it reaches the file with the next flush in edit or
        // commit, or when close closes the writer.
        journalWriter.append("READ ").append(key).append('\n');
        return new Snapshot(key, entry.sequenceNumber, streams);
    }

    /**
     * Opens an edit of [key]. [expectedSequenceNumber] is -1 for any state, or the sequence number
     * of a snapshot, in which case an entry changed since then gives null; so does an entry
     * already being edited.
     */
    public synchronized Editor edit(long expectedSequenceNumber, String key) throws IOException {
        // Checked first, so an illegal key throws before the map or the journal is touched.
        if (!LEGAL_KEY_PATTERN.matcher(key).matches()) {
            throw new IllegalArgumentException("keys must match regex " + LEGAL_KEY_PATTERN + ": \"" + key + "\"");
        }
        Entry entry = lruEntries.get(key);
        // With -1 any state is accepted; with a snapshot's number 4 and the entry now at 5, or the
        // entry gone, the edit is refused.
        if (expectedSequenceNumber != -1 && (entry == null || entry.sequenceNumber != expectedSequenceNumber)) {
            return null;
        }
        if (entry == null) {
            entry = new Entry(key);
            lruEntries.put(key, entry);
        } else if (entry.currentEditor != null) {
            return null;
        }
        Editor editor = new Editor(entry);
        entry.currentEditor = editor;
        journalWriter.write(DIRTY + ' ' + key + '\n');
        // Flushed at once, so an edit that never completes leaves a DIRTY line for processJournal
        // to clear on the next open.
        journalWriter.flush();
        return editor;
    }

    private synchronized void completeEdit(Editor editor) throws IOException {
        Entry entry = editor.entry;
        if (entry.currentEditor != editor) {
            // An editor whose entry was handed to another editor, or whose edit was already
            // committed, is rejected.
            throw new IllegalStateException();
        }
        for (int i = 0; i < VALUE_COUNT; i++) {
            File dirty = entry.getDirtyFile(i);
            // A written value replaces its clean file; an unwritten value keeps the old clean file
            // and its length, or becomes an empty file of length 0 when there is none.
            if (dirty.exists()) {
                File clean = entry.getCleanFile(i);
                dirty.renameTo(clean);
                entry.lengths[i] = clean.length();
            } else if (!entry.getCleanFile(i).exists()) {
                entry.lengths[i] = 0;
                writeString(entry.getCleanFile(i), "");
            }
        }
        entry.readable = true;
        entry.currentEditor = null;
        // The first commit of an instance gets 0, the next 1, and so on.
        entry.sequenceNumber = nextSequenceNumber++;
        journalWriter.write(CLEAN + ' ' + entry.key + entry.getLengths() + '\n');
        journalWriter.flush();
    }

    @Override
    public synchronized void close() throws IOException {
        if (journalWriter == null) {
            return;
        }
        // Pending editors are detached from a copy of the values, so a later commit of theirs
        // throws instead of writing to a closed journal.
        for (Entry entry : new ArrayList<>(lruEntries.values())) {
            if (entry.currentEditor != null) {
                entry.currentEditor = null;
            }
        }
        journalWriter.close();
        journalWriter = null;
    }

    /** Reads a whole stream as UTF-8 text and closes it. */
    public static String streamToString(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int count;
            while ((count = input.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        }
    }

    public static void renameTo(File from, File to, boolean deleteDestination) throws IOException {
        if (deleteDestination) {
            deleteIfExists(to);
        }
        // File.renameTo reports failure by returning false, which becomes an IOException here.
        if (!from.renameTo(to)) {
            throw new IOException();
        }
    }

    /** Deletes the files under [dir], folders included. */
    public static void deleteContents(File dir) throws IOException {
        File[] files = dir.listFiles();
        // listFiles gives null for a path that is not a directory or can't be read.
        if (files == null) {
            throw new IOException("not a readable directory: " + dir);
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            if (!file.delete()) {
                throw new IOException("failed to delete file: " + file);
            }
        }
    }

    private static void deleteIfExists(File file) throws IOException {
        if (file.exists() && !file.delete()) {
            throw new IOException();
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void writeString(File file, String value) throws IOException {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(value);
        }
    }

    /** The values of one entry as they were when it was read. */
    public static final class Snapshot implements Closeable {
        public final String key;
        public final long sequenceNumber;
        /**
         * The snapshot owns these streams; the caller reads them and then closes the snapshot.
         */
        public final InputStream[] streams;

        Snapshot(String key, long sequenceNumber, InputStream[] streams) {
            this.key = key;
            this.sequenceNumber = sequenceNumber;
            this.streams = streams;
        }

        @Override
        public void close() {
            for (InputStream in : streams) {
                closeQuietly(in);
            }
        }
    }

    /** Writes the values of one entry; they are read only once committed. */
    public final class Editor {
        private final Entry entry;

        Editor(Entry entry) {
            this.entry = entry;
        }

        public void set(int index, String value) throws IOException {
            // Writes only the dirty file, so get keeps returning the committed value until commit;
            // setting one index twice keeps the last value.
            writeString(entry.getDirtyFile(index), value);
        }

        /** The entry's committed hash (value 1), or null before the first commit. */
        public String getString() throws IOException {
            if (!entry.readable) {
                return null;
            }
            return streamToString(new FileInputStream(entry.getCleanFile(1)));
        }

        public void commit() throws IOException {
            completeEdit(this);
        }
    }

    private final class Entry {
        private final String key;
        /**
         * Byte sizes of the three clean files as set by completeEdit; rebuildJournal and commit
         * write them into CLEAN lines.
         */
        private final long[] lengths = new long[VALUE_COUNT];
        private boolean readable;
        private Editor currentEditor;
        private long sequenceNumber;

        Entry(String key) {
            this.key = key;
        }

        /**
         * Each length gets a leading space, e.g. [12, 40, 5] gives " 12 40 5", so the result can
         * follow the key directly.
         */
        String getLengths() {
            StringBuilder result = new StringBuilder();
            for (long size : lengths) {
                result.append(' ').append(size);
            }
            return result.toString();
        }

        /**
         * For key "abc", value 1 lives in "abc.1" once committed and in "abc.1.tmp" while it is
         * being written.
         */
        File getCleanFile(int i) {
            return new File(directory, key + "." + i);
        }

        File getDirtyFile(int i) {
            return new File(directory, key + "." + i + ".tmp");
        }
    }
}
