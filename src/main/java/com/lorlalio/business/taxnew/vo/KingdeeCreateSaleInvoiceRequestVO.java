/*
 * Builds the body of a sales invoice creation request as nested objects that fastjson turns into
 * JSON. The outer object carries FormId and a data block; data holds fixed request flags plus a
 * Model with the invoice header, and the header holds a list of line entries. Every field uses
 * @JSONField to keep its exact key spelling, and @JSONType orders to fix the key order in the
 * output. Lombok @Data supplies the getters and setters that callers use to fill the tree before
 * serializing.
 */
package com.lorlalio.business.taxnew.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level envelope; FormId names the bill form, and data must be set, since it holds all request
 * content.
 */
@Data
@JSONType(orders = {"FormId", "data"})
public class KingdeeCreateSaleInvoiceRequestVO {
    /** 单据类型*/
    @JSONField(name = "FormId")
    private String FormId;
    /** 参数对象*/
    @JSONField(name = "data")
    private DataVO data;

    // Request options sent beside the model; the defaults already hold the values the field
    // comments require, so a caller normally sets only Model. Both lists start empty, so they are
    // written as empty arrays and can be added to without a null check. When adding a field, add
    // its key to the orders array as well so its position in the JSON stays fixed.
    @Data
    @JSONType(orders = {"NeedUpDateFields", "NeedReturnFields", "IsDeleteEntry", "SubSystemId",
            "IsVerifyBaseDataField", "IsEntryBatchFill", "ValidateFlag", "NumberSearch",
            "IsAutoAdjustField", "InterationFlags", "IgnoreInterationFlag", "IsControlPrecision",
            "ValidateRepeatJson", "IsAutoSubmitAndAudit", "Model"})
    public static class DataVO {
        /** 必须有的字段，留空 */
        @JSONField(name = "NeedUpDateFields")
        private List<String> NeedUpDateFields = new ArrayList<>();
        /** 必须有的字段，留空 */
        @JSONField(name = "NeedReturnFields")
        private List<String> NeedReturnFields = new ArrayList<>();
        /** 必须有的字段且必须为true */
        @JSONField(name = "IsDeleteEntry")
        private Boolean IsDeleteEntry = Boolean.TRUE;
        /** 必须有的字段，留空 */
        @JSONField(name = "SubSystemId")
        private String SubSystemId;
        /** 必须有的字段，默认为false */
        @JSONField(name = "IsVerifyBaseDataField")
        private Boolean IsVerifyBaseDataField = Boolean.FALSE;
        /** 必须有的字段且必须为true */
        @JSONField(name = "IsEntryBatchFill")
        private Boolean IsEntryBatchFill = Boolean.TRUE;
        /** 必须有的字段且必须为true */
        @JSONField(name = "ValidateFlag")
        private Boolean ValidateFlag = Boolean.TRUE;
        /** 必须有的字段，自动映射内码，必须为true */
        @JSONField(name = "NumberSearch")
        private Boolean NumberSearch = Boolean.TRUE;
        /** 必须有的字段，默认为false */
        @JSONField(name = "IsAutoAdjustField")
        private Boolean IsAutoAdjustField = Boolean.FALSE;
        /** 必须有的字段，留空 */
        @JSONField(name = "InterationFlags")
        private String InterationFlags;
        /** 必须有的字段，默认为true */
        @JSONField(name = "IgnoreInterationFlag")
        private Boolean IgnoreInterationFlag = Boolean.TRUE;
        /** 必须有的字段，默认为false */
        @JSONField(name = "IsControlPrecision")
        private Boolean IsControlPrecision = Boolean.FALSE;
        /** 必须有的字段，默认为false */
        @JSONField(name = "ValidateRepeatJson")
        private Boolean ValidateRepeatJson = Boolean.FALSE;
        /** 必须有的字段，默认为true */
        @JSONField(name = "IsAutoSubmitAndAudit")
        private Boolean IsAutoSubmitAndAudit = Boolean.TRUE;
        /** 参数体 */
        @JSONField(name = "Model")
        private ModelVO Model;
    }

