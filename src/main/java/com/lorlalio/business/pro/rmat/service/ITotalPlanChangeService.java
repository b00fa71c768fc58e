/*
 * Declares the total plan change service: saving and querying change view objects, listing change
 * history by id, target-cost checks that return ParamsCheckVO, and a Boolean sync push.
 */
package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.TotalPlanChangeEntity;
import com.lorlalio.business.pro.rmat.vo.TotalPlanChangeVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 租赁总计划变更 服务类
 * </p>
 *
 */
public interface ITotalPlanChangeService extends IBaseService<TotalPlanChangeEntity> {

    TotalPlanChangeVO queryDetailChange(Long id);

    TotalPlanChangeVO saveOrUpdate(TotalPlanChangeVO vo, Boolean isAll);

    /**
     * isById is a primitive boolean, so every caller must supply it.
     */
    TotalPlanChangeVO queryDetail(Long id, boolean isById);

    /**
     * Deletes from a list of full view objects rather than from bare ids.
     */
    void deleteByIds(List<TotalPlanChangeVO> list);

    List<TotalPlanChangeVO> queryChangeHistory(Long id);

    ParamsCheckVO targetCostCtrl(TotalPlanChangeVO totalPlanChangeVO);

    ParamsCheckVO viewTargetCostCtrlInfo(Long id);

    Boolean syncPushExecution(Long id);
}
