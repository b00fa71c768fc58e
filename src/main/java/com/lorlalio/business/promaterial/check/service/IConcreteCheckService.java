/*
 * Service contract for ConcreteCheckEntity that mirrors much of ICheckService, with
 * ConcreteCheckVO in place of CheckVO. It covers saving and deleting, supplier sign sync, cost
 * pushing, detail and weigh queries, and target-cost and parameter checks. It has no
 * pushBillToSupCenter, rate lookups or monthly counts.
 */
package com.lorlalio.business.promaterial.check.service;

import com.lorlalio.business.promaterial.check.bean.CheckEntity;
import com.lorlalio.business.promaterial.check.bean.ConcreteCheckEntity;
import com.lorlalio.business.promaterial.check.vo.ConcreteCheckVO;
import com.lorlalio.business.promaterial.contract.bean.ContractEntity;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * 商混进场验收单服务类
 *
 */
public interface IConcreteCheckService extends IBaseService<ConcreteCheckEntity> {
    /**
     * createDetail is a boxed Boolean here too, so null is a possible argument.
     */
    public ConcreteCheckVO saveOrUpdates(ConcreteCheckVO concreteCheckVO, Boolean createDetail);

    public void deletes(List<ConcreteCheckVO> list);


    String updateBillSupSignSyncInfo(HttpServletRequest request);


    /**
     * Returns a CommonResponse, while costPush below returns nothing.
     */
    CommonResponse<ConcreteCheckVO> pushCost(ConcreteCheckVO checkVO);

    void costPush(ConcreteCheckEntity entity);

    /**
     * Exists alongside getDetailListData; both take and return a ConcreteCheckVO.
     */
    ConcreteCheckVO getConcreteDetailListData(ConcreteCheckVO concreteCheckVO);

    ConcreteCheckVO queryDetail(Long id);

    ParamsCheckVO viewTargetCostCtrlInfo(Long id);

    List<ParamsCheckVO> checkParamsCheckNum(BigDecimal totalMny, Long billId);

    List<ParamsCheckVO> checkParamsCheckSubNum(BigDecimal planMny, BigDecimal thisMny, Long billId);

    ParamsCheckVO targetCostCtrl(ConcreteCheckVO checkVO);

    /**
     * Takes a ParamsCheckVO and returns one, so callers should use the returned object.
     */
    ParamsCheckVO checkParams(ConcreteCheckVO concreteCheckVO, ParamsCheckVO paramsCheckVO);

    List<ParamsCheckVO> checkParamsNum(ContractEntity contract, ConcreteCheckVO checkVO);

    /**
     * Returns a CheckEntity, the entity type of ICheckService, rather than this service's
     * ConcreteCheckEntity.
     */
    CheckEntity syncCost(Long id);

    ConcreteCheckVO getDetailListData(ConcreteCheckVO concreteCheckVO);

    ParamsCheckVO priceCheckParams(ConcreteCheckVO concreteCheckVO);

    ConcreteCheckVO queryDetailWeigh(ConcreteCheckVO concreteCheckVO);

    List<ParamsCheckVO> checkParamsConstruction(ConcreteCheckVO concreteCheckVO);
}
