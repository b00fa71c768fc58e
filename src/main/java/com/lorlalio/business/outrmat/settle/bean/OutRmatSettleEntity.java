/*
 * Maps one row of table ejc_outrmat_settle through MyBatis-Plus, and @TableField binds each
 * persisted field to its column. The child list otherList is kept out of the table. @SubEntity
 * ties it to the outRmatSettleOtherService bean with the parent key settleId, which is the field
 * OutRmatSettleOtherEntity declares. Lombok supplies the accessors, and equality also compares the
 * fields inherited from BaseEntity.
 */
package com.lorlalio.business.outrmat.settle.bean;

import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outrmat_settle")
public class OutRmatSettleEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_push_flag")
    private Integer billPushFlag;

    @TableField("bill_state")
    private Integer billState;

    @TableField("contract_id")
    private Long contractId;

    /**
     * exist = false keeps MyBatis-Plus from reading or writing a column for this list; the rows it
     * holds point back to this bill through their own settleId.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "outRmatSettleOtherService", pidName = "settleId")
    private List<OutRmatSettleOtherEntity> otherList;

    @TableField("project_dept_code")
    private String projectDeptCode;

    @TableField("project_dept_id")
    private Long projectDeptId;

    @TableField("project_dept_name")
    private String projectDeptName;

    @TableField("project_org_code")
    private String projectOrgCode;

    @TableField("project_org_id")
    private Long projectOrgId;

    @TableField("project_org_name")
    private String projectOrgName;

    /**
     * Jackson writes and reads this date as yyyy-MM-dd in GMT+8, so any time of day is dropped in
     * JSON.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("settle_date")
    private Date settleDate;

    @TableField("supplier_sign_status")
    private Integer supplierSignStatus;

    @TableField("total_settle_mny")
    private BigDecimal totalSettleMny;

    @TableField("total_settle_tax_mny")
    private BigDecimal totalSettleTaxMny;

    @TableField("org_code")
    private String orgCode;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("parent_org_code")
    private String parentOrgCode;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("parent_org_name")
    private String parentOrgName;

    @TableField("sup_operator_name")
    private String supOperatorName;

    @TableField("sup_operator_phone")
    private String supOperatorPhone;

    @TableField("sup_operator_user_code")
    private String supOperatorUserCode;

    @TableField("sup_operate_time")
    private Date supOperateTime;

    @TableField("settle_mny")
    private BigDecimal settleMny;

    @TableField("settle_tax_mny")
    private BigDecimal settleTaxMny;
}
