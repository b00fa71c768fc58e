/*
 * Carries a rent use record's id and the sporadicUseFlag to write back: 1 for referenced, 0 for
 * released.
 */
package com.lorlalio.business.equipment.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class RentUseRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer sporadicUseFlag;
}
