package cache

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

/**
 * The custom menu images' cache across app starts: what was committed is read back after the
 * journal is reopened the way the cache's provider opens it, and an edit never committed is gone.
 */
class DiskLruCacheTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun reopen(directory: File) = DiskLruCache(directory).apply {
        readJournal()
        processJournal()
        rebuildJournal()
    }

    @Test
    fun committedImagesSurviveAReopenAndUnfinishedEditsDoNot() {
        val directory = folder.newFolder("CustomCacheHelper")
        DiskLruCache(directory).apply {
            rebuildJournal()
            edit(-1L, "crust-1").apply {
                set(0, "https://img.example/crust-1.png")
                set(1, "hash-1")
                set(2, "Thin")
                commit()
            }
            edit(-1L, "crust-2").set(0, "https://img.example/crust-2.png")
            close()
        }

        val cache = reopen(directory)
        cache.get("crust-1")!!.use { snapshot ->
            assertEquals("https://img.example/crust-1.png", DiskLruCache.streamToString(snapshot.streams[0]))
            assertEquals("hash-1", cache.edit(snapshot.sequenceNumber, snapshot.key).getString())
        }
        assertNull(cache.get("crust-2"))
        assertFalse(File(directory, "crust-2.0.tmp").exists())
    }
}
