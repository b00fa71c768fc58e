/*
 * Ties each tender bill category to an integer code, a table name and four link targets: three
 * relative front-end paths ending in "?id=" and one absolute result URL. Callers resolve a
 * category from its code through getEnumByCode, which reads a static map. That map is built once,
 * when the class loads, from every declared constant, and is never changed afterwards. The code is
 * independent of declaration order, so ordinal() and getCode() disagree for several constants.
 */
package com.lorlalio.business.tender.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * @ClassName: PushI8TableNameEnum
 * @Description: 推送I8数据实体表枚举
 */
public enum PushI8TableNameEnum {

    //  0-材料采购 1-劳务分包 2-设备采购 3-设备租赁 4-周转材料租赁 5-其他支出 6-专业分包
    材料采购(0, "clmat", "ejc-tender-frontend/#/stuff/invite/card?id=", "https://i8-el.tenant.example/tenant/EL/result/purchaseCalibration","ejc-tender-frontend/#/stuff/invite/dbcard?id=","ejc-tender-frontend/#/stuff/picketage?id="),
    劳务分包(1, "lbsubj", "ejc-tender-frontend/#/sub/invite/card?id=", "https://i8-el.tenant.example/tenant/EL/result/subCalibration","ejc-tender-frontend/#/sub/invite/dbcard?id=","ejc-tender-frontend/#/sub/picketage?id="),
    /**
     * Shares every path and the result URL with 劳务分包 and differs only in code and table name. Its
     * ordinal is 2 while its code is 6, and 设备采购, declared next, has code 2, so a lookup by
     * ordinal would return the wrong category.
     */
    专业分包(6, "pfsubj", "ejc-tender-frontend/#/sub/invite/card?id=", "https://i8-el.tenant.example/tenant/EL/result/subCalibration","ejc-tender-frontend/#/sub/invite/dbcard?id=","ejc-tender-frontend/#/sub/picketage?id="),
    设备采购(2, "sbmat", "ejc-tender-frontend/#/equipment/invite/card?id=", "https://i8-el.tenant.example/tenant/EL/result/equCalibration","ejc-tender-frontend/#/equipment/invite/dbcard?id=","ejc-tender-frontend/#/equipment/picketage?id="),
    设备租赁(3, "sbsubj", "ejc-tender-frontend/#/rent/invite/card?id=", "https://i8-el.tenant.example/tenant/EL/result/equLeaseCalibration","ejc-tender-frontend/#/rent/invite/dbcard?id=","ejc-tender-frontend/#/rent/picketage?id="),
    周材租赁(4, "zcsubj", "ejc-tender-frontend/#/rmat/invite/card?id=", "https://i8-el.tenant.example/tenant/EL/result/revolvingMaterialCalibration","ejc-tender-frontend/#/rmat/invite/dbcard?id=","ejc-tender-frontend/#/rmat/picketage?id="),
    其他支出(5, "qtsubj", "ejc-tender-frontend/#/other/invite/card?id=", "https://i8-el.tenant.example/tenant/EL/result/otherCalibration","ejc-tender-frontend/#/other/invite/dbcard?id=","ejc-tender-frontend/#/other/picketage?id=");

    private Integer code;
    private String tableName;
    /**
     * Each relative path ends with "id=", so the caller appends a bill id to build a complete
     * link.
     */
    private String url;
    private String i8BidderUrl;

    private String bidderUrl;

    private String picketageBidderUrl;

    /**
     * All four link arguments are Strings, so passing them in the wrong order still compiles but
     * sends each link to the wrong page.
     */
    PushI8TableNameEnum(Integer code, String tableName, String url, String i8BidderUrl, String bidderUrl,String picketageBidderUrl) {
        this.code = code;
        this.tableName = tableName;
        this.url = url;
        this.i8BidderUrl = i8BidderUrl;
        this.bidderUrl = bidderUrl;
        this.picketageBidderUrl = picketageBidderUrl;
    }

    public String getTableName() {
        return tableName;
    }

    public String getUrl() {
        return url;
    }

    public String getBidderUrl() {
        return bidderUrl;
    }

    public String getPicketageBidderUrl(){return picketageBidderUrl;}

    public String getI8BidderUrl() {
        return i8BidderUrl;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * The empty HashMap assigned here is replaced by the static block below, which runs after it
     * in textual order.
     */
    private static Map<Integer, PushI8TableNameEnum> enumMap = new HashMap<>();

    /**
     * 获取map
     */
    static {
        // The merge function keeps the later constant if two codes ever collide. With the current
        // codes 0 to 6 each appearing once, it never runs.
        enumMap = EnumSet.allOf(PushI8TableNameEnum.class).stream().collect(Collectors.toMap(PushI8TableNameEnum::getCode, Function.identity(), (k1, k2) -> k2));
    }

    /**
     * 根据编码获取枚举类
     *
     * @param key 编码
     * @return {@link PushI8TableNameEnum}
     */
    public static PushI8TableNameEnum getEnumByCode(Integer key) {
        // Returns null for a null key or for any code outside the seven declared, so callers must
        // check for null before dereferencing.
        return enumMap.get(key);
    }
}
