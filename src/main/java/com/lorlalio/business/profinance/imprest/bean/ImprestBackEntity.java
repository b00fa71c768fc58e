/*
 * Maps one 备用金还款 bill by code and state; its repayment lines, each naming the apply it repays and
 * the amount, travel in detailList.
 */
package com.lorlalio.business.profinance.imprest.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 备用金还款
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_profinance_imprest_back")
public class ImprestBackEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    /**
     * Not a column: a sub-entity list served by imprestBackDetailService and linked through each
     * detail's pid.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "imprestBackDetailService", pidName = "pid")
    private List<ImprestBackDetailEntity> detailList = new ArrayList<>();
}
