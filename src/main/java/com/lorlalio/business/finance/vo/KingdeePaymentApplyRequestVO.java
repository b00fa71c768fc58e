/*
 * Holds the JSON request body for a payment-apply submission: a login block with the ledger id,
 * user name, app id and secret, and a data model describing one payment. Lombok generates the
 * accessors, and fastjson writes the keys in the order each @JSONType lists, so the top-level
 * object always begins with "login" and then "dataModel".
 */
package com.lorlalio.business.finance.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import lombok.Data;

import java.math.BigDecimal;

@Data
@JSONType(orders = {"login", "dataModel"})
public class KingdeePaymentApplyRequestVO {

    /**
     * 登录信息
     */
    @JSONField(name = "login")
    private LoginDTO login;

    /**
     * 数据模型
     */
    @JSONField(name = "dataModel")
    private DataModelDTO dataModel;

    // The payment date is a plain String, so callers must format it before setting it, while the
    // amount stays a BigDecimal so fastjson writes it without rounding.
    @Data
    @JSONType(orders = {"FBILLNO", "FFKJE", "FJSFS", "FFKRQ", "FDFYHZH",
            "FDFYHMC", "FDFKHH", "FXGFKSQDID", "FXGFKSQDDH"})
    public static class DataModelDTO {
        /**
         * 单据编号
         */
        @JSONField(name = "FBILLNO")
        private String FBILLNO;

        /**
         * 付款金额
         */
        @JSONField(name = "FFKJE")
        private BigDecimal FFKJE;

        /**
         * 结算方式
         */
        @JSONField(name = "FJSFS")
        private String FJSFS;

        /**
         * 付款日期
         */
        @JSONField(name = "FFKRQ")
        private String FFKRQ;

        /**
         * 对方银行帐号
         */
        @JSONField(name = "FDFYHZH")
        private String FDFYHZH;

        /**
         * 对方银行名称
         */
        @JSONField(name = "FDFYHMC")
        private String FDFYHMC;

        /**
         * 对方开户行
         */
        @JSONField(name = "FDFKHH")
        private String FDFKHH;

        /**
         * 源单单据内码id
         */
        @JSONField(name = "FXGFKSQDID")
        private String FXGFKSQDID;

        /**
         * 源单单号
         */
        @JSONField(name = "FXGFKSQDDH")
        private String FXGFKSQDDH;
    }

    // Credentials go in plain text in the body; the keys are written in the order DBid, UserName,
    // AppId, AppSecret.
    @Data
    @JSONType(orders = {"DBid", "UserName", "AppId", "AppSecret"})
    public static class LoginDTO {
        /**
         * 账套编号
         */
        @JSONField(name = "DBid")
        private String DBid;

        /**
         * 用户名
         */
        @JSONField(name = "UserName")
        private String UserName;

        /**
         * 渠道编号
         */
        @JSONField(name = "AppId")
        private String AppId;

        /**
         * 用户授权密钥
         */
        @JSONField(name = "AppSecret")
        private String AppSecret;
    }
}
