/*
 * Maps one production bill row of ejc_steel_production through MyBatis-Plus: the contract and
 * project it belongs to, its state, date and code, and its amounts. detailList is not a column.
 * Its @SubEntity annotation names productionDetailService and the child field productionId, which
 * is how detail rows are tied to this bill.
 */
package com.lorlalio.business.steelstructure.income.bean;

import java.math.BigDecimal;
import com.baomidou.mybatisplus.annotation.TableName;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import com.baomidou.mybatisplus.annotation.TableField;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 产值报量: a production bill of a contract.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_steel_production")
public class ProductionEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
    @TableField("contract_id")
    private Long contractId;
    @TableField("project_id")
    private Long projectId;
    @TableField("bill_state")
    private Integer billState;
    @TableField("production_date")
    private Date productionDate;
    @TableField("bill_code")
    private String billCode;
    @TableField("production_tax_mny")
    private BigDecimal productionTaxMny;
    @TableField("production_mny")
    private BigDecimal productionMny;
    /**
     * The list is created empty, so a new bill never holds a null list before details are added to
     * it.
     */
    @SubEntity(serviceName = "productionDetailService", pidName = "productionId")
    @TableField(exist = false)
    private List<ProductionDetailEntity> detailList = new ArrayList<>();
    @TableField("tax_mny")
    private BigDecimal taxMny;
}
