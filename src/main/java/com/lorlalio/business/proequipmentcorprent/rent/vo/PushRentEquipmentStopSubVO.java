package com.lorlalio.business.proequipmentcorprent.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The fields of this bill that its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PushRentEquipmentStopSubVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long sourceId;

    private Long sourceDetailId;
}
