package vys.com.packadventista20;

/**
 * Holder for one list row: a book, chapter, verse number, hymn or belief. The headline is what
 * the row shows.
 */
public class NewsItem {

    private String headline;
    private String name;
    /**
     * The id is kept as the string read from the cursor. Buscar_Creencias passes it unchanged as a
     * fragment tag.
     */
    private String id;
    private String color;

    public NewsItem() {

    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getid() {
        return id;
    }

    public void setid(String id) {
        this.id = id;
    }

    public String getcolor() {
        return color;
    }

    public void setcolor(String color) {
        this.color = color;
    }

    /**
     * A null headline makes the row show nothing. Tests compare getItemAtPosition(...).toString()
     * with the shown text.
     */
    @Override
    public String toString() {
        // CustomListAdapter shows each row as this text.
        return headline;
    }
}
