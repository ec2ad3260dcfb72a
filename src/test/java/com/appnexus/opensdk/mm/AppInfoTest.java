/*
 * Checks that AppInfo cannot be constructed until SdkState.initialized is set, and that afterwards
 * its setters chain and getEnabled starts as null.
 */
package com.appnexus.opensdk.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** App info is refused until the SDK is initialized. */
public class AppInfoTest {

    @Test
    public void refusedUntilInitializedThenChains() {
        // The flag is a shared static, so the test sets it both ways itself.
        SdkState.initialized = false;
        assertThrows(IllegalStateException.class, AppInfo::new);

        SdkState.initialized = true;
        AppInfo info = new AppInfo();
        assertNull(info.getEnabled());
        info.setAppId("42").setAppVersion("1.2").setEnabled(true);
        assertEquals("42", info.getAppId());
        assertEquals("1.2", info.getAppVersion());
        assertTrue(info.getEnabled());
    }
}
