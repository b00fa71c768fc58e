/*
 * Service contract for EquipmentWinnoticeEntity on top of IBaseService. It adds creation from an
 * invite id, detail and publish calls by id, and an entity save. It also offers a status change
 * that returns a CommonResponse<String>.
 */
package com.lorlalio.business.tender.equipment.service;

import com.lorlalio.business.tender.equipment.bean.EquipmentWinnoticeEntity;
import com.lorlalio.business.tender.equipment.vo.EquipmentWinnoticeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEquipmentWinnoticeService extends IBaseService<EquipmentWinnoticeEntity> {
    EquipmentWinnoticeVO saveWinnotice(Long inviteId);

    EquipmentWinnoticeVO queryDetail(Long id);

    EquipmentWinnoticeVO publishWinnotice(Long id);

    /**
     * Unlike the other methods here, takes the entity itself rather than an id, yet still returns
     * an EquipmentWinnoticeVO view.
     */
    EquipmentWinnoticeVO  saveOrUpdates(EquipmentWinnoticeEntity entity);

    /*
     * @Description 变更状态
     * @Param id
	 * @param status
	 * @param msg
     */
    CommonResponse<String> changeStatus(Long id, int status, String msg);

}
