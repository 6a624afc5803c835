package vys.com.packadventista20;

/**
 * Holder for one verse row or commentary entry. Star is "1" when the verse is bookmarked.
 */
public class NewsItem2 {

    private String headline;
    private String libro;
    private String capitulo;
    private String versiculo;
    /**
     * "1" marks a bookmark. Null or any other value counts as not bookmarked.
     */
    private String star;

    public NewsItem2() {

    }

    public String getHeadline() {
        return headline;
    }

    /**
     * Whatever markup the headline holds passes through toString into Html.fromHtml.
     */
    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setlibro(String libro) {
        this.libro = libro;
    }

    public void setcapitulo(String capitulo) {
        this.capitulo = capitulo;
    }

    public void setversiculo(String versiculo) {
        this.versiculo = versiculo;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    @Override
    public String toString() {
        // Lists of these are joined with line breaks and shown through Html.fromHtml, and
        // CustomListAdapter2 shows each row as this text.
        return headline;
    }
}
