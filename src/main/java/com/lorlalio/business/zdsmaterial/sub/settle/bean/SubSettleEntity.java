package com.lorlalio.business.zdsmaterial.sub.settle.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包结算指令单: the settlement instruction the company sends a subcontractor for a subcontract, with the templates
 * to fill in; the subcontractor's linker (subLinkId, supSubLinkId its account on the suppliers' side) uploads the
 * files there (fillStatus 1 待分包上传资料, 2 已上传资料, 3 审核通过) and the company approves or rejects them
 * (rejectCause). sourceId is the bill's id on the suppliers' side once it has answered.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_sub_settle")
public class SubSettleEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long orgId;
    private Long parentOrgId;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private String projectManagementName;
    private Long subContractId;
    private String subContractCode;
    private String subContractName;
    private Long supplierId;
    private String supplierName;
    private String priceType;
    private String specialtyType;
    private Long subLinkId;
    private String subLinkCode;
    private String subLinkName;
    private Long supSubLinkId;
    private Long subManagerId;
    private Long supSubManagerId;
    private Long matWorkerId;
    private Long createUserId;
    private Integer fillStatus;
    private String rejectCause;
    private String sourceId;

    @TableField(exist = false)
    @SubEntity(serviceName = "subSettleTemplateService", pidName = "settleId")
    private List<SubSettleTemplateEntity> subSettleTemplateList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "subSettleFileService", pidName = "settleId")
    private List<SubSettleFileEntity> subSettleFileList = new ArrayList<>();
}
