package com.lorlalio.business.rmat.bean;

import java.math.BigDecimal;
import java.util.Date;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 流水台账: one row a material moved in or out of a supplier's stock on a project (acceptance,
 * exit, transfer in or out). An inbound row records in occupId/occupNum which outbound rows
 * draw on it and how much. Releasing a row or reverting it clears these, so nulls are written.
 */
@Data
@TableName("ejc_rmat_transfer_flow")
public class TransferFlowEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billTypeCode;
    private Long sourceId;
    private Long sourceDetailId;
    private String billCode;
    private Date billDate;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private Long orgId;
    private String orgCode;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgCode;
    private String parentOrgName;
    private Long employeeId;
    private String employeeName;
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private Date effectiveDate;
    private Integer effectiveState;
    private Long materialTypeId;
    private String materialTypeName;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private Long materialSourceId;
    private String spec;
    private Long unitId;
    private String unitName;
    private BigDecimal num;
    private Long realUnitId;
    private String realUnitName;
    private BigDecimal realNum;
    private BigDecimal realTransScale;
    private Long rentUnitId;
    private String rentUnitName;
    private BigDecimal rentNum;
    private BigDecimal rentTransScale;
    private BigDecimal amount;
    private Long supplierId;
    private String supplierName;
    private String flowType;
    private Integer inOutFlag;
    private Long inOutId;
    private String inOutName;
    private String queryId;
    private String useStatus;
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String occupId;
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String occupNum;
}
