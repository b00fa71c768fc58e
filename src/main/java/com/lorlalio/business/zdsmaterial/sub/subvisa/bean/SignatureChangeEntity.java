package com.lorlalio.business.zdsmaterial.sub.subvisa.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 变更签证单: a subcontractor's change visa pushed by the suppliers' side, checked here (the reviewer) and its state
 * pushed back; its items (files) are the detail rows, its itemized amounts and the instruction set's files rows of
 * their own.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_sub_visa_signature_change")
public class SignatureChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long sourceId;
    private Integer sourceType;
    private Integer receiveStatus;
    private Long setId;
    private String setCode;
    private String setName;
    private Integer packetChangeFlag;
    private BigDecimal reportTaxMny;
    private String changeMemo;
    private String memo;

    private Long orgId;
    private Long supOrgId;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private Long subContractId;
    private String subContractName;
    private Long supplierId;
    private String supplierName;
    private Long partyBContactId;
    private Long engineerId;
    private Long reviewerId;
    private String reviewerName;
    /** The reviewer a bill the suppliers' side pushed is handed to (the instruction set's creator, else the contract's manager). */
    private Long employeeId;
    private String employeeCode;
    private String employeeName;

    @TableField(exist = false)
    @SubEntity(serviceName = "signatureChangeDetailService", pidName = "signatureId")
    private List<SignatureChangeDetailEntity> detailList;

    @TableField(exist = false)
    @SubEntity(serviceName = "signatureChangeItemizeService", pidName = "signatureId")
    private List<SignatureChangeItemizeEntity> itemizeList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "signatureChangeSetDetailService", pidName = "signatureId")
    private List<SignatureChangeSetDetailEntity> setDetailList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "signatureChangeApprovalFileService", pidName = "mainId")
    private List<SignatureChangeApprovalFileEntity> approvalFileList = new ArrayList<>();
}
