/*
 * Config reply that Gson fills by field name; with no setters, keys missing from the JSON stay
 * null.
 */
package co.telnofen.bxsdkdemo.model;

//配置接口的返回
public class ControlerBean {

    private String success;
    private String showWeb;
    private String url;

    public String getSuccess() {
        return success;
    }

    public String getShowWeb() {
        return showWeb;
    }

    public String getUrl() {
        return url;
    }
}
