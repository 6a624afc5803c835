/*
 * Tests the two round buttons that the Bible screens add to Home. notalibro appears once a book is
 * chosen and starts DatosLibro, where each label swaps the text in txt_contenido. notaadicional
 * appears only for a chapter that has a note and starts notas_adicionales. Robolectric only
 * records the activities Home starts, so each test takes the recorded intent and builds the target
 * activity from it. A layout test measures the window to check that the buttons are stacked above
 * the banner.
 */
package vys.com.packadventista20;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LibroNotaTest extends Pantalla {

    /**
     * Reads a TextView from another activity; Pantalla's one-argument texto reads only from home.
     */
    static String texto(android.app.Activity pantalla, int id) {
        return ((TextView) pantalla.findViewById(id)).getText().toString();
    }

    @Test
    public void bookButtonOpensTheBookDataAndEachLabelSwitchesTheField() {
        menu(R.id.nav_biblia);
        // The book button is hidden on the book list and appears once a book row is tapped.
        assertFalse(visible(R.id.notalibro));
        tocar(R.id.listView_libros, 0);
        assertTrue(visible(R.id.notalibro));
        pulsar(R.id.notalibro);
        Intent datos = siguiente();
        assertEquals(DatosLibro.class.getName(), datos.getComponent().getClassName());

        // setup takes the activity through create, start and resume, so its views hold their first
        // content.
        DatosLibro libro = Robolectric.buildActivity(DatosLibro.class, datos).setup().get();
        assertEquals("Génesis: el libro de los orígenes", texto(libro, R.id.txt_contenido));
        libro.findViewById(R.id.txt_autor).performClick();
        assertEquals("Moisés, según la tradición judía y cristiana.", texto(libro, R.id.txt_contenido));
        libro.findViewById(R.id.txt_marco).performClick();
        assertTrue(texto(libro, R.id.txt_contenido).startsWith("El libro cubre desde la creación"));
        libro.findViewById(R.id.txt_tema).performClick();
        assertTrue(texto(libro, R.id.txt_contenido).startsWith("Dios crea"));
        libro.findViewById(R.id.txt_bosquejo).performClick();
        assertTrue(texto(libro, R.id.txt_contenido).startsWith("1. La creación (caps. 1-2)\n"));
        // The title label brings back the text shown on opening, so the labels have no fixed
        // order.
        libro.findViewById(R.id.txt_titulo).performClick();
        assertEquals("Génesis: el libro de los orígenes", texto(libro, R.id.txt_contenido));
        // The back button finishes DatosLibro instead of starting another screen.
        libro.findViewById(R.id.btn_volver_datosLibros).performClick();
        assertTrue(libro.isFinishing());
    }

    @Test
    public void aBookWithoutDataSaysSo() {
        menu(R.id.nav_biblia);
        // Book row 2 has no data, so the screen shows its fallback message instead of empty
        // fields.
        tocar(R.id.listView_libros, 2);
        pulsar(R.id.notalibro);
        DatosLibro libro = Robolectric.buildActivity(DatosLibro.class, siguiente()).setup().get();
        assertEquals("No se encontro información del Libro", texto(libro, R.id.txt_contenido));
    }

    @Test
    public void noteButtonShowsOnlyForAChapterWithANoteAndOpensIt() {
        menu(R.id.nav_biblia);
        tocar(R.id.listView_libros, 0);
        // Chapter row 0 of book 0 is Genesis 1 (see the title asserted below), which has a note.
        tocar(R.id.listView_Capitulos, 0);
        assertTrue(visible(R.id.notaadicional));
        pulsar(R.id.notaadicional);
        Intent nota = siguiente();
        assertEquals(notas_adicionales.class.getName(), nota.getComponent().getClassName());
        notas_adicionales pantalla = Robolectric.buildActivity(notas_adicionales.class, nota).setup().get();
        assertTrue(texto(pantalla, R.id.contenido_nota).startsWith("El primer capítulo de Génesis"));
        // The title joins the book name in capitals with the chapter number.
        assertEquals("Nota adicional para GÉNESIS Cap. 1", texto(pantalla, R.id.titulo_nota));
        pantalla.findViewById(R.id.btn_nota_cerrar).performClick();
        assertTrue(pantalla.isFinishing());

        pulsar(R.id.id_volver_capi);
        // After going back to the chapters, row 1 has no note, so the button is hidden again.
        tocar(R.id.listView_Capitulos, 1);
        assertFalse(visible(R.id.notaadicional));
    }

    /** On a verse screen the drawer, note and book-data buttons can all be seen and tapped. */
    @Test
    public void roundButtonsOfAVerseScreenStandApartAboveTheBanner() {
        abrirVerso(R.id.nav_biblia, 0, 0, 0);
        View decor = home.getWindow().getDecorView();
        // Measures and lays out the whole window at exactly 720×1280, so every view has a size and
        // a position before the boxes are compared.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        Rect banner = caja(R.id.adView22), nota = caja(R.id.notaadicional), libro = caja(R.id.notalibro);
        // Only these three relations are checked: the fab and the note button are above the
        // banner, and the book button is above the note button.
        assertTrue(caja(R.id.fab).bottom <= banner.top);
        assertTrue(nota.bottom <= banner.top);
        assertTrue(libro.bottom <= nota.top);
    }

    /**
     * Builds the view's rectangle in window coordinates from getLocationInWindow and its laid-out
     * size. It first asserts that the view is visible, so a hidden button fails the test here.
     */
    Rect caja(int id) {
        View vista = home.findViewById(id);
        assertTrue(visible(id));
        int[] xy = new int[2];
        vista.getLocationInWindow(xy);
        return new Rect(xy[0], xy[1], xy[0] + vista.getWidth(), xy[1] + vista.getHeight());
    }
}
