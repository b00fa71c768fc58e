package com.lorlalio.business.zdssupbusiness.sub.settle.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The page's and the far side's view of SubSettleTemplateEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubSettleTemplateVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long attachmentId;

    private String fileIds;

    private Long settleId;
}