    // Invoice header; FDATE and FINVOICEDATE are plain strings, so the caller formats them as
    // yyyy-MM-dd first. Reference fields are wrapped objects, so a currency code of PRE001 is
    // written as "FCURRENCYID":{"FNumber":"PRE001"}. FBILLINGWAY starts as "1" and FISTAX as true,
    // and FSALESICENTRY starts empty, so entries can be appended directly.
    @Data
    @JSONType(orders = {"FID", "FDATE", "FBILLINGWAY", "FINVOICEDATE", "FCUSTOMERID", "FCURRENCYID",
            "FBillTypeID", "FSETTLEORGID", "FISTAX", "FXGID", "FXGBM", "FCGHTJCZL","F_XG_XMLX", "FSALESICENTRY"})
    public static class ModelVO {
        /** 销售增值税专用发票的测试FID */
        @JSONField(name = "FID")
        private String FID;
        /** 开票日期，传单据的开票日期，yyyy-MM-dd格式 */
        @JSONField(name = "FDATE")
        private String FDATE;
        /** 开票方式默认值：1 */
        @JSONField(name = "FBILLINGWAY")
        private String FBILLINGWAY = "1";
        /** 发票日期，yyyy-MM-dd格式 */
        @JSONField(name = "FINVOICEDATE")
        private String FINVOICEDATE;
        /** 购方名称，金蝶内购方的编码/名称 */
        @JSONField(name = "FCUSTOMERID")
        private KingdeeFNumberVO FCUSTOMERID;
        /** 币别，人民币：PRE001 */
        @JSONField(name = "FCURRENCYID")
        private KingdeeFNumberVO FCURRENCYID;
        /** 单据类型 */
        @JSONField(name = "FBillTypeID")
        private KingdeeBigFNumberVO FBillTypeID;
        /** 销方主体，填写销方主体，金蝶内销方主体的编码/名称 */
        @JSONField(name = "FSETTLEORGID")
        private KingdeeFNumberVO FSETTLEORGID;
        /** 含税，默认true，传入单据本身 */
        @JSONField(name = "FISTAX")
        private Boolean FISTAX = Boolean.TRUE;
        /** 先开后签标识 */
        @JSONField(name = "FXGID")
        private String FXGID;
        /** 销售合同编码 */
        @JSONField(name = "FXGBM")
        private String FXGBM;
        /** 采购合同/金蝶合同ID,传入金蝶合同ID */
        @JSONField(name = "FCGHTJCZL")
        private KingdeeFNumberVO FCGHTJCZL;
        /** 项目类型 */
        @JSONField(name = "F_XG_XMLX")
        private KingdeeBigFNumberVO F_XG_XMLX;
        /** 销售增值税专用发票明细 */
        @JSONField(name = "FSALESICENTRY")
        private List<FSALESICENTRYVO> FSALESICENTRY = new ArrayList<>();
    }

    // One invoice line; quantity, price and tax rate are strings, so the caller does the rounding
    // before setting them, for example a price of 12.5 becomes "12.5000" and a rate of 13 becomes
    // "13.00".
    @Data
    @JSONType(orders = {"FMATERIALID", "FPRICEQTY", "FAUXTAXPRICE", "FTAXRATE", "FXGMXID","FXGFPHM"})
    public static class FSALESICENTRYVO {
        /** 税收分类编码 */
        @JSONField(name = "FMATERIALID")
        private KingdeeFNumberVO FMATERIALID;
        /** 数量 */
        @JSONField(name = "FPRICEQTY")
        private String FPRICEQTY;
        /** 单价（含税价），保留4位小数 */
        @JSONField(name = "FAUXTAXPRICE")
        private String FAUXTAXPRICE;
        /** 税率，保留2位小数 */
        @JSONField(name = "FTAXRATE")
        private String FTAXRATE;
        /** 先开后签标识 */
        @JSONField(name = "FXGMXID")
        private String FXGMXID;
        /** 关联发票种类 */
        @JSONField(name = "FXGFPHM")
        private String FXGFPHM;
    }

    // Reference wrapper whose only key is FNumber, written with mixed case.
    @Data
    public static class KingdeeFNumberVO {
        /** 金蝶编码/自建码 */
        @JSONField(name = "FNumber")
        private String FNumber;
    }

    // Same shape as KingdeeFNumberVO, but the key is written as FNUMBER; the header fields
    // FBillTypeID and F_XG_XMLX use this casing.
    @Data
    public static class KingdeeBigFNumberVO {
        /** 金蝶单据类型编码 */
        @JSONField(name = "FNUMBER")
        private String FNUMBER;
    }
}
