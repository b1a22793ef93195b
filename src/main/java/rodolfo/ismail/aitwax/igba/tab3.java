/*
 * Keeps an exam tab hidden behind a lock overlay until two conditions hold: all ten category flags
 * in the default SharedPreferences are stored as false, and the user has paid a price in stars.
 * onCreateView wires the views, reads the star balance and starts loading a rewarded video ad that
 * can add stars. onResume rereads the flags and the paid state on each return, then either reveals
 * the exam button with a star rating or restores the overlay. Stars, the paid state and an unlock
 * counter are persisted under the keys PTS_E, PAGADO and CONTEO_DESBLOQUEO.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.sdsmdg.tastytoast.TastyToast;

/**
 * Registers itself as the rewarded-video listener, so the ad callbacks below run on this fragment
 * and change its in-memory star balance.
 */
public class tab3 extends Fragment implements RewardedVideoAdListener{

    private ImageButton btnexamen;
    private ImageView E1,E2,E3,E4,E5,candado;
    /**
     * ESTRELLAS is the in-memory star balance, written back to PTS_E after each change; costo is
     * the price of 100 stars; CALIFICACION holds the score read from PTSEXAMEN.
     */
    private int ESTRELLAS, CALIFICACION,costo=100;
    private TextView gral,txt2,txtTitulo,txtCondicion1;
    private String texto;
    /**
     * Every flag starts true and is replaced in onResume; the tab unlocks only when all ten are
     * false.
     */
    private boolean b_colores=true, b_animo=true, b_familia=true, b_profesiones=true,b_lugares=true,b_animales=true,
                    b_comida=true, b_calendario=true, b_ropa=true,b_deportes=true;
    private LinearLayout oscurecer,ly_estrellas,ly_porcentaje, ly_costos, ly_pagarEstrellas;
    /**
     * bloqueado starts true and is set false only in onResume; b_pagado mirrors the stored PAGADO
     * value.
     */
    private Boolean bloqueado=true, b_pagado=false;
    private RewardedVideoAd mRewardedVideoAd;
    private MediaPlayer sonido;
    private int conteo_desbloqueo=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.tab3, container, false);
        // Registers the listener before the first load so that every ad callback reaches this
        // fragment; the lock handler offers an ad only once isLoaded reports true.
        MobileAds.initialize(getContext(),"ca-app-pub-0000000000000000~0000000000");
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getContext());
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
        // The balance is read only here. onResume does not reread it, so the click and reward
        // handlers work from this value until the view is recreated.
        ESTRELLAS= PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("PTS_E",0);
        btnexamen = (ImageButton) v.findViewById(R.id.btn_examen);
        E1= (ImageView) v.findViewById(R.id.e1);
        E2= (ImageView) v.findViewById(R.id.e2);
        E3= (ImageView) v.findViewById(R.id.e3);
        E4= (ImageView) v.findViewById(R.id.e4);
        E5= (ImageView) v.findViewById(R.id.e5);
        gral=(TextView) v.findViewById(R.id.porcentaje);
        oscurecer=(LinearLayout) v.findViewById(R.id.lay_oscuro);
        candado=(ImageView) v.findViewById(R.id.oscurecerCandado);
        txt2=(TextView) v.findViewById(R.id.txt_1);
        txtTitulo=(TextView) v.findViewById(R.id.txt_titulo);
        txtCondicion1=(TextView) v.findViewById(R.id.oscurecerTexto);
        ly_estrellas=(LinearLayout) v.findViewById(R.id.estrellas_lay);
        ly_porcentaje=(LinearLayout)v.findViewById(R.id.porcentaje_lay);
        ly_costos=(LinearLayout) v.findViewById(R.id.lay_costos);
        ly_pagarEstrellas=(LinearLayout) v.findViewById(R.id.lyPagarEstrellitas);
        // Played when the user cannot pay; released in onDestroyView.
        sonido= MediaPlayer.create(getContext(),R.raw.nomoney);

        btnexamen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent e=new Intent(getContext(),examen.class);
                startActivity(e);
            }
        });
        candado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Charges only once and only with enough stars. Example: 130 stars leaves 30
                // stored with PAGADO true, while 95 stars falls to the else branch.
                if (ESTRELLAS>=costo&&!b_pagado){
                    b_pagado=true;
                    ESTRELLAS=ESTRELLAS-costo;
                    ly_pagarEstrellas.setVisibility(View.INVISIBLE);
                    // Both values are stored so that onResume, which rereads PAGADO, keeps the
                    // paid state across visits.
                    SharedPreferences.Editor editor= PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    editor.putInt("PTS_E",ESTRELLAS);
                    editor.putBoolean("PAGADO",b_pagado);
                    editor.apply();
                    // If the categories are already unlocked, the tab is revealed at once in the
                    // same way onResume does it. Otherwise only the payment layout is hidden, and
                    // the rest waits for a resume that finds every flag false.
                    if (!bloqueado){
                        conteo();
                        btnexamen.setVisibility(View.VISIBLE);
                        txtTitulo.setVisibility(View.VISIBLE);
                        txt2.setVisibility(View.VISIBLE);
                        ly_porcentaje.setVisibility(View.VISIBLE);
                        ly_estrellas.setVisibility(View.VISIBLE);
                        ly_costos.setVisibility(View.INVISIBLE);
                        oscurecer.setBackgroundResource(0);
                        candado.setImageResource(0);
                        txtCondicion1.setText("");
                    }
                }else {
                    // Any exception from the toast, sound or snackbar is caught by the empty
                    // catch, so the tap simply ends.
                    try {
                        if (!b_pagado){
                            TastyToast.makeText(getContext(),"No tienes suficientes etrellas",Toast.LENGTH_SHORT,TastyToast.ERROR);
                            sonido.start();
                            // The snackbar appears only when an ad has already loaded; its OK
                            // action shows the ad, and stars then arrive through onRewarded.
                            if (mRewardedVideoAd.isLoaded())
                                Snackbar.make(v,"¿Necesitas mas estrellas?",Snackbar.LENGTH_LONG)
                                        .setAction("OK", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                mRewardedVideoAd.show();
                                            }
                                        }).show();
                        }else
                            TastyToast.makeText(getContext(),"Ya haz pagado el costo",Toast.LENGTH_SHORT,6);
                    }catch (Exception e){
                    }
                }
            }
        });
        return v;
    }
    private void loadRewardedVideoAd() {
        // Called once at view creation and again after each ad is closed.
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }
    @Override
    public void onResume() {
        super.onResume();
        // Rereading on every resume makes category changes take effect when the user returns to
        // this tab.
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(getContext());
        b_colores=p.getBoolean("BOL_COLORES",true);
        b_animo=p.getBoolean("BOL_ANIMO",true);
        b_familia=p.getBoolean("BOL_FAMILIA",true);
        b_lugares=p.getBoolean("BOL_LUGARES",true);
        b_profesiones=p.getBoolean("BOL_PROFS",true);
        b_animales=p.getBoolean("BOL_ANIMALES",true);
        b_comida=p.getBoolean("BOL_COMIDA",true);
        b_calendario=p.getBoolean("BOL_CALENDARIO",true);
        b_ropa=p.getBoolean("BOL_ROPA",true);
        b_deportes=p.getBoolean("BOL_DEPORTES",true);
        b_pagado=p.getBoolean("PAGADO",false);

        // Hides the payment prompt even while the categories are still locked.
        if (b_pagado)
            ly_pagarEstrellas.setVisibility(View.INVISIBLE);

        // A missing key defaults to true, so any flag that was never stored as false keeps the tab
        // locked.
        if (b_colores==false&&b_animo==false &&b_familia==false&&b_lugares==false&&b_profesiones==false&&
                b_animales==false&&b_comida==false&&b_calendario==false&&b_ropa==false&&b_deportes==false){
            bloqueado=false;
            txtCondicion1.setText("");
            // Unlocked and paid: the overlay is removed and conteo counts this unlock.
            if (b_pagado){
                btnexamen.setVisibility(View.VISIBLE);
                txtTitulo.setVisibility(View.VISIBLE);
                txt2.setVisibility(View.VISIBLE);
                ly_porcentaje.setVisibility(View.VISIBLE);
                ly_estrellas.setVisibility(View.VISIBLE);
                ly_costos.setVisibility(View.INVISIBLE);
                oscurecer.setBackgroundResource(0);
                candado.setImageResource(0);
                txtCondicion1.setText("");
                conteo();
            }
        }
        // Each star stands for 10 points, and pairs of scores share a half star. Example: a score
        // of 7 gives two full stars, a half third star and "50". Any value not listed, such as 15
        // or more or a negative value, falls to the final else with five full stars and "100".
        if (!bloqueado&&b_pagado){
            CALIFICACION=PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("PTSEXAMEN",0);
            // Each branch fills only its own stars, so those of an earlier, higher score are emptied first.
            E1.setImageResource(R.drawable.e_vacia);E2.setImageResource(R.drawable.e_vacia);E3.setImageResource(R.drawable.e_vacia);
            E4.setImageResource(R.drawable.e_vacia);E5.setImageResource(R.drawable.e_vacia);
            if (CALIFICACION==1||CALIFICACION==2) {
                E1.setImageResource(R.drawable.e_mitad);
                texto="10";
                gral.setText(texto);
            }else if (CALIFICACION==3) {
                E1.setImageResource(R.drawable.e_llena);
                texto="20";
                gral.setText(texto);
            }else if (CALIFICACION==4||CALIFICACION==5) {
                E1.setImageResource(R.drawable.e_llena);E2.setImageResource(R.drawable.e_mitad);
                texto="30";
                gral.setText(texto);
            }else if (CALIFICACION==6) {
                E1.setImageResource(R.drawable.e_llena);E2.setImageResource(R.drawable.e_llena);
                texto="40";
                gral.setText(texto);
            }else if (CALIFICACION==7||CALIFICACION==8) {
                E1.setImageResource(R.drawable.e_llena);E2.setImageResource(R.drawable.e_llena);E3.setImageResource(R.drawable.e_mitad);
                texto="50";
                gral.setText(texto);
            }else if (CALIFICACION==9) {
                E1.setImageResource(R.drawable.e_llena);E2.setImageResource(R.drawable.e_llena);E3.setImageResource(R.drawable.e_llena);
                texto="60";
                gral.setText(texto);
            }else if (CALIFICACION==10||CALIFICACION==11) {
                E1.setImageResource(R.drawable.e_llena);E2.setImageResource(R.drawable.e_llena);E3.setImageResource(R.drawable.e_llena);
                E4.setImageResource(R.drawable.e_mitad);
                texto="70";
                gral.setText(texto);
            }else if (CALIFICACION==12) {
                E1.setImageResource(R.drawable.e_llena);E2.setImageResource(R.drawable.e_llena);E3.setImageResource(R.drawable.e_llena);
                E4.setImageResource(R.drawable.e_llena);
                texto="80";
                gral.setText(texto);
            }else if (CALIFICACION==13||CALIFICACION==14) {
                E1.setImageResource(R.drawable.e_llena);E2.setImageResource(R.drawable.e_llena);E3.setImageResource(R.drawable.e_llena);
                E4.setImageResource(R.drawable.e_llena);E5.setImageResource(R.drawable.e_mitad);
                texto="90";
                gral.setText(texto);
            }else {
                E1.setImageResource(R.drawable.e_llena);E2.setImageResource(R.drawable.e_llena);E3.setImageResource(R.drawable.e_llena);
                E4.setImageResource(R.drawable.e_llena);E5.setImageResource(R.drawable.e_llena);
                texto="100";
                gral.setText(texto);
            }
            // A score of 0 first falls into the final else, so this block resets the stars to
            // empty and the text to "0".
            if (CALIFICACION==0){
                E1.setImageResource(R.drawable.e_vacia);E2.setImageResource(R.drawable.e_vacia);E3.setImageResource(R.drawable.e_vacia);
                E4.setImageResource(R.drawable.e_vacia);E5.setImageResource(R.drawable.e_vacia);
                texto="0";
                gral.setText(texto);
            }
        }else {
            // Reached whenever the tab is still locked or unpaid; it restores the overlay, the
            // lock image and the instruction text.
            btnexamen.setVisibility(View.INVISIBLE);
            txtTitulo.setVisibility(View.INVISIBLE);
            txt2.setVisibility(View.INVISIBLE);
            ly_porcentaje.setVisibility(View.INVISIBLE);
            ly_estrellas.setVisibility(View.INVISIBLE);
            ly_costos.setVisibility(View.VISIBLE);
            oscurecer.setBackgroundResource(R.drawable.next);
            candado.setImageResource(R.drawable.candado);
            txtCondicion1.setText("DESBLOQUEA TODAS LAS CATEGORIAS");
        }
    }

    // Shows the unlock message only the first time the exam tab becomes available
    private void conteo(){
        // Reads the stored count fresh on each call, because the field is not loaded anywhere
        // else.
        SharedPreferences contar= PreferenceManager.getDefaultSharedPreferences(getContext());
        conteo_desbloqueo=contar.getInt("CONTEO_DESBLOQUEO",0);
        if (conteo_desbloqueo==0)
        TastyToast.makeText(getContext(),"Felicidades,la pestaña de Examen esta disponible",Toast.LENGTH_LONG,TastyToast.SUCCESS);
        // The counter increases on every unlocked, paid resume and on the payment itself, so the
        // message appears only while the stored value is still 0.
        conteo_desbloqueo++;
        SharedPreferences.Editor cont= contar.edit();
        cont.putInt("CONTEO_DESBLOQUEO",conteo_desbloqueo);
        cont.apply();
    }
    @Override
    public void onRewardedVideoAdLoaded() {

    }
    @Override
    public void onRewardedVideoAdOpened() {

    }
    @Override
    public void onRewardedVideoStarted() {

    }
    @Override
    public void onRewardedVideoAdClosed() {
        // Loading the next ad as soon as one closes lets isLoaded be true the next time the user
        // cannot pay.
        loadRewardedVideoAd();
    }
    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Adds a fixed 10 stars without reading rewardItem. Example: 95 becomes 105, which is then
        // enough for the cost of 100. The new balance is persisted right away.
        ESTRELLAS+=10;
        SharedPreferences pgnd= PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor ed=pgnd.edit();
        ed.putInt("PTS_E",ESTRELLAS);
        ed.apply();
        TastyToast.makeText(getContext(),"Ganaste 10 Estrellas",Toast.LENGTH_SHORT,TastyToast.SUCCESS);
    }
    @Override
    public void onDestroyView() {
        // Releases the player created in onCreateView; each new view creates a fresh one.
        sonido.release();
        super.onDestroyView();
    }
    @Override
    public void onRewardedVideoAdLeftApplication() {

    }
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }
    @Override
    public void onRewardedVideoCompleted() {

    }
}
