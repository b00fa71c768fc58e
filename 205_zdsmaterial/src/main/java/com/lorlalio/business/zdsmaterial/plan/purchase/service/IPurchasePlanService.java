/*
 * Declares the service contract for purchase plan records, built on the generic IBaseService for
 * PurchasePlanEntity. Callers save or edit a plan through a view object, check its parameters, and
 * read single or batched details wrapped in CommonResponse. Several methods total quantities for
 * materials or organisations across plans, and each takes a plan id alongside the keys. The
 * interface fixes only the key and value types of these totals, such as Long material ids mapped
 * to detail views or String keys mapped to BigDecimal sums. A paged supplier-side listing takes a
 * free-form parameter map.
 */
package com.lorlalio.business.zdsmaterial.plan.purchase.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.zdsmaterial.plan.purchase.bean.PurchasePlanEntity;
import com.lorlalio.business.zdsmaterial.plan.purchase.vo.PurchasePlanDetailVO;
import com.lorlalio.business.zdsmaterial.plan.purchase.vo.PurchasePlanVO;
import com.lorlalio.business.zdsmaterial.plan.purchase.vo.SupPurchasePlanVo;
import com.lorlalio.foundation.support.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface IPurchasePlanService extends IBaseService<PurchasePlanEntity> {
    /**
     * 新增或编辑
     *
     * @param vo
     * @return
     */
    PurchasePlanVO saveOrUpdate(PurchasePlanVO vo);


    PurchasePlanEntity setSid(PurchasePlanEntity entity);


    CommonResponse<PurchasePlanVO> queryDetail(Long id);

    /**
     * 参数合法性校验
     *
     * @param vo
     * @return
     */
    ParamsCheckVO checkParams(PurchasePlanVO vo);


    /**
     * Keys of the returned map are Long material ids, while queryAllotOrgSum and queryAllotSum
     * take String keys, so callers moving between these methods must convert ids between the two
     * forms.
     */
    Map<Long, PurchasePlanDetailVO> queryMaterialListSum(List<Long> materialIdList, Long planId);


    /**
     * 查询其他计划详情，根据物料id+调拨库存计算数量算物料关联物料累计数量
     *
     * @param materialIdList
     * @param planId
     * @return
     */
    Map<String, BigDecimal> queryAllotOrgSum(List<String> materialIdList, Long planId);


    /**
     * 查询其他计划详情，根据物料id+调拨库存计算数量算物料关联物料累计数量
     *
     * @param orgId
     * @param planId
     * @param materialId
     * @return
     */
    BigDecimal queryAllotOtherSum(String orgId, Long planId, Long materialId);

    void checkMaterialSumPlan(List<Long> materialIdList, Long planId);

    /**
     * The boolean argument is the only thing that tells the implementation how to apply the plan
     * entity to the totals, so callers must pass it explicitly on every call.
     */
    void planToSum(PurchasePlanEntity purchasePlanEntity, boolean add);

    IPage<SupPurchasePlanVo> supQueryList(Map<String, Object> params);

    void validatePlanNum(PurchasePlanEntity entity);

    /**
     * 拿原始库存数排除掉计划单号相同的获取累计数
     *
     * @param orgIdList
     * @param planId
     */
    Map<String, BigDecimal> queryAllotSum(List<String> orgIdList, Long planId);

    /**
     * 批量查询
     * @param idList
     * @return
     */
    CommonResponse<List<PurchasePlanVO>> queryDetailList(List<Long> idList);
}
