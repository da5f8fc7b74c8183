/*
 * Checks that UserInfoModel starts from first-run values, and that values written through its
 * setters read back unchanged after init is called with the Robolectric application context.
 */
package androidmusic.playerfreejz.utils

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserInfoModelTest {

    @Test
    fun startsAsAFirstRunAndKeepsWhatIsWritten() {
        // a first start: the VIP offer is due, the review channel, nothing asked yet
        assertTrue(UserInfoModel.getIsFirstVip())
        assertEquals("0", UserInfoModel.getIsCurrChannel())
        assertEquals(0L, UserInfoModel.getAPPLY_ONECE())

        UserInfoModel.setDjid("10000001")
        UserInfoModel.setAPPLY_ONECE(5)
        UserInfoModel.setIsFirstVip(false)
        // init runs after the writes, so the asserts below also check that a later init keeps what
        // was already set.
        UserInfoModel.init(ApplicationProvider.getApplicationContext())

        assertEquals("10000001", UserInfoModel.getDjid())
        assertEquals(5L, UserInfoModel.getAPPLY_ONECE())
        assertEquals(false, UserInfoModel.getIsFirstVip())
    }
}
