/*
 * Robolectric tests of the exam: how its tab unlocks and is paid for with stars, the exam screen,
 * its result screen and its back key. Each test writes preferences before opening the launcher,
 * because the tabs read them when their views are made. Stars live under PTS_E. The tests expect
 * the exam to cost 100 stars, after which PAGADO is set. The helpers categorias and resultado
 * prepare preferences. dibujo and contesta find and tap the right picture, so a whole exam can be
 * answered correctly.
 */
package rodolfo.ismail.aitwax.igba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import java.text.Normalizer;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ExamenTest {
    /**
     * Keys of the ten buyable categories; a category counts as unlocked when its key holds false.
     */
    private static final String[] CATEGORIAS = {"BOL_COLORES", "BOL_ANIMO", "BOL_FAMILIA", "BOL_LUGARES",
            "BOL_PROFS", "BOL_ANIMALES", "BOL_COMIDA", "BOL_CALENDARIO", "BOL_ROPA", "BOL_DEPORTES"};
    /** Drawables whose names are not the word's letters. */
    private static final String[] EXCEPCIONES = {"cuatro", "cautro", "doctor", "dr", "chocolate", "chcolate",
            "camisa", "camisag", "voleibol", "volibol"};
    /**
     * The four picture options of an exam question, searched in this order by contesta.
     */
    private static final int[] OPCIONES = {R.id.opcion_a, R.id.opcion_b, R.id.opcion_c, R.id.opcion_d};

    @Test
    public void examTabUnlocksWithAllCategoriesAndOneHundredStars() {
        // Each pass leaves a different category locked with 99 stars. The tab must show the unlock
        // message and keep the exam button hidden whichever category is missing.
        for (int falta = 0; falta < CATEGORIAS.length; falta++) {
            categorias(falta).putInt("PTS_E", 99).apply();
            inicio app = Usuario.abre().get();
            Usuario.pestana(app, 2);
            assertEquals(CATEGORIAS[falta], "DESBLOQUEA TODAS LAS CATEGORIAS", Usuario.texto(app, R.id.oscurecerTexto));
            assertNotEquals(View.VISIBLE, app.findViewById(R.id.btn_examen).getVisibility());
        }
        // All ten unlocked, but 99 stars is one short of the price, so the padlock tap is refused
        // and nothing is spent.
        categorias(-1).apply();
        inicio app = Usuario.abre().get();
        Usuario.pestana(app, 2);
        Usuario.toca(app, R.id.oscurecerCandado);
        assertEquals("No tienes suficientes etrellas", ShadowToast.getTextOfLatestToast());
        assertEquals(99, Usuario.prefs().getInt("PTS_E", 0));

        // The action offered after the refusal plays a rewarded video worth ten stars: 99 + 10 =
        // 109.
        Usuario.toca(app, android.support.design.R.id.snackbar_action);
        assertEquals("Ganaste 10 Estrellas", ShadowToast.getTextOfLatestToast());
        assertEquals(109, Usuario.prefs().getInt("PTS_E", 0));

        // Now the purchase goes through: 109 - 100 = 9, PAGADO is set and the exam button appears.
        Usuario.toca(app, R.id.oscurecerCandado);
        assertEquals(9, Usuario.prefs().getInt("PTS_E", 0));
        assertTrue(Usuario.prefs().getBoolean("PAGADO", false));
        assertEquals(View.VISIBLE, app.findViewById(R.id.btn_examen).getVisibility());
    }

    @Test
    public void theExamIsPaidFromTheStarsLeftAfterBuyingACategory() {
        // Colores is the only locked category. Buying it costs 15, which leaves 145; the exam's
        // 100 then leaves 45, so the exam tab must see the spent stars.
        categorias(0).putInt("PTS_E", 160).apply();
        inicio app = Usuario.abre().get();
        Usuario.pestana(app, 1);
        Usuario.toca(app, R.id.btnColores);
        Usuario.pestana(app, 2);
        Usuario.toca(app, R.id.oscurecerCandado);
        assertEquals(45, Usuario.prefs().getInt("PTS_E", 0));
    }

    @Test
    public void eachChosenTabShowsWhatTheOtherTabsChanged() {
        // Deportes is locked and there are 190 stars. The exam leaves 90, which the game tab must
        // show; deportes then costs 60, which leaves 30.
        categorias(9).putInt("PTS_E", 190).apply();
        inicio app = Usuario.abre().get();
        Usuario.pestana(app, 2);
        Usuario.toca(app, R.id.oscurecerCandado);
        Usuario.pestana(app, 1);
        assertEquals("90", Usuario.texto(app, R.id.estrellas2));
        Usuario.toca(app, R.id.btnDeportes);
        assertEquals(30, Usuario.prefs().getInt("PTS_E", 0));

        // Bought in the game tab, deportes must now show its own picture in the glossary and open
        // Glosario with CATEGORIAG set to deportes.
        Usuario.pestana(app, 0);
        assertEquals(R.drawable.deportes, Usuario.imagen(app, R.id.deportesImg));
        Usuario.toca(app, R.id.ly_deporte);
        Usuario.siguiente(app, Glosario.class);
        assertEquals("deportes", Usuario.prefs().getString("CATEGORIAG", ""));
    }

    @Test
    public void paidTabShowsTheLastScoreAsStars() {
        // A last score of 12 out of 15 is shown as 12 * 5 / 15 = 4 full stars out of five and 12 /
        // 15 = 80 percent.
        categorias(-1).putBoolean("PAGADO", true).putInt("PTSEXAMEN", 12).apply();
        ActivityController<inicio> app = Usuario.abre();
        Usuario.pestana(app.get(), 2);
        for (int e : new int[] {R.id.e1, R.id.e2, R.id.e3, R.id.e4}) {
            assertEquals(R.drawable.e_llena, Usuario.imagen(app.get(), e));
        }
        assertEquals(R.drawable.e_vacia, Usuario.imagen(app.get(), R.id.e5));
        assertEquals("80", Usuario.texto(app.get(), R.id.porcentaje));

        // A lower score from a retaken exam, read when the user comes back to the tab.
        app.pause().stop();
        Usuario.prefs().edit().putInt("PTSEXAMEN", 3).apply();
        app.restart().start().resume();
        assertEquals(R.drawable.e_llena, Usuario.imagen(app.get(), R.id.e1));
        for (int e : new int[] {R.id.e2, R.id.e3, R.id.e4, R.id.e5}) {
            assertEquals(R.drawable.e_vacia, Usuario.imagen(app.get(), e));
        }
        assertEquals("20", Usuario.texto(app.get(), R.id.porcentaje));
    }

    @Test
    public void examFromTheTabEndsAfterFifteenAnswersOrTwoMisses() {
        categorias(-1).putBoolean("PAGADO", true).apply();
        inicio app = Usuario.abre().get();
        Usuario.pestana(app, 2);
        Usuario.toca(app, R.id.btn_examen);
        examen ex = Usuario.siguiente(app, examen.class).get();
        Set<String> preguntas = new HashSet<>();
        // Fifteen right answers, each to a different word since the set must end with 15 entries;
        // the result screen then shows 15.
        for (int i = 0; i < 15; i++) {
            preguntas.add(contesta(ex));
        }
        assertEquals(15, preguntas.size());
        assertEquals("15", Usuario.texto(Usuario.siguiente(ex, result_examen.class).get(), R.id.calificacionExamen));

        // Second run: grading with no picture chosen counts as a miss. The first miss leaves the
        // exam open, the second ends it with RES_CODE 1 and a PERDISTE title.
        Usuario.toca(app, R.id.btn_examen);
        ex = Usuario.siguiente(app, examen.class).get();
        Usuario.toca(ex, R.id.btnCal);
        assertFalse(ex.isFinishing());
        Usuario.toca(ex, R.id.btnCal);
        assertTrue(ex.isFinishing());
        assertEquals(1, Usuario.prefs().getInt("RES_CODE", 0));
        assertEquals("PERDISTE", Usuario.texto(Usuario.siguiente(ex, result_examen.class).get(), R.id.titulo_examen));
    }

    /** The picture table must follow R.array.todas: every word, once asked, shows its own picture. */
    @Test
    public void everyWordIsAskedWithItsOwnPicture() {
        String[] todas = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.todas);
        Set<String> vistas = new HashSet<>();
        // Up to 400 exams of 15 answers each, stopping early once every word of R.array.todas has
        // been asked at least once. A word whose picture is never offered makes contesta fail.
        for (int n = 0; n < 400 && vistas.size() < todas.length; n++) {
            examen ex = Usuario.arranca(examen.class).get();
            for (int i = 0; i < 15; i++) {
                vistas.add(contesta(ex));
            }
        }
        assertEquals(todas.length, vistas.size());
    }

    @Test
    public void resultTellsLostByScoreFinishedAndTheTrophyOnce() {
        // Two scores share each message, picked by i / 2: 0 and 6 the first, 7 and 8 the second, 9
        // and 12 the third, 13 and 14 the fourth. With RES_CODE 1 the title is PERDISTE whatever
        // the score.
        int[] puntos = {0, 6, 7, 8, 9, 12, 13, 14};
        String[] mensajes = {"¿por que no practicas un poco más?", "Mejor suerte a la proxima",
                "¡Muy bien hecho!", "¡Gradioso, sigue así!"};
        for (int i = 0; i < puntos.length; i++) {
            Activity r = resultado(puntos[i], 1);
            assertEquals("PERDISTE", Usuario.texto(r, R.id.titulo_examen));
            assertEquals("" + puntos[i], mensajes[i / 2], Usuario.texto(r, R.id.txtTrofeoE));
        }
        assertEquals("TERMINASTE", Usuario.texto(resultado(14, 0), R.id.titulo_examen));

        // A full 15 with RES_CODE 0 wins the trophy and sets TIENE_TROFEO. A second 15 finds the
        // trophy already held, so it shows TERMINASTE and no trophy.
        Activity r = resultado(15, 0);
        assertEquals("FELICIDADES", Usuario.texto(r, R.id.titulo_examen));
        assertEquals(View.VISIBLE, r.findViewById(R.id.trofeo_exam).getVisibility());
        assertTrue(Usuario.prefs().getBoolean("TIENE_TROFEO", false));
        r = resultado(15, 0);
        assertEquals("TERMINASTE", Usuario.texto(r, R.id.titulo_examen));
        assertNotEquals(View.VISIBLE, r.findViewById(R.id.trofeo_exam).getVisibility());
    }

    @Test
    public void backLeavesTheExamOnlyWhenPressedTwiceWithinTwoSeconds() {
        // Two presses with no time between them: the first only warns, the second finishes.
        examen ex = Usuario.arranca(examen.class).get();
        ex.onBackPressed();
        assertEquals("Pulsa de nuevo para salir", ShadowToast.getTextOfLatestToast());
        assertFalse(ex.isFinishing());
        ex.onBackPressed();
        assertTrue(ex.isFinishing());

        ex = Usuario.arranca(examen.class).get();
        ex.onBackPressed();
        // After two seconds the second press no longer counts as the follow-up, so the exam stays
        // open.
        Usuario.espera(Duration.ofSeconds(2));
        ex.onBackPressed();
        assertFalse(ex.isFinishing());
    }

    @Test
    public void resultShowsItsInterstitialWhenLeft() {
        ActivityController<result_examen> r = Usuario.arranca(result_examen.class);
        // The private ad field is read by reflection. It is loaded while the result shows, and
        // showing it on leaving clears isLoaded.
        InterstitialAd anuncio = ReflectionHelpers.getField(r.get(), "mInterstitialAd");
        assertTrue(anuncio.isLoaded());
        r.pause().stop().destroy();
        assertFalse(anuncio.isLoaded());
    }

    /** Unlocks every category as the game does, except the one at {@code falta} (-1 for none). */
    private static SharedPreferences.Editor categorias(int falta) {
        // The editor is returned unapplied so callers can chain more values before apply. falta =
        // -1 matches no index, so every category is unlocked.
        SharedPreferences.Editor editor = Usuario.prefs().edit();
        for (int i = 0; i < CATEGORIAS.length; i++) {
            if (i != falta) editor.putBoolean(CATEGORIAS[i], false);
        }
        return editor;
    }

    private static Activity resultado(int puntos, int codigo) {
        // RES_CODE 1 marks a lost exam and 0 a finished one, as resultFinishedAndTheTrophyOnce
        // expects.
        Usuario.prefs().edit().putInt("PTSEXAMEN", puntos).putInt("RES_CODE", codigo).apply();
        return Usuario.arranca(result_examen.class).get();
    }

    /** The drawable of a word: its letters without accents, signs or spaces, ñ as nn. */
    private static int dibujo(Activity a, String palabra) {
        // ñ becomes nn before NFD, which would otherwise split it into n plus a mark and drop a
        // letter. NFD splits other accented letters, so "Miércoles" becomes "miercoles" once the
        // marks are removed.
        String nombre = Normalizer.normalize(palabra.toLowerCase().replace("ñ", "nn"), Normalizer.Form.NFD)
                .replaceAll("[^a-z]", "");
        for (int i = 0; i < EXCEPCIONES.length; i += 2) {
            if (nombre.equals(EXCEPCIONES[i])) nombre = EXCEPCIONES[i + 1];
        }
        // getIdentifier returns 0 for an unknown name, which the next assertion reports with the
        // word.
        int id = a.getResources().getIdentifier(nombre, "drawable", a.getPackageName());
        assertNotEquals(palabra, 0, id);
        return id;
    }

    /** Taps the asked word's own picture, which must be among the four, grades it as right, gives the word. */
    private static String contesta(Activity ex) {
        // The asked word is read from the screen, so the test never depends on which word the exam
        // picks.
        String palabra = Usuario.texto(ex, R.id.palabraMagica);
        int dibujo = dibujo(ex, palabra);
        for (int opcion : OPCIONES) {
            if (Usuario.imagen(ex, opcion) == dibujo) {
                Usuario.toca(ex, opcion);
                Usuario.toca(ex, R.id.btnCal);
                // The first life icon must still be alive, which shows the tap was graded as
                // right.
                assertNotEquals(palabra, R.drawable.heart_die, Usuario.imagen(ex, R.id.c1e));
                return palabra;
            }
        }
        // fail throws, so the return after it is never reached.
        fail("No picture of " + palabra);
        return null;
    }
}
