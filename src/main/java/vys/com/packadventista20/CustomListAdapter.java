package vys.com.packadventista20;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Shows each NewsItem as its headline: books, chapters, verse numbers, hymns and beliefs.
 */
public class CustomListAdapter extends ArrayAdapter<NewsItem> {

    public CustomListAdapter(Context context, ArrayList<NewsItem> listData) {
        // This constructor has no text field id, so list_row must be a TextView itself. Each row
        // shows toString().
        super(context, R.layout.list_row, listData);
    }
}
