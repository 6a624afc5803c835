package vys.com.packadventista20;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.junit.Before;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives Home the way a user does: drawer entries, list rows, buttons.
 */
abstract class Pantalla {

    Home home;

    @Before
    public void abrirHome() {
        // A fresh Home before each test keeps drawer, fragment and database state from leaking
        // between tests.
        home = Robolectric.buildActivity(Home.class).setup().get();
    }

    static void idle() {
        // Runs queued main-looper work, such as fragment transactions and posted tasks, so the
        // asserts see its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void menu(int id) {
        NavigationView nav = home.findViewById(R.id.nav_view);
        // Fires the drawer's item listener just as a tap on that entry would.
        nav.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    Fragment actual() {
        return home.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    void tocar(int listId, int position) {
        ListView lista = home.findViewById(listId);
        // The row view comes from the adapter because the list has no laid-out children. Position
        // and id are passed as a real tap passes them.
        lista.performItemClick(lista.getAdapter().getView(position, null, lista), position,
                lista.getItemIdAtPosition(position));
        idle();
    }

    void pulsar(int id) {
        home.findViewById(id).performClick();
        idle();
    }

    String texto(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    ListView lista(int id) {
        return home.findViewById(id);
    }

    /** The text of a view in a list row. */
    static String fila(ListView lista, int position, int id) {
        // A new row view is built on each call, so the result does not depend on scrolling or view
        // reuse.
        View fila = lista.getAdapter().getView(position, null, lista);
        return ((TextView) fila.findViewById(id)).getText().toString();
    }

    /** The drawable of a verse row's star. */
    static int estrella(ListView lista, int position) {
        View fila = lista.getAdapter().getView(position, null, lista);
        return shadowOf(((ImageView) fila.findViewById(R.id.estrella)).getDrawable()).getCreatedFromResId();
    }

    /** The entry of the context menu that the screen builds for the view, as the framework asks. */
    MenuItem opcion(View vista, int id) {
        ContextMenuBuilder menu = new ContextMenuBuilder(home);
        // This calls the screen's context-menu creation for the view, as a long press does.
        vista.createContextMenu(menu);
        return menu.findItem(id);
    }

    /** Picks the entry as the window does once the user taps it. */
    boolean elegir(MenuItem opcion) {
        // Context-menu selections arrive through this window callback, which passes them on to the
        // screen that built the menu.
        boolean hecho = home.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, opcion);
        idle();
        return hecho;
    }

    boolean visible(int id) {
        return home.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Opens a verse from the drawer entry through its book, chapter and verse rows. */
    void abrirVerso(int entrada, int libro, int capitulo, int verso) {
        menu(entrada);
        tocar(R.id.listView_libros, libro);
        tocar(R.id.listView_Capitulos, capitulo);
        tocar(R.id.listView_Versiculos, verso);
    }

    Intent siguiente() {
        // Each call takes one started intent off the queue, so call it once per start.
        return shadowOf(home).getNextStartedActivity();
    }

    /** The intent inside the chooser that the app started last. */
    Intent compartido() {
        Intent chooser = siguiente();
        // Sharing is started through a chooser. The real send intent is carried in EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
