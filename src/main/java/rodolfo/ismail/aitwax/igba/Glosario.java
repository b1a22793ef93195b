/*
 * Displays a glossary category one entry at a time: an animated GIF paired with a word from a
 * string-array resource, with left and right buttons that step through the entries and wrap around
 * at both ends. onCreate reads the category key once from the default SharedPreferences under
 * "CATEGORIAG", then loads the word array, shows the entry at index 0 and attaches the button
 * listeners, in that order. The words array, the category and the index lugar are shared state:
 * the listeners change lugar and call cambiar_palabras, which picks the GIF list by category and
 * shows the pair at that index.
 */
package rodolfo.ismail.aitwax.igba;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import pl.droidsonroids.gif.GifImageView;

public class Glosario extends AppCompatActivity {

    /**
     * Animated view that receives the drawable of the current entry; it is bound in onCreate
     * before any entry is shown.
     */
    private GifImageView gif;


    /**
     * CATEGORIA keeps the preference value for the whole life of the activity; PALABRAS starts as
     * a 30-slot array of nulls and is replaced by the matching resource array when
     * selecciona_palabras recognises the category.
     */
    private String CATEGORIA, PALABRAS[] = new String[30];
    private TextView texto;
    /**
     * Arrow buttons whose listeners, set in controlador, move lugar backward and forward.
     */
    private ImageButton izquierda, derecha;
    /**
     * Index of the shown entry into both PALABRAS and the category's GIF list; it starts at 0 and
     * stays within 0 to the word array length minus one, because both button handlers wrap instead
     * of stepping past either end.
     */
    private int lugar = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_glosario);

        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(Glosario.this);
        // Falls back to the alphabet category when no "CATEGORIAG" value has been stored.
        CATEGORIA = sharedPreferences.getString("CATEGORIAG", "abecedario");

        izquierda = (ImageButton) findViewById(R.id.btn_izq);
        derecha = (ImageButton) findViewById(R.id.btn_der);

        texto = (TextView) findViewById(R.id.txtPalabra);
        gif = (GifImageView) findViewById(R.id.contenedo_gif3);

        // Must run before cambiar_palabras, which indexes PALABRAS; the view lookups above must
        // also come first because cambiar_palabras writes into gif and texto.
        selecciona_palabras(CATEGORIA);

        cambiar_palabras();

        // Registers the two button listeners; they read the activity's fields on each click, so
        // they always see the current CATEGORIA and lugar.
        controlador();
    }

    /**
     * Replaces PALABRAS with the string-array resource for the given key; a key that matches no
     * case leaves PALABRAS untouched, so it keeps its previous contents.
     */
    private void selecciona_palabras(String categoria) {
        // The string switch compares with equals, so keys are case-sensitive and must match the
        // stored preference exactly; there is no default branch.
        switch(categoria){
            case "abecedario":
                PALABRAS = getResources().getStringArray(R.array.abcdario);
                break;
            case "numeros":
                PALABRAS = getResources().getStringArray(R.array.numeros);
                break;
            case "colores":
                PALABRAS = getResources().getStringArray(R.array.colores);
                break;
            case "animo":
                PALABRAS = getResources().getStringArray(R.array.animo);
                break;
            case "familia":
                PALABRAS = getResources().getStringArray(R.array.familia);
                break;
            case "lugares":
                PALABRAS = getResources().getStringArray(R.array.lugares);
                break;
            case "profesiones":
                PALABRAS = getResources().getStringArray(R.array.profesiones);
                break;
            case "animales":
                PALABRAS = getResources().getStringArray(R.array.animales);
                break;
            case "alimentos":
                PALABRAS = getResources().getStringArray(R.array.alimentos);
                break;
            case "fechas":
                PALABRAS = getResources().getStringArray(R.array.fechas);
                break;
            case "ropa":
                PALABRAS = getResources().getStringArray(R.array.ropa);
                break;
            case "deportes":
                PALABRAS = getResources().getStringArray(R.array.deportes);
                break;
        }
    }

    /**
     * Shows the entry at lugar: the if-chain picks the category's drawable list, built anew on
     * each call, and sets gif and texto from the same index. Position i of each GIF list therefore
     * has to line up with position i of the matching string array, and each list needs at least as
     * many entries as that array. A category not in the chain changes nothing on screen.
     */
    private void cambiar_palabras() {
        if (CATEGORIA.equals("abecedario")){
            // 29 drawables, so with lugar at 12 the screen shows R.drawable.ll beside
            // PALABRAS[12].
            int gifs[] = {R.drawable.a,R.drawable.b,R.drawable.c,R.drawable.d,
                    R.drawable.e,R.drawable.f,R.drawable.g,R.drawable.h,
                    R.drawable.i,R.drawable.j,R.drawable.k,R.drawable.l,
                    R.drawable.ll,R.drawable.m,R.drawable.n,R.drawable.nn,
                    R.drawable.o,R.drawable.p,R.drawable.q,R.drawable.r,
                    R.drawable.rr,R.drawable.s,R.drawable.t,R.drawable.u,
                    R.drawable.v,R.drawable.w,R.drawable.x,R.drawable.y,
                    R.drawable.z};
            // Both reads use lugar directly; a value outside either array's range throws
            // ArrayIndexOutOfBoundsException.
            gif.setImageResource(gifs[lugar]);
            texto.setText(PALABRAS[lugar]);
        }else if (CATEGORIA.equals("numeros")){
            // 20 drawables, indices 0 to 19.
            int gifs[] = {R.drawable.uno,R.drawable.dos,R.drawable.tres,R.drawable.cautro,
                    R.drawable.cinco,R.drawable.seis,R.drawable.siete,R.drawable.ocho,
                    R.drawable.nueve,R.drawable.diez,R.drawable.once,R.drawable.doce,
                    R.drawable.trece,R.drawable.catorce,R.drawable.quince,R.drawable.dieciseis,
                    R.drawable.diecisiete,R.drawable.dieciocho,R.drawable.diecinueve,R.drawable.veinte};
            gif.setImageResource(gifs[lugar]);
            texto.setText(PALABRAS[lugar]);
        }else if (CATEGORIA.equals("colores")){
            int gifs[] = {R.drawable.amarillo,R.drawable.azul,R.drawable.blanco,R.drawable.cafe,
                    R.drawable.gris,R.drawable.morado,R.drawable.naranja,R.drawable.negro,
                    R.drawable.oro,R.drawable.plata,R.drawable.rojo,R.drawable.rosa,R.drawable.verde};
            gif.setImageResource(gifs[lugar]);
            texto.setText(PALABRAS[lugar]);
        }else if (CATEGORIA.equals("familia")){
            int gifs[] = {R.drawable.abuela,R.drawable.abuelo,R.drawable.amigo,R.drawable.bebe,
                    R.drawable.esposa,R.drawable.esposo,R.drawable.hermana,R.drawable.hermano,
                    R.drawable.hijo,R.drawable.mama,R.drawable.papa,R.drawable.tia,
                    R.drawable.tio};
            gif.setImageResource(gifs[lugar]);
            texto.setText(PALABRAS[lugar]);
        }
        else if (CATEGORIA.equals("lugares")){
            int gifs[] = {R.drawable.biblioteca,R.drawable.carpinteria,R.drawable.casa,R.drawable.centro,
                    R.drawable.cine,R.drawable.escuela,R.drawable.farmacia,R.drawable.gasolineria,
                    R.drawable.hospital,R.drawable.iglesia,R.drawable.mercado,R.drawable.oficina,
                    R.drawable.parque,R.drawable.restaurante};
            gif.setImageResource(gifs[lugar]);
            texto.setText(PALABRAS[lugar]);
        }else if (CATEGORIA.equals("profesiones")){
            int gifs[] = {R.drawable.abogado,R.drawable.artesano,R.drawable.bombero,R.drawable.carpintero,
                    R.drawable.contador,R.drawable.dentista,R.drawable.dr,R.drawable.enfermera,
                    R.drawable.licenciado,R.drawable.policia,R.drawable.psicologo};
            gif.setImageResource(gifs[lugar]);
            texto.setText(PALABRAS[lugar]);
        }else if (CATEGORIA.equals("animo")){
            // 16 drawables listed in alphabetical name order; the animo string array is read at
            // the same positions.
            int gifs[] = {R.drawable.adios,R.drawable.buenasnoches,R.drawable.buenastardes,R.drawable.buenosdias,
                    R.drawable.comoestas,R.drawable.cual,R.drawable.cualestunombre,R.drawable.cuando,
                    R.drawable.cuanto,R.drawable.cuidate,R.drawable.donde,R.drawable.felicidades,
                    R.drawable.nosvemos,R.drawable.paraque,R.drawable.quehoraes,R.drawable.tequiero};
            gif.setImageResource(gifs[lugar]);
            texto.setText(PALABRAS[lugar]);
        }else if (CATEGORIA.equals("animales")){
            int gifs[] = {R.drawable.caballo,R.drawable.elefante,R.drawable.gato,R.drawable.hormiga,
                    R.drawable.leon,R.drawable.lobo,R.drawable.mosca,R.drawable.oso,
                    R.drawable.pajaro,R.drawable.perro,R.drawable.pez,R.drawable.pollo,
                    R.drawable.serpiente,R.drawable.tortuga};
            gif.setImageResource(gifs[lugar]);
            texto.setText(PALABRAS[lugar]);
        }else if (CATEGORIA.equals("alimentos")){
            int gifs[] = {R.drawable.agua,R.drawable.arroz,R.drawable.azucar,R.drawable.chcolate,
                    R.drawable.fruta,R.drawable.galleta,R.drawable.helado,R.drawable.huevo,
                    R.drawable.leche,R.drawable.manzana,R.drawable.pan,R.drawable.pastel,
                    R.drawable.sal,R.drawable.verdura};
            gif.setImageResource(gifs[lugar]);
            texto.setText(PALABRAS[lugar]);
        }else if (CATEGORIA.equals("fechas")){
            // 19 drawables: the seven weekdays at indices 0 to 6, then the twelve months at 7 to
            // 18, so index 7 is R.drawable.enero.
            int gifs[] = {R.drawable.lunes,R.drawable.martes,R.drawable.miercoles,R.drawable.jueves,
                    R.drawable.viernes,R.drawable.sabado,R.drawable.domingo,R.drawable.enero,
                    R.drawable.febrero,R.drawable.marzo,R.drawable.abril,R.drawable.mayo,
                    R.drawable.junio,R.drawable.julio,R.drawable.agosto,R.drawable.septiembre,
                    R.drawable.octubre,R.drawable.noviembre,R.drawable.diciembre};
            gif.setImageResource(gifs[lugar]);
            texto.setText(PALABRAS[lugar]);
        }else if (CATEGORIA.equals("deportes")){
            int gifs[] = {R.drawable.ajedrez,R.drawable.baile,R.drawable.basquetbol,R.drawable.bicicleta,
                    R.drawable.boxeo,R.drawable.futbol,R.drawable.lucha,R.drawable.natacion,
                    R.drawable.pelota,R.drawable.volibol};
            gif.setImageResource(gifs[lugar]);
            texto.setText(PALABRAS[lugar]);
        }else if (CATEGORIA.equals("ropa")){
            // 10 drawables, the same count as the deportes list, so both categories wrap after
            // index 9 if their string arrays also hold 10 words.
            int gifs[] = {R.drawable.blusa,R.drawable.calcetin,R.drawable.calzon,
                    R.drawable.camisag,R.drawable.cinturon,R.drawable.pantalon,
                    R.drawable.saco,R.drawable.sueter,R.drawable.vestido,R.drawable.zapatos};
            gif.setImageResource(gifs[lugar]);
            texto.setText(PALABRAS[lugar]);
        }
    }

    /**
     * Wires the two arrow buttons; each handler works out the wrap point from the length of the
     * current category's string array, fetched from resources on every click, and then redraws
     * through cambiar_palabras.
     */
    private void controlador() {
        izquierda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Left arrow: from the first entry it jumps to the last one instead of going to
                // -1; for example, with a 20-word numeros array, lugar goes from 0 to 19.
                if (lugar==0){
                    if (CATEGORIA.equals("abecedario")){
                        lugar = getResources().getStringArray(R.array.abcdario).length-1;
                    }else if (CATEGORIA.equals("numeros")){
                        lugar = getResources().getStringArray(R.array.numeros).length-1;
                    }else if (CATEGORIA.equals("colores")){
                        lugar = getResources().getStringArray(R.array.colores).length-1;
                    }else if (CATEGORIA.equals("familia")){
                        lugar = getResources().getStringArray(R.array.familia).length-1;
                    }else if (CATEGORIA.equals("lugares")){
                        lugar = getResources().getStringArray(R.array.lugares).length-1;
                    }else if (CATEGORIA.equals("profesiones")){
                        lugar = getResources().getStringArray(R.array.profesiones).length-1;
                    }else if (CATEGORIA.equals("animo")){
                        lugar = getResources().getStringArray(R.array.animo).length-1;
                    }else if (CATEGORIA.equals("animales")){
                        lugar = getResources().getStringArray(R.array.animales).length-1;
                    }else if (CATEGORIA.equals("alimentos")){
                        lugar = getResources().getStringArray(R.array.alimentos).length-1;
                    }else if (CATEGORIA.equals("fechas")){
                        lugar = getResources().getStringArray(R.array.fechas).length-1;
                    }else if (CATEGORIA.equals("deportes")){
                        lugar = getResources().getStringArray(R.array.deportes).length-1;
                    }else {
                        lugar = getResources().getStringArray(R.array.ropa).length-1;
                    }
                }else {
                    // Any index above 0 steps back by one.
                    lugar--;
                }
                // Redraw with the new index; without this call lugar would change but the screen
                // would not.
                cambiar_palabras();
            }
        });

        derecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Right arrow: each branch compares lugar with the last index of that category's
                // array and resets it to 0 there, otherwise it moves forward; for example, with 10
                // deportes words, lugar 9 becomes 0 and lugar 4 becomes 5.
                if (CATEGORIA.equals("abecedario")){
                    if (lugar==getResources().getStringArray(R.array.abcdario).length-1){
                        lugar = 0;
                    }else {
                        lugar++;
                    }
                }else if (CATEGORIA.equals("numeros")){
                    if (lugar==getResources().getStringArray(R.array.numeros).length-1){
                        lugar = 0;
                    }else {
                        lugar++;
                    }
                }else if (CATEGORIA.equals("colores")){
                    if (lugar==getResources().getStringArray(R.array.colores).length-1){
                        lugar = 0;
                    }else {
                        lugar++;
                    }
                }else if (CATEGORIA.equals("familia")){
                    if (lugar==getResources().getStringArray(R.array.familia).length-1){
                        lugar = 0;
                    }else {
                        lugar++;
                    }
                }else if (CATEGORIA.equals("lugares")){
                    if (lugar==getResources().getStringArray(R.array.lugares).length-1){
                        lugar = 0;
                    }else {
                        lugar++;
                    }
                }else if (CATEGORIA.equals("profesiones")){
                    if (lugar==getResources().getStringArray(R.array.profesiones).length-1){
                        lugar = 0;
                    }else {
                        lugar++;
                    }
                }else if (CATEGORIA.equals("animo")){
                    if (lugar==getResources().getStringArray(R.array.animo).length-1){
                        lugar = 0;
                    }else {
                        lugar++;
                    }
                }else if (CATEGORIA.equals("animales")){
                    if (lugar==getResources().getStringArray(R.array.animales).length-1){
                        lugar = 0;
                    }else {
                        lugar++;
                    }
                }else if (CATEGORIA.equals("alimentos")){
                    if (lugar==getResources().getStringArray(R.array.alimentos).length-1){
                        lugar = 0;
                    }else {
                        lugar++;
                    }
                }else if (CATEGORIA.equals("fechas")){
                    if (lugar==getResources().getStringArray(R.array.fechas).length-1){
                        lugar = 0;
                    }else {
                        lugar++;
                    }
                }else if (CATEGORIA.equals("deportes")){
                    if (lugar==getResources().getStringArray(R.array.deportes).length-1){
                        lugar = 0;
                    }else {
                        lugar++;
                    }
                }else {
                    if (lugar==getResources().getStringArray(R.array.ropa).length-1){
                        lugar = 0;
                    }else {
                        lugar++;
                    }
                }
                // Redraws after the index change, as the left arrow does.
                cambiar_palabras();
            }
        });
    }

}
