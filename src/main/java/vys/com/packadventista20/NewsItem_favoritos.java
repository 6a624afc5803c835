/*
 * Plain mutable holder of string fields, filled through setters after the no-argument constructor;
 * any field left unset stays null.
 */
package vys.com.packadventista20;

public class NewsItem_favoritos {

    private String headline;
    private String Name;
    private String id;
    private String capi;
    private String versi;
    private String texto;
    private String color;
    private String abrev;



    public NewsItem_favoritos() {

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
     * Labels do not follow the fields: texto prints after "reporter Name" and versi after "ID",
     * and capi, id and Name run together, so capi "5", id "12" and an unset Name print as 512null.
     */
    @Override
    public String toString() {
        return "[ headline="+headline+", reporter Name="+texto+", ID="+versi+", COLOR="+capi+id+Name;
    }
}
