/*
 * Robolectric tests of buying a category in the second tab with stars. When stars run short, the
 * rewarded video offered in a snackbar earns ten. A bought category's flag is stored as false next
 * to the stars left, and its label changes from price to score.
 */
package rodolfo.ismail.aitwax.igba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TiendaTest {
    @Test
    public void enoughStarsBuyACategoryAndSaveItsFlagWithTheRest() {
        // Colores costs 15, so 20 stars leave 5.
        Usuario.prefs().edit().putInt("PTS_E", 20).apply();
        inicio app = Usuario.abre().get();
        Usuario.pestana(app, 1);
        assertEquals(" x 15", Usuario.texto(app, R.id.ptsColores));
        Usuario.toca(app, R.id.btnColores);
        // Once bought, the label shows the score out of 10 instead of the price, and the price
        // view colores_es is gone.
        assertEquals("0/10", Usuario.texto(app, R.id.ptsColores));
        assertEquals("5", Usuario.texto(app, R.id.estrellas2));
        assertEquals(View.GONE, app.findViewById(R.id.colores_es).getVisibility());
        assertEquals(5, Usuario.prefs().getInt("PTS_E", 0));
        assertFalse(Usuario.prefs().getBoolean("BOL_COLORES", true));

        // A second tap on a bought category starts the game for it, with CATEGORIAJUEGO set to
        // colores.
        Usuario.toca(app, R.id.btnColores);
        Usuario.siguiente(app, juego.class);
        assertEquals("colores", Usuario.prefs().getString("CATEGORIAJUEGO", ""));
    }

    @Test
    public void tooFewStarsRefuseAndTheOfferedVideoEarnsTen() {
        // Animo costs 20, so 10 stars are refused. No stars are spent, and no flag is written at
        // all.
        Usuario.prefs().edit().putInt("PTS_E", 10).apply();
        inicio app = Usuario.abre().get();
        Usuario.pestana(app, 1);
        Usuario.toca(app, R.id.btnAnimo);
        assertEquals("No tienes suficientes etrellas", ShadowToast.getTextOfLatestToast());
        assertEquals(" x 20", Usuario.texto(app, R.id.ptsAnimo));
        assertEquals(10, Usuario.prefs().getInt("PTS_E", 0));
        assertFalse(Usuario.prefs().contains("BOL_ANIMO"));

        // The snackbar action earns ten stars: 10 + 10 = 20, shown at once in the tab and stored.
        Usuario.toca(app, android.support.design.R.id.snackbar_action);
        assertEquals("Ganaste 10 Estrellas", ShadowToast.getTextOfLatestToast());
        assertEquals("20", Usuario.texto(app, R.id.estrellas2));
        assertEquals(20, Usuario.prefs().getInt("PTS_E", 0));
    }
}
