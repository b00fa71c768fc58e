package com.lorlalio.business.zdsmaterial.sub.subvisa.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A file of a contact sheet (mainId), copied from the suppliers' side (its row there: sourceId,
 * sourceMainId) into the file service (fileId, fileUrl).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_sub_visa_relate_file")
public class SubRelateFileEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long mainId;
    private Long sourceId;
    private Long sourceMainId;
    private Long fileId;
    private String fileName;
    private String fileUrl;
}
