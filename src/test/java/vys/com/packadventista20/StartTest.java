/*
 * Tests start-up and the navigation drawer. Loading waits, then starts Home, which shows Principal
 * in flContent. The floating button opens the drawer and back closes it. Each drawer entry either
 * puts a given fragment class and tag in flContent, or leaves Home through an intent or a dialog.
 * Tests that extend Pantalla use the Home it builds before each test; the start-up test builds its
 * own.
 */
package vys.com.packadventista20;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends Pantalla {

    /** Also the README's start command: prints what Home shows. */
    @Test
    public void loadingOpensHomeWithPrincipalAfterTheAdFails() {
        ActivityController<Loading> loading = Robolectric.buildActivity(Loading.class).setup();
        // Nothing is started right after setup; Loading waits first.
        assertNull(shadowOf(loading.get()).getNextStartedActivity());
        // Moving the main looper's clock forward 2000 ms runs Loading's delayed work. After that
        // Home has been started and Loading is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(loading.get()).getNextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        assertTrue(loading.get().isFinishing());

        // Robolectric only records the intent, so Home is built from it to check what it shows
        // first.
        Home home = Robolectric.buildActivity(Home.class, next).setup().get();
        Fragment inicio = home.getSupportFragmentManager().findFragmentById(R.id.flContent);
        assertTrue(inicio instanceof Principal);
        System.out.println(textos(home.findViewById(R.id.flContent)));
    }

    /**
     * Walks the view tree depth first and appends the text of each TextView on its own line.
     * Buttons are TextViews, so their labels are included as well.
     */
    static String textos(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(textos(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void fabOpensTheDrawerAndBackClosesIt() {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        pulsar(R.id.fab);
        // The drawer slides rather than opening at once, so the frames are run before its state is
        // checked.
        deslizar(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back closes the drawer and Home stays open.
        home.onBackPressed();
        deslizar(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());
    }

    /** Robolectric draws no frames: the drawer slides as it would over a second of frames. */
    private static void deslizar(DrawerLayout drawer) {
        // 50 steps of 20 ms make one second. Each computeScroll call moves the drawer's settle one
        // step.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    @Test
    public void eachDrawerEntryOpensItsScreenWithItsTag() {
        // Each row holds a drawer item id, the fragment class expected in flContent and its tag.
        // Tags repeat across screens: nav_coment and nav_only_coment both show Libros and differ
        // only by tag, 3 against 4.
        Object[][] entradas = {
                {R.id.nav_biblia, Libros.class, "1"}, {R.id.nav_home, Principal.class, "0"},
                {R.id.nav_coment, Libros.class, "3"}, {R.id.nav_only_coment, Libros.class, "4"},
                {R.id.nav_busca_biblia, BuscarBiblia.class, "1"}, {R.id.nav_himn, BuscaHimnos.class, "2"},
                {R.id.nav_creencias, Buscar_Creencias.class, "3"}, {R.id.nav_historial, Historial.class, "3"},
                {R.id.nav_favoritos, Favoritos.class, "5"}};
        // All entries run in the same Home, so each one replaces the fragment left by the previous
        // entry.
        for (Object[] entrada : entradas) {
            menu((Integer) entrada[0]);
            assertEquals(entrada[1], actual().getClass());
            assertEquals(entrada[2], actual().getTag());
        }
    }

    @Test
    public void drawerEntriesThatLeaveHome() {
        menu(R.id.nav_config);
        assertEquals(opciones.class.getName(), siguiente().getComponent().getClassName());

        menu(R.id.nav_share);
        // The share entry starts a chooser; compartido takes the ACTION_SEND intent out of its
        // EXTRA_INTENT.
        Intent compartir = compartido();
        assertEquals(Intent.ACTION_SEND, compartir.getAction());
        assertTrue(compartir.getStringExtra(Intent.EXTRA_TEXT).contains("Nuevo Pack Adventista"));

        menu(R.id.nav_moreapps);
        Intent tienda = siguiente();
        // The more-apps entry opens an http address with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, tienda.getAction());
        assertEquals("http", tienda.getData().getScheme());

        menu(R.id.nav_ads);
        // The ads entry starts no activity; it shows a dialog whose message is the mensaje_ads
        // string.
        Dialog dialogo = ShadowDialog.getLatestDialog();
        assertTrue(dialogo.isShowing());
        assertEquals(home.getString(R.string.mensaje_ads),
                ((TextView) dialogo.findViewById(android.R.id.message)).getText().toString());
    }
}
