/*
 * Maps a row of ejc_profinance_payment_apply_main, which groups several payment applications.
 * @TableField(exist = false) keeps paymentApplyList out of SQL, while @SubEntity names the
 * paymentApplyService bean and the mainId field that ties each child back to this row.
 */
package com.lorlalio.business.profinance.bean;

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

/**
 * 批量付款申请：一张单据下的多笔付款申请（mainId）
 */
@Data
@TableName("ejc_profinance_payment_apply_main")
public class PaymentApplyMainEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long orgId;
    private String orgCode;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgCode;
    private String parentOrgName;
    private Long projectId;
    private String projectCode;
    private String projectName;
    /**
     * Jackson reads and writes this as a day-only string in GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date applyDate;
    private BigDecimal actualMny;
    private BigDecimal releaseMny;
    private Integer paymentStatus;

    /**
     * Starting with an empty list means a new batch never exposes null, even before any child is
     * added.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "paymentApplyService", pidName = "mainId")
    private List<PaymentApplyEntity> paymentApplyList = new ArrayList<>();
}
