/*
 * Service contract for EquipmentTalkRecordEntity on top of IBaseService. It adds one detail query
 * that returns an EquipmentTalkRecordVO for a Long id.
 */
package com.lorlalio.business.tender.equipment.service;

import com.lorlalio.business.tender.equipment.bean.EquipmentTalkRecordEntity;
import com.lorlalio.business.tender.equipment.vo.EquipmentTalkRecordVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEquipmentTalkRecordService extends IBaseService<EquipmentTalkRecordEntity> {
    EquipmentTalkRecordVO queryDetail(Long id);
}
