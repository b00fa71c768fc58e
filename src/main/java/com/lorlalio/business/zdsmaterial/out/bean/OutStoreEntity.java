/*
 * Maps the header table ejc_material_out_store for a material pick-out bill. It holds date and
 * claim type, the project and org chain, the handling employee, the subcontract, subcontractor and
 * its employee, the use, and untaxed and tax-inclusive out amounts. OutStoreServiceImpl sets
 * signStatus, billPushFlag and systemId when it saves, pushes or voids the bill. When the
 * subcontractor confirms or signs, it writes confirmState and the sup* signer fields. It reads
 * claimType to skip pushing claim type 2 and to name the pick type in store flows.
 */
package com.lorlalio.business.zdsmaterial.out.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 领料出库: material a subcontractor (subSupplierId, subContractId) picks from the project's stores, confirmed by
 * the subcontractor's signer (confirmState 1) and pushed to the suppliers' side (billPushFlag, systemId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_out_store")
public class OutStoreEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Date outDate;
    private Integer claimType;
    private Long projectId;
    private String projectName;
    private Long orgId;
    private String orgCode;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgCode;
    private String parentOrgName;
    private Long employeeId;
    private String employeeName;
    private Long subContractId;
    private String subContractName;
    private Long subSupplierId;
    private String subSupplierName;
    private Long subEmployeeId;
    private String subEmployeeName;
    private String useFor;
    private BigDecimal outMny;
    private BigDecimal outTaxMny;
    /** The subcontractor's confirmation: "1" agreed, "2" rejected. */
    private String confirmState;
    private Integer signStatus;
    private String billPushFlag;
    private String systemId;
    /** The suppliers' side's bill (as text), for a bill it pushed. */
    private String sourceId;
    private Integer sourceType;
    private Long supOperateFileId;
    private Date supOperateTime;
    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;
    private Date effectDate;
    private Long approveUserId;
    private String approveUserName;
    private Long createUserId;
    private String memo;

    /**
     * This list is not a column. The service groups it by store for every stock movement, so it
     * must be filled, and every row must have a storeId, before inOutStore or inOutStoreRollback
     * run.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "outStoreSubService", pidName = "outStoreId")
    private List<OutStoreSubEntity> outStoreSubList;
}
