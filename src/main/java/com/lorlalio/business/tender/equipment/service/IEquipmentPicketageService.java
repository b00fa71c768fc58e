/*
 * Service contract for picketage records stored as EquipmentPicketageEntity, built on
 * IBaseService. It adds creation from an invite id and saves from an id or a whole VO. It also
 * offers a detail query and a supplier-list query returning EquipmentPicketageSupplierVO items.
 */
package com.lorlalio.business.tender.equipment.service;

import com.lorlalio.business.tender.equipment.bean.EquipmentPicketageEntity;
import com.lorlalio.business.tender.equipment.vo.EquipmentPicketageSupplierVO;
import com.lorlalio.business.tender.equipment.vo.EquipmentPicketageVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IEquipmentPicketageService extends IBaseService<EquipmentPicketageEntity> {
    /**
     * Keyed by an invite id, while queryDetail, saveManyPicketage and querySupplierList take a
     * plain id.
     */
    EquipmentPicketageVO savePicketage(Long inviteId);

    EquipmentPicketageVO queryDetail(Long id);

    EquipmentPicketageVO saveOrUpdates(EquipmentPicketageVO picketageVO);

    EquipmentPicketageVO saveManyPicketage(Long id);

    List<EquipmentPicketageSupplierVO> querySupplierList(Long id);

    EquipmentPicketageVO saveSupplierBatch(EquipmentPicketageVO picketageVO);

}
