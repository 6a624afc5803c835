/*
 * Tests the two commentary screens: ConComentario, a verse list beside its commentary, and
 * solo_comentario, the commentary alone with buttons for the previous and next verse. Both are
 * reached through abrirVerso, by zero-based positions of book, chapter and verse, or directly
 * through arguments. enlaces collects the link targets of the commentary text, so the tests can
 * check how references become ver-refer addresses. copiado reads the clipboard, and the context
 * menus are checked for copying and sharing. The last test follows a link into Ver_Referencias.
 */
package vys.com.packadventista20;

import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ListView;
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
public class ComentarioTest extends Pantalla {

    /**
     * The view's text must be a Spanned, or the cast throws. Text with no links gives an empty
     * array, and the URLs come in the order getSpans returns them.
     */
    static String[] enlaces(TextView vista) {
        Spanned texto = (Spanned) vista.getText();
        URLSpan[] spans = texto.getSpans(0, texto.length(), URLSpan.class);
        String[] urls = new String[spans.length];
        for (int i = 0; i < spans.length; i++) {
            urls[i] = spans[i].getURL();
        }
        return urls;
    }

    /**
     * Returns the text of the first item of the current clip, that is, whatever the last copy put
     * there.
     */
    String copiado() {
        return home.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void commentaryScreenShowsTheChapterAndEachVerseCommentary() {
        abrirVerso(R.id.nav_coment, 0, 0, 0);
        assertTrue(actual() instanceof ConComentario);
        // The chapter lists all five verses, while the commentary starts at verse 1.
        assertEquals(5, lista(R.id.listView_biblia).getCount());
        String comentario = texto(R.id.comentario);
        // Each entry reads "V.n->", then a blank line, then the text.
        assertTrue(comentario.contains("V.1->\n\nEn el principio."));
        // Link labels must read with the short names "Jn" and "Sal", and neither of the other two
        // labels may appear anywhere.
        assertTrue(comentario.contains("Jn 1:1") && comentario.contains("Sal 23:1"));
        assertFalse(comentario.contains("Joh") || comentario.contains("Psa"));
        String[] urls = enlaces(home.findViewById(R.id.comentario));
        // The expected address keeps a space after "capitulo=", so a trimmed value fails the test.
        // Only the first link carries a lib parameter.
        assertEquals("ver-refer://referencias?libro=500&capitulo= 1&versiculo=1&lib=Gn", urls[0]);
        assertEquals("ver-refer://referencias?libro=230&capitulo= 23&versiculo=1", urls[1]);

        // Touching a row moves the commentary and the verse breadcrumb to that verse, here
        // position 3 for verse 4.
        tocar(R.id.listView_biblia, 3);
        assertTrue(texto(R.id.comentario).contains("V.4->\n\nLa luz era buena."));
        assertEquals("Versículo\n4", texto(R.id.id_volver_versiculos));
        tocar(R.id.listView_biblia, 2);
        // A verse without an entry shows a message that names the verse.
        assertTrue(texto(R.id.comentario).contains("No se encontraron comentarios para el Versículo 3"));

        Cursor visita = new DatabaseAccess_historial(home).getHistorial_15();
        assertTrue(visita.moveToFirst());
        // The first history row is verse 1, the verse opened through the lists, and not a verse
        // touched afterwards.
        assertEquals("10 1 1", visita.getString(1) + " " + visita.getString(2) + " " + visita.getString(3));
    }

    @Test
    public void commentaryOnlyStepsToTheNextAndPreviousVerse() {
        // Verse position 1 opens verse 2 on the screen that shows only the commentary.
        abrirVerso(R.id.nav_only_coment, 0, 0, 1);
        assertTrue(actual() instanceof solo_comentario);
        assertTrue(texto(R.id.comentario).contains("V.2->\n\nDesadornada y vacía."));
        // btn_sig advances one verse at a time, even onto a verse with no entry, and the
        // breadcrumb follows.
        pulsar(R.id.btn_sig);
        assertTrue(texto(R.id.comentario).contains("No se encontraron comentarios para el Versículo 3"));
        assertEquals("Versículo\n3", texto(R.id.id_volver_versiculos));
        pulsar(R.id.btn_sig);
        // Verse 4's entry carries its own link, which must point to book 230, chapter 1, verse 3.
        assertTrue(texto(R.id.comentario).contains("V.4->\n\nLa luz era buena. Cada obra de la creación recibe la aprobación de Dios. Compárese Sal 1:3"));
        assertEquals("ver-refer://referencias?libro=230&capitulo= 1&versiculo=3&lib=Gn",
                enlaces(home.findViewById(R.id.comentario))[0]);
        pulsar(R.id.btn_ant);
        assertTrue(texto(R.id.comentario).contains("No se encontraron comentarios para el Versículo 3"));
    }

    @Test
    public void commentaryOnlyReturnsToTheChaptersPastEitherEndOfTheChapter() {
        // btn_ant on verse 1 leaves the chapter and returns to Capitulos.
        abrirVerso(R.id.nav_only_coment, 0, 0, 0);
        pulsar(R.id.btn_ant);
        assertTrue(actual() instanceof Capitulos);
        assertEquals(2, lista(R.id.listView_Capitulos).getCount());

        tocar(R.id.listView_Capitulos, 0);
        tocar(R.id.listView_Versiculos, 4);
        assertTrue(actual() instanceof solo_comentario);
        // Verse 5 is the last of the five, so btn_sig also leaves to Capitulos.
        pulsar(R.id.btn_sig);
        assertTrue(actual() instanceof Capitulos);
    }

    @Test
    public void commentaryContextMenuCopiesAndSharesTheVerseAndItsCommentary() {
        abrirVerso(R.id.nav_coment, 0, 0, 0);
        ListView versos = lista(R.id.listView_biblia);
        // Calls the long-click listener directly on position 1, verse 2. In this menu, option 1
        // copies and option 2 shares.
        versos.getOnItemLongClickListener().onItemLongClick(versos, null, 1, 1);

        assertTrue(elegir(opcion(versos, 1)));
        // The copy holds the verse with an arrow marker, followed by a commentary section that
        // here begins with verse 1's entry.
        assertTrue(copiado().startsWith("SANTA BIBLIA\n-> Ver. 2._ Y la tierra estaba desadornada"));
        assertTrue(copiado().contains("COMENTARIO BIBLICO ADVENTISTA\nV.1-> En el principio."));

        assertTrue(elegir(opcion(versos, 2)));
        Intent compartir = compartido();
        assertEquals(Intent.ACTION_SEND, compartir.getAction());
        // The shared text has no arrow marker, and the subject names the verse.
        assertTrue(compartir.getStringExtra(Intent.EXTRA_TEXT).startsWith("SANTA BIBLIA\nVer. 2._ Y la tierra"));
        assertEquals("COMENTARIO BÍBLICO Ver. 2", compartir.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void commentaryOnlyContextMenuCopiesAndSharesTheCommentary() {
        abrirVerso(R.id.nav_only_coment, 0, 0, 0);
        TextView comentario = home.findViewById(R.id.comentario);
        // The long-click goes to the commentary text itself, through its shadow. In this menu,
        // options 4 and 5 copy and share.
        shadowOf(comentario).getOnLongClickListener().onLongClick(comentario);

        assertTrue(elegir(opcion(comentario, 4)));
        assertTrue(copiado().startsWith("\n-> Ver. 1\nCOMENTARIO BIBLICO ADVENTISTA\nV.1-> En el principio."));

        assertTrue(elegir(opcion(comentario, 5)));
        assertTrue(compartido().getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("COMENTARIO BIBLICO ADVENTISTA\nVer. 1\nV.1-> En el principio."));
    }

    @Test
    public void linksToVerse3AndVerse31OfAChapterEachKeepTheirOwnVerse() {
        // Rewrites verse 5's commentary to hold two links whose targets differ only by a trailing
        // digit. Each link must then resolve to its own verse, 3 and 31, and not one to the other.
        new DatabaseOpenHelper_comentario(home).getWritableDatabase().execSQL(
                "update commentaries set text=? where book_number=10 and chapter_number_from=1 and verse_number_from=5",
                new Object[]{"<p>Véanse <a href='B:10 1:3'>Gen 1:3</a> y <a href='B:10 1:31'>Gen 1:31</a>.</p>"});
        // Verse position 4 is verse 5, the rewritten entry.
        abrirVerso(R.id.nav_only_coment, 0, 0, 4);
        String[] urls = enlaces(home.findViewById(R.id.comentario));
        assertEquals("ver-refer://referencias?libro=10&capitulo= 1&versiculo=3&lib=Gn", urls[0]);
        assertEquals("ver-refer://referencias?libro=10&capitulo= 1&versiculo=31&lib=Gn", urls[1]);
        // ConComentario must resolve the second link the same way.
        abrirVerso(R.id.nav_coment, 0, 0, 4);
        assertEquals("ver-refer://referencias?libro=10&capitulo= 1&versiculo=31&lib=Gn",
                enlaces(home.findViewById(R.id.comentario))[1]);
    }

    /** A verse range, as the commentary screens take it, opens on its first verse. */
    @Test
    public void commentaryOnlyOpensAVerseRangeOnItsFirstVerse() {
        // These keys and values are the arguments the commentary screens read. "versiculo" holds
        // the range "4-5".
        Bundle valores = new Bundle();
        valores.putString("Cual", "solo");
        valores.putString("libro", "10");
        valores.putString("lib", "Gn");
        valores.putString("capitulo", "1");
        valores.putString("versiculo", "4-5");
        valores.putString("NombreLibro", "GÉNESIS");
        Fragment pantalla = new solo_comentario();
        pantalla.setArguments(valores);
        // Skips the lists and puts the screen straight into flContent. idle runs the pending
        // commit before the checks.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.flContent, pantalla).commit();
        idle();
        assertTrue(texto(R.id.comentario).startsWith("V.4->\n\nLa luz era buena."));
        assertEquals("Versículo\n4", texto(R.id.id_volver_versiculos));
    }

    @Test
    public void aCommentaryLinkOpensTheReferencedVerseAndItsCommentary() {
        abrirVerso(R.id.nav_coment, 0, 0, 0);
        TextView comentario = home.findViewById(R.id.comentario);
        Spanned texto = (Spanned) comentario.getText();
        // Clicks the first link, which targets Juan 1:1. siguiente returns the activity it
        // started.
        texto.getSpans(0, texto.length(), URLSpan.class)[0].onClick(comentario);
        Intent ver = siguiente();
        // The package manager must resolve the ver-refer intent to Ver_Referencias.
        assertEquals(Ver_Referencias.class.getName(),
                home.getPackageManager().resolveActivity(ver, 0).activityInfo.name);

        // Builds Ver_Referencias from that same intent, to check what the link opens.
        Ver_Referencias referencia = Robolectric.buildActivity(Ver_Referencias.class, ver).setup().get();
        assertEquals("Juan Cap: 1", ((TextView) referencia.findViewById(R.id.txt_cita)).getText().toString());
        assertEquals("1._ En el principio era el Verbo, y el Verbo era con Dios, y el Verbo era Dios.",
                ((TextView) referencia.findViewById(R.id.txt_verso_ref)).getText().toString());
        TextView suComentario = referencia.findViewById(R.id.txt_coment_ref);
        assertTrue(suComentario.getText().toString().contains("V.1->\n\nEn el principio era el Verbo."));
        // The commentary shown inside the reference also has its references turned into links.
        assertEquals("ver-refer://referencias?libro=10&capitulo= 1&versiculo=1&lib=Gn", enlaces(suComentario)[0]);
    }
}
