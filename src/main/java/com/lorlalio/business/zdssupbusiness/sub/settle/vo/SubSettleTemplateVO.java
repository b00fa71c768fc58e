package com.lorlalio.business.zdssupbusiness.sub.settle.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * SubSettleTemplateVO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubSettleTemplateVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long attachmentId;

    private String fileIds;

    private Long settleId;
}
