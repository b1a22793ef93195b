/*
 * Runs a ten-question picture quiz. onCreate reads the chosen category from the default shared
 * preferences and loads that category's string array. It then picks ten distinct answer indices,
 * each with two wrong options, and shows the first picture with three labelled buttons. A right
 * answer counts a hit and moves on; a wrong one reveals the correct word, and the next-arrow then
 * costs one of three lives. contador_respuestas drives every step: ponerPreguntas raises it after
 * filling the buttons, and fin ends the round once it reaches exactly 10, saving the score and
 * opening result.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.Random;

import pl.droidsonroids.gif.GifImageView;

/**
 * One instance plays a single round; no method resets the counters, lives or indices, so a new
 * round needs a new activity.
 */
public class juego extends AppCompatActivity {

    private GifImageView gif;
    private Button opcion_a,opcion_b,opcion_c ;
    private ProgressBar barraDeProgreso;
    private ImageView corazon_a,corazon_b,corazon_c ;
    //acceder a las respuestas de los string.xml
    private String [] RESPUESTAS = new String[100];
    /**
     * Index into RESPUESTAS of the right answer for each of the ten questions; genera_aleatorios
     * keeps the ten distinct, and cambiar_pregunta uses the same index to pick the picture.
     */
    private int [] RESPUESTAS_ALEATORIAS = new int[10];
    /**
     * First wrong option per question: differs from that question's answer, but may equal answers
     * or options of other questions.
     */
    private int [] RESPUESTAS_1 = new int[10];
    /**
     * Second wrong option per question: differs from both the answer and RESPUESTAS_1 at the same
     * position.
     */
    private int [] RESPUESTAS_2 = new int[10];
    private Random generadorAleatorios = new Random();
    /**
     * Questions shown so far, raised by ponerPreguntas: 0 before the first, 10 once the last is on
     * screen, 11 after fin has run, which makes fin and cambiar_pregunta do nothing from then on.
     */
    private int contador_respuestas =0;
    /**
     * Button holding the current right answer: 1 for opcion_a, 2 for opcion_b, 3 for opcion_c.
     */
    private int correcto = 0 ;
    /**
     * Right answers this round, 0 to 10; this is the score fin saves.
     */
    private int aciertos = 0;
    /**
     * Lives left; reduce_vidas reads 3, 2 or anything else to choose which heart to darken, and
     * the third loss ends the round.
     */
    private int vidas = 3;

    /**
     * Loaded in onCreate and shown by fin only if loading has finished by then; otherwise the
     * round ends without an ad.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Category key read once in onCreate; it selects the string array, the picture table and the
     * score key, so the same spelling must be used in all three places.
     */
    private String CATEGORIA;
    private TextView palabraCorrecta;
    private ImageButton btnSiguiente;
    private LinearLayout Oscurece;
    private MediaPlayer Sonido_Correcto;
    private Vibrator Incorrecto;

    // variable para salir
    boolean salir = false;



    /**
     * Sets up ads, category, views and listeners, then builds the round and shows its first
     * question.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_juego);

        //---ADMOB---

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

         mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        //---Fin ADMOB---

        //----------CATEGORIA DEL JUEGO----------------
        SharedPreferences PREFERENCIAS_JUEGO = PreferenceManager.getDefaultSharedPreferences(this);
        // Falls back to abecedario when no category has been stored.
        CATEGORIA = PREFERENCIAS_JUEGO.getString("CATEGORIAJUEGO","abecedario");

        //----------CASTING----------
        casting();



        //----------CLICK BUTTON----------
        clic();

        // Runs after casting and clic so views and listeners exist; the indices it builds must be
        // ready before cambiar_pregunta reads index 0 for the first picture.
        selecciona_preguntas(CATEGORIA);
    cambiar_pregunta();



    }




    /**
     * Looks up every view the screen uses and creates the success sound and the vibrator; every
     * later method reads these fields, so this must run first.
     */
    private void casting()
    {
        gif = (GifImageView) findViewById(R.id.contenedo_gif);
        opcion_a = (Button) findViewById(R.id.btn_1);
        opcion_b = (Button) findViewById(R.id.btn_2);
        opcion_c = (Button) findViewById(R.id.btn_3);

        barraDeProgreso = (ProgressBar) findViewById(R.id.progressBar);

        corazon_a = (ImageView)findViewById(R.id.c1);
        corazon_b = (ImageView)findViewById(R.id.c2);
        corazon_c = (ImageView)findViewById(R.id.c3);

        btnSiguiente =(ImageButton)findViewById(R.id.btnSiguiente);
        Oscurece =(LinearLayout) findViewById(R.id.FondoOscuro);
        palabraCorrecta = (TextView)findViewById(R.id.palabra_correcta);

        // One player is restarted for every right answer and released in onDestroy.
        Sonido_Correcto = MediaPlayer.create(this, R.raw.correcto);
        // Used for a 500 ms vibration on each wrong answer.
        Incorrecto = (Vibrator)getSystemService(VIBRATOR_SERVICE);

    }



