/*
 * Drives the Bible screens inside Home through the Pantalla helpers: menu, tocar, pulsar, lista,
 * texto, actual and abrirVerso. The tests follow the path from books to chapters to verses and the
 * breadcrumbs back. They also cover the text search, which either opens the verse or, with the
 * commentary radio button, opens the commentary. The test data has three books with GÉNESIS first;
 * its first chapter has five verses.
 */
package vys.com.packadventista20;

import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BibliaTest extends Pantalla {

    /** A short screen, so that the list must scroll to the chosen verse. */
    @Test
    @Config(qualifiers = "w320dp-h320dp")
    public void readsAVerseInItsChapterWithStarAndHistory() {
        // Bookmarks verse 2 of book 10, chapter 1, before navigating, so the star checks can see
        // that verse lit and verse 3 unlit.
        new DatabaseAccess_favoritos(home).agregar("10", "1", 2, "2._ Y la tierra");
        menu(R.id.nav_biblia);
        // The book list shows names in upper case, while the breadcrumb shows the same book as
        // "Génesis".
        assertEquals("GÉNESIS", lista(R.id.listView_libros).getItemAtPosition(0).toString());
        assertEquals(3, lista(R.id.listView_libros).getCount());
        tocar(R.id.listView_libros, 0);
        assertEquals("Libros \n Génesis", texto(R.id.id_volver_libros));
        assertEquals(2, lista(R.id.listView_Capitulos).getCount());
        tocar(R.id.listView_Capitulos, 0);
        assertEquals(5, lista(R.id.listView_Versiculos).getCount());
        // Positions count from zero, so touching position 2 opens verse 3.
        tocar(R.id.listView_Versiculos, 2);

        assertTrue(actual() instanceof mostrar_verso);
        ListView versos = lista(R.id.listView_Mos_versiculos);
        assertEquals(5, versos.getCount());
        assertEquals("3._ Y dijo Dios: Sea la luz: y fué la luz.", versos.getItemAtPosition(2).toString());
        // Requiring a first visible row above zero proves that the list scrolled to the verse, and
        // not just that the verse happened to be on screen.
        assertTrue(versos.getFirstVisiblePosition() > 0);
        assertTrue(versos.getFirstVisiblePosition() <= 2 && 2 <= versos.getLastVisiblePosition());
        // Position 1 is verse 2, the one bookmarked at the start.
        assertEquals(android.R.drawable.btn_star_big_on, estrella(versos, 1));
        assertEquals(android.R.drawable.btn_star_big_off, estrella(versos, 2));
        assertEquals("Versículo\n3", texto(R.id.id_volver_versiculos));

        // Columns 1 to 4 of the visit hold book, chapter, verse and book name. The verse is 3, the
        // one touched, not the bookmarked one.
        Cursor visita = new DatabaseAccess_historial(home).getHistorial_15();
        assertTrue(visita.moveToFirst());
        assertEquals("10 1 3 GÉNESIS", visita.getString(1) + " " + visita.getString(2) + " "
                + visita.getString(3) + " " + visita.getString(4));
    }

    @Test
    public void breadcrumbsGoBackToVersesChaptersAndBooks() {
        // Opens, by zero-based list position, the third book, its second chapter and its first
        // verse. That chapter has three verses.
        abrirVerso(R.id.nav_biblia, 2, 1, 0);
        // Each breadcrumb steps back exactly one level. The counts show the lists are rebuilt for
        // the same book and chapter: three verses, two chapters, three books.
        pulsar(R.id.id_volver_versiculos);
        assertTrue(actual() instanceof Versiculos);
        assertEquals(3, lista(R.id.listView_Versiculos).getCount());
        pulsar(R.id.id_volver_capi);
        assertTrue(actual() instanceof Capitulos);
        assertEquals(2, lista(R.id.listView_Capitulos).getCount());
        pulsar(R.id.id_volver_libros);
        assertTrue(actual() instanceof Libros);
        assertEquals(3, lista(R.id.listView_libros).getCount());
    }

    /** Libros without a tag, reached from a breadcrumb, keeps the mode it was given. */
    @Test
    public void booksReachedBackFromTheCommentaryStayInCommentaryMode() {
        abrirVerso(R.id.nav_coment, 0, 0, 0);
        assertTrue(actual() instanceof ConComentario);
        // Goes back to Libros through the breadcrumb and then goes down again. Landing on
        // ConComentario instead of mostrar_verso shows the commentary mode was kept.
        pulsar(R.id.id_volver_libros);
        tocar(R.id.listView_libros, 1);
        tocar(R.id.listView_Capitulos, 1);
        tocar(R.id.listView_Versiculos, 0);
        assertTrue(actual() instanceof ConComentario);
    }

    /** Types into the Bible search box, which keeps the focus as it does on a phone. */
    void buscar(String texto) {
        menu(R.id.nav_busca_biblia);
        EditText buscado = home.findViewById(R.id.txt_buscar_biblia);
        shadowOf(home).setCurrentFocus(buscado);
        buscado.setText(texto);
    }

    @Test
    public void searchListsMatchingVersesAndOpensTheChosenOne() {
        // Three verses contain "principio". getbuscar orders hits by book, chapter and verse, so
        // the Gn hit comes first and the Jn hit last.
        buscar("principio");
        pulsar(R.id.Btn_buscar_biblia);
        ListView resultado = lista(R.id.lista_resultado);
        assertEquals(3, resultado.getCount());
        assertEquals("Gn 1:1", fila(resultado, 0, R.id.cita));
        assertEquals("Jn 1:2", fila(resultado, 2, R.id.cita));

        // Opening a hit sets both breadcrumbs from that hit, here Juan and verse 2.
        tocar(R.id.lista_resultado, 2);
        assertTrue(actual() instanceof mostrar_verso);
        assertEquals("Versículo\n2", texto(R.id.id_volver_versiculos));
        assertEquals("Libros \n Juan", texto(R.id.id_volver_libros));
    }

    @Test
    public void searchWithTheCommentaryRadioOpensTheCommentary() {
        // The radio button has to be chosen before the search button is pressed, so the hit opens
        // ConComentario. That chapter has three verses, and verse 1 has no commentary entry.
        buscar("Nicodemo");
        pulsar(R.id.rdio_coment);
        pulsar(R.id.Btn_buscar_biblia);
        assertEquals(1, lista(R.id.lista_resultado).getCount());
        tocar(R.id.lista_resultado, 0);
        assertTrue(actual() instanceof ConComentario);
        assertEquals(3, lista(R.id.listView_biblia).getCount());
        assertTrue(texto(R.id.comentario).contains("No se encontraron comentarios para el Versículo 1"));
    }

    @Test
    public void searchWithNoHitsListsNothing() {
        buscar("zzz");
        pulsar(R.id.Btn_buscar_biblia);
        // A search with no match leaves an empty list rather than failing.
        assertEquals(0, lista(R.id.lista_resultado).getCount());
    }
}
