/*
 * Shows one hymn read from the local hymnal database and plays its instrumental or sung audio over
 * the network. onCreateView looks the hymn up by the fragment's tag, fills the title, body and
 * author views, wires the play, stop, share and options buttons, and applies the saved text size
 * and background. The lookup stores the padded hymn number that both audio URLs are built from, so
 * it must run before any play button is used. One MediaPlayer serves both tracks: playing disables
 * both audio buttons, stopping resets the player and enables them again, and the player is
 * released when the fragment is destroyed.
 */
package vys.com.packadventista20;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class MostrarHimnos extends Fragment implements MediaPlayer.OnPreparedListener{

    View rootView=null;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    /**
     * Hymn number padded to at least three digits by buscar_himno; it is the file name in both
     * audio URLs.
     */
    String numero;
    String id;
    private Toast backtoast;
    DatabaseAccess_himnario db;
    /**
     * One player shared by both tracks; it must be idle (new or reset) before setDataSource, which
     * is why the play buttons stay disabled until stop resets it.
     */
    private MediaPlayer mp=new MediaPlayer();
    AdRequest adRequest;
    InterstitialAd mInterstitialAd;
    Intent sharingIntent;
    Button compartir;
    String shareBody;
    Button opciones;
    ClipboardManager clipboard;
    ClipData clip;
    public MostrarHimnos() {
        // Required empty public constructor
    }

    /**
     * Both values go into the arguments bundle, which the framework restores with the fragment,
     * and onCreate reads them back into mParam1 and mParam2.
     */
    public static MostrarHimnos newInstance(String param1, String param2) {
        MostrarHimnos fragment = new MostrarHimnos();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {

            rootView = inflater.inflate(R.layout.fragment_mostrar_himnos, container, false);
        }catch (Exception r){

        }

        // The fragment's tag is the lookup key, so the fragment must be added with a tag; a null
        // tag throws NullPointerException here. The lookup finds its views through rootView, so it
        // has to follow inflation.
        buscar_himno(getTag().toString());
        final TextView cuerpo=rootView.findViewById(R.id.cuerpo);
        TextView Titulo=rootView.findViewById(R.id.titulo);
        TextView Autor=rootView.findViewById(R.id.autor);
        final Button compartir=rootView.findViewById(R.id.compartir);
        final Button opciones=rootView.findViewById(R.id.btn_opciones);
        Button botonpista=rootView.findViewById(R.id.btn_pista);
        Button botoncantado=rootView.findViewById(R.id.btn_cantado);
        Button botonstop=rootView.findViewById(R.id.button_stop_m);


        // Both play buttons go through estaConectado first and do nothing while offline.
        botonpista.setOnClickListener(v -> {
            ejecutar();
        });

        botoncantado.setOnClickListener(v -> {
            ejecutar1();
        });
        botonstop.setOnClickListener(v -> {
            stop();
        });

        compartir.setOnClickListener(v -> {
            sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");

            // The shared text joins the title, body and author as the views currently show them,
            // then a download line with the store link; the title also goes in as the subject.
            shareBody = "Himnario Adventista\n"+Titulo.getText() + "\n "+cuerpo.getText() + "\n"+Autor.getText()+
            "\nDescarga nuestra aplicación 'Himnario Adventista' Para Android desde PLAY STORE https://play.google.com/store/apps/details?id=com.example.hymnbook&hl=es_419";

            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, Titulo.getText());
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);

            startActivity(Intent.createChooser(sharingIntent, "Compartir Vía..."));
        });
        opciones.setOnClickListener(v -> {
            // opciones.class names the options activity, not the button field of the same name;
            // the activity receives the id field as id_himno and the constant "himno" as donde.
            Intent i=new Intent(getActivity(),opciones.class);
            i.putExtra("id_himno",id);
            i.putExtra("donde","himno");
            startActivity(i);
        });

        SharedPreferences prefs = getActivity().getSharedPreferences("opciones_usuarios_himnos", Context.MODE_PRIVATE);

        // Falls back to 16 when no size was saved; setTextSize reads the value as scaled pixels.
        cuerpo.setTextSize(prefs.getInt("tamano_textsize", 16));
        boolean thems11 = prefs.getBoolean("thema11", false);
        boolean thems22 = prefs.getBoolean("thema22", false);
        boolean thems33 = prefs.getBoolean("thema33", false);
        boolean thems44 = prefs.getBoolean("thema44", false);

        LinearLayout tema=rootView.findViewById(R.id.layout_mostrar_himno) ;
        // The four theme flags are tested independently, so if several are true the last one wins:
        // thema22 and thema44 both true leave the blue texture with white text. With none set, the
        // layout's own background and text color stay.
        if (thems11){
            tema.setBackground(getResources().getDrawable( R.drawable.fondo_himnario2));
            cuerpo.setTextColor(Color.WHITE);
        }
        if (thems22){
            tema.setBackground(getResources().getDrawable( R.drawable.fondo_app));
            cuerpo.setTextColor(Color.BLACK);
        }
        if (thems33){
            tema.setBackground(getResources().getDrawable( R.drawable.textura_cafe));
            cuerpo.setTextColor(Color.WHITE);
        }
        if (thems44){
            tema.setBackground(getResources().getDrawable( R.drawable.textura_azul));
            cuerpo.setTextColor(Color.WHITE);
        }


        return rootView;
    }

    /**
     * Acts only while a host listener is attached: it forwards the uri, then toggles the shared
     * player, stopping and resetting it and re-enabling both audio buttons if it was playing, or
     * starting it otherwise.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
            if (mp.isPlaying()){
                mp.stop();
                mp.reset();

                Button botonc = rootView.findViewById(R.id.btn_cantado);
                Button botonp = rootView.findViewById(R.id.btn_pista);
                botonc.setEnabled(true);
                botonp.setEnabled(true);
            }
            else {
                mp.start();
            }

        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the callback interface; any other host fails at attach
        // time with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    /**
     * Walks every row the query returns, so with several rows the views and the number end up
     * holding the last one; with no rows the views keep their layout text and the number field is
     * left unchanged.
     */
    private void buscar_himno(String numero) {
        db = new DatabaseAccess_himnario(getActivity());
        TextView titulo=rootView.findViewById(R.id.titulo);
        TextView cuerpo=rootView.findViewById(R.id.cuerpo);
        TextView autor=rootView.findViewById(R.id.autor);

        Cursor cursor=db.get_busca_Himno(numero);

        if(cursor.moveToFirst()){
            do {
                // Column 0 holds the number, 1 the title, 2 the body and 3 the author.
                this.numero =cursor.getString(0);

                // pad the hymn number to three digits for the audio file name
                if (this.numero.length()==1){

                    this.numero="00"+this.numero;
                }
                // Only two-digit numbers reach this, since one-digit ones are already length
                // three: "7" gives "007", "42" gives "042", and "123" is kept.
                if (this.numero.length()==2){

                    this.numero="0"+this.numero;
                }
                // Here numero is the method parameter, which shadows the field, so the title shows
                // the key as passed while the padded field feeds the audio URL. Line breaks in the
                // author are turned into spaces.
                titulo.setText(numero+"-"+cursor.getString(1));
                cuerpo.setText(cursor.getString(2));
                autor.setText(cursor.getString(3).replace("\n", " "));
            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

    }
    /**
     * Loads the instrumental track; prepareAsync returns at once and onPrepared starts playback
     * when the download is ready, so the UI thread is not blocked.
     */
    public  void  ejecutar(){


        if (estaConectado()){

            mp.setOnPreparedListener(this);


            try {
                mp.setDataSource("http://audio.himnos.example/himnario/instrumental/"+this.numero+".mp3");
                mp.prepareAsync();

            } catch (IOException e) {

            }

            Toast.makeText(getActivity(), "Cargando Audio... Por Favor Espere \n el tiempo dependerá de su velocidad de internet", Toast.LENGTH_SHORT).show();



            // Disabling both audio buttons keeps a second setDataSource from reaching the player
            // before stop resets it to idle.
            Button boton = rootView.findViewById(R.id.btn_pista);
            boton.setEnabled(false);

            boton = rootView.findViewById(R.id.btn_cantado);
            boton.setEnabled(false);

        }

    }
    /**
     * Same flow as ejecutar, but for the sung track in the cantado folder, with the same padded
     * number.
     */
    public  void  ejecutar1(){
        //inicializar reproductor y archivo de sonido
        if (estaConectado()){

            mp.setOnPreparedListener(this);
            try {
                mp.setDataSource("http://audio.himnos.example/himnario/cantado/"+this.numero+".mp3");
                mp.prepareAsync();

            } catch (IOException e) {

            }

            Toast.makeText(getActivity(), "Cargando Audio... Por Favor Espere", Toast.LENGTH_SHORT).show();



            Button boton = rootView.findViewById(R.id.btn_cantado);
            boton.setEnabled(false);

            boton = rootView.findViewById(R.id.btn_pista);
            boton.setEnabled(false);

        }

    }
    /**
     * Checks Wi-Fi first, then mobile data, and returns true on the first connected network; when
     * neither is connected it shows a message and returns false.
     */
    @SuppressLint("MissingPermission")
    protected Boolean estaConectado(){
        if(conectadoWifi()){
            Toast.makeText(getActivity(), "Conectado Wifi", Toast.LENGTH_SHORT);
            return true;
        }else{
            if(conectadoRedMovil()){
                Toast.makeText(getActivity(),"Conectado Red Movil...", Toast.LENGTH_SHORT);
                return true;
            }else{
                Toast.makeText(getActivity(), "Sin Acceso a Internet.", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
    }
    /**
     * A missing connectivity service or no Wi-Fi network info both count as not connected.
     */
    @SuppressLint("MissingPermission")
    protected Boolean conectadoWifi(){
        ConnectivityManager connectivityManager = (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null)
        {
            NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            if (info != null)
            {
                if (info.isConnected())
                {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Same test as conectadoWifi, for the mobile network type.
     */
    @SuppressLint("MissingPermission")
    protected Boolean conectadoRedMovil(){
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null)
        {
            NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if (info != null)
            {
                if (info.isConnected())
                {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Stops playback, or drops a track that is still loading or has finished. Either way the
     * player goes back to the idle state, which setDataSource requires before the next track, and
     * both audio buttons are enabled again.
     */
    public void stop(){



        if (mp.isPlaying()){
            mp.stop();
            mp.reset();


            Button botonc = rootView.findViewById(R.id.btn_cantado);
            Button botonp = rootView.findViewById(R.id.btn_pista);
            botonc.setEnabled(true);
            botonp.setEnabled(true);
        }
        else {
            mp.reset();
            rootView.findViewById(R.id.btn_cantado).setEnabled(true);
            rootView.findViewById(R.id.btn_pista).setEnabled(true);
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released with the screen, so leaving it also ends its audio.
        mp.release();
    }
    /**
     * The player calls this once prepareAsync completes; it starts the field player, the same
     * instance that ejecutar and ejecutar1 registered as the listener's source.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {

        this.mp.start();

    }
}
