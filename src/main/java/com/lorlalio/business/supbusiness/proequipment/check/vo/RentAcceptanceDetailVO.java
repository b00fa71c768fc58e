/*
 * Transfer form of one equipment line, with the same six fields as RentAcceptanceDetailEntity.
 * Equality includes BaseVO's fields through callSuper = true.
 */
package com.lorlalio.business.supbusiness.proequipment.check.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 设备验收明细
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentAcceptanceDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;
    private Long sourceId;
    private Long sourceDetailId;
    private Long equipmentId;
    private String equipmentName;
    private String spec;
}
