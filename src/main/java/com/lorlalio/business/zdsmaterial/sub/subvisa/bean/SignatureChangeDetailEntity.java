package com.lorlalio.business.zdsmaterial.sub.subvisa.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An item of a change visa (变更签证单): one file, archived with the bill when it goes to the ERP.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_sub_visa_signature_change_detail")
public class SignatureChangeDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long signatureId;
    private Long sourceId;
    private Long attachmentId;
    private String attachmentName;
    private String attachmentLinkUrl;
}
