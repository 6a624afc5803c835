/*
 * Shows one belief, using the fragment tag as its id. It reads the first row of get_busca_creencia
 * into three text views and passes the same three strings to Home for sharing. The cast requires
 * the host activity to be Home.
 */
package vys.com.packadventista20;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows the belief whose id is the fragment's tag and hands it to Home's share button. Columns:
 * 1 title, 2 body, 3 footer.
 */
public class Creencias extends Fragment {

    public Creencias() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_creencias, container, false);
        // The tag must already hold the belief id, as the replace in Buscar_Creencias sets it.
        Cursor cursor = new DatabaseAccess_historial(getActivity()).get_busca_creencia(getTag());
        // When no row matches, the layout keeps its default text and Home's share button is left
        // untouched.
        if (cursor.moveToFirst()) {
            String titulo = cursor.getString(1);
            String cuerpo = cursor.getString(2);
            String pie = cursor.getString(3);
            ((TextView) rootView.findViewById(R.id.titulo_creencia)).setText(titulo);
            ((TextView) rootView.findViewById(R.id.cuerpo_creencia)).setText(cuerpo);
            ((TextView) rootView.findViewById(R.id.pie_creencia)).setText(pie);
            ((Home) getActivity()).setFab_share_Creencia_Visible(titulo, cuerpo, pie);
        }
        return rootView;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
