package fei.pos.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

/** The digital receipt settings as the project's settings file gives them. */
class FeiConfigurationMgrTest {

    @Test
    void eachSettingHasItsConfiguredValue() throws Exception {
        assertEquals(3, FeiConfigurationMgr.getSafRetryDays());
        assertEquals(10000L, FeiConfigurationMgr.getTimeoutMs());
        assertEquals(2, FeiConfigurationMgr.getApiRetries());
        assertEquals(5, FeiConfigurationMgr.getSafPeriodSecs());
        assertTrue(FeiConfigurationMgr.getEnableFlexEngageDigitalReceipt());
        assertTrue(FeiConfigurationMgr.getEnableFlexEngagePrintedOffer());
        assertFalse(FeiConfigurationMgr.getEnableSimulatedEftlink());
        assertEquals(new File(System.getProperty("java.io.tmpdir")).getCanonicalFile(),
            new File(FeiConfigurationMgr.getReceiptFileUrl().getFile()).getCanonicalFile());
        assertEquals("USD", FeiConfigurationMgr.getLocalCurrencyId());
        assertEquals(1L, FeiConfigurationMgr.getOrganizationId());
    }

    @Test
    void systemPropertyOverridesSetting() {
        String key = "Store/SystemConfig/FlexEngage/DigitalReceipt/ApiRetries";
        System.setProperty(key, "4");
        try {
            assertEquals(4, FeiConfigurationMgr.getApiRetries());
        } finally {
            System.clearProperty(key);
        }
    }
}
