/*
 * Declares the plan-total change history service over RentTotalPlanHistoryEntity.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentTotalPlanHistoryEntity;
import com.lorlalio.business.rent.vo.RentTotalPlanHistoryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 计划费用总额变更历史服务接口类
 */
public interface IRentTotalPlanHistoryService extends IBaseService<RentTotalPlanHistoryEntity> {

    /**
     * Looks up by one Long id and returns the VO form, not the entity.
     */
    RentTotalPlanHistoryVO queryDetailByChangeId(Long entranceId);
}
