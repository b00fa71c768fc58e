package com.lorlalio.business.zdsmaterial.sub.settle.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A template row of a settlement: the template file (attachmentId; the default template is copied for a new bill)
 * and the attachments stored for the row.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubSettleTemplateVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long settleId;
    private Long attachmentId;
    private String attachmentName;
    private String fileIds;
    private String fileNames;
    private List<Long> attachIds;
}
