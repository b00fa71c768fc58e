/*
 * Service contract for declare plans that extends the generic IBaseService with an export query, a
 * VO-based save, a person list per ID and a batch state update.
 */
package com.lorlalio.business.promaterial.plan.service;

import com.lorlalio.business.promaterial.plan.bean.DeclarePlanEntity;
import com.lorlalio.business.promaterial.plan.vo.DeclarePlanVO;
import com.lorlalio.business.promaterial.plan.vo.DeclarelPlanExcelVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * 上报计划
 *
 */
public interface IDeclarePlanService extends IBaseService<DeclarePlanEntity> {

    List<DeclarelPlanExcelVO> queryExcelExport(QueryParam queryParam);

    /**
     * This VO overload sits beside the entity-based saveOrUpdate inherited from IBaseService, and
     * Java picks between them by argument type.
     */
    CommonResponse<DeclarePlanVO> saveOrUpdate(DeclarePlanVO vo);

    List<Map<String, String>> selectPurPersonList(Long id);

    CommonResponse<String> updatePlanState(List<Long> planIds);
}
