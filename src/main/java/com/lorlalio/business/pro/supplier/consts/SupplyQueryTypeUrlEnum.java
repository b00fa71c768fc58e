/*
 * Maps an evaluation kind plus a supply type to a front-end card path. A static block indexes
 * every constant in a HashMap under its type concatenated with its code, and getUrl looks that key
 * up, giving the path or null. Each path ends with "id=" and carries no value, so the record id
 * has to be appended after it.
 */
package com.lorlalio.business.pro.supplier.consts;

import java.util.HashMap;
import java.util.Map;

/**
 * 根据过程评价、事件评价、年度评价 type + supplyType  判定对应 code   从而返回对应url
 */
public enum SupplyQueryTypeUrlEnum {

    物资设备过程评价("过程评价", "materialEquipment", "/processEvaluationList/card?supplyType=materialEquipment&id="),
    分包过程评价("过程评价", "sub", "/processSubcontractList/card?supplyType=sub&id="),
    其他过程评价("过程评价", "other", "/processSubcontractList/card?supplyType=other&id="),
    物资设备事件评价("事件评价","materialEquipment", "/process/card?supplyType=materialEquipment&id="),
    分包事件评价("事件评价", "sub", "/processSubList/card?supplyType=sub&id="),
    其他事件评价("事件评价", "other", "/process/card?supplyType=other&id="),
    物资设备年度评价("年度评价","materialEquipment", "/annualEvaluation/card?supplyType=materialEquipment&id="),
    分包年度评价("年度评价","sub", "/annualSubcontract/card?supplyType=sub&id="),
    其他年度评价("年度评价", "other","/annualEvaluation/card?supplyType=other&id="),
    物资过程评价("过程评价", "material", "/processEvaluationList/card?supplyType=material&id="),
    设备过程评价("过程评价", "equipment", "/processEvaluationList/card?supplyType=equipment&id="),
    专业分包过程评价("过程评价", "proSub", "/processSubcontractList/card?supplyType=proSub&id="),
    劳务分包过程评价("过程评价", "laborSub", "/processSubcontractList/card?supplyType=laborSub&id="),
    其他过程评价1("过程评价", "other", "/processEvaluationList/card?supplyType=other&id="),
    物资事件评价("事件评价", "material", "/process/card?supplyType=material&id="),
    设备事件评价("事件评价", "equipment", "/process/card?supplyType=equipment&id="),
    专业分包事件评价("事件评价", "proSub", "/processSubList/card?supplyType=proSub&id="),
    劳务分包事件评价("事件评价", "laborSub", "/processSubList/card?supplyType=laborSub&id="),
    其他事件评价1("事件评价", "other", "/process/card?supplyType=other&id="),
    物资年度评价("年度评价", "material","/annualEvaluation/card?supplyType=material&id="),
    设备年度评价("年度评价", "equipment","/annualEvaluation/card?supplyType=equipment&id="),
    专业分包年度评价("年度评价", "proSub","/annualSubcontract/card?supplyType=proSub&id="),
    劳务分包年度评价("年度评价", "laborSub","/annualSubcontract/card?supplyType=laborSub&id="),
    其他年度评价1("年度评价", "other","/annualEvaluation/card?supplyType=other&id="),
    ;

    private String type;
    private String code;
    private String url;
    /**
     * Filled once during class initialization and never rekeyed, so keys reflect type and code as
     * declared; later setType or setCode calls leave lookups on the old key.
     */
    private static  Map<String,SupplyQueryTypeUrlEnum> enumMap = new HashMap<>();// 缓存Map

    // 静态加载所有的枚举 放入map中
    static {
        for (SupplyQueryTypeUrlEnum e : SupplyQueryTypeUrlEnum.values()) {
            // Constants are visited in declaration order, so a duplicate key keeps the later one:
            // "过程评价other" resolves to 其他过程评价1's /processEvaluationList path, not to 其他过程评价's
            // /processSubcontractList path.
            enumMap.put(e.getType()+e.getCode(), e);  // 将 type + code 作为map的Key
        }
    }

    /**
     * The argument must be the type and code joined with no separator, e.g. "年度评价" + "proSub"
     * gives "/annualSubcontract/card?supplyType=proSub&id="; an unknown or null key returns null
     * rather than throwing.
     */
    public static String getUrl(String typeAndcode){
        SupplyQueryTypeUrlEnum supplyQueryTypeUrlEnum = enumMap.get(typeAndcode);
        return supplyQueryTypeUrlEnum!= null?supplyQueryTypeUrlEnum.getUrl():null;
    }

    SupplyQueryTypeUrlEnum(String type, String code, String url) {
        this.type = type;
        this.code = code;
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Enum constants are shared singletons, so this changes the URL that every later getUrl call
     * returns for this constant, process-wide.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 测试用
     */
    public static void main(String[] args) {
        // Prints "/process/card?supplyType=material&id=", the 物资事件评价 entry.
        System.out.println(SupplyQueryTypeUrlEnum.getUrl("事件评价"+"material"));
    }
}
