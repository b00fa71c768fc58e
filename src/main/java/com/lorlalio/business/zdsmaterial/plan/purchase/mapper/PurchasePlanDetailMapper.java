/*
 * MyBatis mapper for purchase plan detail rows. On top of the base CRUD methods it declares
 * project-level sums of planned quantities per material, a lookup of details by parent plan ids,
 * change-count statistics, per-material required totals, and a material lookup filtered by
 * project, plan and bill states. Multi-argument methods name each argument with @Param, and these
 * names bind the method to the placeholders in its mapped statement.
 */
package com.lorlalio.business.zdsmaterial.plan.purchase.mapper;

import com.lorlalio.business.zdsmaterial.material.vo.PurchaseAnalysisVo;
import com.lorlalio.business.zdsmaterial.plan.purchase.bean.PurchasePlanDetailEntity;
import com.lorlalio.business.zdsmaterial.plan.purchase.vo.PurchasePlanDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PurchasePlanDetailMapper extends BaseCrudMapper<PurchasePlanDetailEntity> {

    /**
     * <p>查询物料的总采购计划</p>
     *
     * @param materialIds
     * @param projectId
     * @return
     */
    List<PurchasePlanDetailVO> selectPlanSumByMaterialIds(@Param("materialIds") List<Long> materialIds,
                                                          @Param("projectId") Long projectId);

    /**
     * <p>根据计划主表ID，查询计划明细</p>
     *
     * @param planIds
     * @return
     */
    List<PurchasePlanDetailEntity> selectPlanByPIds(@Param("planIds") List<Long> planIds);

    /**
     * 统计改变数量
     *
     * @param params
     * @return
     */
    List<PurchaseAnalysisVo> countChangeNum(Map<String, Object> params);

    /**
     * Returns one raw column map per result row rather than a typed object, so callers read values
     * by key. The plan id is passed next to the material and project filters.
     */
    List<Map<String, Object>> totalRequiredNumByMaterial(@Param("materialIds") List<Long> materialIds,
                                                         @Param("projectId") Long projectId,
                                                         @Param("planId") Long planId);


    List<PurchasePlanDetailEntity> getAllMaterialByProjectAndMaterialIds(@Param("projectId") Long projectId,
                                                                         @Param("materialIds") List<Long> materialIds,
                                                                         @Param("planId") Long planId,
                                                                         @Param("billStates") List<Integer> billStates);
}
