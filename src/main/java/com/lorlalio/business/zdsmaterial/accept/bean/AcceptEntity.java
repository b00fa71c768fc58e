/*
 * Maps a material acceptance bill header to table ejc_material_accept, with its rows held
 * separately in detailList. AcceptServiceImpl reads a bill by id, fills either the material
 * supplier's or the subcontractor's signature fields from what the suppliers' side sends, and
 * writes the whole entity back with updateById.
 */
package com.lorlalio.business.zdsmaterial.accept.bean;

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
 * 物资验收: a project's acceptance of delivered material (sourceType 0 a delivery, 1 an order, 2 a return, else
 * other receipts), acceptType 1 a subcontractor's material; pushSupReturnFlag and pushStoreFlag are the push
 * flags the bill status queue writes back.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_accept")
public class AcceptEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Integer sourceType;
    private Integer acceptType;
    private String acceptMaterialType;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private Long orgId;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgCode;
    private String parentOrgName;
    private Long contractId;
    private String contractName;
    private Long orderBillId;
    private Long deliveryBillId;
    private Long supplierId;
    private String supplierName;
    private Long supplierManagerSupId;
    private Long subcontractorId;
    private String subcontractorName;
    private Long subcontractorUserId;
    private String subcontractorUserName;
    private Long pickContractId;
    private String pickContractCode;
    private String pickContractName;
    private Long storeId;
    private String storeName;
    private Integer storeType;
    private Date pickupDate;
    private Date exactTime;
    private String carCode;
    private BigDecimal acceptTaxMny;
    private Integer finalAcceptFlag;
    private Integer closeDelivery;
    private Integer newMatFlag;
    /**
     * Material supplier's signature: set, with the four fields below, when the sign-back request's
     * acceptType parameter is "0"; the status becomes 1.
     */
    private Integer materialSignatureStatus;
    private Date materialSignatureDate;
    private Long materialSignatureUserId;
    private String materialSignatureUserName;
    private String materialSignatureUserPhone;
    private Integer signatureStatus;
    private Date signatureDate;
    /**
     * Subcontractor's signature: set for any other acceptType parameter, a missing one included,
     * again with status 1.
     */
    private Integer subsignatureStatus;
    private Date subsignatureDate;
    private Long subsignatureId;
    private Long subsignatureUserId;
    private String subsignatureUserName;
    private String subsignatureUserPhone;
    private String pushSupReturnFlag;
    private String pushStoreFlag;
    private Date effectDate;
    private Long approveUserId;
    private String approveUserName;
    private String createUserName;
    private String memo;

    @TableField(exist = false)
    @SubEntity(serviceName = "acceptDetailService", pidName = "acceptId")
    private List<AcceptDetailEntity> detailList;
}
