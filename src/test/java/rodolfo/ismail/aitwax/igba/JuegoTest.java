/*
 * Robolectric tests of the alphabet game started from the second tab and of its result screen. A
 * round is played by reading the picture's drawable name and clicking a button that names it or
 * one that does not. Ten rounds or three lost hearts end the game. The result screen turns hits
 * into stars and adds them to PTS_E when it stops. The launcher is paused and stopped as the game
 * starts, so restarting it makes the tabs read the new stars and score.
 */
package rodolfo.ismail.aitwax.igba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class JuegoTest {
    /**
     * The three answer buttons of a round.
     */
    private static final int[] OPCIONES = {R.id.btn_1, R.id.btn_2, R.id.btn_3};

    /** The alphabet quiz's option that names the picture shown (whose drawable "nn" is "ñ"). */
    private static Button opcion(juego juego, boolean correcta) {
        // The picture's resource entry name is the letter, except ñ, whose drawable is named nn.
        String letra = juego.getResources().getResourceEntryName(Usuario.imagen(juego, R.id.contenedo_gif));
        for (int id : OPCIONES) {
            Button boton = (Button) juego.findViewById(id);
            // With correcta false this returns the first button whose text differs, so a wrong
            // answer is always available among three.
            if (boton.getText().toString().equals(letra.equals("nn") ? "ñ" : letra) == correcta) {
                return boton;
            }
        }
        throw new AssertionError("no option for " + letra);
    }

    private static ActivityController<juego> juegaAbecedario(ActivityController<inicio> app) {
        Usuario.pestana(app.get(), 1);
        Usuario.toca(app.get(), R.id.btnAbecedario);
        // Pausing and stopping the launcher matches it going behind the game, so a later restart
        // re-reads the preferences.
        app.pause().stop();
        return Usuario.siguiente(app.get(), juego.class);
    }

    @Test
    public void tenRightAnswersEndInResultAndItsStarsReachTheGameTab() {
        ActivityController<inicio> app = Usuario.abre();
        juego juego = juegaAbecedario(app).get();
        InterstitialAd anuncio = ReflectionHelpers.getField(juego, "mInterstitialAd");
        assertTrue(anuncio.isLoaded());
        // Ten right answers; the game must stay open until the tenth, then finish and show its ad.
        for (int ronda = 0; ronda < 10; ronda++) {
            assertFalse(juego.isFinishing());
            opcion(juego, true).performClick();
        }
        assertTrue(juego.isFinishing());
        assertFalse(anuncio.isLoaded());

        ActivityController<result> resultado = Usuario.siguiente(juego, result.class);
        // Ten hits give five stars.
        assertEquals("10", Usuario.texto(resultado.get(), R.id.txt_resultado));
        assertEquals("5", Usuario.texto(resultado.get(), R.id.pts_estrella));
        // Back, in the order the system runs it: this pauses, the tabs resume, then this stops.
        resultado.get().onBackPressed();
        resultado.pause();
        app.restart().start().resume();
        resultado.stop().destroy();
        // After the restart the game tab shows the ten hits and the five stars added to an empty
        // total.
        assertEquals("10/10", Usuario.texto(app.get(), R.id.ptsAbc));
        assertEquals("5", Usuario.texto(app.get(), R.id.estrellas2));
        assertEquals(5, Usuario.prefs().getInt("PTS_E", 0));
    }

    @Test
    public void aWrongAnswerShowsTheWordAndNextTakesAHeartUntilTheThirdEndsTheGame() {
        juego juego = juegaAbecedario(Usuario.abre()).get();
        int[] corazones = {R.id.c1, R.id.c2, R.id.c3};
        // Each wrong answer hides the three buttons and shows the right word. Next then kills
        // hearts c1, c2 and c3 in that order and shows the buttons again.
        for (int corazon : corazones) {
            String correcta = opcion(juego, true).getText().toString();
            opcion(juego, false).performClick();
            for (int id : OPCIONES) {
                assertEquals(View.INVISIBLE, juego.findViewById(id).getVisibility());
            }
            assertEquals(View.VISIBLE, juego.findViewById(R.id.palabra_correcta).getVisibility());
            assertEquals(correcta, Usuario.texto(juego, R.id.palabra_correcta));
            Usuario.toca(juego, R.id.btnSiguiente);
            assertEquals(R.drawable.heart_die, Usuario.imagen(juego, corazon));
            assertEquals(View.VISIBLE, juego.findViewById(R.id.btn_1).getVisibility());
        }
        // The third lost heart ends the game with no hits, so the result shows 0.
        assertTrue(juego.isFinishing());
        assertEquals("0", Usuario.texto(Usuario.siguiente(juego, result.class).get(), R.id.txt_resultado));
    }

    @Test
    public void aWrongTenthAnswerOnTheLastHeartEndsTheGameOnce() {
        juego juego = juegaAbecedario(Usuario.abre()).get();
        for (int ronda = 0; ronda < 10; ronda++) {
            // Rounds 0, 1 and 9 are wrong, so the third heart is lost on the tenth round. That
            // leaves seven hits, 10 - 3 = 7.
            if (ronda < 2 || ronda == 9) {
                opcion(juego, false).performClick();
                Usuario.toca(juego, R.id.btnSiguiente);
            } else {
                opcion(juego, true).performClick();
            }
        }
        assertEquals("7", Usuario.texto(Usuario.siguiente(juego, result.class).get(), R.id.txt_resultado));
        // siguiente took the first started screen, so a second start from the same ending would
        // show up here.
        assertNull(shadowOf(juego).getNextStartedActivity());
    }

    @Test
    public void resultGivesStarsByScoreAndAddsThemOnLeaving() {
        // Pairs of hits and stars: 0 gives 0, 1 to 5 give 1, 6 and 7 give 2, 8 and 9 give 3, and
        // 10 gives 5.
        int[][] estrellasPorAciertos = {{0, 0}, {1, 1}, {5, 1}, {6, 2}, {7, 2}, {8, 3}, {9, 3}, {10, 5}};
        for (int[] caso : estrellasPorAciertos) {
            Usuario.prefs().edit().putInt("RESULTADO", caso[0]).putInt("PTS_E", 12).apply();
            ActivityController<result> resultado = Usuario.arranca(result.class);
            assertEquals(String.valueOf(caso[1]), Usuario.texto(resultado.get(), R.id.pts_estrella));
            // The stars are added when the result screen stops, starting from 12 each time: 12 +
            // stars.
            resultado.pause().stop();
            assertEquals(12 + caso[1], Usuario.prefs().getInt("PTS_E", 0));
        }
        // Turned while shown, the screen is made anew: it shows the same stars and adds them once.
        Usuario.prefs().edit().putInt("RESULTADO", 9).putInt("PTS_E", 12).apply();
        ActivityController<result> resultado = Usuario.arranca(result.class).recreate();
        assertEquals("3", Usuario.texto(resultado.get(), R.id.pts_estrella));
        resultado.pause().stop();
        assertEquals(15, Usuario.prefs().getInt("PTS_E", 0));
    }

    @Test
    public void backLeavesTheGameOnlyWhenPressedTwiceWithinTwoSeconds() {
        // The first press only warns. After two seconds a press counts as a first press again and
        // warns, and only a third, quick press finishes.
        juego juego = juegaAbecedario(Usuario.abre()).get();
        juego.onBackPressed();
        assertEquals("Pulsa de nuevo para salir", ShadowToast.getTextOfLatestToast());
        assertFalse(juego.isFinishing());
        Usuario.espera(Duration.ofSeconds(2));
        juego.onBackPressed();
        assertFalse(juego.isFinishing());
        juego.onBackPressed();
        assertTrue(juego.isFinishing());
    }
}
