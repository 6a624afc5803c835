/*
 * Tests the history and favourites screens by driving Home through the Pantalla helpers. Verses
 * opened from the drawer are recorded and listed newest first. Tapping a row reopens that verse in
 * the commentary screen, and a long press asks before deleting the row. One test calls
 * DatabaseAccess_historial directly to pin its return strings and the fifteen-row limit of
 * getHistorial_15. The other test toggles a favourite from a commentary verse's context menu and
 * follows the star and the favourites list.
 */
package vys.com.packadventista20;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.MenuItem;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistorialFavoritosTest extends Pantalla {

    @Test
    public void historyListsTheNewestVisitsOpensThemAndDeletesOnLongPress() {
        // This visit is shown later as "Gn 2:2" and the next one as "Jn 1:3", because book,
        // chapter and verse are zero-based row positions in each list. The second visit is the
        // newer one, so it is listed first.
        abrirVerso(R.id.nav_biblia, 0, 1, 1);
        abrirVerso(R.id.nav_coment, 2, 0, 2);
        menu(R.id.nav_historial);
        ListView historial = lista(R.id.listView_lista_histo);
        assertEquals(2, historial.getCount());
        assertEquals("Jn 1:3", fila(historial, 0, R.id.cita));
        // The texto field of a history row holds the book name in capitals, not the verse text.
        assertEquals("JUAN", fila(historial, 0, R.id.texto));
        assertEquals("Gn 2:2", fila(historial, 1, R.id.cita));

        // Row 1 was first opened from the Bible entry, yet tapping it opens ConComentario.
        tocar(R.id.listView_lista_histo, 1);
        assertTrue(actual() instanceof ConComentario);
        assertEquals("Versículo\n2", texto(R.id.id_volver_versiculos));
        assertTrue(texto(R.id.comentario).contains("V.2->\n\nEl día séptimo."));

        // Opening Gn 2:2 again moved it to the top, so the order has flipped.
        menu(R.id.nav_historial);
        historial = lista(R.id.listView_lista_histo);
        assertEquals("Gn 2:2", fila(historial, 0, R.id.cita));
        // Calls the long-click listener directly on row 1, which is now Jn 1:3; the confirmation
        // dialog is then read from the shadow.
        historial.getOnItemLongClickListener().onItemLongClick(historial, null, 1, 1);
        AlertDialog pregunta = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("¿Desea Eliminar del Historial?", shadowOf(pregunta).getMessage().toString());
        pregunta.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so that any work the button posted has finished before the toast
        // and the list are read.
        idle();
        // The double space in this message is expected exactly as written.
        assertEquals("Versículo  Eliminado de Historial", ShadowToast.getTextOfLatestToast());
        historial = lista(R.id.listView_lista_histo);
        assertEquals(1, historial.getCount());
        assertEquals("Gn 2:2", fila(historial, 0, R.id.cita));
    }

    @Test
    public void historyKeepsOneRowPerVerseNewestFirstAndDeletesOnlyWhatIsThere() {
        DatabaseAccess_historial historia = new DatabaseAccess_historial(home);
        // A new verse gives "Exito". Recording the same book, chapter and verse again gives
        // "Update", so the table keeps one row per verse.
        assertEquals("Exito", historia.historial(10, 1, 1, "GÉNESIS"));
        assertEquals("Exito", historia.historial(500, 3, 2, "JUAN"));
        assertEquals("Update", historia.historial(10, 1, 1, "GÉNESIS"));
        Cursor filas = historia.getHistorial_all();
        assertEquals(2, filas.getCount());
        filas.moveToFirst();
        // The Genesis row was updated last, so it comes first and column 1 holds 10, not 500.
        assertEquals("10", filas.getString(1));
        assertEquals("Exito", historia.delete("10", "1", "1"));
        // Deleting a row that no longer exists gives "Fracaso", not an exception.
        assertEquals("Fracaso", historia.delete("10", "1", "1"));
        assertEquals(1, historia.getHistorial_all().getCount());

        // After the delete, only the Juan row is left. The 16 Psalm verses bring the table to 17
        // rows, of which getHistorial_15 returns 15, newest first, so row 0 holds verse 16 in
        // column 3.
        for (int verso = 1; verso <= 16; verso++) {
            historia.historial(230, 119, verso, "SALMOS");
        }
        Cursor recientes = historia.getHistorial_15();
        assertEquals(15, recientes.getCount());
        recientes.moveToFirst();
        assertEquals("16", recientes.getString(3));
    }

    /**
     * Long-presses a verse row, has the row build its context menu and returns entry 6 after
     * checking its title. The same entry adds the favourite or removes it, depending on the
     * verse's current state.
     */
    MenuItem favorito(ListView versos, int position) {
        versos.getOnItemLongClickListener().onItemLongClick(versos, null, position, position);
        MenuItem entrada = opcion(versos, 6);
        assertEquals("Agregar/Quitar de Favoritos", entrada.getTitle().toString());
        return entrada;
    }

    @Test
    public void aVerseIsBookmarkedFromTheCommentaryListedInFavouritesAndRemoved() {
        abrirVerso(R.id.nav_coment, 1, 1, 0);
        ListView versos = lista(R.id.listView_biblia);
        // elegir returns whether Home handled the entry; row 1 is verse 2.
        assertTrue(elegir(favorito(versos, 1)));
        assertEquals("Versículo 2 agregado con Exito", ShadowToast.getTextOfLatestToast());

        menu(R.id.nav_favoritos);
        ListView favoritos = lista(R.id.listView_lista_fav);
        assertEquals(1, favoritos.getCount());
        assertEquals("Sal 23:2", fila(favoritos, 0, R.id.cita));
        assertEquals("2._ En lugares de delicados pastos me hará yacer: junto á aguas de reposo me pastoreará.",
                fila(favoritos, 0, R.id.texto));
        tocar(R.id.listView_lista_fav, 0);
        assertTrue(actual() instanceof ConComentario);
        versos = lista(R.id.listView_biblia);
        assertEquals("Versículo\n2", texto(R.id.id_volver_versiculos));
        // The star of each row follows the favourites table: on for the saved verse 2, off for
        // verse 1.
        assertEquals(android.R.drawable.btn_star_big_on, estrella(versos, 1));
        assertEquals(android.R.drawable.btn_star_big_off, estrella(versos, 0));

        elegir(favorito(versos, 1));
        // The trailing space in this toast is part of the expected text.
        assertEquals("El versículo 2 eliminado de Favoritos ", ShadowToast.getTextOfLatestToast());
        menu(R.id.nav_favoritos);
        assertFalse(lista(R.id.listView_lista_fav).getCount() > 0);
    }
}
