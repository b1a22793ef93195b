/*
 * Runs a 15-question picture quiz. Each round shows one word from a string-array resource and four
 * images, and the right image has the same index as the word. genera_aleatorios fills four
 * parallel arrays up front with each question's correct index and three distractor indices.
 * establece_imagenes puts the correct image in a random slot, and the grade button compares the
 * tapped slot with it. The counter controlador is both the index of the next question and the
 * progress value. A wrong answer costs one of two lives, and after the fifteenth answer or the
 * second miss, fin stores the score and a result code in the default shared preferences and opens
 * result_examen.
 */
package rodolfo.ismail.aitwax.igba;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.Random;

import pl.droidsonroids.gif.GifImageView;

public class examen extends AppCompatActivity {

    private Button calificame;
    private TextView palabra;
    private GifImageView gif1,gif2,gif3,gif4;
    private ProgressBar barra;
    private ImageView corazon1,corazon2;
    private MediaPlayer Sonido_Correcto;
    private Vibrator Incorrecto;

    /**
     * Sized here but replaced in casting by the whole string array, whose length then bounds every
     * random index.
     */
    private String[] PALABRAS = new String[187];
    private Random generadorAleatorios = new Random();
    /**
     * Parallel per-question arrays: entry i holds the word index of question i's right answer and
     * of its three distractors, used both into PALABRAS and into the image table.
     */
    private int[] RESPUESTAS_CORRECTAS = new int[15];
    private int[] RESPUESTAS_INCA = new int[15];
    private int[] RESPUESTAS_INCB = new int[15];
    private int[] RESPUESTAS_INCC = new int[15];
    /**
     * Index of the next question to load. Once onCreate has shown question 0 it runs one ahead of
     * the question on screen, so it equals 15 while the last question is being graded.
     */
    private int controlador=0;
    /**
     * Slot 1-4 holding the correct image for the current question. compruebaCorrecta is the slot
     * the user tapped, with 0 meaning none, so grading with nothing selected counts as wrong.
     */
    private int respuestaCorrecta=0;
    private int compruebaCorrecta=0;
    private int puntos=0;
    private int codigo_resultado=0;//Codigo resultado: 0-Terminaste el examen, 1-Perdiste todas tus vidas
    /**
     * Two lives: the first miss uses corazon1, the second ends the quiz.
     */
    private int vidas=2;
    /**
     * Set by the first back press and cleared again after two seconds; a second press while it is
     * set closes the activity.
     */
    boolean salir = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examen);
        // casting must run first, because it loads PALABRAS and the views that genera_aleatorios
        // and establece_imagenes use.
        casting();//Relacionar el XML con la clase java
        genera_aleatorios();
        palabra.setText(PALABRAS[RESPUESTAS_CORRECTAS[controlador]]);
        establece_imagenes();
        // Moves past question 0, so the grade handler, which loads question controlador after
        // grading, continues with question 1.
        controlador++;
        gif1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each image listener tints only its own view, clears the other three and records
                // its slot number, so a later tap replaces the earlier choice.
                gif1.setColorFilter(R.color.colorAccent);
                gif2.setColorFilter(null);
                gif3.setColorFilter(null);
                gif4.setColorFilter(null);
                compruebaCorrecta=1;
            }
        });
        gif2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gif1.setColorFilter(null);
                gif2.setColorFilter(R.color.colorAccent);
                gif3.setColorFilter(null);
                gif4.setColorFilter(null);
                compruebaCorrecta=2;
            }
        });
        gif3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gif1.setColorFilter(null);
                gif2.setColorFilter(null);
                gif3.setColorFilter(R.color.colorAccent);
                gif4.setColorFilter(null);
                compruebaCorrecta=3;
            }
        });
        gif4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gif1.setColorFilter(null);
                gif2.setColorFilter(null);
                gif3.setColorFilter(null);
                gif4.setColorFilter(R.color.colorAccent);
                compruebaCorrecta=4;
            }
        });
        calificame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: when question 0 is graded, controlador is 1, so the bar shows 1 and
                // question 1 is loaded. Question 14 is graded with controlador at 15, where fin
                // ends the activity and the load below is skipped.
                if(compruebaCorrecta==respuestaCorrecta){
                    puntos++;
                    Sonido_Correcto.start();
                    // fin only acts when controlador is 15, so before the last question it does
                    // nothing.
                    fin();
                }else{
                    Incorrecto.vibrate(500);
                    reduce_vidas();
                }
                // Runs for right and wrong answers alike, so the bar counts questions answered,
                // not points.
                barra.setProgress(controlador);
                if(controlador<15){
                    palabra.setText(PALABRAS[RESPUESTAS_CORRECTAS[controlador]]);
                    establece_imagenes();
                }
                // Incremented even after the last question, which leaves it at 16 while the
                // activity finishes.
                controlador++;
                // Clearing the selection and the tints starts the next question with no choice
                // made.
                compruebaCorrecta=0;
                gif1.setColorFilter(null);
                gif2.setColorFilter(null);
                gif3.setColorFilter(null);
                gif4.setColorFilter(null);
            }
        });

    }
    private void genera_aleatorios(){
        for(int i=0;i<15;i++){
            // Indices are drawn over PALABRAS.length, so at least 15 words are needed for the
            // distinct answers and at least four for the distractor loops below to end.
            int random=generadorAleatorios.nextInt(PALABRAS.length);
            // A drawn correct index is redrawn while it equals an earlier question's answer; after
            // a redraw the earlier questions are checked again from the first.
            for(int j=0;j<i;j++){
                while(random==RESPUESTAS_CORRECTAS[j]){
                    random=generadorAleatorios.nextInt(PALABRAS.length);
                    j=0;
                }
            }
            RESPUESTAS_CORRECTAS[i]=random;
            // Distractors differ from this question's answer and from each other, but may repeat
            // across questions or equal another question's answer.
            RESPUESTAS_INCA[i]=generadorAleatorios.nextInt(PALABRAS.length);
            while(RESPUESTAS_INCA[i]==RESPUESTAS_CORRECTAS[i]){
                RESPUESTAS_INCA[i]=generadorAleatorios.nextInt(PALABRAS.length);
            }
            RESPUESTAS_INCB[i]=generadorAleatorios.nextInt(PALABRAS.length);
            while(RESPUESTAS_INCB[i]==RESPUESTAS_CORRECTAS[i] ||
                    RESPUESTAS_INCB[i]==RESPUESTAS_INCA[i]){
                RESPUESTAS_INCB[i]=generadorAleatorios.nextInt(PALABRAS.length);
            }
            RESPUESTAS_INCC[i]=generadorAleatorios.nextInt(PALABRAS.length);
            while(RESPUESTAS_INCC[i]==RESPUESTAS_CORRECTAS[i] ||
                    RESPUESTAS_INCC[i]==RESPUESTAS_INCA[i] ||
                    RESPUESTAS_INCC[i]==RESPUESTAS_INCB[i]){
                RESPUESTAS_INCC[i]=generadorAleatorios.nextInt(PALABRAS.length);
            }
        }
    }
    private void casting(){
        // Besides loading the words and binding the views, this creates the sound player that
        // onDestroy releases and gets the vibrator used on wrong answers.
        PALABRAS = getResources().getStringArray(R.array.todas);
        calificame = (Button) findViewById(R.id.btnCal);
        palabra = (TextView) findViewById(R.id.palabraMagica);
        gif1 = (GifImageView) findViewById(R.id.opcion_a);
        gif2 = (GifImageView) findViewById(R.id.opcion_b);
        gif3 = (GifImageView) findViewById(R.id.opcion_c);
        gif4 = (GifImageView) findViewById(R.id.opcion_d);
        barra = (ProgressBar) findViewById(R.id.progressBarExam);
        corazon1 = (ImageView) findViewById(R.id.c1e);
        corazon2 = (ImageView) findViewById(R.id.c2e);
        Sonido_Correcto = MediaPlayer.create(this,R.raw.correcto);
        Incorrecto = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    }
    private void establece_imagenes(){
        // A word and its picture share an index, so these drawables follow the order of the words
        // array. This table must be at least as long as PALABRAS, because the indices are drawn
        // from PALABRAS.length.
        int[] imagenes = {  R.drawable.a, R.drawable.b, R.drawable.c, R.drawable.d, R.drawable.e,
                            R.drawable.f, R.drawable.g, R.drawable.h, R.drawable.i, R.drawable.j,
                            R.drawable.k, R.drawable.l, R.drawable.ll, R.drawable.m, R.drawable.n,
                            R.drawable.nn, R.drawable.o, R.drawable.p, R.drawable.q, R.drawable.r,
                            R.drawable.rr, R.drawable.s, R.drawable.t, R.drawable.u, R.drawable.v,
                            R.drawable.w, R.drawable.x, R.drawable.y, R.drawable.z, R.drawable.uno,
                            R.drawable.dos, R.drawable.tres, R.drawable.cautro, R.drawable.cinco,
                            R.drawable.seis, R.drawable.siete, R.drawable.ocho, R.drawable.nueve,
                            R.drawable.diez, R.drawable.once, R.drawable.doce, R.drawable.trece,
                            R.drawable.catorce, R.drawable.quince, R.drawable.dieciseis,
                            R.drawable.diecisiete, R.drawable.dieciocho, R.drawable.diecinueve,
                            R.drawable.veinte, R.drawable.amarillo, R.drawable.azul, R.drawable.blanco,
                            R.drawable.cafe, R.drawable.gris, R.drawable.morado, R.drawable.naranja,
                            R.drawable.negro, R.drawable.oro, R.drawable.plata, R.drawable.rojo,
                            R.drawable.rosa, R.drawable.verde, R.drawable.abuela, R.drawable.abuelo,
                            R.drawable.amigo, R.drawable.bebe, R.drawable.esposa, R.drawable.esposo,
                            R.drawable.hermana, R.drawable.hermano, R.drawable.hijo, R.drawable.mama,
                            R.drawable.papa, R.drawable.tia, R.drawable.tio, R.drawable.biblioteca,
                            R.drawable.carpinteria, R.drawable.casa, R.drawable.centro, R.drawable.cine,
                            R.drawable.escuela, R.drawable.farmacia, R.drawable.gasolineria,
                            R.drawable.hospital, R.drawable.iglesia, R.drawable.mercado,
                            R.drawable.oficina, R.drawable.parque, R.drawable.restaurante,
                            R.drawable.abogado, R.drawable.artesano, R.drawable.bombero,
                            R.drawable.carpintero, R.drawable.contador, R.drawable.dentista,
                            R.drawable.dr, R.drawable.enfermera, R.drawable.licenciado,
                            R.drawable.policia, R.drawable.psicologo, R.drawable.adios,
                            R.drawable.buenasnoches, R.drawable.buenastardes, R.drawable.buenosdias,
                            R.drawable.comoestas, R.drawable.cual, R.drawable.cualestunombre,
                            R.drawable.cuando, R.drawable.cuanto, R.drawable.cuidate, R.drawable.donde,
                            R.drawable.felicidades, R.drawable.nosvemos, R.drawable.paraque,
                            R.drawable.quehoraes, R.drawable.tequiero, R.drawable.caballo,
                            R.drawable.elefante, R.drawable.gato, R.drawable.hormiga, R.drawable.leon,
                            R.drawable.lobo, R.drawable.mosca, R.drawable.oso, R.drawable.pajaro,
                            R.drawable.perro, R.drawable.pez, R.drawable.pollo, R.drawable.serpiente,
                            R.drawable.tortuga, R.drawable.agua, R.drawable.arroz, R.drawable.azucar,
                            R.drawable.chcolate, R.drawable.fruta, R.drawable.galleta,
                            R.drawable.helado, R.drawable.huevo, R.drawable.leche, R.drawable.manzana,
                            R.drawable.pan, R.drawable.pastel, R.drawable.sal, R.drawable.verdura,
                            R.drawable.lunes, R.drawable.martes, R.drawable.miercoles,
                            R.drawable.jueves, R.drawable.viernes, R.drawable.sabado,
                            R.drawable.domingo, R.drawable.enero, R.drawable.febrero, R.drawable.marzo,
                            R.drawable.abril, R.drawable.mayo, R.drawable.junio,
                            R.drawable.julio, R.drawable.agosto, R.drawable.septiembre,
                            R.drawable.octubre, R.drawable.noviembre, R.drawable.diciembre,
                            R.drawable.ajedrez, R.drawable.baile, R.drawable.basquetbol,
                            R.drawable.bicicleta, R.drawable.boxeo, R.drawable.futbol,
                            R.drawable.lucha, R.drawable.natacion, R.drawable.pelota,
                            R.drawable.volibol, R.drawable.blusa, R.drawable.calcetin,
                            R.drawable.calzon, R.drawable.camisag, R.drawable.cinturon,
                            R.drawable.pantalon, R.drawable.saco, R.drawable.sueter,
                            R.drawable.vestido, R.drawable.zapatos };

        // Picks the slot for the correct image, and the distractors fill the other three in a
        // fixed pattern. For slot 3, gif1 gets INCB, gif2 INCA, gif3 the answer and gif4 INCC. It
        // reads entry controlador, so it must run before controlador is incremented.
        respuestaCorrecta=generadorAleatorios.nextInt(4)+1;
        if(respuestaCorrecta==1){
            gif1.setImageResource(imagenes[RESPUESTAS_CORRECTAS[controlador]]);
            gif2.setImageResource(imagenes[RESPUESTAS_INCA[controlador]]);
            gif3.setImageResource(imagenes[RESPUESTAS_INCB[controlador]]);
            gif4.setImageResource(imagenes[RESPUESTAS_INCC[controlador]]);
        }else if(respuestaCorrecta==2){
            gif1.setImageResource(imagenes[RESPUESTAS_INCA[controlador]]);
            gif2.setImageResource(imagenes[RESPUESTAS_CORRECTAS[controlador]]);
            gif3.setImageResource(imagenes[RESPUESTAS_INCB[controlador]]);
            gif4.setImageResource(imagenes[RESPUESTAS_INCC[controlador]]);
        }else if(respuestaCorrecta==3){
            gif1.setImageResource(imagenes[RESPUESTAS_INCB[controlador]]);
            gif2.setImageResource(imagenes[RESPUESTAS_INCA[controlador]]);
            gif3.setImageResource(imagenes[RESPUESTAS_CORRECTAS[controlador]]);
            gif4.setImageResource(imagenes[RESPUESTAS_INCC[controlador]]);
        }else{
            gif1.setImageResource(imagenes[RESPUESTAS_INCC[controlador]]);
            gif2.setImageResource(imagenes[RESPUESTAS_INCA[controlador]]);
            gif3.setImageResource(imagenes[RESPUESTAS_INCB[controlador]]);
            gif4.setImageResource(imagenes[RESPUESTAS_CORRECTAS[controlador]]);
        }
    }
    /**
     * The first miss darkens the first heart and still lets fin end the quiz if it was the last
     * question. The second miss forces controlador to 15 and result code 1, so fin ends the quiz
     * at once. vidas is decremented only after the branch has read it.
     */
    public void reduce_vidas(){
        if(vidas==2){
            corazon1.setImageResource(R.drawable.heart_die);
            fin();
        }else{
            corazon2.setImageResource(R.drawable.heart_die);
            controlador=15;
            codigo_resultado=1;
            fin();
        }
        vidas--;
    }
    public void fin(){
        // Only reached on the last question or after the second miss. It stores the points and the
        // result code under PTSEXAMEN and RES_CODE, with apply writing them in the background. It
        // then opens result_examen and finishes this activity, so back does not return to the
        // quiz.
        if(controlador==15){
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("PTSEXAMEN", puntos);
            editor.putInt("RES_CODE", codigo_resultado);
            editor.apply();
            startActivity(new Intent(this,result_examen.class));
            this.finish();
        }
    }
    @Override
    public void onBackPressed() {
        // The first press arms the exit and shows a toast. A second press within 2000 ms finishes
        // the activity; otherwise the posted runnable disarms the exit again.
        if (!salir) {
            salir = true;
            TastyToast.makeText(this, "Pulsa de nuevo para salir", TastyToast.LENGTH_SHORT, 6);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    salir = false;
                }
            }, 2 * 1000);
        } else {
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        // Frees the player created in casting before the activity is torn down.
        Sonido_Correcto.release();
        super.onDestroy();
    }
}
