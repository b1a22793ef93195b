/*
 * Shows the twelve game categories as image buttons, lets the player spend stars to unlock the ten
 * that start locked, and offers a rewarded video ad that adds stars. onCreateView binds the views,
 * wires one click listener per button and paints each locked category with a padlock and its
 * price. onResume then reloads the star balance, the per-category scores and the lock flags from
 * default shared preferences, and repaints the unlocked categories with their scores. A click on
 * an unlocked category stores its name under CATEGORIAJUEGO and starts juego; a click on a locked
 * one either pays its cost and saves the new balance and flag, or refuses and may offer the video.
 * The star balance ESTRELLAS is shared by all listeners and by the ad reward callback, and every
 * change to it is written back under PTS_E.
 */
package rodolfo.ismail.aitwax.igba;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.sdsmdg.tastytoast.TastyToast;

/**
 * The fragment is its own RewardedVideoAdListener, so the ad callbacks below read and write the
 * same ESTRELLAS field and the same star label as the unlock listeners.
 */
public class tab2 extends Fragment implements RewardedVideoAdListener {

    //variables de pantalla
    private ImageButton btnLetras,btnNumeros,btnColores,btnAnimo,btnFamilia,btnProfesiones,btnLugares,btnAnimales;
    /**
     * Together with the line above, these are twelve buttons, one per category. For the ten priced
     * categories the image switches between the padlock drawable and the category's own drawable,
     * depending on its b_ flag.
     */
    private ImageButton btnComida,btnCalendario,btnRopa,btnDeportes;
    /**
     * sonido plays when a purchase is refused and sonido2 when a category is unlocked. Both are
     * created in onCreateView and released in onDestroyView.
     */
    private MediaPlayer sonido,sonido2;

    //video para obtener mas estrellas
    private RewardedVideoAd mRewardedVideoAd;

    //variables de juego
    private int ESTRELLAS,ABECEDARIO,NUMEROS,COLORES,SALUDOS,FAMILIA,LUGARES,PROFESIONES,ANIMALES,ALIMENTOS;
    /**
     * Like the score fields on the line above, FECHAS, ROPA and DEPORTES are only assigned in
     * onResume from their R_ keys. ponerCalificacion shows them as "n/10", and nothing in this
     * fragment changes them.
     */
    private int FECHAS;
    private int ROPA,DEPORTES;
    /**
     * puntosE shows the star balance. pts_1 to pts_12 follow the order of the button fields,
     * except that pts_6 belongs to lugares and pts_7 to profesiones. For a locked category the
     * label shows the price instead of a score.
     */
    private TextView puntosE,pts_1,pts_2,pts_3,pts_4,pts_5,pts_6,pts_7,pts_8,pts_9,pts_10,pts_11,pts_12;

    //estrellitas
    private ImageView img_e3,img_e4,img_e5,img_e6,img_e7,img_e8,img_e9;
    //fechas,ropa,deportes
    private ImageView img_e10,img_e11,img_e12;


    //costo de categorias (mis categorias) y determinar si estan bloqueadas
    private int costo_colores=15,costo_animo=20,costo_familia=20,costo_lugares=20,costo_profs=25,costo_animales=35,costo_comida=35;
    //fechas,ropa,deportes
    private int costo_fecha=50,costo_ropa=60,costo_deportes=60;
    /**
     * Each b_ flag is true while its category is locked. The true initial values match the default
     * that onResume passes to getBoolean, so when no BOL_ key has been saved yet, all ten priced
     * categories count as locked. An unlock sets the flag to false both in memory and under its
     * BOL_ key.
     */
    private boolean b_colores=true,b_animo=true,b_familia=true,b_profesiones=true,b_lugares=true,b_animales=true;
    private boolean b_comida=true;
    //fechas,ropa,deportes
    private boolean b_calendario=true,b_ropa=true,b_deportes=true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would add it twice.
        View v = inflater.inflate(R.layout.tab2, container, false);

        //inicializar google ads
        MobileAds.initialize(getContext(),"ca-app-pub-0000000000000000~0000000000");

        //video de google ads
        // Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getContext());
        // The listener is registered before the first load, so every callback from this load, and
        // from any later show, reaches this class.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        //cargar el video
        loadRewardedVideoAd();

        //para poder ocupar los sonidos
        sonido= MediaPlayer.create(getContext(),R.raw.nomoney);
        sonido2= MediaPlayer.create(getContext(),R.raw.unlock);

        //recuperar puntos
        puntosE=(TextView)v.findViewById(R.id.estrellas2);

