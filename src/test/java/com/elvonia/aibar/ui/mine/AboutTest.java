/*
 * Checks the About screen: the service phone row asks in a dialog and dials only after the
 * positive button. The download row opens a page that shows the agent's name, a masked phone and a
 * QR image, which can be saved from the toolbar menu.
 */
package com.elvonia.aibar.ui.mine;

import static com.elvonia.aibar.ui.Touch.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;

import com.elvonia.aibar.R;

import org.junit.Test;

/** About: the service phone and the app download page with its QR code. */
public class AboutTest extends ScreenTest {

    @Test
    public void aboutDialsTheServicePhoneAfterAsking() throws Exception {
        AboutsActivity about = start(AboutsActivity.class);
        click(about, R.id.custom_phone_rel);
        assertEquals("是否拨打4001-234-567", text(org.robolectric.shadows.ShadowDialog.getLatestDialog(), R.id.message));
        clickInDialog(R.id.positive);
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial data is the shown number with its dash removed, as a tel: URI.
        assertEquals("tel:4001234567", dial.getData().toString());
    }

    @Test
    public void downloadPageShowsTheQrCodeAndSavesIt() throws Exception {
        // The download page takes the name and phone from the myInfo reply.
        answer("pmsAgentInfoAction/myInfo.action", MineTest.MY_INFO);
        AboutsActivity about = start(AboutsActivity.class, new Intent(app, AboutsActivity.class).putExtra("leaderName", "王五"));
        click(about, R.id.download_rel);
        DownloadActivity download = open(about, DownloadActivity.class);
        assertEquals("星河代理", text(download, R.id.name_tv));
        // The phone is masked in its middle four digits.
        assertEquals("139****5678", text(download, R.id.phone_tv));
        ImageView qr = download.findViewById(R.id.iv_erweima);
        // The QR image is set later, so the test waits for the drawable before asserting.
        until(() -> qr.getDrawable() != null);
        assertNotNull(qr.getDrawable());

        click(download, R.id.toolbar_end);
        // The toolbar menu is a popup window; its save item is found by its label.
        android.view.View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        click(find(pop, "保存至手机"));
        // Saving the QR code confirms with a toast.
        assertEquals("保存成功", toast());
    }
}
