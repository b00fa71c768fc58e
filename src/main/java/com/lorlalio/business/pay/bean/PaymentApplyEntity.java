/*
 * Maps a row of ejc_payment_apply for MyBatis-Plus, with accessors generated by Lombok. Fields
 * without @TableField use the column names MyBatis-Plus derives from the field name. The detail
 * rows travel in a list that is not a column.
 */
package com.lorlalio.business.pay.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Data
@TableName("ejc_payment_apply")
public class PaymentApplyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long contractId;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgName;

    private Long projectId;

    private String projectName;

    private String contractName;

    private Long supplierId;

    private String supplierName;

    private String memo;

    private BigDecimal contractMoney;

    @TableField(exist = false)
    @SubEntity(serviceName = "paymentApplyDetailService", pidName = "payId")
    private List<PaymentApplyDetailEntity> paymentApplyDetailList = new ArrayList<>();

    /**
     * Jackson writes and reads this as a day only, taken in GMT+8, so any time of day is lost in
     * JSON.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date settleDate;

    /** The id of the settlement the apply pays (the callers' name is settleNum). */
    @TableField("settle_id")
    private Long settleNum;

    @TableField("settle_code")
    private String settleCode;
}
