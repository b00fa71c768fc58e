/*
 * A data holder for one assessment record: it carries record and assessment ids, score, date,
 * period, unit, department and the person's post details on top of the inherited user fields. It
 * also has static helpers that turn a string or byte array into Base64 text and back. Strings go
 * to bytes in GBK before encoding, and decoded bytes are read as GBK text. A main method shows the
 * round trip by building a query link from encoded values.
 */
package com.lorlalio.business.hr.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Date;

import org.apache.commons.codec.binary.Base64;

public class AccessVO extends UserDataVO {
    //    'ZID', '考核记录主键id',
    private String zid;
    //	'考核id'
    private String aid;
    private String khxs;
    private String khdj;
    private String nf;
    private String khpj;

    //    khmc	考核名称
    private String khmc;
    //    考核分数
    private BigDecimal fs;

    /**
     * Jackson writes khsj as a date-only string computed in the GMT+8 zone, so any time-of-day is
     * dropped from the JSON.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    //考核时间
    private Date khsj;

    //	考核年度'
    private String yearf;

    //	考核月份'
    private String yf;

    //	单位id'
    private String dwid;

    //	单位名称'
    private String dw;

    //	部门id'
    private String bmid;
    //	部门名称'
    private String bm;

    private String name;

    //	岗位'
    private String gw;

    //	职务序号'
    private String zzxh;

    //	学历'
    private String xl;

    //	职称级别'
    private String zcjb;

    private String url;


    /**
     * Overrides the inherited accessor so that reads and writes use this class's own url field
     * instead of the parent's implementation.
     */
    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    public String getZid() {
        return zid;
    }

    public void setZid(String zid) {
        this.zid = zid;
    }

    public String getKhdj() {
        return khdj;
    }

    public void setKhdj(String khdj) {
        this.khdj = khdj;
    }

    public String getNf() {
        return nf;
    }

    public void setNf(String nf) {
        this.nf = nf;
    }

    public String getKhpj() {
        return khpj;
    }

    public void setKhpj(String khpj) {
        this.khpj = khpj;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getKhxs() {
        return khxs;
    }

    public void setKhxs(String khxs) {
        this.khxs = khxs;
    }

    public String getKhmc() {
        return khmc;
    }

    public void setKhmc(String khmc) {
        this.khmc = khmc;
    }

    public BigDecimal getFs() {
        return fs;
    }

    public void setFs(BigDecimal fs) {
        this.fs = fs;
    }

    public Date getKhsj() {
        return khsj;
    }

    public void setKhsj(Date khsj) {
        this.khsj = khsj;
    }

    public String getYearf() {
        return yearf;
    }

    public void setYearf(String yearf) {
        this.yearf = yearf;
    }

    public String getYf() {
        return yf;
    }

    public void setYf(String yf) {
        this.yf = yf;
    }

    public String getDwid() {
        return dwid;
    }

    public void setDwid(String dwid) {
        this.dwid = dwid;
    }

    public String getDw() {
        return dw;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public String getBmid() {
        return bmid;
    }

    public void setBmid(String bmid) {
        this.bmid = bmid;
    }

    public String getBm() {
        return bm;
    }

    public void setBm(String bm) {
        this.bm = bm;
    }

    /**
     * Like url, name is stored in this class's field, and the inherited accessor is overridden to
     * use it.
     */
    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public String getGw() {
        return gw;
    }

    public void setGw(String gw) {
        this.gw = gw;
    }

    public String getZzxh() {
        return zzxh;
    }

    public void setZzxh(String zzxh) {
        this.zzxh = zzxh;
    }

    public String getXl() {
        return xl;
    }

    public void setXl(String xl) {
        this.xl = xl;
    }

    public String getZcjb() {
        return zcjb;
    }

    public void setZcjb(String zcjb) {
        this.zcjb = zcjb;
    }

    /**
     * Sample run: each value is Base64-encoded as GBK text, then URL-encoded so that characters
     * such as '+', '/' and '=' can go in the query string.
     */
    public static void main(String[] args) throws Exception {
        String userCode = "张三1124";
        String employeeCode = "00000003";
        // The suffix is joined to the user code before encoding, so it reaches the link as part of
        // the same encoded token.
        userCode = userCode + ",999912310000";
        String etoken = URLEncoder.encode(EncryptBase64(userCode), "GBK");
        String content_base64 = URLEncoder.encode(EncryptBase64(employeeCode), "GBK");
        String url = "http://hr.example/module/card/cardCommonSearch.do?inforkind=1`&a0100=" + content_base64 + "`tabid=1`callbackfunc=window.close`fieldpriv=1`cardFlag=1&appfwd=1&etoken=" + etoken;
        System.out.println(url);
        String baseUrl="TKrr2OSVPAATTP2HJBPAATTPExh5LyPAATTP2HJFPAATTPd4PAATTP2HJBPAATTPJywPAATTP3HJDPAATTPPAATTP3HJDPAATTP";
        // Decoding reverses the two steps in the opposite order: URL-decode first, then
        // Base64-decode the result.
        String decodeUrl = URLDecoder.decode(baseUrl, "GBK");
        System.out.println(decodeUrl);
        System.out.println(DecryptBase64(decodeUrl));
    }
    /**
     * Base64位加密（Java代码）
     *
     * @param a_strString 需加密明码
     * @return
     */
    public static String EncryptBase64(String a_strString) throws Exception {
        Base64 base64 = new Base64();
        // Characters that GBK cannot represent are turned into replacement bytes here, so they do
        // not survive a later decode. Base64 output is plain ASCII, so reading it back as GBK
        // gives the same characters.
        String base64str = new String(base64.encode(a_strString.getBytes("GBK")), "GBK");
        // Removes line feeds so the result stays a single token that can be placed in a URL.
        base64str = base64str.replace("\n","");//去掉编码结果中可能出现的换行
        return base64str;
    }

    /**
     * Base64位加密（Java代码）
     *
     * @param bytes 文件byte数组
     * @return
     */
    public static String EncryptBase64(byte[] bytes) throws Exception {
        Base64 base64 = new Base64();
        // Takes raw bytes, such as file content, without any charset conversion. Only the Base64
        // text is read as GBK.
        String base64str = new String(base64.encode(bytes), "GBK");
        base64str = base64str.replace("\n","");//去掉编码结果中可能出现的换行
        return base64str;
    }

    /**
     *  * Base64解密（Java代码）
     */
    public static String DecryptBase64(String a_strString) throws Exception {
        Base64 base64 = new Base64();
        // The decoder skips characters outside the Base64 alphabet. Empty input gives an empty
        // array and so an empty string.
        byte[] bytes = base64.decode(a_strString);
        // The bytes must have been produced in GBK, as the string overload of EncryptBase64 does.
        // Otherwise the text comes back garbled.
        String result = new String(bytes,"GBK");

        return result;
    }
    /**
     *  * Base64解密（Java代码），返回原始字节
     */
    public static byte[] DecryptBase64ForByte(String a_strString) throws Exception {
        // Counterpart of the byte-array encoder: it returns the decoded bytes without turning them
        // into text.
        Base64 base64 = new Base64();
        return base64.decode(a_strString);
    }


}
