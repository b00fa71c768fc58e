/*
 * Service contract for purchase plans, built on the generic base service for the plan entity. It
 * covers saving and loading a plan through its view object, checking parameters, and per-project
 * sums of planned quantities keyed by material id or organization id. It also covers checking
 * material quantities against the summary plan, pushing a plan to the summary plan (with a delete
 * flag), and a paged list for the supplier side.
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
     * Takes and returns the view object rather than the entity, so callers read the saved state
     * from the return value.
     */
    PurchasePlanVO saveOrUpdate(PurchasePlanVO purchasePlanVO);

    /**
     * Takes and returns the same entity type, so the call can be used inline in an assignment or
     * chain.
     */
    PurchasePlanEntity setSid(PurchasePlanEntity purchasePlanEntity);

    /**
     * The result comes wrapped in CommonResponse, so callers check the response rather than
     * receive the bare view object.
     */
    CommonResponse<PurchasePlanVO> queryDetail(Long id);

    /**
     * The outcome comes back as a ParamsCheckVO value that the caller must inspect; the signature
     * declares no checked exception.
     */
    ParamsCheckVO checkParams(PurchasePlanVO purchasePlanVO);


    /**
     * <p>汇总物料按项目
     *
     * @param materialIds
     * @param projectId
     * @return
     */
    public Map<Long, PurchasePlanDetailVO> queryMaterialListSum(List<Long> materialIds, Long projectId);

    /**
     * <p>根据组织查询计划</p>
     *
     * @param orgIds
     * @param projectId
     * @return
     */
    public Map<String, BigDecimal> queryAllotOrgSum(List<String> orgIds, Long projectId);

    /**
     * <p>根据组织查询计划（排除指定计划）</p>
     *
     * @param orgId
     * @param projectId
     * @param planId
     * @return
     */
    public BigDecimal queryAllotOtherSum(String orgId, Long projectId, Long planId);

    /**
     * <p>校验该类物料在总采购计划的可采购数量是否超标</p>
     *
     * @param materialIds
     * @param projectId
     */
    void checkMaterialSumPlan(List<Long> materialIds, Long projectId);

    /**
     * <p>计划下达到总计划</p>
     *
     * @param purchasePlanEntity
     * @param isDelete
     */
    void planToSum(PurchasePlanEntity purchasePlanEntity, boolean isDelete);

    /**
     * 供方查看列表
     *
     * @param params
     * @return
     */
    IPage<SupPurchasePlanVo> supQueryList(Map<String, Object> params);
    //校验采购计划数量是否超标
    void validatePlanNum(PurchasePlanEntity purchasePlanEntity);

    /**
     * <p>根据组织查询计划</p>
     *
     * @param orgIds
     * @param projectId
     * @return
     */
    public Map<String, BigDecimal> queryAllotSum(List<String> orgIds, Long projectId);
}
