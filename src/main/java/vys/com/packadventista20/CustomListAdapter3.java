package vys.com.packadventista20;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each Bible search hit as its reference and its text.
 */
public class CustomListAdapter3 extends ArrayAdapter<NewsItem3> {

    public CustomListAdapter3(Context context, ArrayList<NewsItem3> listData) {
        super(context, R.layout.list_row_cita, R.id.texto, listData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsItem3 item = getItem(position);
        // The reference is the short name, chapter and verse. For example "Gn", "1" and "1" read
        // "Gn 1:1".
        return fila(super.getView(position, convertView, parent),
                item.getlibro_abrev() + " " + item.getcapitulo() + ":" + item.getversiculo(), item.getHeadline());
    }

    /**
     * Fills a list_row_cita row with a reference and a text.
     */
    static View fila(View row, String cita, String texto) {
        ((TextView) row.findViewById(R.id.cita)).setText(cita);
        ((TextView) row.findViewById(R.id.texto)).setText(texto);
        // super.getView has already put toString() into R.id.texto. This call overwrites it with
        // texto, so toString does not decide what the row shows.
        return row;
    }
}
