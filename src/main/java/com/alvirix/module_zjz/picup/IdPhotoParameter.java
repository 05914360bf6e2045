/*
 * Carries the request settings for an ID photo job together with the source image as Base64 text.
 * PiCupClient fills base64, then Gson turns the whole object into the JSON request body, so each
 * field name becomes a JSON key and renaming a field changes what is sent.
 */
package com.alvirix.module_zjz.picup;

public class IdPhotoParameter {

    /**
     * Overwritten by PiCupClient.postIdPhoto with the compressed image, so any value set by the
     * caller beforehand is replaced.
     */
    private String base64;
    private String bgColor;
    /**
     * Numeric fields are boxed so an unset value stays null, and Gson by default leaves null
     * fields out of the JSON.
     */
    private Integer dpi;
    private String dress;
    private Integer mmHeight;
    private Integer mmWidth;
    private String printBgColor;
    private Integer printMmHeight;
    private Integer printMmWidth;

    public String getBase64() {
        return base64;
    }

    public String getBgColor() {
        return bgColor;
    }

    public Integer getDpi() {
        return dpi;
    }

    public String getDress() {
        return dress;
    }

    public Integer getMmHeight() {
        return mmHeight;
    }

    public Integer getMmWidth() {
        return mmWidth;
    }

    public String getPrintBgColor() {
        return printBgColor;
    }

    public Integer getPrintMmHeight() {
        return printMmHeight;
    }

    public Integer getPrintMmWidth() {
        return printMmWidth;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setDpi(Integer dpi) {
        this.dpi = dpi;
    }

    public void setDress(String dress) {
        this.dress = dress;
    }

    public void setMmHeight(Integer mmHeight) {
        this.mmHeight = mmHeight;
    }

    public void setMmWidth(Integer mmWidth) {
        this.mmWidth = mmWidth;
    }

    public void setPrintBgColor(String printBgColor) {
        this.printBgColor = printBgColor;
    }

    public void setPrintMmHeight(Integer printMmHeight) {
        this.printMmHeight = printMmHeight;
    }

    public void setPrintMmWidth(Integer printMmWidth) {
        this.printMmWidth = printMmWidth;
    }
}