    /**
     * Attaches three answer listeners that differ only in the position they compare with correcto,
     * plus the next-arrow listener that closes the wrong-answer overlay.
     */
    private void clic()
    {

        opcion_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A right answer calls fin before cambiar_pregunta: on the tenth question the
                // counter is 10 and fin ends the round; earlier, fin does nothing and the next
                // question is drawn.
                if(correcto==1)
                {

                    aciertos+=1;


                    Sonido_Correcto.start();
                    fin();
                    cambiar_pregunta();
                }
                else
                {
                    // No life is taken here; that happens when the next-arrow is pressed.
                    Incorrecto.vibrate(500);

                    // Hides the options behind the overlay with the correct word, so btnSiguiente
                    // is the only way on.
                    btnSiguiente.setVisibility(View.VISIBLE);
                    Oscurece.setVisibility(View.VISIBLE);
                    palabraCorrecta.setVisibility(View.VISIBLE);
                    opcion_a.setVisibility(View.INVISIBLE);
                    opcion_b.setVisibility(View.INVISIBLE);
                    opcion_c.setVisibility(View.INVISIBLE);
                    // ponerPreguntas has already raised the counter, so contador_respuestas - 1
                    // indexes the question still on screen; on the first question the counter is 1
                    // and answer 0 is shown.
                    palabraCorrecta.setText(RESPUESTAS[RESPUESTAS_ALEATORIAS[contador_respuestas-1]]);


                }
                // Counts answered questions: a right answer on the first question leaves the
                // counter at 2 after the next is drawn, giving 1; a wrong one leaves it at 1,
                // giving 0 until a later click.
                barraDeProgreso.setProgress(contador_respuestas-1);
            }
        });

        // Same as opcion_a, but right when correcto is 2.
        opcion_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if(correcto==2)
                {
                    aciertos+=1;
                    Sonido_Correcto.start();
                    fin();
                    cambiar_pregunta();
                }
                else
                {
                    Incorrecto.vibrate(500);

                    btnSiguiente.setVisibility(View.VISIBLE);
                    Oscurece.setVisibility(View.VISIBLE);
                    palabraCorrecta.setVisibility(View.VISIBLE);
                    opcion_a.setVisibility(View.INVISIBLE);
                    opcion_b.setVisibility(View.INVISIBLE);
                    opcion_c.setVisibility(View.INVISIBLE);
                    palabraCorrecta.setText(RESPUESTAS[RESPUESTAS_ALEATORIAS[contador_respuestas-1]]);


                }
                barraDeProgreso.setProgress(contador_respuestas-1);
            }
        });

        // Same as opcion_a, but right when correcto is 3.
        opcion_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if(correcto==3)
                {
                    aciertos+=1;
                    Sonido_Correcto.start();
                    fin();
                    cambiar_pregunta();
                }
                else
                {
                    Incorrecto.vibrate(500);

                    btnSiguiente.setVisibility(View.VISIBLE);
                    Oscurece.setVisibility(View.VISIBLE);
                    palabraCorrecta.setVisibility(View.VISIBLE);
                    opcion_a.setVisibility(View.INVISIBLE);
                    opcion_b.setVisibility(View.INVISIBLE);
                    opcion_c.setVisibility(View.INVISIBLE);
                    palabraCorrecta.setText(RESPUESTAS[RESPUESTAS_ALEATORIAS[contador_respuestas-1]]);


                }
                barraDeProgreso.setProgress(contador_respuestas-1);
            }
        });
        // Only shown after a wrong answer.
        btnSiguiente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // fin is tried first, so a wrong answer on the tenth question ends the round here,
                // counter 10 becoming 11, even with lives left.
                fin();
                // Each wrong answer costs one life here, when the overlay is dismissed.
                reduce_vidas();
                // Draws the next question only while the counter is below 10; after the round has
                // ended it does nothing.
                cambiar_pregunta();
                Oscurece.setVisibility(View.GONE);
                btnSiguiente.setVisibility(View.GONE);
                palabraCorrecta.setVisibility(View.GONE);
                opcion_a.setVisibility(View.VISIBLE);
                opcion_b.setVisibility(View.VISIBLE);
                opcion_c.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Swaps RESPUESTAS for the category's string array; a key not listed keeps the initial
     * 100-slot array of nulls, and cambiar_pregunta and guardaResultado then match no branch
     * either.
     */
    private void selecciona_preguntas(String tema)
    {

        // A switch on a String compares with equals, so keys must match exactly, case included.
        switch (tema)
        {
            case "abecedario" :RESPUESTAS=getResources().getStringArray(R.array.abcdario);
                break;

            case "numeros" : RESPUESTAS = getResources().getStringArray(R.array.numeros);
                break;

            case "colores" :RESPUESTAS = getResources().getStringArray(R.array.colores);
                break;

            case "animo" :RESPUESTAS = getResources().getStringArray(R.array.animo);
                break;

            case "familia" :RESPUESTAS = getResources().getStringArray(R.array.familia);
                break;

            case "lugares" :RESPUESTAS = getResources().getStringArray(R.array.lugares);
                break;

            case "profesiones" :RESPUESTAS = getResources().getStringArray(R.array.profesiones);
                break;

            case "animales" :RESPUESTAS = getResources().getStringArray(R.array.animales);
                break;

            case "alimentos" :RESPUESTAS = getResources().getStringArray(R.array.alimentos);
                break;

            case "fechas" :RESPUESTAS = getResources().getStringArray(R.array.fechas);
                break;

            case "ropa" :RESPUESTAS = getResources().getStringArray(R.array.ropa);
                break;

            case "deportes" :RESPUESTAS = getResources().getStringArray(R.array.deportes);
                break;
        }

        // Must follow the assignment above, because every index range is taken from
        // RESPUESTAS.length.
        genera_aleatorios();
    }

    // genera_aleatorios se ejecuta una sola vez
    public void genera_aleatorios()
    {
        //inicializa un arreglo con 10 posiciones aleatorias que no se repitan
        for (int i=0; i<10;i++)
        {
            // Candidate answer index from 0 to RESPUESTAS.length - 1; the array needs at least ten
            // entries or the search for ten distinct values never ends.
            int index_A=generadorAleatorios.nextInt(RESPUESTAS.length);

            for (int j=0; j<i;j++)
            {
                // On a clash the candidate is redrawn and j set to -1, which the loop's j++ turns
                // into 0, so the new value is compared again with earlier answers it had already
                // passed; a redraw at j = 3 could equal entry 0.
                if (index_A == RESPUESTAS_ALEATORIAS[j])
                {
                    index_A=generadorAleatorios.nextInt(RESPUESTAS.length);
                    // nuevo valor: revisar otra vez desde el inicio
                    j = -1;
                }
            }
            RESPUESTAS_ALEATORIAS[i]=index_A;


            // para llenar lo valores en botones
            int index_B=generadorAleatorios.nextInt(RESPUESTAS.length);

                // Redraws until the first wrong option differs from this question's answer.
                while (index_B == RESPUESTAS_ALEATORIAS[i]){
                    index_B=generadorAleatorios.nextInt(RESPUESTAS.length);
                }
                RESPUESTAS_1[i]=index_B;


            int index_C=generadorAleatorios.nextInt(RESPUESTAS.length);

                // The second wrong option must differ from both the answer and the first wrong
                // option, so each question shows three different words; this needs at least three
                // entries.
                while(index_C == RESPUESTAS_ALEATORIAS[i] || index_C == RESPUESTAS_1[i]){
                        index_C=generadorAleatorios.nextInt(RESPUESTAS.length);
                }

            RESPUESTAS_2[i]=index_C;

        }

        //verificar que no existan valores repetidos

        for (int i=0;i<10; i++)
        {
            // Compares each answer with its two wrong options and shows a toast naming the
            // position of any match.
            if (RESPUESTAS_ALEATORIAS[i]==RESPUESTAS_1[i] || RESPUESTAS_ALEATORIAS[i]==RESPUESTAS_2[i] )
            {
                Toast.makeText(this, "Repetido en la posicion: "+i, Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Puts the current answer on a randomly chosen button and the two wrong options on the others,
     * then advances the counter; callers read the current question at counter - 1 afterwards.
     */
    public void ponerPreguntas()
    {

       //asigna de forma aleatoria el valor
        correcto = generadorAleatorios.nextInt(3)+1;

        // nextInt(3) + 1 gives 1, 2 or 3, matching the button each listener checks; the other two
        // buttons take RESPUESTAS_1 then RESPUESTAS_2 in order, so with correcto 2, b gets the
        // answer, a gets RESPUESTAS_1 and c gets RESPUESTAS_2.
        if (correcto==1)
        {
            // coloca la respuesta correcta y dos valores aleatorios
            opcion_a.setText(RESPUESTAS[RESPUESTAS_ALEATORIAS[contador_respuestas]]);

            opcion_b.setText(RESPUESTAS[RESPUESTAS_1[contador_respuestas]]);


            opcion_c.setText(RESPUESTAS[RESPUESTAS_2[contador_respuestas]]);

        }
        else if(correcto == 2)
        {
            // coloca la respuesta correcta y dos valores aleatorios

            opcion_b.setText(RESPUESTAS[RESPUESTAS_ALEATORIAS[contador_respuestas]]);

            opcion_a.setText(RESPUESTAS[RESPUESTAS_1[contador_respuestas]]);


            opcion_c.setText(RESPUESTAS[RESPUESTAS_2[contador_respuestas]]);

        }
        else {
            // coloca la respuesta correcta y dos valores aleatorios
            opcion_c.setText(RESPUESTAS[RESPUESTAS_ALEATORIAS[contador_respuestas]]);

            opcion_a.setText(RESPUESTAS[RESPUESTAS_1[contador_respuestas]]);


            opcion_b.setText(RESPUESTAS[RESPUESTAS_2[contador_respuestas]]);

        }





        // Raised only after all three texts are set, since they read the index at its old value.
        contador_respuestas++;

    }

    /**
     * Shows the picture and options for question contador_respuestas while fewer than ten have
     * been shown; a category with no branch leaves the screen unchanged.
     */
    public void cambiar_pregunta()
    {

        if(contador_respuestas < 10)
        {
            // Each branch builds a picture table indexed by the same answer index as the string
            // array, so the drawables must be listed in the array's order and cover every index it
            // can produce.
            if(CATEGORIA.equals("abecedario")){
                // Answer index 0 shows R.drawable.a, so the first abcdario string is the word
                // accepted for that picture.
                int [] a = {R.drawable.a,
                        R.drawable.b,R.drawable.c,R.drawable.d,
                        R.drawable.e,R.drawable.f,R.drawable.g,
                        R.drawable.h,R.drawable.i,R.drawable.j,
                        R.drawable.k,R.drawable.l,R.drawable.ll,
                        R.drawable.m,R.drawable.n,R.drawable.nn,
                        R.drawable.o,R.drawable.p,R.drawable.q,
                        R.drawable.r,R.drawable.rr, R.drawable.s,
                        R.drawable.t,R.drawable.u,R.drawable.v,
                        R.drawable.w,R.drawable.x,R.drawable.y,
                        R.drawable.z};
                // The picture is set before ponerPreguntas raises the counter, so both read the
                // same question index.
                gif.setImageResource(a[RESPUESTAS_ALEATORIAS[contador_respuestas]]);
                 ponerPreguntas();
            }else if(CATEGORIA.equals("numeros"))
            {
                int[]n = { R.drawable.uno,
                        R.drawable.dos,
                        R.drawable.tres,
                        R.drawable.cautro,
                        R.drawable.cinco,
                        R.drawable.seis,
                        R.drawable.siete,
                        R.drawable.ocho,
                        R.drawable.nueve,
                        R.drawable.diez,
                        R.drawable.once,
                        R.drawable.doce,
                        R.drawable.trece,
                        R.drawable.catorce,
                        R.drawable.quince,
                        R.drawable.dieciseis,
                        R.drawable.diecisiete,
                        R.drawable.dieciocho,
                        R.drawable.diecinueve,
                        R.drawable.veinte};
                gif.setImageResource(n[RESPUESTAS_ALEATORIAS[contador_respuestas]]);
                ponerPreguntas();

            }else if(CATEGORIA.equals("colores"))
            {
                // Holds 13 pictures, so the colores string array's answers must sit at indices 0
                // to 12.
                int [] c = {R.drawable.amarillo,
                        R.drawable.azul,
                        R.drawable.blanco,
                        R.drawable.cafe,
                        R.drawable.gris,
                        R.drawable.morado,
                        R.drawable.naranja,
                        R.drawable.negro,
                        R.drawable.oro,
                        R.drawable.plata,
                        R.drawable.rojo,
                        R.drawable.rosa,
                        R.drawable.verde
                };
                gif.setImageResource(c[RESPUESTAS_ALEATORIAS[contador_respuestas]]);
                ponerPreguntas();

            }else if(CATEGORIA.equals("familia"))
            {
                int [] f = {R.drawable.abuela,
                        R.drawable.abuelo,
                        R.drawable.amigo,
                        R.drawable.bebe,
                        R.drawable.esposa,
                        R.drawable.esposo,
                        R.drawable.hermana,
                        R.drawable.hermano,
                        R.drawable.hijo,
                        R.drawable.mama,
                        R.drawable.papa,
                        R.drawable.tia,
                        R.drawable.tio};

                gif.setImageResource(f[RESPUESTAS_ALEATORIAS[contador_respuestas]]);
                ponerPreguntas();

            }else if(CATEGORIA.equals("lugares"))
            {
                int [] l = {R.drawable.biblioteca,
                        R.drawable.carpinteria,
                        R.drawable.casa,
                        R.drawable.centro,
                        R.drawable.cine,
                        R.drawable.escuela,
                        R.drawable.farmacia,
                        R.drawable.gasolineria,
                        R.drawable.hospital,
                        R.drawable.iglesia,
                        R.drawable.mercado,
                        R.drawable.oficina,
                        R.drawable.parque,
                        R.drawable.restaurante};

                gif.setImageResource(l[RESPUESTAS_ALEATORIAS[contador_respuestas]]);
                ponerPreguntas();

            }else if(CATEGORIA.equals("profesiones"))
            {
                int [] p= {R.drawable.abogado,
                        R.drawable.artesano,
                        R.drawable.bombero,
                        R.drawable.carpintero,
                        R.drawable.contador,
                        R.drawable.dentista,
                        R.drawable.dr,
                        R.drawable.enfermera,
                        R.drawable.licenciado,
                        R.drawable.policia,
                        R.drawable.psicologo};

                gif.setImageResource(p[RESPUESTAS_ALEATORIAS[contador_respuestas]]);
                ponerPreguntas();

            }else if(CATEGORIA.equals("animo"))
            {
                int [] a = {R.drawable.adios,
                        R.drawable.buenasnoches,
                        R.drawable.buenastardes,
                        R.drawable.buenosdias,
                        R.drawable.comoestas,
                        R.drawable.cual,
                        R.drawable.cualestunombre,
                        R.drawable.cuando,
                        R.drawable.cuanto,
                        R.drawable.cuidate,
                        R.drawable.donde,
                        R.drawable.felicidades,
                        R.drawable.nosvemos,
                        R.drawable.paraque,
                        R.drawable.quehoraes,
                        R.drawable.tequiero};

                gif.setImageResource(a[RESPUESTAS_ALEATORIAS[contador_respuestas]]);
                ponerPreguntas();


            }else if(CATEGORIA.equals("animales"))
            {
                int [] an ={R.drawable.caballo,
                        R.drawable.elefante,
                        R.drawable.gato,
                        R.drawable.hormiga,
                        R.drawable.leon,
                        R.drawable.lobo,
                        R.drawable.mosca,
                        R.drawable.oso,
                        R.drawable.pajaro,
                        R.drawable.perro,
                        R.drawable.pez,
                        R.drawable.pollo,
                        R.drawable.serpiente,
                        R.drawable.tortuga};
                gif.setImageResource(an[RESPUESTAS_ALEATORIAS[contador_respuestas]]);
                ponerPreguntas();



            }else if(CATEGORIA.equals("alimentos"))
            {
                int [] al={R.drawable.agua,
                        R.drawable.arroz,
                        R.drawable.azucar,
                        R.drawable.chcolate,
                        R.drawable.fruta,
                        R.drawable.galleta,
                        R.drawable.helado,
                        R.drawable.huevo,
                        R.drawable.leche,
                        R.drawable.manzana,
                        R.drawable.pan,
                        R.drawable.pastel,
                        R.drawable.sal,
                        R.drawable.verdura,
                       };
                gif.setImageResource(al[RESPUESTAS_ALEATORIAS[contador_respuestas]]);
                ponerPreguntas();


            }else if(CATEGORIA.equals("fechas"))
            {
                int [] fe = {R.drawable.lunes,
                        R.drawable.martes,
                        R.drawable.miercoles,
                        R.drawable.jueves,
                        R.drawable.viernes,
                        R.drawable.sabado,
                        R.drawable.domingo,
                        R.drawable.enero,
                        R.drawable.febrero,
                        R.drawable.marzo,
                        R.drawable.abril,
                        R.drawable.mayo,
                        R.drawable.junio,
                        R.drawable.julio,
                        R.drawable.agosto,
                        R.drawable.septiembre ,
                        R.drawable.octubre,
                        R.drawable.noviembre,
                        R.drawable.diciembre};
                gif.setImageResource(fe[RESPUESTAS_ALEATORIAS[contador_respuestas]]);
                ponerPreguntas();


            }else if(CATEGORIA.equals("deportes"))
            {
                // Ten pictures, and a round needs ten distinct answer indices, so a round here
                // that stays within the table shows each picture exactly once.
                int [] d = {R.drawable.ajedrez,
                        R.drawable.baile,
                        R.drawable.basquetbol,
                        R.drawable.bicicleta,
                        R.drawable.boxeo,
                        R.drawable.futbol,
                        R.drawable.lucha,
                        R.drawable.natacion,
                        R.drawable.pelota,
                        R.drawable.volibol};
                gif.setImageResource(d[RESPUESTAS_ALEATORIAS[contador_respuestas]]);
                ponerPreguntas();



            }else if(CATEGORIA.equals("ropa"))
            {
                int [] ro = {R.drawable.blusa,
                        R.drawable.calcetin,
                        R.drawable.calzon,
                        R.drawable.camisag,
                        R.drawable.cinturon,
                        R.drawable.pantalon,
                        R.drawable.saco,
                        R.drawable.sueter,
                        R.drawable.vestido,
                        R.drawable.zapatos};
                gif.setImageResource(ro[RESPUESTAS_ALEATORIAS[contador_respuestas]]);
                ponerPreguntas();

            }

        }
    }
    /**
     * Darkens one heart per lost life, from a to c, by reading vidas before decrementing it; the
     * third loss also ends the round.
     */
    public void reduce_vidas(){
        if (vidas == 3) {corazon_a.setImageResource(R.drawable.heart_die);}
        else if(vidas == 2){corazon_b.setImageResource(R.drawable.heart_die);}
        else {
            // Reached when vidas is 1 or lower: the last heart goes dark.
            corazon_c.setImageResource(R.drawable.heart_die);
            // A wrong tenth answer has already ended the game (counter 11): it is not ended twice.
            if (contador_respuestas < 10) contador_respuestas = 10;
            // fin acts only at exactly 10, so the counter set above makes it end the round now
            // with the current score; with the counter already at 11 it does nothing.
            fin();
        }
        // Reaches 0 on the third loss, by which time the activity is already finishing.
        vidas--;
    }
   /**
    * Copies the round's score to a per-category key, overwriting the previous value rather than
    * keeping the best; a category with no branch writes nothing.
    */
   public void guardaResultado() {
        // CONFIGURACINES DEL USUARIO
        SharedPreferences PREFERENCIAS_RESULTADO = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = PREFERENCIAS_RESULTADO.edit();

       if(CATEGORIA.equals("abecedario"))
       {
           editor.putInt("R_ABC",aciertos);
           editor.apply();

       }else if(CATEGORIA.equals("numeros"))
        {
        editor.putInt("R_NUM",aciertos);
        editor.apply();

        }else if(CATEGORIA.equals("colores"))
        {
        editor.putInt("R_COLORS",aciertos);
        editor.apply();

        }else if(CATEGORIA.equals("familia"))
        {
        editor.putInt("R_FAM",aciertos);
        editor.apply();

        }else if(CATEGORIA.equals("lugares"))
        {
        editor.putInt("R_LUG",aciertos);
        editor.apply();

        }else if(CATEGORIA.equals("profesiones"))
        {
        editor.putInt("R_PROF",aciertos);
        editor.apply();

        }else if(CATEGORIA.equals("animo"))
        {
        editor.putInt("R_ANIMO",aciertos);
        editor.apply();

        }else if(CATEGORIA.equals("animales"))
        {
        editor.putInt("R_ANIM",aciertos);
        editor.apply();

        }else if(CATEGORIA.equals("alimentos"))
        {
        editor.putInt("R_ALIM",aciertos);
        editor.apply();

        }else if(CATEGORIA.equals("fechas"))
        {
        editor.putInt("R_FECHAS",aciertos);
        editor.apply();

        }else if(CATEGORIA.equals("deportes"))
        {
        editor.putInt("R_DEP",aciertos);
        editor.apply();

        }else if(CATEGORIA.equals("ropa"))
        {
        editor.putInt("R_ROP",aciertos);
        editor.apply();

        }

    }
    /**
     * Ends the round only when exactly ten questions have been shown: shows the ad if loaded,
     * stores the score under RESULTADO and the category key, opens result and finishes this
     * activity.
     */
    public void fin(){
        if (contador_respuestas == 10 )
        {
            // If the ad has not finished loading the round ends without one; no retry is made.
            if(mInterstitialAd.isLoaded())
            {
                mInterstitialAd.show();
            }
            // finish does not stop the running method, so raising the counter to 11 keeps the
            // callers' later fin and cambiar_pregunta calls in the same click from acting again.
            contador_respuestas++;
            SharedPreferences PREFERENCIAS_JUEGO = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = PREFERENCIAS_JUEGO.edit();
            // apply updates the in-memory preferences at once, so result, started next, reads this
            // value.
            editor.putInt("RESULTADO",aciertos);
            editor.apply();
            guardaResultado();

            Intent intent = new Intent(juego.this, result.class);
            startActivity(intent);
            // Closes the quiz so that going back from result does not return to a finished round.
            finish();
        }
    }
    /**
     * Leaves only on a second back press within 2000 ms; the first press just shows a toast.
     */
    @Override
    public void onBackPressed() {
        // SI SE PRESIONA BACK SE CAMBIA EL VALOR A TRUE
        if (!salir) {
            salir = true;
            TastyToast.makeText(juego.this, "Pulsa de nuevo para salir", Toast.LENGTH_SHORT, 6);
            // Clears the flag after the window, so a later single press starts over.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    salir = false;
                }
            }, 2000); // 2000 es el valor en milisegundos que el usuario tiene para presionar nuevamente el botón BACK
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the success sound player created in casting.
        Sonido_Correcto.release();
        super.onDestroy();
    }
}
