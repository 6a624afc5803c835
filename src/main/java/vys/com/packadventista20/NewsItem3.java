package vys.com.packadventista20;

/**
 * Holder for one verse row. The headline accessors read and write the verso field.
 */
public class NewsItem3 {


    private String verso;
    private String id;
    private String capitulo;
    private String versiculo;
    private String cual;
    private String libro_abrev;


    public NewsItem3() {

    }

    public String getHeadline() {
        return verso;
    }

    public void setHeadline(String headline) {
        this.verso = headline;
    }

    public String getid() {
        return id;
    }

    public void setid(String thumbnailUrl) {
        this.id = thumbnailUrl;
    }

    public String getcapitulo() {
        return capitulo;
    }

    public void setcapitulo(String color) {
        this.capitulo = color;
    }

    public String getversiculo() {
        return versiculo;
    }

    public void setVersiculo(String timestamp) {
        this.versiculo = timestamp;
    }
    public String getcual() {
        return cual;
    }

    public void setcual(String timestamp) {
        this.cual = timestamp;
    }
    public String getlibro_abrev() {
        return libro_abrev;
    }

    public void setlibro_abrev(String timestamp) {
        this.libro_abrev = timestamp;
    }

    @Override
    public String toString() {
        // Chapter, verse, cual and libro_abrev are joined with no separators, so for example
        // chapter "3" and verse "16" print as "316".
        return "[ headline="+verso+",  ID="+id+", COLOR="+capitulo+versiculo+cual+libro_abrev;
    }
}
