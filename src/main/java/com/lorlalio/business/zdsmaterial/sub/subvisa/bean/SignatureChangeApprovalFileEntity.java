package com.lorlalio.business.zdsmaterial.sub.subvisa.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 签证变更审批文件: a file of a change visa's approval (mainId: the visa), which goes with the approved visa to the
 * subcontractors' side.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_sub_visa_signature_change_approval_file")
public class SignatureChangeApprovalFileEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long mainId;
    private Long fileId;
    private String fileUrl;
}
