/*
 * The base adapter fills the row, then CustomListAdapter3.fila writes the visit's reference and
 * the book name from getHeadline.
 */
package vys.com.packadventista20;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Shows each visit as its reference and the book's name.
 */
public class CustomListAdapter_historial extends ArrayAdapter<NewsItem_historial> {

    public CustomListAdapter_historial(Context context, ArrayList<NewsItem_historial> listData) {
        super(context, R.layout.list_row_cita, R.id.texto, listData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsItem_historial item = getItem(position);
        // The reference joins id, chapter and verse as "id chap:verse". For example, "Gn", "1" and
        // "3" give "Gn 1:3".
        return CustomListAdapter3.fila(super.getView(position, convertView, parent),
                item.getid() + " " + item.getcapi() + ":" + item.getVersi(), item.getHeadline());
    }
}
