/*
 * Service contract for purchase plan details. It passes summary, statistics and filtered lookups
 * through to the detail mapper. It also adds two helpers of its own: stamping each detail with a
 * material serial number, and fetching details in bulk by those serial numbers as view objects.
 */
package com.lorlalio.business.zdsmaterial.plan.purchase.service;

import com.lorlalio.business.zdsmaterial.material.vo.PurchaseAnalysisVo;
import com.lorlalio.business.zdsmaterial.plan.purchase.bean.PurchasePlanDetailEntity;
import com.lorlalio.business.zdsmaterial.plan.purchase.vo.PurchasePlanDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IPurchasePlanDetailService extends IBaseService<PurchasePlanDetailEntity> {

    /**
     * <p>查询物料的总采购计划</p>
     *
     * @param materialIds
     * @param projectId
     * @return
     */
    List<PurchasePlanDetailVO> selectPlanSumByMaterialIds(List<Long> materialIds, Long projectId);

    /**
     * 统计改变数量
     *
     * @param params
     * @return
     */
    List<PurchaseAnalysisVo> countChangeNum(Map<String, Object> params);

    /**
     * <p>给计划明细设置物料编码</p>
     *
     * @param list
     * @return
     */
    List<PurchasePlanDetailEntity> setMaterialNo(List<PurchasePlanDetailEntity> list);


    /**
     * <p>根据物料号批量获取数据</p>
     *
     * @param materialSerialNos
     * @return
     */
    List<PurchasePlanDetailVO> findAllByMaterialNos(List<String> materialSerialNos);

    /**
     * Keeps the mapper method's argument order (project, materials, plan, bill states), so an
     * implementation can forward the arguments one to one.
     */
    public List<PurchasePlanDetailEntity> getAllMaterialByProjectAndMaterialIds(Long projectId, List<Long> materialIds,
                                                                                Long planId, List<Integer> billStates);
}
