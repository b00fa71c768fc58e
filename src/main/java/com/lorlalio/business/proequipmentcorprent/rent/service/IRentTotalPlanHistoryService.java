/*
 * Service contract for total-plan history entities. It adds to IBaseService one lookup that
 * returns a RentTotalPlanHistoryVO for the id it is given.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentTotalPlanHistoryEntity;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentTotalPlanHistoryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * (RentTotalPlanHistoryEntity)表服务接口
 */
public interface IRentTotalPlanHistoryService extends IBaseService<RentTotalPlanHistoryEntity> {
    RentTotalPlanHistoryVO queryDetailByChangeId(Long id);
}
