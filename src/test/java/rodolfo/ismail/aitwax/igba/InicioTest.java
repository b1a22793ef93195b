package rodolfo.ismail.aitwax.igba;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class InicioTest {
    @Test
    public void startsOnThreeTabs() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        inicio app = Robolectric.setupActivity(inicio.class);
        TabLayout tabs = (TabLayout) app.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Glosario", tabs.getTabAt(0).getText());
    }
}
