/*
 * Service contract for talk records stored as EquipmentTalkEntity, built on IBaseService. Most
 * added methods take a Long id, a detail VO or a whole VO and return an EquipmentTalkVO. Two break
 * that pattern: getSellFull returns Boolean, and querySupplierList returns an untyped map.
 */
package com.lorlalio.business.tender.equipment.service;

import com.lorlalio.business.tender.equipment.bean.EquipmentTalkEntity;
import com.lorlalio.business.tender.equipment.vo.EquipmentTalkDetailVO;
import com.lorlalio.business.tender.equipment.vo.EquipmentTalkVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Map;

public interface IEquipmentTalkService extends IBaseService<EquipmentTalkEntity> {

    EquipmentTalkVO publishTalk(Long id);

    EquipmentTalkVO extendTalk(EquipmentTalkDetailVO detailVO);

    EquipmentTalkVO saveTalk(Long talkId);

    EquipmentTalkVO queryDetail(Long id);

    EquipmentTalkVO againSaveTalk(Long id);

    EquipmentTalkVO replenishSell(Long id);

    /**
     * Takes a package detail id and is the only method here returning a Boolean.
     */
    Boolean getSellFull(Long packageDetailId);

    EquipmentTalkVO saveOrUpdates(EquipmentTalkVO talkVO);

    Map<String, Object> querySupplierList(Long id);

}
