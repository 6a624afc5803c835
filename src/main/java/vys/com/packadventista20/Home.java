/*
 * Main activity that hosts every screen in the R.id.flContent container and switches them from the
 * navigation drawer. Fragments call its public show and hide methods to reveal three floating
 * buttons and store the values those buttons need: book id, chapter and book name for notes, and
 * title, body and footer for sharing a belief. Each drawer selection hides all three buttons and
 * then swaps in a new fragment under a numeric tag string. Libros reads that tag to decide its
 * mode. The many listener interfaces all share one empty onFragmentInteraction.
 */
package vys.com.packadventista20;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class Home extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        BuscarBiblia.OnFragmentInteractionListener,
        Principal.OnFragmentInteractionListener,
        BuscaHimnos.OnFragmentInteractionListener,
        MostrarHimnos.OnFragmentInteractionListener,
        MediaPlayer.OnPreparedListener,
        Libros.OnFragmentInteractionListener,
        Capitulos.OnFragmentInteractionListener,
        Versiculos.OnFragmentInteractionListener,
        mostrar_verso.OnFragmentInteractionListener,
        ConComentario.OnFragmentInteractionListener,
        Favoritos.OnFragmentInteractionListener,
        Historial.OnFragmentInteractionListener,
        solo_comentario.OnFragmentInteractionListener,
        Creencias.OnFragmentInteractionListener,
        Buscar_Creencias.OnFragmentInteractionListener{
    /**
     * Reused by onNavigationItemSelected to hold the class picked from the drawer and the instance
     * built from it.
     */
    Fragment fragment = null;
    Class fragmentClass=null;
    /**
     * Note context saved by setfabNAvisi and setFabNotaLibroVisible; each stays null until one of
     * those runs, and the button handlers send whatever was stored last.
     */
    String Tag_capi;
    String Tag_libro;
    String Tag_nom_libro;
    ViewPager viewPager;
    Fragment frag_con_comentario;
    /**
     * Belief text saved by setFab_share_Creencia_Visible and read only when the share button is
     * tapped.
     */
    String Titulo_Creencia;
    String Pie_Creencia,Cuerpo_Creencia;
    ClipboardManager clipboard;
    ClipData clip;
    Intent sharingIntent;
    String shareBody;
    private AdView mAdview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The share button starts hidden and appears only after a fragment calls
        // setFab_share_Creencia_Visible.
        setFab_share_Creencia_InVisible();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(view -> drawer.openDrawer(GravityCompat.START));
        frag_con_comentario = new ConComentario();
        FloatingActionButton notanew = findViewById(R.id.notaadicional);
        // Sends the chapter, book id and book name last stored by setfabNAvisi to the notes
        // activity.
        notanew.setOnClickListener(view -> {
            Intent notas = new Intent(Home.this, notas_adicionales.class);
            notas.putExtra("cap",Tag_capi);
            notas.putExtra("id_libro",Tag_libro);
            notas.putExtra("nom_libro",Tag_nom_libro);
            startActivity(notas);
        });
        FloatingActionButton notalibro = findViewById(R.id.notalibro);
        // Tag_libro is shared with setfabNAvisi, so the id sent here is whichever of the two
        // setters ran last.
        notalibro.setOnClickListener(view -> {
            Intent notas = new Intent(Home.this, DatosLibro.class);
            notas.putExtra("IdLibro",Tag_libro);
            startActivity(notas);
        });


        FloatingActionButton fab_share = findViewById(R.id.fab_share_creencia);
        fab_share.setOnClickListener(view -> {
            /** Compartir a las demas APPs**/
            sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // Built at tap time from the three fields, so it reflects the most recent
            // setFab_share_Creencia_Visible call.
            shareBody = "Nuevo Pack Adventista\n Creencia "+Titulo_Creencia+"\n "+Cuerpo_Creencia+"\n"+Pie_Creencia+"\nDescarga nuestra aplicación 'Nuevo Pack Adventista' Para Android desde PLAY STORE https://play.google.com/store/apps/details?id=vys.com.packadventista20&hl=es_419";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT,Titulo_Creencia);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Compartir Vía..."));



        });
        // The home fragment is added only on first creation; on recreation the fragment manager
        // restores the earlier fragment, and replacing it here would discard it.
        if (savedInstanceState == null){
            // These locals shadow the fields of the same name, so the fields stay untouched by the
            // startup load.
            Class fragmentClass = null;
            Fragment fragment = null;
            fragmentClass = Principal.class;
            try {
                fragment =(Fragment) fragmentClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.flContent, fragment).commit();
        }else{
            Toast.makeText(Home.this,"Otro Fragment",Toast.LENGTH_SHORT).show();
        }
        // Starts the mobile ads library and requests a banner for the bottom ad view.
        MobileAds.initialize(Home.this,"ca-app-pub-0000000000000000~0000000000");
        mAdview=findViewById(R.id.adView22);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdview.loadAd(adRequest);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }
    //Function To Show the FAB
    public void setFab_share_Creencia_Visible(String TituloCreencia,String Cuerpo,String Pie){
        FloatingActionButton fab_share = findViewById(R.id.fab_share_creencia);
        Titulo_Creencia = TituloCreencia;
        Cuerpo_Creencia = Cuerpo;
        Pie_Creencia = Pie;

        fab_share.show();
    }
    //Function To Hidde the FAB
    public void setFab_share_Creencia_InVisible(){
        FloatingActionButton fab_share = findViewById(R.id.fab_share_creencia);
        fab_share.hide();

    }



    /**
     * Joins the items with HTML line breaks, for example ["a","b"] gives "a<br>b"; an empty list
     * gives an empty string.
     */
    public String getBtn_adelante(ArrayList comentarios){
        return TextUtils.join("<br>", comentarios);
    }
    public void getBtn_atras(String registro,String libro,String capitulo,String versiculo){
        Toast.makeText(Home.this,"Atras",Toast.LENGTH_SHORT).show();
    }
    //Function To Show the FAB
    public void setFabNotaLibroVisible(String id_libro){
        FloatingActionButton notalibro = findViewById(R.id.notalibro);
        Tag_libro = id_libro;
        notalibro.show();
    }
    //Function To Hidde the FAB
    public void setFabNotaLibroInvisible(){
            FloatingActionButton notalibro = findViewById(R.id.notalibro);
            notalibro.hide();

    }

    //Function To Show the FAB
    public void setfabNAvisi(String id_libro,String cap,String nomlibro){
            FloatingActionButton notanew = findViewById(R.id.notaadicional);
            Tag_libro = id_libro;
            Tag_capi = cap;
            Tag_nom_libro=nomlibro;
            notanew.show();
    }
    public void setfabNA_Invisi(){
        FloatingActionButton notanew = findViewById(R.id.notaadicional);
        notanew.hide();

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        Integer abrir_fragment=0;
        String item_select="0";
        int id = item.getItemId();
        // All three buttons are hidden before any switch; the new fragment must show the ones it
        // needs again.
        setfabNA_Invisi();
        setFabNotaLibroInvisible();
        setFab_share_Creencia_InVisible();

        // Each fragment entry sets the class and a tag string. Libros turns tag "1" into Bible
        // mode, "3" into commentary mode and "4" into comment-only mode, so the Bible, commentary
        // and comment-only items all open Libros in different modes.
        if (id == R.id.nav_biblia) {
            fragmentClass = Libros.class;
            item_select = "1";
            abrir_fragment=1;
        } else if (id == R.id.nav_home) {
            fragmentClass = Principal.class;
            item_select = "0";
            abrir_fragment=1;
        } else if (id == R.id.nav_himn) {
            fragmentClass = BuscaHimnos.class;
            item_select = "2";
            abrir_fragment=1;
        } else if (id == R.id.nav_busca_biblia) {
            fragmentClass = BuscarBiblia.class;
            item_select = "1";
            abrir_fragment=1;
        } else if (id == R.id.nav_coment) {
            fragmentClass = Libros.class;
            item_select = "3";
            abrir_fragment=1;
        } else if (id == R.id.nav_only_coment) {
            fragmentClass = Libros.class;
            item_select = "4";
            abrir_fragment = 1;
        } else if (id == R.id.nav_ads) {
            // Shows a dialog only; abrir_fragment stays 0, so the content is not replaced.
            porqueanuncios();
        } else if (id == R.id.nav_creencias) {
            fragmentClass = Buscar_Creencias.class;
            item_select = "3";
            abrir_fragment=1;
        }else if (id == R.id.nav_historial) {
            fragmentClass = Historial.class;
            item_select = "3";
            abrir_fragment=1;
        } else if (id == R.id.nav_favoritos) {
            fragmentClass = Favoritos.class;
            item_select = "5";
            abrir_fragment=1;
        }else if (id == R.id.nav_config) {
            startActivity(new Intent(Home.this, opciones.class));
        } else if (id == R.id.nav_share) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Nuevo Pack Adventista");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Descarga nuestra aplicación 'Nuevo Pack Adventista' Para Android desde http://store.example/apps/dev?id=0000000000000000000");
            startActivity(Intent.createChooser(sharingIntent, "Compartir Vía..."));

        } else if (id == R.id.nav_moreapps) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://store.example/apps/dev?id=0000000000000000000"));
            startActivity(intent);
        }
        // Only fragment entries set abrir_fragment to 1. Items that open activities, share text or
        // show a dialog skip the replacement.
        if(abrir_fragment==1){
            Log.d(null,"++si inte");
            try {
                // Built by reflection, which needs a public no-argument constructor on each
                // fragment class.
                fragment =(Fragment) fragmentClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                fragment = null;
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The tag is passed with the fragment; Libros reads it back with getTag().
            fragmentManager.beginTransaction().replace(R.id.flContent, fragment,item_select).commit();
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
        }else{
            Log.d(null,"++NO INTE");
        }

        // The drawer is closed for every item, including those that start another activity.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        // Returning true marks the tapped item as the selected one.
        return true;
    }

    /**
     * Explains the ads using a string resource; the empty button handler relies on the dialog
     * closing itself when a button is clicked.
     */
    private void porqueanuncios() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(Home.this);
        dialog.setTitle("¿Porque Tenemos Publicidad?");
        dialog.setMessage(getResources().getString(R.string.mensaje_ads));
        dialog.setPositiveButton("Cerrar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.show();
    }


    /**
     * Single implementation shared by all the fragment listener interfaces; it takes no action.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }
    /**
     * Starts playback as soon as a MediaPlayer that uses this activity as its prepared listener
     * finishes preparing.
     */
    public void onPrepared(MediaPlayer player) {
        player.start();
    }
}