        //botones para las categorias
        btnLetras=(ImageButton)v.findViewById(R.id.btnAbecedario);
        // Every lookup runs on the freshly inflated v rather than on the activity. This works
        // because the view is not attached to the window yet at this point.
        btnNumeros =(ImageButton)v.findViewById(R.id.btnNumeros);
        btnColores=(ImageButton)v.findViewById(R.id.btnColores);btnAnimo=(ImageButton)v.findViewById(R.id.btnAnimo);
        btnFamilia=(ImageButton)v.findViewById(R.id.btnFamilia);btnProfesiones=(ImageButton)v.findViewById(R.id.btnProfesiones);
        btnLugares=(ImageButton)v.findViewById(R.id.btnLugares);btnAnimales=(ImageButton)v.findViewById(R.id.btnAnimales);
        btnComida=(ImageButton)v.findViewById(R.id.btnAlimentos);
        btnCalendario=(ImageButton)v.findViewById(R.id.btnCalendario);btnRopa=(ImageButton)v.findViewById(R.id.btnRopa);
        btnDeportes=(ImageButton)v.findViewById(R.id.btnDeportes);

        //recuperar los puntos de las categorias
        pts_1=(TextView)v.findViewById(R.id.ptsAbc);  pts_2=(TextView)v.findViewById(R.id.ptsNum);
        // Each price label is bound together with the ImageView of the same index. That image is
        // set to GONE once the category is unlocked. Abecedario and numeros have no such image
        // because they have no price.
        pts_3=(TextView)v.findViewById(R.id.ptsColores); img_e3=(ImageView)v.findViewById(R.id.colores_es);
        pts_4=(TextView)v.findViewById(R.id.ptsAnimo); img_e4=(ImageView)v.findViewById(R.id.animo_es);
        pts_5=(TextView)v.findViewById(R.id.ptsFamilia);img_e5=(ImageView)v.findViewById(R.id.familia_es);
        pts_6=(TextView)v.findViewById(R.id.ptsLugares);img_e6=(ImageView)v.findViewById(R.id.lugares_es);
        pts_7=(TextView)v.findViewById(R.id.ptsProfesiones);img_e7=(ImageView)v.findViewById(R.id.profs_es);
        pts_8=(TextView)v.findViewById(R.id.ptsAnimales);img_e8=(ImageView)v.findViewById(R.id.animales_es);
        pts_9=(TextView)v.findViewById(R.id.ptsComida);  img_e9=(ImageView)v.findViewById(R.id.comida_es);
        pts_10=(TextView)v.findViewById(R.id.ptsFechas);img_e10=(ImageView)v.findViewById(R.id.fechas_es);
        pts_11=(TextView)v.findViewById(R.id.ptsRopa);img_e11=(ImageView)v.findViewById(R.id.ropa_es);
        pts_12=(TextView)v.findViewById(R.id.ptsDeportes);img_e12=(ImageView)v.findViewById(R.id.deportes_es);

        // When the fragment is first shown, every b_ flag still holds its default true, because
        // onResume runs after onCreateView. So this call paints all ten priced buttons as locked,
        // and ponerCalificacion in onResume repaints the ones saved as unlocked. If the view is
        // recreated, the flags keep their last in-memory values, and bloqueados only paints the
        // locked ones.
        bloqueados();

