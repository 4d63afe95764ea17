/*
 * Checks, without any screen, how LinkParser turns a panel link into the domain, stream links and
 * player_api action URLs, and when it counts a link as valid. It also checks how getDateDiff
 * counts days and how tryCatch falls back. LinkParser keeps the link set by setLink as shared
 * state, so each test sets its own and clearLink overwrites it afterwards.
 */
package com.brivetor.viptvplus

import com.brivetor.viptvplus.utils.LinkParser
import com.brivetor.viptvplus.utils.getDateDiff
import com.brivetor.viptvplus.utils.tryCatch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat

/** The rules the app rests on: links built from the panel link, day counts, fallbacks. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    /**
     * Host with port 8080 and credentials u and p, the parts every expected value below is built
     * from.
     */
    private val panelLink = "http://host:8080/get.php?username=u&password=p&type=m3u"

    @After
    fun clearLink() {
        LinkParser.setLink("")
    }

    @Test
    fun linkParserBuildsDomainAndStreamLinks() {
        LinkParser.setLink(panelLink)
        // The domain keeps the scheme, host and port and drops the path and query.
        assertEquals("http://host:8080", LinkParser.getDomain())
        assertEquals("http://host:8080/movie/u/p/5.mkv", LinkParser.getLink("movie", 5, "mkv"))
        // With no type or extension, only username, password and id follow the domain: the live
        // form DetailsTest plays.
        assertEquals("http://host:8080/u/p/7", LinkParser.getLink(streamId = 7))

        LinkParser.setLink("http://host/get.php?username=u&password=p&type=m3u")
        assertEquals("no port: http's default", "http://host:80", LinkParser.getDomain())
        assertEquals("http://host:80/live/u/p/9.ts", LinkParser.getLink("live", 9, "ts"))
    }

    @Test
    fun linkParserBuildsEveryActionUrl() {
        LinkParser.setLink(panelLink)
        // Action URLs are relative, with no domain; each adds its action and any id parameter to
        // this.
        val base = "player_api.php?username=u&password=p&action="
        assertEquals(base + "get_live_categories", LinkParser.getLiveStreamsCategoriesUrl())
        assertEquals(base + "get_vod_categories", LinkParser.getVodCategoriesUrl())
        assertEquals(base + "get_series_categories", LinkParser.getSeriesCategoriesUrl())
        assertEquals(base + "get_live_streams", LinkParser.getLiveViewList())
        assertEquals(base + "get_vod_streams", LinkParser.getVodList())
        assertEquals(base + "get_series", LinkParser.getSeriesList())
        assertEquals(base + "get_live_streams&category_id=3", LinkParser.getLiveStreamsCategoryDetailUrl("3"))
        assertEquals(base + "get_vod_streams&category_id=4", LinkParser.getVodCategoryDetailUrl("4"))
        assertEquals(base + "get_series&category_id=5", LinkParser.getSeriesCategoryDetailUrl("5"))
        assertEquals(base + "get_series_info&series_id=6", LinkParser.getSeriesDetail(6))
        assertEquals(base + "get_vod_info&vod_id=8", LinkParser.getVodDetail(8))
    }

    @Test
    fun linkIsValidOnlyWithBothCredentials() {
        fun valid(link: String): Boolean {
            LinkParser.setLink(link)
            return LinkParser.isValidLink()
        }
        assertTrue(valid(panelLink))
        assertFalse("no username", valid("http://host:8080/get.php?password=p"))
        assertFalse("empty username", valid("http://host:8080/get.php?username=&password=p"))
        assertFalse("no password", valid("http://host:8080/get.php?username=u"))
        assertFalse("empty password", valid("http://host:8080/get.php?username=u&password="))
    }

    @Test
    fun dateDiffCountsWholeDays() {
        val format = SimpleDateFormat("dd/MM/yyyy")
        // Seven days apart gives plus or minus seven depending on the order, and an unparsable
        // date gives 0 instead of an exception.
        assertEquals(7L, getDateDiff(format, "01/01/2026", "08/01/2026"))
        assertEquals(-7L, getDateDiff(format, "08/01/2026", "01/01/2026"))
        assertEquals(0L, getDateDiff(format, "01/01/2026", "not a date"))
    }

    @Test
    fun tryCatchFallsBack() {
        assertEquals("value", tryCatch("default") { "value" })
        assertEquals("default", tryCatch("default") { throw IllegalStateException("boom") })
        // A block that returns null also gets the default, not only one that throws.
        assertEquals("default", tryCatch<String?>("default") { null })
        // With no default given, a throwing block gives null.
        assertNull(tryCatch<String> { throw IllegalStateException("boom") })
    }
}
