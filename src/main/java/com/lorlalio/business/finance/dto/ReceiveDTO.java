/*
 * Holds receipt data for a contract, with Lombok's @Data generating getters, setters, equals,
 * hashCode and toString for every field. Jackson skips fields marked @JsonIgnore, such as
 * contractCode, accountId and accountName, when reading or writing JSON, so only server code can
 * fill them through their setters. Swagger annotations only document fields, so contractId's
 * required flag is not enforced here.
 */
package com.lorlalio.business.finance.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @description 收款基本信息
 */
@Data
public class ReceiveDTO implements Serializable {

    /**
     * 工程施工合同
     */
    @ApiModelProperty(value = "工程施工合同id", required = true)
    private Long contractId;

    /**
     * 工程施工合同
     */
    @JsonIgnore
    @ApiModelProperty(value = "工程施工合同编码")
    private String contractCode;

    /**
     * 收款金额
     */
    @ApiModelProperty(value = "收款金额")
    private BigDecimal receiveMny;

    /**
     * 开票金额
     */
    @ApiModelProperty(value = "开票金额")
    private BigDecimal invoiceMny;

    /**
     * 收入类型 1 = 工程合同收款 6 = 农民工工资
     */
    @ApiModelProperty(value = "收入类型 1 = 工程合同收款 6 = 农民工工资")
    private Integer receiveType;

    /**
     * JSON never carries this id, so it stays null until server code sets it; clients send only
     * the numeric receiveType code.
     */
    @JsonIgnore
    private Long receiveTypeId;
    /**
     * 收款方式 1 = 银行转账 2 = 现金 3 = 其他
     */
    @ApiModelProperty(value = "收款方式 1 = 银行转账 2 = 现金 3 = 其他")
    private Integer receiveWay;

    /**
     * Like receiveTypeId, this id is hidden from JSON and set only in code, while clients send the
     * receiveWay code.
     */
    @JsonIgnore
    private Long receiveWayId;

    /**
     * 收款说明
     */
    @ApiModelProperty(value = "收款说明")
    private String receiveRemark;

    /**
     * 收款账户
     */
    @JsonIgnore
    @ApiModelProperty(value = "收款账户")
    private Long accountId;

    /**
     * 账户名
     */
    @JsonIgnore
    @ApiModelProperty(value = "账户名")
    private String accountName;

    /**
     * 银行账号
     */
    @ApiModelProperty(value = "银行账号")
    private String bankAccount;

    /**
     * 开户行
     */
    @ApiModelProperty(value = "开户行")
    private String bankName;

    /**
     * 经办人ID
     */
    @ApiModelProperty(value = "经办人ID")
    private Long employeeId;

    /**
     * 经办人姓名
     */
    @ApiModelProperty(value = "经办人姓名")
    private String employeeName;

    /**
     * 金蝶收款单/收款退款单id
     */
    @ApiModelProperty(value = "金蝶收款单/收款退款单id")
    private String kingdeeId;
    /**
     * 是否自动提交，审核
     */
    @ApiModelProperty(value = "是否自动提交，审核")
    private Boolean autoSubmitAndAudit;

}
