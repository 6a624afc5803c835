/*
 * Tests the opciones screen opened from the drawer's config entry. It has a general tab and a hymn
 * tab, each with a size SeekBar, theme radio buttons and its own save button. These write to the
 * opciones_usuarios and opciones_usuarios_himnos preference files. The first test then checks that
 * the reading screens, notes, book data and hymn view use the saved size, colours and backgrounds.
 * The other tests pin how far the bars can go, show that each tab writes only its own file, and
 * check that reopening restores what was saved.
 */
package vys.com.packadventista20;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OpcionesTest extends Pantalla {

    /**
     * The drawer entry only records an intent, so each call builds a new opciones from that
     * intent. It shows the preferences saved so far.
     */
    opciones abrirOpciones() {
        menu(R.id.nav_config);
        return Robolectric.buildActivity(opciones.class, siguiente()).setup().get();
    }

    /** Drags the bar to the value and lets it go. */
    static void soltar(opciones pantalla, int barra, int valor) {
        SeekBar seekBar = pantalla.findViewById(barra);
        // setProgress alone is not a release. Calling onStopTrackingTouch on the listener taken
        // from the shadow runs whatever the screen does when the bar is let go, such as updating
        // the size label.
        seekBar.setProgress(valor);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
    }

    SharedPreferences preferencias(String nombre) {
        return home.getSharedPreferences(nombre, Context.MODE_PRIVATE);
    }

    /**
     * getTextSize reports pixels, so expected sizes are turned from sp to pixels with the test
     * display's metrics.
     */
    float sp(int valor) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, valor, home.getResources().getDisplayMetrics());
    }

    /**
     * The cast assumes the background is a plain ColorDrawable; a drawable resource would throw
     * ClassCastException here.
     */
    static int fondo(View vista) {
        return ((ColorDrawable) vista.getBackground()).getColor();
    }

    @Test
    public void savedSettingsApplyToTheReadingScreensNotesBookDataAndHymns() {
        opciones general = abrirOpciones();
        soltar(general, R.id.seekBar2, 30);
        // On the general tab, thema4 gives black text on a white background, as the asserts below
        // show.
        general.findViewById(R.id.thema4).performClick();
        general.findViewById(R.id.guardar_opciones).performClick();
        assertTrue(general.isFinishing());

        opciones himnario = abrirOpciones();
        soltar(himnario, R.id.seekBar_himn, 24);
        // On the hymn tab, thema11 gives white text over the fondo_himnario2 background.
        himnario.findViewById(R.id.thema11).performClick();
        himnario.findViewById(R.id.guardar_opciones_him).performClick();
        assertTrue(himnario.isFinishing());

        abrirVerso(R.id.nav_coment, 0, 0, 0);
        TextView comentario = home.findViewById(R.id.comentario);
        // The 0.01 delta allows for float rounding in the sp conversion.
        assertEquals(sp(30), comentario.getTextSize(), 0.01);
        assertEquals(Color.BLACK, comentario.getCurrentTextColor());
        assertEquals(Color.WHITE, fondo(home.findViewById(R.id.layout_con_comentario)));

        // The note opened from the commentary verse uses the general size and background too.
        pulsar(R.id.notaadicional);
        notas_adicionales nota = Robolectric.buildActivity(notas_adicionales.class, siguiente()).setup().get();
        // notas_adicionales takes size 30 from the general tab, not size 24 from the hymn tab.
        assertEquals(sp(30), ((TextView) nota.findViewById(R.id.contenido_nota)).getTextSize(), 0.01);
        assertEquals(Color.WHITE, fondo(nota.findViewById(R.id.activity_notas_adicionales)));

        menu(R.id.nav_biblia);
        tocar(R.id.listView_libros, 0);
        assertEquals(Color.WHITE, fondo(home.findViewById(R.id.layout_capitulos)));
        pulsar(R.id.notalibro);
        DatosLibro libro = Robolectric.buildActivity(DatosLibro.class, siguiente()).setup().get();
        TextView contenido = libro.findViewById(R.id.txt_contenido);
        assertEquals(Color.BLACK, contenido.getCurrentTextColor());
        assertEquals(Color.WHITE, fondo(contenido));

        menu(R.id.nav_himn);
        pulsar(R.id.todos);
        tocar(R.id.listView_resultado_himnos, 0);
        TextView cuerpo = home.findViewById(R.id.cuerpo);
        assertEquals(sp(24), cuerpo.getTextSize(), 0.01);
        assertEquals(Color.WHITE, cuerpo.getCurrentTextColor());
        // The hymn background is a resource, so it is compared by the resource id it was created
        // from rather than by colour.
        assertEquals(R.drawable.fondo_himnario2,
                shadowOf(home.findViewById(R.id.layout_mostrar_himno).getBackground()).getCreatedFromResId());
    }

    @Test
    public void sizeBarsClampTo8Through40AndEachTabSavesItsOwnKeys() {
        opciones himnario = abrirOpciones();
        // 45 is above the bar's range and ends at 40.
        soltar(himnario, R.id.seekBar_himn, 45);
        assertEquals(40, ((SeekBar) himnario.findViewById(R.id.seekBar_himn)).getProgress());
        // On this tab the label reads "Tamaño", while the general tab's label reads "Tamano".
        assertEquals("Tamaño: 40", ((TextView) himnario.findViewById(R.id.tamaño)).getText().toString());
        himnario.findViewById(R.id.thema22).performClick();
        himnario.findViewById(R.id.guardar_opciones_him).performClick();
        SharedPreferences himnos = preferencias("opciones_usuarios_himnos");
        assertEquals(40, himnos.getInt("tamano_textsize", 0));
        assertTrue(himnos.getBoolean("thema22", false));
        // Each getBoolean default is the opposite of the expected value, so a missing key fails as
        // well as a wrong one.
        assertFalse(himnos.getBoolean("thema11", true));
        assertEquals("black", himnos.getString("color_texto", null));
        // Saving the hymn tab writes nothing to the general file.
        assertFalse(preferencias("opciones_usuarios").contains("tamano_textsize"));

        opciones general = abrirOpciones();
        // 3 is below the range and ends at 8, the lower bound of the test name's 8 to 40.
        soltar(general, R.id.seekBar2, 3);
        assertEquals(8, ((SeekBar) general.findViewById(R.id.seekBar2)).getProgress());
        assertEquals("Tamano: 8", ((TextView) general.findViewById(R.id.tamaño)).getText().toString());
        general.findViewById(R.id.thema2).performClick();
        general.findViewById(R.id.guardar_opciones).performClick();
        SharedPreferences usuarios = preferencias("opciones_usuarios");
        assertEquals(8, usuarios.getInt("tamano_textsize", 0));
        assertTrue(usuarios.getBoolean("thema2", false));
        assertFalse(usuarios.getBoolean("thema4", true));
        assertEquals("white", usuarios.getString("color_texto", null));
        // Saving the general tab leaves the hymn file's size at 40.
        assertEquals(40, himnos.getInt("tamano_textsize", 0));

        // A new opciones shows the saved theme and size of both tabs.
        opciones otraVez = abrirOpciones();
        assertTrue(((RadioButton) otraVez.findViewById(R.id.thema2)).isChecked());
        assertTrue(((RadioButton) otraVez.findViewById(R.id.thema22)).isChecked());
        assertEquals(8, ((SeekBar) otraVez.findViewById(R.id.seekBar2)).getProgress());
        assertEquals(40, ((SeekBar) otraVez.findViewById(R.id.seekBar_himn)).getProgress());
    }

    @Test
    public void savingTheHymnTabKeepsItsOwnSizeAndItsBlueThemeStoresWhiteText() {
        // Seeds the two files with different sizes, so the assert can tell which one the hymn save
        // used. The bar is never moved, and the saved size stays the hymn file's 30, not the
        // general 20.
        preferencias("opciones_usuarios").edit().putInt("tamano_textsize", 20).commit();
        preferencias("opciones_usuarios_himnos").edit().putInt("tamano_textsize", 30).commit();
        opciones himnario = abrirOpciones();
        himnario.findViewById(R.id.thema44).performClick();
        himnario.findViewById(R.id.guardar_opciones_him).performClick();
        SharedPreferences himnos = preferencias("opciones_usuarios_himnos");
        assertEquals(30, himnos.getInt("tamano_textsize", 0));
        // The blue thema44 stores white as the text colour.
        assertEquals("white", himnos.getString("color_texto", null));
    }
}
