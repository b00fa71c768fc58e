package com.lorlalio.business.zdsmaterial.sub.settle.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包结算资料: a file the subcontractor uploaded for a settlement, as the suppliers' side hands it back (its file
 * there: sourceFileId, sourceFilePath).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_sub_settle_file")
public class SubSettleFileEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long settleId;
    private Long attachmentId;
    private String attachmentName;
    private Long sourceFileId;
    private String sourceFilePath;
}
