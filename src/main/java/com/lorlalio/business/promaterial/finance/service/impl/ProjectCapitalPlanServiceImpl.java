/*
 * Service bean that answers capital-plan queries by passing each call straight to the
 * ProjectCapitalPlanMapper inherited from BaseServiceImpl as baseMapper. Neither method adds
 * logic, so results, ordering and filtering are whatever the mapper's SQL produces.
 */
package com.lorlalio.business.promaterial.finance.service.impl;

import com.lorlalio.business.promaterial.finance.bean.ProjectCapitalPlanEntity;
import com.lorlalio.business.promaterial.finance.mapper.ProjectCapitalPlanMapper;
import com.lorlalio.business.promaterial.finance.service.IProjectCapitalPlanService;
import com.lorlalio.business.promaterial.finance.vo.ProjectCapitalPlanVO;
import com.lorlalio.business.promaterial.plan.controller.SqlParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("projectCapitalPlanService")
public class ProjectCapitalPlanServiceImpl extends BaseServiceImpl<ProjectCapitalPlanMapper, ProjectCapitalPlanEntity> implements IProjectCapitalPlanService {
    /**
     * Hands the whole SqlParam list to the mapper unchanged and returns its rows as
     * column-to-value maps.
     */
    @Override
    public List<Map<String, Object>> queryProCapitalPlanWarn(List<SqlParam> sqlParamList){
       return baseMapper.queryProCapitalPlanWarn(sqlParamList);
    }

    /**
     * The projectIds list and quoteDate are both passed through unchanged; what quoteDate filters
     * on is decided only by the mapper query.
     */
    @Override
    public List<ProjectCapitalPlanVO> queryListByProjectIds(List<Long> projectIds,String quoteDate) {
        return baseMapper.queryListByProjectIds(projectIds,quoteDate);
    }
}
