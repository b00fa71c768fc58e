package com.lorlalio.business.zdssupbusiness.sub.fee.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The page's and the far side's view of SubFeeApplyDeductEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubFeeApplyDeductVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long applyId;

    private Long sourceDetailId;

    private Long sourceId;
}
