/*
 * Maps one contact-sheet header row: the suppliers' side bill it came from, its bill and signing
 * state with a reject reason, the org, project, contract and supplier it belongs to, and the
 * purchase, business and party B people on it. Its file rows are not columns here; the SubEntity
 * annotation links them through the file service.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包联系单: a contact sheet a subcontractor pushed from the suppliers' side (its bill there: sourceId,
 * supBillCode), signed here by the purchase worker; a signed sheet becomes an instruction set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_sub_visa_relate")
public class SubRelateEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private String supBillCode;
    private Long sourceId;
    private String systemId;
    private Integer billState;
    private Integer signState;
    private String rejectReason;
    private String supOperatorName;

    private Long orgId;
    private String orgCode;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgCode;
    private String parentOrgName;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private Long contractId;
    private String contractCode;
    private String contractName;
    private Long supplierId;
    private String supplierCode;
    private String supplierName;

    private Long purchaseWorkerId;
    private String purchaseWorkerName;
    private Long businessWorkerId;
    private String businessWorkerName;
    private Long partyBContactId;
    private String partyBContactName;
    private Long partyBManagerId;
    private String partyBManagerName;

    /**
     * exist = false keeps fileList out of this table; each file row's mainId holds this sheet's
     * id.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "subRelateFileService", pidName = "mainId")
    private List<SubRelateFileEntity> fileList;
}
