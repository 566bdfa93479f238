/*
 * Pairs each file extension with a header written as a hex string and a length, and exposes the
 * three values through getters and setters.
 */
package com.evtatix.biz.file;

public enum FileTypeEnum {

    JPEG("jpg", "FFD8FF", 6),
    PNG("png", "89504E47", 8),
    GIF("gif", "47494638", 8),
    TIFF("tif", "49492A00", 8),
    Bitmap("bmp", "424D", 4),
    CAD("dwg", "41433130", 8),
    Photoshop("psd", "38425053", 8),
    Rich_Text_Format("rtf", "7B5C727466", 10),
    XML("xml", "3C3F786D6C", 10),
    HTML("html", "68746D6C3E", 10),
    Email("eml", "44656C69766572792D646174653A", 28),
    Outlook_Express("dbx", "CFAD12FEC5FD746F", 16),
    Outlook("pst", "2142444E", 8),
    /**
     * Word and Excel have the same header and length, so a match on header alone cannot tell them
     * apart; the two Postscript entries below share both values too.
     */
    Word("doc", "D0CF11E0", 8),
    Excel("xls", "D0CF11E0", 8),
    Access("mdb", "5374616E64617264204A", 20),
    WordPerfect("wpd", "FF575043", 8),
    Postscript("eps", "252150532D41646F6265", 20),
    Postscript_2("ps", "252150532D41646F6265", 20),
    Acrobat("pdf", "255044462D312E", 14),
    Quicken("qdf", "AC9EBD8F", 8),
    Password("pwl", "E3828596", 8),
    ZIP("zip", "504B0304", 8),
    RAR("rar", "52617221", 8),
    Wave("wav", "57415645", 8),
    AVI("avi", "41564920", 8),
    Real_Audio("ram", "2E7261FD", 8),
    Real_Media("rm", "2E524D46", 8),
    MPEG("mpg", "000001B", 6),
    Quicktime("mov", "6D6F6F76", 8),
    Windows_Media("asf", "3026B2758E66CF11", 16),
    MIDI("mid", "4D546864", 8);

    /**
     * Length counts hex characters rather than bytes: PNG's eight-character header has length 8,
     * which is four bytes.
     */
    private String keyWords;
    private String header;
    private Integer length;

    FileTypeEnum(String keyWords, String head, Integer length) {
        this.keyWords = keyWords;
        this.header = head;
        this.length = length;
    }

    public String getKeyWords() {
        return keyWords;
    }

    /**
     * Each enum constant is a single shared instance, so calling a setter changes the value for
     * every user of that constant for the rest of the run.
     */
    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public Integer getLength() {
        return length;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

}
