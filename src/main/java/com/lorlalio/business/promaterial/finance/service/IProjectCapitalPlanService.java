/*
 * Service for project capital plans that exposes the two custom queries of
 * ProjectCapitalPlanMapper, with the same arguments, alongside the inherited IBaseService
 * operations.
 */
package com.lorlalio.business.promaterial.finance.service;

import com.lorlalio.business.promaterial.finance.bean.ProjectCapitalPlanEntity;
import com.lorlalio.business.promaterial.finance.vo.ProjectCapitalPlanVO;
import com.lorlalio.business.promaterial.plan.controller.SqlParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IProjectCapitalPlanService extends IBaseService<ProjectCapitalPlanEntity> {

    List<Map<String, Object>> queryProCapitalPlanWarn(List<SqlParam> sqlParamList);

    List<ProjectCapitalPlanVO> queryListByProjectIds(List<Long> projectIds,String quoteDate);
}
