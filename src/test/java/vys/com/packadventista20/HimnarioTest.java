/*
 * Tests the hymnal screens: searching by words or number, listing all, showing a hymn, sharing it
 * and playing its audio. ShadowMediaPlayer stands in for the player, so each test registers the
 * exact address it expects before pressing play. The address is AUDIO, then "cantado" or
 * "instrumental", then the hymn number padded to three digits. The checks cover the play buttons
 * turning off while playing, stop turning them back on, and leaving the hymn releasing the player.
 */
package vys.com.packadventista20;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HimnarioTest extends Pantalla {

    /**
     * The base address of the audio files; each test appends a folder and a file name to it.
     */
    static final String AUDIO = "http://audio.himnos.example/himnario/";

    /**
     * Sets the search text and runs the main looper, so the results are there before they are
     * read.
     */
    void buscar(String texto) {
        ((EditText) home.findViewById(R.id.busca_himno)).setText(texto);
        idle();
    }

    /** The media player knows this address; any other one makes it throw. */
    static void audio(String url) {
        // MediaInfo takes a duration and a preparation delay in milliseconds: 180000 is three
        // minutes, and 0 prepares at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(180000, 0));
    }

    /**
     * Puts the focus on the search box before typing, then opens the hit at the given position.
     */
    void abrirHimno(String numero, int fila) {
        menu(R.id.nav_himn);
        shadowOf(home).setCurrentFocus(home.findViewById(R.id.busca_himno));
        buscar(numero);
        tocar(R.id.listView_resultado_himnos, fila);
    }

    @Test
    public void searchesAHymnShowsItSharesItAndPlaysIt() {
        menu(R.id.nav_himn);
        buscar("Santo");
        assertEquals(1, lista(R.id.listView_resultado_himnos).getCount());
        // Searching "2" matches by number, so it lists hymn 2 and hymn 25, each shown as "number -
        // title".
        buscar("2");
        assertEquals("2 - Santo, Santo, Santo", lista(R.id.listView_resultado_himnos).getItemAtPosition(0).toString());
        assertEquals("25 - Castillo fuerte es nuestro Dios", lista(R.id.listView_resultado_himnos).getItemAtPosition(1).toString());
        pulsar(R.id.todos);
        assertEquals(3, lista(R.id.listView_resultado_himnos).getCount());
        tocar(R.id.listView_resultado_himnos, 0);

        assertTrue(actual() instanceof MostrarHimnos);
        // The hymn number reaches MostrarHimnos as the fragment tag.
        assertEquals("2", actual().getTag());
        assertEquals("2-Santo, Santo, Santo", texto(R.id.titulo));
        assertTrue(texto(R.id.cuerpo).startsWith("Santo, santo, santo, Señor omnipotente,\n"));
        assertEquals("Reginald Heber Trad. Juan B. Cabrera", texto(R.id.autor));

        pulsar(R.id.compartir);
        Intent compartir = compartido();
        assertEquals("2-Santo, Santo, Santo", compartir.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(compartir.getStringExtra(Intent.EXTRA_TEXT).startsWith("Himnario Adventista\n2-Santo, Santo, Santo\n Santo,"));

        // Hymn 2 must be requested as "002".
        audio(AUDIO + "instrumental/002.mp3");
        pulsar(R.id.btn_pista);
        // While a track plays, both play buttons are disabled.
        assertFalse(home.findViewById(R.id.btn_pista).isEnabled());
        assertFalse(home.findViewById(R.id.btn_cantado).isEnabled());
        pulsar(R.id.button_stop_m);
        assertTrue(home.findViewById(R.id.btn_pista).isEnabled());
        assertTrue(home.findViewById(R.id.btn_cantado).isEnabled());

        pulsar(R.id.btn_opciones);
        Intent opciones = siguiente();
        assertEquals(opciones.class.getName(), opciones.getComponent().getClassName());
        // The options activity is told it was opened from a hymn through the extra "donde".
        assertEquals("himno", opciones.getStringExtra("donde"));
    }

    /** Stop on a playing hymn re-enables the audio buttons. */
    @Test
    public void audioAddressPadsTheHymnNumberToThreeDigits() {
        abrirHimno("25", 0);
        // Hymn 25 is padded to "025".
        audio(AUDIO + "cantado/025.mp3");
        pulsar(R.id.btn_cantado);
        pulsar(R.id.button_stop_m);
        assertTrue(home.findViewById(R.id.btn_cantado).isEnabled());

        abrirHimno("100", 0);
        // Hymn 100 already has three digits and stays "100".
        audio(AUDIO + "instrumental/100.mp3");
        pulsar(R.id.btn_pista);
        pulsar(R.id.button_stop_m);
        assertTrue(home.findViewById(R.id.btn_pista).isEnabled());
    }

    @Test
    public void stopDropsATrackStillLoadingAndLeavingTheHymnReleasesThePlayer() {
        abrirHimno("25", 0);
        // A preparation delay of 5000 ms keeps the track loading when stop is pressed, and both
        // buttons must still turn back on.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO + "cantado/025.mp3"),
                new ShadowMediaPlayer.MediaInfo(180000, 5000));
        pulsar(R.id.btn_cantado);
        pulsar(R.id.button_stop_m);
        assertTrue(home.findViewById(R.id.btn_pista).isEnabled());
        assertTrue(home.findViewById(R.id.btn_cantado).isEnabled());

        audio(AUDIO + "instrumental/025.mp3");
        pulsar(R.id.btn_pista);
        // Reads the fragment's private player field "mp" by reflection, to check it after leaving
        // the hymn.
        MediaPlayer reproductor = ReflectionHelpers.getField(actual(), "mp");
        assertTrue(reproductor.isPlaying());
        menu(R.id.nav_himn);
        // ShadowMediaPlayer reports END only after release, so leaving the screen must have
        // released the player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(reproductor).getState());
    }

    @Test
    public void emptySearchBoxHidesTheResults() {
        menu(R.id.nav_himn);
        buscar("Roca");
        assertTrue(visible(R.id.listView_resultado_himnos));
        buscar("");
        // Clearing the box hides the list instead of emptying it.
        assertFalse(visible(R.id.listView_resultado_himnos));
    }
}
