package com.lorlalio.business.tender.equipment.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.equipment.bean.EquipmentTalkRecordEntity} that callers send and receive.
 */
@Data
public class EquipmentTalkRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
}
