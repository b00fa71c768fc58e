/*
 * Service contract for CheckEntity that extends IBaseService with saving and deleting CheckVO
 * data, syncing bills with a supplier centre, pushing costs, and detail and weigh queries. It also
 * covers target-cost and parameter checks that share ParamsCheckVO as their result type, plus
 * monthly counts.
 */
package com.lorlalio.business.promaterial.check.service;

import com.lorlalio.business.promaterial.check.bean.CheckEntity;
import com.lorlalio.business.promaterial.check.vo.CheckVO;
import com.lorlalio.business.promaterial.contract.bean.ContractEntity;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * 进场验收单服务类
 *
 */
public interface ICheckService extends IBaseService<CheckEntity> {

    /**
     * createDetail is a boxed Boolean, so null is a possible argument.
     */
    public CheckVO saveOrUpdates(CheckVO checkVO, Boolean createDetail);

    public void deletes(List<CheckVO> list);

    /**
     * Returns only a boolean, so callers learn whether the push succeeded but not why, and the
     * token is passed in explicitly.
     */
    boolean pushBillToSupCenter(String syncBillType, Long syncBillId, Long syncSupplierId, String syncBillCode, CooperateVO cooperateVO, String token);

    /**
     * Takes its input straight from the servlet request and returns a String.
     */
    String updateBillSupSignSyncInfo(HttpServletRequest request);

    //获取税率 + 材料类型
    CheckVO getRateAndPrice(CheckVO param);

    CheckVO hntgetRateAndPrice(Long id);

    CheckVO hntOrderRateAndPrice(Long id);

    /**
     * Returns nothing, while pushCost wraps its CheckVO result in a CommonResponse for callers
     * that need the outcome.
     */
    void costPush(CheckEntity entity);

    CommonResponse<CheckVO> pushCost(CheckVO checkVO);

    CheckVO getDetailListData(CheckVO checkVO);

    ParamsCheckVO viewTargetCostCtrlInfo(Long id);

    ParamsCheckVO targetCostCtrl(CheckVO checkVO);

    /**
     * Takes a ParamsCheckVO and returns one, so callers should use the returned object rather than
     * assume the argument was filled in.
     */
    ParamsCheckVO checkParams(CheckVO checkVO, ParamsCheckVO paramsCheckVO);

    List<ParamsCheckVO> checkParamsCheckNum(BigDecimal totalMny, Long billId);

    List<ParamsCheckVO> checkParamsCheckSubNum(BigDecimal planMny, BigDecimal thisMny, Long billId);

    List<ParamsCheckVO> checkParamsNum(ContractEntity contract, CheckVO checkVO);

    CheckEntity syncCost(Long id);

    ParamsCheckVO priceCheckParams(CheckVO checkVO);

    CheckVO queryDetailWeigh(CheckVO checkVO);

    List<ParamsCheckVO> checkParamsConstruction(CheckVO checkVO);

    /**
     * 按月获取进场验收单数量和业务系统创建sum(验收、实测实量、巡检)
     */
    Map<String, Integer> countBillNum(Long orgId, Date month);

    /**
     * 查询项目总包合同下签收销售发票不超过50万的金额
     */
    BigDecimal getSupplierNoContractMny(Long orgId, Long supplierId);

}
