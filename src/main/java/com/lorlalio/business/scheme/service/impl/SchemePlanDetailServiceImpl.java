/*
 * Manages plan detail rows: the two warning queries pass straight to the mapper, and the
 * finish-state update keeps the parent plan's finished-item count in step. The update reloads the
 * stored detail by id, overwrites only its finish state and saves it. If the detail has a parent
 * and its YES status flipped, it then loads the parent through the plan service, moves the count
 * by one and saves it.
 */
package com.lorlalio.business.scheme.service.impl;

import com.lorlalio.business.scheme.bean.SchemePlanDetailEntity;
import com.lorlalio.business.scheme.bean.SchemePlanEntity;
import com.lorlalio.business.scheme.cons.PlanCons;
import com.lorlalio.business.scheme.mapper.SchemePlanDetailMapper;
import com.lorlalio.business.scheme.service.ISchemePlanDetailService;
import com.lorlalio.business.scheme.service.ISchemePlanService;
import com.lorlalio.business.scheme.vo.SqlParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("schemePlanDetailService")
public class SchemePlanDetailServiceImpl extends BaseServiceImpl<SchemePlanDetailMapper, SchemePlanDetailEntity> implements ISchemePlanDetailService {

    /**
     * Used only to read and save the parent plan whose finished-item count changes.
     */
    @Autowired
    private ISchemePlanService planService;

    @Override
    public List<Map<String, Object>> makeDatePreWarn(List<SqlParam> sqlParamList) {
        // The parameter list goes to the mapper unchanged, and each result row comes back as a
        // column-name map.
        return this.baseMapper.makeDatePreWarn(sqlParamList);
    }

    @Override
    public List<Map<String, Object>> makeDateOverWarn(List<SqlParam> sqlParamList) {
        return this.baseMapper.makeDateOverWarn(sqlParamList);
    }

    @Override
    public SchemePlanDetailEntity updateFinishState(SchemePlanDetailEntity schemePlanDetailEntity) {
        Integer finishState = schemePlanDetailEntity.getFinishState();
        // Without an id or a new state nothing is loaded or saved, and the caller's object is
        // returned as given.
        if(null != schemePlanDetailEntity.getId() && finishState != null){
            // Reloading means only the finish state is taken from the input, and its other fields
            // are dropped.
            schemePlanDetailEntity = this.baseMapper.selectById(schemePlanDetailEntity.getId());
            // A null old state counts as not YES in the flip check below.
            Integer oldState = schemePlanDetailEntity.getFinishState();
            schemePlanDetailEntity.setFinishState(finishState);
            this.baseMapper.updateById(schemePlanDetailEntity);
            //如果存在主计划，则维护数据完成项次数量。
            if(null!=schemePlanDetailEntity.getPId()
                    && (oldState!=null && PlanCons.YES==oldState) != (PlanCons.YES==finishState)){
                SchemePlanEntity schemePlanEntity = planService.getById(schemePlanDetailEntity.getPId());
                // The parent count moves by one only when the detail enters or leaves the YES state.
                // For example, two YES calls on the same detail raise 3 to 4.
                Integer finishCount = schemePlanEntity.getFinishCount();
                if(PlanCons.YES==finishState){
                    schemePlanEntity.setFinishCount(finishCount+1);
                }else{
                    // Clamped so that leaving YES at a count of 0 keeps 0 rather than -1.
                    schemePlanEntity.setFinishCount(finishCount==0?0:finishCount-1);
                }
                planService.updateById(schemePlanEntity);
            }
        }
        // After an update this is the reloaded row, not the caller's object.
        return schemePlanDetailEntity;
    }
}
