package com.lorlalio.business.tender.equipment.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A record of a negotiation round, known by its bill code.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_equipment_talk_record")
public class EquipmentTalkRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
}
