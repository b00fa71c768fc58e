/*
 * Models the JSON request body for registering a labor service invoice with Kingdee, with login
 * credentials and one invoice header that holds a list of line entries. Lombok @Data generates the
 * accessors, and fastjson serializes each field under the exact key given in its @JSONField name,
 * so Java field names never reach the wire. Each @JSONType orders list fixes the sequence in which
 * those keys are written. The top-level login and dataModel fields, and the header's FEntry list,
 * are typed with nested classes of KingdeeCreateInvoiceRequestVO rather than the nested classes
 * declared below. Every value, including dates, quantities, prices and rates, travels as a String,
 * so any formatting happens before these objects are filled.
 */
package com.lorlalio.business.taxnew.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import lombok.Data;

import java.util.List;

/**
 * 劳务服务发票登记对接至金蝶接口，传入参数的实体
 *
 * @ClassName: LaborServiceInvoiceRegistrationKingdeeInvoiceRequestVO
 * @Package: com.lorlalio.business.taxnew.vo
 */
@JSONType(orders = {"login", "dataModel"})
@Data
public class LaborServiceInvoiceRegistrationKingdeeInvoiceRequestVO {

    /**
     * 登录信息
     */
    @JSONField(name = "login")
    private KingdeeCreateInvoiceRequestVO.LoginVO login;

    /**
     * 请求转账单据发票数据参数
     */
    @JSONField(name = "dataModel")
    private KingdeeCreateInvoiceRequestVO.DataModelVO dataModel;

    /**
     * 同步金蝶接口的发票子表VO类
     */
    @JSONType(orders = {"FEntryId", "FQTY", "FHSDJ", "FSL"})
    @Data
    public static class FEntryVO {
        /**
         * 子表-金蝶转账单据ID
         */
        @JSONField(name = "FEntryId")
        private String FEntryId;

        /**
         * 子表-金蝶转账单据数量
         */
        @JSONField(name = "FQTY")
        private String FQTY;

        /**
         * 子表-金蝶转账单据含税单价
         */
        @JSONField(name = "FHSDJ")
        private String FHSDJ;

        /**
         * 子表-金蝶转账单据税率
         */
        @JSONField(name = "FSL")
        private String FSL;

        /**
         * 子表-金蝶发票项目明细ID
         */
        @JSONField(name = "FXGMXID")
        private String FXGMXID;
    }

    /**
     * 同步金蝶接口的发票主表VO类
     */
    @JSONType(orders = {"FID", "FFPRQ", "FKPLX", "FWJL", "FXGID", "FXGBM", "FEntry"})
    @Data
    public static class DataModelVO {

        /**
         * 表头-发票ID
         */
        @JSONField(name = "FID")
        private String FID;

        /**
         * 表头-开票日期
         */
        @JSONField(name = "FFPRQ")
        private String FFPRQ;

        /**
         * 表头-开票类型（正票、红票）
         */
        @JSONField(name = "FKPLX")
        private String FKPLX;

        // Serialized under the key FWJL, placed fifth in the header by the orders list, after
        // FKPLX and before FXGID.
        @JSONField(name = "FWJL")
        private String FWJL;

        /**
         * 表头-销广ID
         */
        @JSONField(name = "FXGID")
        private String FXGID;

        /**
         * 表头-销广编码
         */
        @JSONField(name = "FXGBM")
        private String FXGBM;

        /**
         * 同步金蝶接口的发票子表VO类
         */
        @JSONField(name = "FEntry")
        private List<KingdeeCreateInvoiceRequestVO.FEntryVO> FEntry;
    }

    /**
     * 登录信息
     */
    @JSONType(orders = {"DBid", "UserName", "AppId", "AppSecret"})
    @Data
    public static class LoginVO {

        /**
         * 账套ID
         */
        @JSONField(name = "DBid")
        private String DBid;

        /**
         * 用户名
         */
        @JSONField(name = "UserName")
        private String UserName;

        /**
         * 应用ID
         */
        @JSONField(name = "AppId")
        private String AppId;

        /**
         * 应用秘钥
         */
        @JSONField(name = "AppSecret")
        private String AppSecret;
    }
}
