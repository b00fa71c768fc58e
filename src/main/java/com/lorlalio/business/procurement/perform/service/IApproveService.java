package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.ApproveEntity;
import com.lorlalio.business.procurement.perform.vo.ApproveVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IApproveService extends IBaseService<ApproveEntity> {

    /**
     * Saves the approval with its confirm items, its suppliers of each lot and its supplier list; a new
     * one gets its bill code (by business type) and resultFlag 0. The suppliers of each confirm item
     * (supplierList) are stored with the approval as pid and the item as confirmId.
     */
    ApproveEntity saveOrUpdates(ApproveVO saveOrUpdateVO);
}
