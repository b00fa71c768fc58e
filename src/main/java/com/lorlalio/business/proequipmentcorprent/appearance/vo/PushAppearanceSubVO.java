package com.lorlalio.business.proequipmentcorprent.appearance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of PushAppearanceSub that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PushAppearanceSubVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long sourceId;

    private Long sourceDetailId;
}
