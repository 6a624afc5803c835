/*
 * Walks the beliefs screens in one test: search, list all, open a belief, share it, and leave. The
 * share button in Home stays hidden until Creencias hands it a belief, and goes back to hidden on
 * the home screen. The share intent is built from the belief's title, body and footer.
 */
package vys.com.packadventista20;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CreenciasTest extends Pantalla {

    @Test
    public void searchesABeliefShowsItAndSharesIt() {
        menu(R.id.nav_creencias);
        assertFalse(visible(R.id.fab_share_creencia));
        ((EditText) home.findViewById(R.id.busca_creencia)).setText("Sáb");
        // Lets pending main-thread work finish before the list is counted.
        idle();
        assertEquals(1, lista(R.id.listView_resultado_creencias).getCount());
        pulsar(R.id.todas_creencias);
        // Listing all shows the four beliefs, whatever the search found before.
        assertEquals(4, lista(R.id.listView_resultado_creencias).getCount());
        assertEquals("La Trinidad", lista(R.id.listView_resultado_creencias).getItemAtPosition(1).toString());
        tocar(R.id.listView_resultado_creencias, 1);

        assertTrue(actual() instanceof Creencias);
        // The belief id reaches Creencias as the fragment tag.
        assertEquals("2", actual().getTag());
        assertEquals("La Trinidad", texto(R.id.titulo_creencia));
        assertTrue(texto(R.id.cuerpo_creencia).startsWith("Hay un solo Dios"));
        assertEquals("Deut. 6:4; Mat. 28:19; 2 Cor. 13:14.", texto(R.id.pie_creencia));
        assertTrue(visible(R.id.fab_share_creencia));

        pulsar(R.id.fab_share_creencia);
        Intent compartir = compartido();
        assertEquals("La Trinidad", compartir.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(compartir.getStringExtra(Intent.EXTRA_TEXT).startsWith(
                "Nuevo Pack Adventista\n Creencia La Trinidad\n Hay un solo Dios"));
        // The footer appears on a line of its own inside the shared text.
        assertTrue(compartir.getStringExtra(Intent.EXTRA_TEXT).contains("\nDeut. 6:4; Mat. 28:19; 2 Cor. 13:14.\n"));

        menu(R.id.nav_home);
        // Going home hides the share button again.
        assertFalse(visible(R.id.fab_share_creencia));
    }
}
