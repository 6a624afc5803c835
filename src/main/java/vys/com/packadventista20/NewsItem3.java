/*
 * Plain mutable holder of six string fields, filled through setters after the no-argument
 * constructor, with no checks; any field left unset stays null.
 */
package vys.com.packadventista20;

public class NewsItem3 {


    private String verso;
    private String id;
    private String capitulo;
    private String versiculo;
    private String cual;
    private String libro_abrev;


    public NewsItem3() {

    }

    /**
     * The headline accessors read and write the verso field.
     */
    public String getHeadline() {
        return verso;
    }

    public void setHeadline(String headline) {
        this.verso = headline;
    }

    public String getid() {
        return id;
    }

    public void setid(String id) {
        this.id = id;
    }

    public String getcapitulo() {
        return capitulo;
    }

    public void setcapitulo(String capitulo) {
        this.capitulo = capitulo;
    }

    public String getversiculo() {
        return versiculo;
    }

    public void setVersiculo(String versiculo) {
        this.versiculo = versiculo;
    }
    public String getcual() {
        return cual;
    }

    public void setcual(String cual) {
        this.cual = cual;
    }
    public String getlibro_abrev() {
        return libro_abrev;
    }

    public void setlibro_abrev(String libro_abrev) {
        this.libro_abrev = libro_abrev;
    }

    /**
     * Only verso and id get labels; the other four fields follow COLOR= with no separators, so
     * capitulo "3" and versiculo "16" with cual and libro_abrev unset print as 316nullnull.
     */
    @Override
    public String toString() {
        return "[ headline="+verso+",  ID="+id+", COLOR="+capitulo+versiculo+cual+libro_abrev;
    }
}
