/*
 * Maps one change record of a metering appliance to ejc_appliances_metering_records. Because @Data
 * is used without callSuper, equals and hashCode compare only the five fields declared here.
 */
package com.lorlalio.business.appliances.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 计量器具的变动记录（登记、检定、报废…），meteringId 为其器具
 */
@Data
@TableName("ejc_appliances_metering_records")
public class MeteringRecordsEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long meteringId;

    private String changeType;

    private Long sourceId;

    private String sourceType;
}
