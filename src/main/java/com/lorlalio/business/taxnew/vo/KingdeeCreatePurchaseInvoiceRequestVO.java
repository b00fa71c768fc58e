/*
 * Builds the JSON body for a form-save request as a tree of plain objects that fastjson
 * serializes: a top-level form id plus a data object, whose model carries header fields,
 * code-wrapper references and a list of entry lines. Lombok generates accessors, equals, hashCode
 * and toString for every class, and each JSONType order list fixes the key order in the output.
 * Callers fill the tree top-down; an object left null, such as data or Model, is left out of the
 * output under fastjson's default of skipping null values.
 */
package com.lorlalio.business.taxnew.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.ArrayList;
import java.util.List;

/**
 * The explicit JSONField names keep each key exactly as written, including its leading capital,
 * rather than whatever name fastjson would derive from the generated getter.
 */
@Setter
@Getter
@EqualsAndHashCode
@ToString
@JSONType(orders = { "FormId", "data" })
public class KingdeeCreatePurchaseInvoiceRequestVO {

    /**
     * 表单标识
     */
    @JSONField(name = "FormId")
    private String FormId;

    // Null until the caller sets it, in which case the request carries no data key.
    @JSONField(name = "data")
    private DataVO data;


    // Most flags start with fixed Boolean values, so a caller sets only what differs. The two
    // lists start empty and serialize as [] rather than being dropped, while SubSystemId and
    // InterationFlags start null and are left out unless set.
    @Setter
    @Getter
    @EqualsAndHashCode
    @ToString
    @JSONType(orders = { "NeedUpDateFields", "NeedReturnFields", "IsDeleteEntry", "SubSystemId", "IsVerifyBaseDataField", "IsEntryBatchFill",
            "ValidateFlag", "NumberSearch", "IsAutoAdjustField", "InterationFlags", "IgnoreInterationFlag", "IsControlPrecision",
            "ValidateRepeatJson", "IsAutoSubmitAndAudit", "Model" })
    public static class DataVO {

        /**
         * 需要更新字段的属性key集合
         */
        @JSONField(name = "NeedUpDateFields")
        private List<String> NeedUpDateFields = new ArrayList<>();

        /**
         * 需要返回的字段属性key集合
         */
        @JSONField(name = "NeedReturnFields")
        private List<String> NeedReturnFields = new ArrayList<>();

        /**
         * 是否删除分录内码为0的行
         */
        @JSONField(name = "IsDeleteEntry")
        private Boolean IsDeleteEntry = true;

        /**
         * 主题标识
         */
        @JSONField(name = "SubSystemId")
        private String SubSystemId;

        /**
         * 是否验证所有的基础资料有效性
         */
        @JSONField(name = "IsVerifyBaseDataField")
        private Boolean IsVerifyBaseDataField = false;

        /**
         * 是否批量填充分录
         */
        @JSONField(name = "IsEntryBatchFill")
        private Boolean IsEntryBatchFill = true;

        /**
         * 是否验证标识
         */
        @JSONField(name = "ValidateFlag")
        private Boolean ValidateFlag = true;

        /**
         * 是否按编码查询
         */
        @JSONField(name = "NumberSearch")
        private Boolean NumberSearch = true;

        /**
         * 是否自动调整浮点型字段精度
         */
        @JSONField(name = "IsAutoAdjustField")
        private Boolean IsAutoAdjustField = false;

        /**
         * 交互标识
         */
        @JSONField(name = "InterationFlags")
        private String InterationFlags;

        /**
         * 是否忽略交互标识
         */
        @JSONField(name = "IgnoreInterationFlag")
        private Boolean IgnoreInterationFlag = true;

        /**
         * 是否控制精度
         */
        @JSONField(name = "IsControlPrecision")
        private Boolean IsControlPrecision = false;

        /**
         * 是否验证服务端重复JSON
         */
        @JSONField(name = "ValidateRepeatJson")
        private Boolean ValidateRepeatJson = false;

        /**
         * 是否能自动提交审核操作
         */
        @JSONField(name = "IsAutoSubmitAndAudit")
        private Boolean IsAutoSubmitAndAudit = true;

        // Must be set for the request to carry any header or entry values.
        @JSONField(name = "Model")
        private ModelVO Model;
    }

