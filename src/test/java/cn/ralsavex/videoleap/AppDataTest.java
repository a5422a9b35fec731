/*
 * Checks two pieces of app data under Robolectric: AppSigning.getSha1 reads the app's own signing
 * certificate through the package manager and formats its digest, and AppSeeEntity.Item parses its
 * extra-data JSON, falling back to defaults when none has been set.
 */
package cn.ralsavex.videoleap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import cn.ralsavex.videoleap.adapter.AppSigning;
import cn.ralsavex.videoleap.bean.AppSeeEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDataTest {

    @Test
    public void sha1OfSigningCertificateInKeytoolForm() {
        Context app = RuntimeEnvironment.getApplication();
        // No signature is installed on the package info yet, and in that case getSha1 returns null
        // rather than a digest.
        assertNull(AppSigning.getSha1(app));
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // getInternalMutablePackageInfo lets the test change the info the package manager hands
        // back; the Signature is built from a hex string. Keytool form is uppercase hex pairs
        // joined by colons, so the 20-byte digest gives 20 pairs.
        info.signatures = new Signature[]{new Signature("616263")};
        // SHA-1 of the bytes "abc".
        assertEquals("A9:99:3E:36:47:06:81:6A:BA:3E:25:71:78:50:C2:6C:9C:D0:D8:9D", AppSigning.getSha1(app));
    }

    @Test
    public void extraDataIsParsedOrDefaulted() {
        AppSeeEntity.Item item = new AppSeeEntity.Item();
        // An item with no extra data set still returns an extra-data object: force-click is false
        // and the splash URL fields are empty strings.
        assertFalse(item.getExtraData().isOpenForceClick());
        assertEquals("", item.getExtraData().getSplash_ad().getHuawei());
        // The JSON key is splash_ad_urls while the getter is getSplash_ad, so this pins that key
        // mapping along with the boolean.
        item.setExtraData("{\"isOpenForceClick\":true,\"splash_ad_urls\":{\"huawei\":\"h\"}}");
        assertTrue(item.getExtraData().isOpenForceClick());
        assertEquals("h", item.getExtraData().getSplash_ad().getHuawei());
    }
}
