/*
 * Serves TargetCostPlanEntity records through BaseServiceImpl and adds one bulk update on the
 * detail table. That update is built as a LambdaUpdateWrapper and run through the injected detail
 * service, not through this class's own mapper.
 */
package com.lorlalio.business.costplan.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.costplan.bean.TargetCostPlanDetailEntity;
import com.lorlalio.business.costplan.bean.TargetCostPlanEntity;
import com.lorlalio.business.costplan.mapper.TargetCostPlanMapper;
import com.lorlalio.business.costplan.service.ITargetCostPlanDetailService;
import com.lorlalio.business.costplan.service.ITargetCostPlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("targetCostPlanService")
public class TargetCostPlanServiceImpl extends BaseServiceImpl<TargetCostPlanMapper, TargetCostPlanEntity> implements ITargetCostPlanService {

    /**
     * Detail rows are updated through this service because TargetCostPlanMapper only covers the
     * plan entity.
     */
    @Autowired
    private ITargetCostPlanDetailService detailService;


    @Override
    public String updateFinishStateTargetCost(Long projectId, Long coseCloseId,Integer isFinish) {
        LambdaUpdateWrapper<TargetCostPlanDetailEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.set(TargetCostPlanDetailEntity::getIsFinish,isFinish);
        // With isFinish = 1, the rows get the current time and the given close id; any other value
        // sets both to null. A null isFinish throws when it is unboxed for this comparison.
        if(isFinish==1){
            updateWrapper.set(TargetCostPlanDetailEntity::getFinishDate,new Date());
            updateWrapper.set(TargetCostPlanDetailEntity::getCostCloseId,coseCloseId);
        }else{
            updateWrapper.set(TargetCostPlanDetailEntity::getFinishDate,null);
            updateWrapper.set(TargetCostPlanDetailEntity::getCostCloseId,null);
        }
        // Only the project id filters the update, so every detail row of that project changes
        // together.
        updateWrapper.eq(TargetCostPlanDetailEntity::getProjectId,projectId);
        detailService.update(updateWrapper);
        // The same fixed message is returned no matter how many rows the update changed.
        return "查询详情数据成功！";
    }
}
