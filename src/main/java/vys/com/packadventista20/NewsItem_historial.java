/*
 * Mutable holder with the same fields, accessors and toString layout as NewsItem_favoritos, filled
 * through setters after the no-argument constructor; any field left unset stays null.
 */
package vys.com.packadventista20;

public class NewsItem_historial {

    private String headline;
    private String Name;
    private String id;
    private String capi;
    private String versi;
    private String texto;
    private String color;
    private String abrev;
    public NewsItem_historial() {

    }
    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getid() {
        return id;
    }

    public void setid(String id) {
        this.id = id;
    }

    public String getcapi() {
        return capi;
    }

    public void setcapi(String capi) {
        this.capi = capi;
    }

    public  String gettexto(){return texto;}

    public void settexto(String s){
        texto=s;
    }
    public String getVersi() {
        return versi;
    }

    public void setVersi(String versi) {
        this.versi = versi;
    }

    /**
     * Prints headline, then texto under "reporter Name" and versi under "ID", then capi, id and
     * Name with no separators; with every field unset each value prints as null.
     */
    @Override
    public String toString() {
        return "[ headline="+headline+", reporter Name="+texto+", ID="+versi+", COLOR="+capi+id+Name;
    }
}
