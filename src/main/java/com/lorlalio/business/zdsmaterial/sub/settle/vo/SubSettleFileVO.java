/*
 * Carries one settlement file in the pushed and received JSON, with the same fields as the stored
 * file row.
 */
package com.lorlalio.business.zdsmaterial.sub.settle.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A file the subcontractor uploaded for a settlement.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubSettleFileVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long settleId;
    private Long attachmentId;
    private String attachmentName;
    private Long sourceFileId;
    private String sourceFilePath;
}
