/*
 * MyBatis mapper for ControlPlanSumDetailEntity plus read queries. Two fetch rows for a list of
 * material ids within one project. Three take a parameter map: a list and a count, and a third
 * that also returns PurchaseAnalysisVo rows. The last returns JSONObject rows for lists of plan
 * and project ids.
 */
package com.lorlalio.business.zdsmaterial.plan.control.mapper;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.material.vo.PurchaseAnalysisVo;
import com.lorlalio.business.zdsmaterial.plan.control.bean.ControlPlanSumDetailEntity;
import com.lorlalio.business.zdsmaterial.plan.purchase.bean.PurchasePlanDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ControlPlanSumDetailMapper extends BaseCrudMapper<ControlPlanSumDetailEntity> {
    /**
     * Returns PurchasePlanDetailEntity rather than this mapper's own entity, which
     * queryMaterialListBySum returns for the same two arguments.
     */
    List<PurchasePlanDetailEntity> queryMaterialList(@Param("materialIds") List<Long> materialIds, @Param("projectId") Long ProjectId);

    List<ControlPlanSumDetailEntity> queryMaterialListBySum(@Param("materialIds") List<Long> materialIds, @Param("projectId") Long ProjectId);

    List<PurchaseAnalysisVo> getList(Map<String, Object> params);

    long count(Map<String, Object> params);

    List<PurchaseAnalysisVo> countChangeNum(Map<String, Object> params);

    List<JSONObject> querySubByPlanIds(@Param("planIds") List<Long> planIds, @Param("projectIds") List<Long> projectIds);
}
