/*
 * Static helpers for reading an Excel import: matching header text against keyword lists, turning
 * a cell into a string, and choosing a SimpleDateFormat for a date or time value. isExistence
 * combines ifHaveEnglish and ifHaveSysbom: it finds the "="-value and the header keywords inside
 * one header string, strips them, and keeps the leftover uppercase letters. The class keeps no
 * state, and every format it returns is a new instance built on each call.
 */
package com.lorlalio.business.datav.util;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.poi.ss.usermodel.Cell;

public class ExcelUtil {

    /**
     * Excel表头存不存在指定字段
     */
    public static boolean isHave(String[] foreignlanguage ,String param){
        // Returns true on the first keyword contained in param; an empty or null param never
        // matches, so the result is then false.
        for (int i = 0; i < foreignlanguage.length; i++) {
            if(StringUtils.isNotEmpty(param) && param.contains(foreignlanguage[i])){
                return true;
            }
        }
        return false;
    }

    /**
     * 解析第i个表头：去掉英文值和表头值后，取剩余的大写字母（逗号分隔）
     * @return 不匹配或解析失败时返回null
     */
    public static Map<String,Object> isExistence(List<String> foreignlanguage, String[] countrylanguage, String[] sysbomlanguage, Integer i){
        Map<String,Object> map = new HashMap<>();
        try {

           // Example: with countrylanguage {"x=Name"} and sysbomlanguage {"Qty","No"}, the header
           // "Name Qty No AB" gives english "Name" and sysbom "Qty__No", leaves "   AB" after
           // stripping, and yields newFirstWord "A,B".
           String str =  foreignlanguage.get(i);
                    String english = ifHaveEnglish(countrylanguage,str);
                    String sysbom = ifHaveSysbom(sysbomlanguage, str);
                    // Only headers that contain at least one header keyword are parsed; any other
                    // header returns null.
                    if (StringUtils.isNotEmpty(sysbom)){
                        // When no english value matched, english is empty, which every string
                        // contains, so the header is still parsed with nothing removed.
                        if(str.contains(english)) {
                             String replaceStr = str.replace(english, "");
                             String words = "";
                             // Each keyword is removed first so that its own capital letters do
                             // not leak into newFirstWord.
                             for (String wotd : sysbom.split("__")){
                                 replaceStr = replaceStr.replace(wotd, "");
                             }
                             String regex = "[^A-Z]";
                             String s1 = replaceStr.replaceAll(regex, "");
                             for (int n = 0; n < s1.length(); n++) {
                                 words += s1.charAt(n) + ",";
                             }
                             // If no uppercase letter remains, words is empty, substring(0, -1)
                             // throws, and the catch below turns that into a null result.
                             map.put("newFirstWord", words.substring(0, words.lastIndexOf(",")));
                             map.put("english", english);
                             map.put("sysbom", sysbom);
                             return map;
                         }else {
                             return null;
                         }
                       }else{
                            return null;
                    }

        }catch (Exception e){

        }
        // Reached only after an exception, such as an index i out of range, has been swallowed.
        return null;
    }

    /**
     * 获取表头值
     */
    public static String ifHaveSysbom(String[] str, String param){
        // Collects every keyword contained in param, in array order, joined by "__"; for example
        // {"Qty","No"} against "Qty No" gives "Qty__No", and no match gives an empty string.
        String sysbom = "";
        for (int i = 0; i < str.length; i++) {
            if (param.contains(str[i])) {
                sysbom += str[i]+"__";
            }
        }
        // Drops the trailing separator; this is skipped when nothing matched.
        if(StringUtils.isNotEmpty(sysbom)){
            sysbom = sysbom.substring(0,sysbom.lastIndexOf("__"));
        }
        return sysbom;
    }

    /**
     * 获取英文值
     * @return 英文值
     */
    public static String ifHaveEnglish(String[] str, String param) {
        for (int i = 0; i < str.length; i++) {
            // Each entry must contain "="; only its second "="-separated segment is compared and
            // returned, and the first matching entry wins.
            if (param.contains(str[i].split("=")[1])) {
                return str[i].split("=")[1];
            }
        }
        return "";
    }

    /**
     * 获取单元格的值
     */
    public static String getCellValueByCell(Cell cell) {
        //判断是否为null或空串
        if (cell==null || cell.toString().trim().equals("")) {
            return "";
        }
        String cellValue = "";
        // Codes follow POI's CellType: 0 numeric, 1 string, 2 formula, 4 boolean; blank, error and
        // any other type fall to the empty default.
        int cellType=cell.getCellType().getCode();
        switch (cellType) {
            case 1: //文本
                cellValue = cell.getStringCellValue();
                break;
            case 4:  //布尔类型
                cellValue = String.valueOf(cell.getBooleanCellValue());
                break;
            case 0: //数字
                // A number is rendered as a double, so 12 becomes "12.0", and a date stored as a
                // number comes out as its numeric serial value.
                cellValue = String.valueOf(cell.getNumericCellValue());
                break;
            case 2: //公式
                // Returns the formula text itself, not its computed result.
                cellValue = String.valueOf(cell.getCellFormula());
                break;
            default:
                cellValue = "";
        }
        return cellValue;
    }


    /**
     * 表头存不存在指定字段
     *
     * @return 匹配到的字段，没有则返回空串
     */
    public static String isHaveText(String[] str, String param) {
        for (int i = 0; i < str.length; i++) {
            // Same test as isHave, but returns the first matching keyword instead of true.
            if (StringUtils.isNotEmpty(param) && param.contains(str[i])) {
                return str[i];
            }
        }
        return "";
    }

    /***
     * 判断时间格式
     */
    public static SimpleDateFormat getFormat(String type) {
        SimpleDateFormat sdf = null;
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日");
        SimpleDateFormat sdf3 = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat sdf4 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // Switching on a null type throws NullPointerException, and an unknown type returns null;
        // building new instances on each call avoids sharing a SimpleDateFormat, which is not
        // thread-safe.
        switch (type) {
            case "date":
                sdf = sdf1;
                break;
            case "date2":
                sdf = sdf2;
                break;
            case "time":
                sdf = sdf3;
                break;
            case "datetime":
                sdf = sdf4;
                break;
            default:
                sdf = null;
                break;
        }
        return sdf;
    }


    /**
     * 根据值中是否含有"-"和":"选择日期格式
     */
    public static SimpleDateFormat getDataFormat(String value) {
        SimpleDateFormat simpleDateFormat = null;
        // Both characters are tested first so that a value holding "-" and ":" gets the date-time
        // pattern rather than the date-only one; a value with neither returns null.
        if (value.contains("-")&&value.contains(":")){
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }else if (value.contains("-")){
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        }else if (value.contains(":")){
            simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        }

        return simpleDateFormat;
    }
}
