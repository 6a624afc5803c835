/*
 * Feeds the button for all beliefs and the search box into one routine, buscar, which turns a
 * cursor of beliefs into a clickable list. onCreateView sets rootView and db, which buscar and the
 * text watcher use later, so it must run before either of them. Each call to buscar replaces the
 * adapter and the click listener, so only the latest query is shown. A tapped row passes its
 * belief id to Creencias as the fragment tag, and Creencias reads it back with getTag.
 */
package vys.com.packadventista20;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Searches the beliefs by name as the text changes, or lists them all, and opens the chosen one
 * in Creencias in place of itself inside R.id.flContent, tagged with its id.
 */
public class Buscar_Creencias extends Fragment {
    /**
     * Kept in a field because the text watcher and buscar look up the result list after
     * onCreateView has returned.
     */
    View rootView = null;
    DatabaseAccess_historial db;

    public Buscar_Creencias() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_buscar_creencias, container, false);
        db = new DatabaseAccess_historial(getActivity());
        Button todas = rootView.findViewById(R.id.todas_creencias);
        // Listing all of them rebuilds the list from scratch and drops any search results shown
        // before.
        todas.setOnClickListener(v -> buscar(db.get_busca_creencia_all()));
        EditText texto = rootView.findViewById(R.id.busca_creencia);
        texto.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                // An empty box hides the results, as in BuscaHimnos.
                if (s.length() >= 1) {
                    // Every edit runs a new query with the whole current text, so setting "Sáb"
                    // searches for "Sáb" and not just the last letter typed.
                    buscar(db.getcreencia(s.toString()));
                } else {
                    // Only hides the list. The old adapter stays in place until the next non-empty
                    // query replaces it and shows the list again.
                    rootView.findViewById(R.id.listView_resultado_creencias).setVisibility(View.INVISIBLE);
                }
            }
        });
        return rootView;
    }

    /**
     * Lists the beliefs of the cursor: column 0 is the id, 1 the name.
     */
    private void buscar(Cursor cursor) {
        ArrayList<NewsItem> listData = new ArrayList<>();
        // An empty cursor skips the loop, so the list becomes visible but has no rows.
        if (cursor.moveToFirst()) {
            do {
                NewsItem newsData = new NewsItem();
                newsData.setHeadline(cursor.getString(1));
                newsData.setid(cursor.getString(0));
                listData.add(newsData);
            } while (cursor.moveToNext());
        }
        final ListView lista = rootView.findViewById(R.id.listView_resultado_creencias);
        lista.setAdapter(new CustomListAdapter(getActivity(), listData));
        // Needed because an emptied search box may have hidden the list earlier.
        lista.setVisibility(View.VISIBLE);
        lista.setOnItemClickListener((parent, view, position, id) -> {
            NewsItem newsData = (NewsItem) lista.getItemAtPosition(position);
            // No back stack entry is added, and the id reaches Creencias only as the tag, never
            // through arguments.
            getFragmentManager().beginTransaction()
                    .replace(R.id.flContent, new Creencias(), newsData.getid()).commit();
        });
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
