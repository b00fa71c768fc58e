/*
 * Carries a metering-appliance change record to and from callers with the same five fields as
 * MeteringRecordsEntity; equals and hashCode ignore BaseVO's fields.
 */
package com.lorlalio.business.appliances.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 计量器具的变动记录（登记、检定、报废…），meteringId 为其器具
 */
@Data
public class MeteringRecordsVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long meteringId;

    private String changeType;

    private Long sourceId;

    private String sourceType;
}