        // The two free categories skip the lock check. The click stores the category name under
        // CATEGORIAJUEGO with apply and then starts juego with an Intent that carries no extras,
        // so the choice reaches juego only through default shared preferences. apply updates the
        // in-memory preferences at once, so a read after startActivity already sees the new name.
        btnLetras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //editar para que me mande a la informacion del abecedario
                SharedPreferences.Editor editor= PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                editor.putString("CATEGORIAJUEGO","abecedario");
                editor.apply();
                Intent informacionab=new Intent(getContext(),juego.class);
                startActivity(informacionab);
            }
        });

        // Same flow as abecedario, with the name "numeros" stored before juego starts.
        btnNumeros.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //editar para que me mande a la informacion de numeros
                SharedPreferences.Editor editor= PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                editor.putString("CATEGORIAJUEGO","numeros");
                editor.apply();
                Intent informacionnum=new Intent(getContext(),juego.class);
                startActivity(informacionnum);
            }
        });

        // Each of the ten priced listeners branches the same way. If the category is unlocked it
        // opens juego. If it is locked and the player can afford it, the stars are paid and the
        // category unlocks. Otherwise the purchase is refused. To change a price, only the cost
        // field needs to change, because bloqueados reads the same field for the " x n" label.
        btnColores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //editar para que me mande a la informacion de COLORES
                if (!b_colores){
                    SharedPreferences.Editor editor= PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    editor.putString("CATEGORIAJUEGO","colores");
                    editor.apply();
                    Intent informacioncolores=new Intent(getContext(),juego.class);
                    startActivity(informacioncolores);
                }else{
                //checa que tengas suficientes estrellas
                if (costo_colores<=ESTRELLAS) {
                    //desbloquear.
                    try {
                        // The empty catch keeps the unlock going without the sound.
                        sonido2.start();
                    }catch (Exception ex){}

                    // Reached only when costo_colores<=ESTRELLAS. For example, 40 stars minus 15
                    // leaves 25. Because the test uses <=, exactly 15 stars also buys the category
                    // and leaves 0. Every cost is positive and is taken only when covered, so the
                    // balance never goes below zero here.
                    ESTRELLAS=ESTRELLAS-costo_colores;
                    // The flag flips in memory right away, so a second click on the same button
                    // opens the game instead of charging the cost again.
                    b_colores=false;//leer desde preferences luego
                    btnColores.setImageResource(R.drawable.clores);
                    img_e3.setVisibility(View.GONE);
                    // A fresh unlock shows "0/10" directly instead of reading R_COLORS. The next
                    // onResume replaces it with the stored score.
                    pts_3.setText("0/10");
                    puntosE.setText(""+ESTRELLAS);
                    TastyToast.makeText(getContext(),"Nueva categoria desbloqueada",TastyToast.LENGTH_LONG,TastyToast.SUCCESS);
                    //editar para guardar lo obtenido
                    SharedPreferences.Editor editor= PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    // The flag and the reduced balance go through one editor, so a single apply
                    // stores both together. onResume reads back exactly these keys, BOL_COLORES
                    // and PTS_E, so any renamed key has to change in both places.
                    editor.putBoolean("BOL_COLORES",false);
                    editor.putInt("PTS_E",ESTRELLAS);
                    editor.apply();
                }else{
                    //tastytoast para avisar que no tienes suficientes estrellitas
                    try {
                        // The refusal path changes no state: the balance and the flag stay as they
                        // were. The player gets an error toast and the refusal sound, and the same
                        // try catches a failure of either one.
                        TastyToast.makeText(getContext(), "No tienes suficientes etrellas", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                        sonido.start();
                    }catch (Exception ex){}
                    // The snackbar offer appears only when an ad has finished loading. Otherwise
                    // the error toast is the only response. The v passed to Snackbar.make is the
                    // clicked button, because the onClick parameter shadows the inflated view;
                    // Snackbar looks up a suitable parent from it.
                    if(mRewardedVideoAd.isLoaded()){
                        //SnackBar
                        Snackbar.make(v,"¿Necesitas mas estrellas?",Snackbar.LENGTH_LONG)
                                .setAction("OK", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // show only plays the video. Stars are added only when the
                                        // ad SDK calls onRewarded, not at this point.
                                        mRewardedVideoAd.show();

                                    }
                                }).show();
                        //fin del snackbar
                    }
                }
            }//fin del else
            }
        });

        // Same branch as colores, using costo_animo (20), key BOL_ANIMO, the pts_4 and img_e4
        // pair, and the game name "animo".
        btnAnimo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //editar para que me mande a la informacion del animo
                if (!b_animo){
                    SharedPreferences.Editor editor= PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    editor.putString("CATEGORIAJUEGO","animo");
                    editor.apply();
                    Intent informacionanimo=new Intent(getContext(),juego.class);
                    startActivity(informacionanimo);
                }else{
                //checa que tengas suficientes estrellas
                if (costo_animo<=ESTRELLAS) {
                    //desbloquear.
                    try {
                        sonido2.start();
                    }catch (Exception ex){}
                    // With exactly 20 stars this unlock leaves 0. Every priced category costs at
                    // least 15, so after that any other locked category takes the refusal branch
                    // until stars come back through onRewarded.
                    ESTRELLAS=ESTRELLAS-costo_animo;
                    b_animo=false;//leer desde preferences luego
                    btnAnimo.setImageResource(R.drawable.discurso);
                    img_e4.setVisibility(View.GONE);
                    pts_4.setText("0/10");
                    puntosE.setText(""+ESTRELLAS);
                    TastyToast.makeText(getContext(),"Nueva categoria desbloqueada",TastyToast.LENGTH_LONG,TastyToast.SUCCESS);
                    //editar para guardar lo obtenido
                    SharedPreferences.Editor editor= PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    // Once animo is unlocked, ponerCalificacion shows the score read from R_ANIMO,
                    // which is held in the field SALUDOS.
                    editor.putBoolean("BOL_ANIMO",false);
                    editor.putInt("PTS_E",ESTRELLAS);
                    editor.apply();
                }else{
                    //tastytoast para avisar que no tienes suficientes estrellitas
                    try {
                        TastyToast.makeText(getContext(), "No tienes suficientes etrellas", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                        sonido.start();
                    }catch (Exception ex){}
                    if(mRewardedVideoAd.isLoaded()){
                        //SnackBar
                        Snackbar.make(v,"¿Necesitas mas estrellas?",Snackbar.LENGTH_LONG)
                                .setAction("OK", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mRewardedVideoAd.show();

                                    }
                                }).show();
                        //fin del snackbar
                    }
                }
            }//fin del else
            }
        });

        // Same branch as colores, using costo_familia (20), key BOL_FAMILIA, the pts_5 and img_e5
        // pair, and the game name "familia".
        btnFamilia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //editar para que me mande a la informacion de FAMILIA
                if (!b_familia){
                    SharedPreferences.Editor editor= PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    editor.putString("CATEGORIAJUEGO","familia");
                    editor.apply();
                    Intent informacionpersona=new Intent(getContext(),juego.class);
                    startActivity(informacionpersona);
                }else{
                //checa que tengas suficientes estrellas
                if (costo_familia<=ESTRELLAS) {
                    //desbloquear.
                    try {
                        sonido2.start();
                    }catch (Exception ex){}
                    // Example: with 45 stars, buying familia leaves 25, and then buying lugares
                    // (also 20) leaves 5. Each purchase saves its own reduced balance under PTS_E.
                    ESTRELLAS=ESTRELLAS-costo_familia;
                    b_familia=false;//leer desde preferences luego
                    btnFamilia.setImageResource(R.drawable.familia);
                    img_e5.setVisibility(View.GONE);
                    pts_5.setText("0/10");
                    puntosE.setText(""+ESTRELLAS);
                    TastyToast.makeText(getContext(),"Nueva categoria desbloqueada",TastyToast.LENGTH_LONG,TastyToast.SUCCESS);
                    //editar para guardar lo obtenido
                    SharedPreferences.Editor editor= PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    editor.putBoolean("BOL_FAMILIA",false);
                    editor.putInt("PTS_E",ESTRELLAS);
                    editor.apply();
                }else{
                    //tastytoast para avisar que no tienes suficientes estrellitas
                    try {
                        TastyToast.makeText(getContext(), "No tienes suficientes etrellas", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                        sonido.start();
                    }catch (Exception ex){}
                    if(mRewardedVideoAd.isLoaded()){
                        //SnackBar
                        Snackbar.make(v,"¿Necesitas mas estrellas?",Snackbar.LENGTH_LONG)
                                .setAction("OK", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mRewardedVideoAd.show();

                                    }
                                }).show();
                        //fin del snackbar
                    }
                }
            }//fin del else
            }
        });

        // Same branch as colores, using costo_profs (25), key BOL_PROFS and the game name
        // "profesiones". It uses the pts_7 and img_e7 pair even though this button is declared
        // before lugares.
        btnProfesiones.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //editar para que me mande a la informacion de PROFESIONES
                if (!b_profesiones){
                    SharedPreferences.Editor editor= PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    editor.putString("CATEGORIAJUEGO","profesiones");
                    editor.apply();
                    Intent informacionanimo=new Intent(getContext(),juego.class);
                    startActivity(informacionanimo);
                }else{
                //checa que tengas suficientes estrellas
                if (costo_profs<=ESTRELLAS) {
                    //desbloquear.
                    try {
                        sonido2.start();
                    }catch (Exception ex){}
                    // With 24 stars the cost test fails and the refusal branch runs; with 25 stars
                    // the category is bought and the balance becomes 0.
                    ESTRELLAS=ESTRELLAS-costo_profs;
                    b_profesiones=false;//leer desde preferences luego
                    btnProfesiones.setImageResource(R.drawable.doctor);
                    img_e7.setVisibility(View.GONE);
                    pts_7.setText("0/10");
                    puntosE.setText(""+ESTRELLAS);
                    TastyToast.makeText(getContext(),"Nueva categoria desbloqueada",TastyToast.LENGTH_LONG,TastyToast.SUCCESS);
                    //editar para guardar lo obtenido
                    SharedPreferences.Editor editor= PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    // onResume reads this key back into b_profesiones, and ponerCalificacion pairs
                    // it with the R_PROF score.
                    editor.putBoolean("BOL_PROFS",false);
                    editor.putInt("PTS_E",ESTRELLAS);
                    editor.apply();
                }else{
                    //tastytoast para avisar que no tienes suficientes estrellitas
                    try {
                        TastyToast.makeText(getContext(), "No tienes suficientes etrellas", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                        sonido.start();
                    }catch (Exception ex){}
                    if(mRewardedVideoAd.isLoaded()){
                        //SnackBar
                        Snackbar.make(v,"¿Necesitas mas estrellas?",Snackbar.LENGTH_LONG)
                                .setAction("OK", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mRewardedVideoAd.show();

                                    }
                                }).show();
                        //fin del snackbar
                    }
                }
            }//fin del else
            }
        });

        // Same branch as colores, using costo_lugares (20), key BOL_LUGARES, the pts_6 and img_e6
        // pair, the universidad drawable, and the game name "lugares".
        btnLugares.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //editar para que me mande a la informacion de LUGARES
                if (!b_lugares){
                    SharedPreferences.Editor editor= PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    editor.putString("CATEGORIAJUEGO","lugares");
                    editor.apply();
                    Intent informacionlugares=new Intent(getContext(),juego.class);
                    startActivity(informacionlugares);
                }else{
                //checa que tengas suficientes estrellas
                if (costo_lugares<=ESTRELLAS) {
                    //desbloquear.
                    try {
                        sonido2.start();
                    }catch (Exception ex){}
                    ESTRELLAS=ESTRELLAS-costo_lugares;
                    b_lugares=false;//leer desde preferences luego
                    btnLugares.setImageResource(R.drawable.universidad);
                    img_e6.setVisibility(View.GONE);
                    pts_6.setText("0/10");
                    puntosE.setText(""+ESTRELLAS);
                    TastyToast.makeText(getContext(),"Nueva categoria desbloqueada",TastyToast.LENGTH_LONG,TastyToast.SUCCESS);
                    //editar para guardar lo obtenido
                    SharedPreferences.Editor editor= PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    editor.putBoolean("BOL_LUGARES",false);
                    editor.putInt("PTS_E",ESTRELLAS);
                    editor.apply();
                }else{
                    //tastytoast para avisar que no tienes suficientes estrellitas
                    try {
                        TastyToast.makeText(getContext(), "No tienes suficientes etrellas", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                        sonido.start();
                    }catch (Exception ex){}
                    if(mRewardedVideoAd.isLoaded()){
                        //SnackBar
                        Snackbar.make(v,"¿Necesitas mas estrellas?",Snackbar.LENGTH_LONG)
                                .setAction("OK", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mRewardedVideoAd.show();

                                    }
                                }).show();
                        //fin del snackbar
                    }
                }
            }//fin del else
            }
        });

        // Same branch as colores, using costo_animales (35), key BOL_ANIMALES, the pts_8 and
        // img_e8 pair, and the game name "animales".
        btnAnimales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //editar para que me mande a la informacion de ANIMALES
                if (!b_animales){
                    SharedPreferences.Editor editor= PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    editor.putString("CATEGORIAJUEGO","animales");
                    editor.apply();
                    Intent informacionanimo=new Intent(getContext(),juego.class);
                    startActivity(informacionanimo);
                }else{
                //checa que tengas suficientes estrellas
                if (costo_animales<=ESTRELLAS) {
                    //desbloquear.
                    try {
                        sonido2.start();
                    }catch (Exception ex){}
                    // Example: 50 stars minus 35 leaves 15, which is still enough to buy colores
                    // afterwards.
                    ESTRELLAS=ESTRELLAS-costo_animales;
                    b_animales=false;//leer desde preferences luego
                    btnAnimales.setImageResource(R.drawable.gatito);
                    img_e8.setVisibility(View.GONE);
                    pts_8.setText("0/10");
                    puntosE.setText(""+ESTRELLAS);
                    TastyToast.makeText(getContext(),"Nueva categoria desbloqueada",TastyToast.LENGTH_LONG,TastyToast.SUCCESS);
                    //editar para guardar lo obtenido
                    SharedPreferences.Editor editor= PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    editor.putBoolean("BOL_ANIMALES",false);
                    editor.putInt("PTS_E",ESTRELLAS);
                    editor.apply();
                }else{
                    //tastytoast para avisar que no tienes suficientes estrellitas
                    try {
                        TastyToast.makeText(getContext(), "No tienes suficientes etrellas", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                        sonido.start();
                    }catch (Exception ex){}
                    if(mRewardedVideoAd.isLoaded()){
                        //SnackBar
                        Snackbar.make(v,"¿Necesitas mas estrellas?",Snackbar.LENGTH_LONG)
                                .setAction("OK", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mRewardedVideoAd.show();

                                    }
                                }).show();
                        //fin del snackbar
                    }
                }
            }//fin del else
            }
        });

        // The stored game name here is "alimentos", not "comida", while the lock key is BOL_COMIDA
        // and the score key read in onResume is R_ALIM. All three names refer to this one button.
        btnComida.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //editar para que me mande a la informacion de COMIDA
                if (!b_comida){
                    SharedPreferences.Editor editor= PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    editor.putString("CATEGORIAJUEGO","alimentos");
                    editor.apply();
                    Intent informacionanimo=new Intent(getContext(),juego.class);
                    startActivity(informacionanimo);
                }else{
                //checa que tengas suficientes estrellas
                if (costo_comida<=ESTRELLAS) {
                    //desbloquear.
                    try {
                        sonido2.start();
                    }catch (Exception ex){}
                    // Reached only when costo_comida (35) fits within the balance. For example, 34
                    // stars gives a refusal, and 70 stars leaves 35, enough to buy animales next.
                    ESTRELLAS=ESTRELLAS-costo_comida;
                    b_comida=false;//leer desde preferences luego
                    btnComida.setImageResource(R.drawable.dieta);
                    img_e9.setVisibility(View.GONE);
                    pts_9.setText("0/10");
                    puntosE.setText(""+ESTRELLAS);
                    TastyToast.makeText(getContext(),"Nueva categoria desbloqueada",TastyToast.LENGTH_LONG,TastyToast.SUCCESS);
                    //editar para guardar lo obtenido
                    SharedPreferences.Editor editor= PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    editor.putBoolean("BOL_COMIDA",false);
                    editor.putInt("PTS_E",ESTRELLAS);
                    editor.apply();
                }else{
                    //tastytoast para avisar que no tienes suficientes estrellitas
                    try {
                        TastyToast.makeText(getContext(), "No tienes suficientes etrellas", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                        sonido.start();
                    }catch (Exception ex){}
                    if(mRewardedVideoAd.isLoaded()){
                        //SnackBar
                        Snackbar.make(v,"¿Necesitas mas estrellas?",Snackbar.LENGTH_LONG)
                                .setAction("OK", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mRewardedVideoAd.show();

                                    }
                                }).show();
                        //fin del snackbar
                    }
                }
            }//fin del else
            }
        });

        // Handles the calendario button. It stores the game name "fechas", charges costo_fecha
        // (50), and uses key BOL_CALENDARIO and the pts_10 and img_e10 pair.
        btnCalendario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //editar para que me mande a la informacion de FECHAS
                if (!b_calendario){
                    SharedPreferences.Editor editor= PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    editor.putString("CATEGORIAJUEGO","fechas");
                    editor.apply();
                    Intent informacionanimo=new Intent(getContext(),juego.class);
                    startActivity(informacionanimo);
                }else{
                //checa que tengas suficientes estrellas
                if (costo_fecha<=ESTRELLAS) {
                    //desbloquear.
                    try {
                        sonido2.start();
                    }catch (Exception ex){}
                    // Example: 60 stars minus 50 leaves 10. That is below every remaining price,
                    // so the player then needs a reward before any other purchase.
                    ESTRELLAS=ESTRELLAS-costo_fecha;
                    b_calendario=false;//leer desde preferences luego
                    btnCalendario.setImageResource(R.drawable.calendario);
                    img_e10.setVisibility(View.GONE);
                    pts_10.setText("0/10");
                    puntosE.setText(""+ESTRELLAS);
                    TastyToast.makeText(getContext(),"Nueva categoria desbloqueada",TastyToast.LENGTH_LONG,TastyToast.SUCCESS);
                    //editar para guardar lo obtenido
                    SharedPreferences.Editor editor= PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    editor.putBoolean("BOL_CALENDARIO",false);
                    editor.putInt("PTS_E",ESTRELLAS);
                    editor.apply();
                }else{
                    //tastytoast para avisar que no tienes suficientes estrellitas
                    try {
                        TastyToast.makeText(getContext(), "No tienes suficientes etrellas", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                        sonido.start();
                    }catch (Exception ex){}
                    if(mRewardedVideoAd.isLoaded()){
                        //SnackBar
                        Snackbar.make(v,"¿Necesitas mas estrellas?",Snackbar.LENGTH_LONG)
                                .setAction("OK", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mRewardedVideoAd.show();

                                    }
                                }).show();
                        //fin del snackbar
                    }
                }
            }//fin del else
            }
        });

        // Same branch as colores, using costo_ropa (60), key BOL_ROPA, the pts_11 and img_e11
        // pair, and the game name "ropa".
        btnRopa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //editar para que me mande a la informacion de ropa
                if (!b_ropa){
                    SharedPreferences.Editor editor= PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    editor.putString("CATEGORIAJUEGO","ropa");
                    editor.apply();
                    Intent informacionanimo=new Intent(getContext(),juego.class);
                    startActivity(informacionanimo);
                }else{
                //checa que tengas suficientes estrellas
                if (costo_ropa<=ESTRELLAS) {
                    //desbloquear.
                    try {
                        sonido2.start();
                    }catch (Exception ex){}
                    // Exactly 60 stars buys ropa and leaves 0; 59 stars gives the refusal path.
                    ESTRELLAS=ESTRELLAS-costo_ropa;
                    b_ropa=false;//leer desde preferences luego
                    btnRopa.setImageResource(R.drawable.camisa);
                    img_e11.setVisibility(View.GONE);
                    pts_11.setText("0/10");
                    puntosE.setText(""+ESTRELLAS);
                    TastyToast.makeText(getContext(),"Nueva categoria desbloqueada",TastyToast.LENGTH_LONG,TastyToast.SUCCESS);
                    //editar para guardar lo obtenido
                    SharedPreferences.Editor editor= PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    editor.putBoolean("BOL_ROPA",false);
                    editor.putInt("PTS_E",ESTRELLAS);
                    editor.apply();
                }else{
                    //tastytoast para avisar que no tienes suficientes estrellitas
                    try {
                        TastyToast.makeText(getContext(), "No tienes suficientes etrellas", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                        sonido.start();
                    }catch (Exception ex){}
                    if(mRewardedVideoAd.isLoaded()){
                        //SnackBar
                        Snackbar.make(v,"¿Necesitas mas estrellas?",Snackbar.LENGTH_LONG)
                                .setAction("OK", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mRewardedVideoAd.show();

                                    }
                                }).show();
                        //fin del snackbar
                    }
                }
            }//fin del else
            }
        });

        // Same branch as colores, using costo_deportes (60), key BOL_DEPORTES, the pts_12 and
        // img_e12 pair, and the game name "deportes".
        btnDeportes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //editar para que me mande a la informacion de DEPORTES
                if (!b_deportes){
                    SharedPreferences.Editor editor= PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    editor.putString("CATEGORIAJUEGO","deportes");
                    editor.apply();
                    Intent informacionanimo=new Intent(getContext(),juego.class);
                    startActivity(informacionanimo);
                }else{
                //checa que tengas suficientes estrellas
                if (costo_deportes<=ESTRELLAS) {
                    //desbloquear.
                    try {
                        sonido2.start();
                    }catch (Exception ex){}
                    ESTRELLAS=ESTRELLAS-costo_deportes;
                    b_deportes=false;//leer desde preferences luego
                    btnDeportes.setImageResource(R.drawable.deportes);
                    img_e12.setVisibility(View.GONE);
                    pts_12.setText("0/10");
                    puntosE.setText(""+ESTRELLAS);
                    TastyToast.makeText(getContext(),"Nueva categoria desbloqueada",TastyToast.LENGTH_LONG,TastyToast.SUCCESS);
                    //editar para guardar lo obtenido
                    SharedPreferences.Editor editor= PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    // After this apply, the next onResume reads BOL_DEPORTES as false, and
                    // ponerCalificacion shows the R_DEP score in place of the price.
                    editor.putBoolean("BOL_DEPORTES",false);
                    editor.putInt("PTS_E",ESTRELLAS);
                    editor.apply();
                }else{
                    //tastytoast para avisar que no tienes suficientes estrellitas
                    try {
                        TastyToast.makeText(getContext(), "No tienes suficientes etrellas", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                        sonido.start();
                    }catch (Exception ex){}
                    if(mRewardedVideoAd.isLoaded()){
                        //SnackBar
                        Snackbar.make(v,"¿Necesitas mas estrellas?",Snackbar.LENGTH_LONG)
                                .setAction("OK", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mRewardedVideoAd.show();

                                    }
                                }).show();
                        //fin del snackbar
                    }
                }
            }//fin del else
            }
        });

        // onResume writes to puntosE and to the pts_ and img_e views bound above. It relies on
        // onCreateView having run first, which the fragment lifecycle guarantees before any
        // resume.
        return v;
    }

    @Override
    public void onResume() {//recibo informacion de lo que tengo en memoria guardado
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(getContext());
        // This overwrites the in-memory balance. Every change made in this fragment is applied to
        // PTS_E at once, so the value read here includes those changes.
        ESTRELLAS=sp.getInt("PTS_E",0);
        //calificaciones
        ABECEDARIO=sp.getInt("R_ABC",0);NUMEROS=sp.getInt("R_NUM",0);
        COLORES=sp.getInt("R_COLORS",0);SALUDOS=sp.getInt("R_ANIMO",0);
        FAMILIA=sp.getInt("R_FAM",0);LUGARES=sp.getInt("R_LUG",0);
        PROFESIONES=sp.getInt("R_PROF",0);ANIMALES=sp.getInt("R_ANIM",0);
        ALIMENTOS=sp.getInt("R_ALIM",0);
        //fecha,ropa y deporte
        FECHAS=sp.getInt("R_FECHAS",0);
        ROPA=sp.getInt("R_ROP",0);DEPORTES=sp.getInt("R_DEP",0);
        //si estan bloqueados
        b_colores=sp.getBoolean("BOL_COLORES",true);b_animo=sp.getBoolean("BOL_ANIMO",true);
        b_familia=sp.getBoolean("BOL_FAMILIA",true);b_lugares=sp.getBoolean("BOL_LUGARES",true);
        b_profesiones=sp.getBoolean("BOL_PROFS",true);b_animales=sp.getBoolean("BOL_ANIMALES",true);
        b_comida=sp.getBoolean("BOL_COMIDA",true);
        //fechas,ropas y deportes
        b_calendario=sp.getBoolean("BOL_CALENDARIO",true);b_ropa=sp.getBoolean("BOL_ROPA",true);
        b_deportes=sp.getBoolean("BOL_DEPORTES",true);
        // Only unlocked categories are repainted here. Locked ones keep the padlock and price that
        // bloqueados set in onCreateView, and onResume never calls bloqueados again.
        ponerCalificacion();
        puntosE.setText(""+ESTRELLAS);
        super.onResume();
    }

    /**
     * Loads an ad into the single shared instance. It is called once at view creation and again
     * after every close, because isLoaded stays false after a shown video until a new load
     * completes.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    /**
     * Paints every locked category with the padlock drawable and a price label such as " x 15" for
     * colores or " x 60" for ropa. Unlocked categories and the img_e visibility are left alone. It
     * is called only from onCreateView, before onResume has loaded the saved flags.
     */
    public void bloqueados(){//aqui se dice que categorias estan bloqueadas
        if (b_colores) {
            btnColores.setImageResource(R.drawable.candado);
            pts_3.setText(" x "+costo_colores);
        }
        if (b_animo) {
            btnAnimo.setImageResource(R.drawable.candado);
            pts_4.setText(" x "+costo_animo);
        }
        if (b_familia) {
            btnFamilia.setImageResource(R.drawable.candado);
            pts_5.setText(" x "+costo_familia);
        }
        if (b_lugares) {
            btnLugares.setImageResource(R.drawable.candado);
            pts_6.setText(" x "+costo_lugares);
        }
        if (b_profesiones) {
            btnProfesiones.setImageResource(R.drawable.candado);
            pts_7.setText(" x "+costo_profs);
        }
        if (b_animales) {
            btnAnimales.setImageResource(R.drawable.candado);
            pts_8.setText(" x "+costo_animales);
        }
        if (b_comida) {
            btnComida.setImageResource(R.drawable.candado);
            pts_9.setText(" x "+costo_comida);
        }
        if (b_calendario) {
            btnCalendario.setImageResource(R.drawable.candado);
            pts_10.setText(" x "+costo_fecha);
        }
        if (b_deportes) {
            btnDeportes.setImageResource(R.drawable.candado);
            pts_12.setText(" x "+costo_deportes);
        }
        if (b_ropa) {
            btnRopa.setImageResource(R.drawable.candado);
            pts_11.setText(" x "+costo_ropa);
        }
    }

    /**
     * Always writes the abecedario and numeros scores. Each unlocked category then gets its score,
     * its own drawable and a hidden img_e; for example, COLORES 7 becomes "7/10". Categories that
     * are still locked are skipped, so their price labels stay in place.
     */
    public void ponerCalificacion(){//solo se llama al on resume.
        pts_1.setText(ABECEDARIO+"/10");pts_2.setText(NUMEROS+"/10");
        if (!b_colores){
            pts_3.setText(COLORES+"/10");btnColores.setImageResource(R.drawable.clores);
            img_e3.setVisibility(View.GONE);
        }
        if (!b_animo){
            pts_4.setText(SALUDOS+"/10");btnAnimo.setImageResource(R.drawable.discurso);
            img_e4.setVisibility(View.GONE);
        }
        if (!b_familia){
            pts_5.setText(FAMILIA+"/10");btnFamilia.setImageResource(R.drawable.familia);
            img_e5.setVisibility(View.GONE);
        }
        if (!b_lugares){
            pts_6.setText(LUGARES+"/10");btnLugares.setImageResource(R.drawable.universidad);
            img_e6.setVisibility(View.GONE);
        }
        if (!b_profesiones){
            pts_7.setText(PROFESIONES+"/10");btnProfesiones.setImageResource(R.drawable.doctor);
            img_e7.setVisibility(View.GONE);
        }
        if (!b_animales){
            pts_8.setText(ANIMALES+"/10");btnAnimales.setImageResource(R.drawable.gatito);
            img_e8.setVisibility(View.GONE);
        }
        if (!b_comida){
            pts_9.setText(ALIMENTOS+"/10");btnComida.setImageResource(R.drawable.dieta);
            img_e9.setVisibility(View.GONE);
        }
        if (!b_calendario){
            pts_10.setText(FECHAS+"/10");btnCalendario.setImageResource(R.drawable.calendario);
            img_e10.setVisibility(View.GONE);
        }
        if (!b_ropa){
            pts_11.setText(ROPA+"/10");btnRopa.setImageResource(R.drawable.camisa);
            img_e11.setVisibility(View.GONE);
        }
        if (!b_deportes){
            pts_12.setText(DEPORTES+"/10");btnDeportes.setImageResource(R.drawable.deportes);
            img_e12.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing happens when loading finishes, because the refusal branch checks isLoaded at the
     * moment of the click.
     */
    @Override
    public void onRewardedVideoAdLoaded() {

    }

    /**
     * Opening the video changes no state in this fragment.
     */
    @Override
    public void onRewardedVideoAdOpened() {

    }

    /**
     * Starting playback changes no state either; the stars wait for onRewarded.
     */
    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Loads the next video as soon as one closes, so a later refusal can offer it again once
        // the load completes.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Each reward adds a fixed 10 stars, whatever amount rewardItem carries. For example, 12
        // stars become 22, which is enough for colores (15) or familia (20) but not for
        // profesiones (25).
        ESTRELLAS=ESTRELLAS+10;
        // The new balance is saved at once under PTS_E, so the next onResume reads it back instead
        // of the older value.
        SharedPreferences.Editor editor= PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
        editor.putInt("PTS_E",ESTRELLAS);
        editor.apply();
        puntosE.setText(""+ESTRELLAS);
        // The label and the toast both show the new total; the button images do not change until a
        // purchase is made.
        TastyToast.makeText(getContext(),"Ganaste 10 Estrellas",TastyToast.LENGTH_SHORT,TastyToast.SUCCESS);
    }

    /**
     * Leaving the app from the ad changes nothing here.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * After a failed load, isLoaded stays false, so the snackbar offer stays hidden.
     * loadRewardedVideoAd runs again only when an ad closes or the view is created.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    /**
     * Completing the video does nothing here; only onRewarded changes the balance.
     */
    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onDestroyView() {
        // Both players are released with the view that onCreateView made them for.
        sonido.release();
        sonido2.release();
        // The players are released first, then the superclass tears down the view.
        super.onDestroyView();
    }
}