    // Dates and FHKHTLX are plain strings, so their format is whatever the caller supplies;
    // nothing here parses or checks them.
    @Setter
    @Getter
    @EqualsAndHashCode
    @ToString
    @JSONType(orders = { "FID", "FDATE", "FINVOICEDATE", "FSUPPLIERID", "FCURRENCYID", "FBillTypeID", "FSETTLEORGID", "FCGHTJCZL",
            "F_XG_XMLX", "FHKHTLX", "FPURCHASEICENTRY" })
    public static class ModelVO {

        /**
         * 应付系统编号
         */
        @JSONField(name = "FID")
        private String FID;

        /**
         * 发票日期
         */
        @JSONField(name = "FDATE")
        private String FDATE;

        /**
         * 发票日期
         */
        @JSONField(name = "FINVOICEDATE")
        private String FINVOICEDATE;

        // Reference fields of this type serialize as {"FNumber": code}.
        @JSONField(name = "FSUPPLIERID")
        private KingdeeFNumberVO FSUPPLIERID;

        @JSONField(name = "FCURRENCYID")
        private KingdeeFNumberVO FCURRENCYID;

        // This type writes its key as "FNUMBER" in capitals, so swapping it for the other wrapper
        // changes the key's case in the output.
        @JSONField(name = "FBillTypeID")
        private KingdeeBigFNumberVO FBillTypeID;

        @JSONField(name = "FSETTLEORGID")
        private KingdeeFNumberVO FSETTLEORGID;

        @JSONField(name = "FCGHTJCZL")
        private KingdeeBigFNumberVO FCGHTJCZL;

        @JSONField(name = "F_XG_XMLX")
        private KingdeeBigFNumberVO F_XG_XMLX;

        /**
         * 红蓝发票
         */
        @JSONField(name = "FHKHTLX")
        private String FHKHTLX;

        // Starts empty and is never replaced here, so lines can be appended through the getter;
        // with no lines it serializes as [].
        @JSONField(name = "FPURCHASEICENTRY")
        private List<FPURCHASEICENTRYVO> FPURCHASEICENTRY = new ArrayList<>();
    }

    // Same single-code shape as KingdeeFNumberVO, differing only in the key's capitalisation.
    @Setter
    @Getter
    @EqualsAndHashCode
    @ToString
    public static class KingdeeBigFNumberVO {

        @JSONField(name = "FNUMBER")
        private String FNUMBER;
    }

    // Wraps one code string under the mixed-case key "FNumber".
    @Setter
    @Getter
    @EqualsAndHashCode
    @ToString
    public static class KingdeeFNumberVO {

        @JSONField(name = "FNumber")
        private String FNumber;
    }

    // Quantities, prices and rates are strings, so they reach the JSON exactly as formatted by the
    // caller, with no numeric rounding during serialization.
    @Setter
    @Getter
    @EqualsAndHashCode
    @ToString
    @JSONType(orders = { "FMATERIALID", "FTAXRATE", "FPRICEQTY", "FAUXTAXPRICE", "FXGMXID", "FCGDDTID", "FCGDDMXID", "FCGDDMXXH", "FXGFPHM" })
    public static class FPURCHASEICENTRYVO {

        // Uses the mixed-case wrapper, so the material code is written as {"FNumber": code}.
        @JSONField(name = "FMATERIALID")
        private KingdeeFNumberVO FMATERIALID;

        /**
         * 税率
         */
        @JSONField(name = "FTAXRATE")
        private String FTAXRATE;

        /**
         * 数量
         */
        @JSONField(name = "FPRICEQTY")
        private String FPRICEQTY;

        /**
         * 含税成本价
         */
        @JSONField(name = "FAUXTAXPRICE")
        private String FAUXTAXPRICE;

        /**
         * 相关明细ID
         */
        @JSONField(name = "FXGMXID")
        private String FXGMXID;

        /**
         * 采购订单ID
         */
        @JSONField(name = "FCGDDTID")
        private String FCGDDTID;

        /**
         * 采购订单明细ID
         */
        @JSONField(name = "FCGDDMXID")
        private String FCGDDMXID;

        /**
         * 订单序号
         */
        @JSONField(name = "FCGDDMXXH")
        private String FCGDDMXXH;

        /**
         * 发票号码
         */
        @JSONField(name = "FXGFPHM")
        private String FXGFPHM;
    }
}
