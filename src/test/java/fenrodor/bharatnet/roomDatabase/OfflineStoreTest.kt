package fenrodor.bharatnet.roomDatabase

import fenrodor.bharatnet.roomDatabase.entity.OfflineData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The current version's offline store, as the application builds it at start. */
@RunWith(RobolectricTestRunner::class)
class OfflineStoreTest {

    private fun row(benfId: Long, type: String, name: String) = OfflineData(
        districtId = 1, districtName = "Khordha", blockId = 11, blockName = "Balianta",
        gpId = 111, gpName = "Benupur", villageId = 1111, villageName = "Benupur",
        benfId = benfId, benfName = name, benfRegdNo = "OR$benfId", offlineDatatype = type
    )

    @Test
    fun downloadedBeneficiariesAreKeptByTypeAndBecomeDraftsOnceCaptured() {
        val dao = AppAamagharaAplication.database!!.OfflineDataDao()
        dao.insertAll(listOf(row(7, "INCENTIVE", "Bina"), row(8, "INCENTIVE", "Asha"), row(9, "OLD_HOUSE", "Chandan")))

        val incentive = dao.getAllBeneficiariesFromLocalDB(1, 11, 111, 1111, "INCENTIVE")
        assertEquals(listOf(7L, 8L), incentive.map { it.benfId }.sorted())
        assertEquals(listOf(9L), dao.getAllBeneficiariesFromLocalDB(1, 11, 111, 1111, "OLD_HOUSE").map { it.benfId })
        assertTrue(dao.getAllByTypeAndPhotoCaptured("INCENTIVE").isEmpty())

        val captured = dao.getBenefOfflineDataByBenefId(8)!!.apply {
            imageData = "aW1hZ2U="; geotagLatitude = "20.29"; geotagLongitude = "85.82"
        }
        dao.insertOrUpdateOfflineData(captured)

        val drafts = dao.getAllByTypeAndPhotoCaptured("INCENTIVE")
        assertEquals(listOf(8L), drafts.map { it.benfId })
        assertEquals("20.29", drafts[0].geotagLatitude)
        assertEquals(2, dao.getAllBeneficiariesFromLocalDB(1, 11, 111, 1111, "INCENTIVE").size)
    }
}
