package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.ProductionEntity;
import com.lorlalio.business.pro.income.service.IProductionService;
import com.lorlalio.business.pro.income.vo.ProductionVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Workflow hooks for production bills. Only approval and withdrawal do work: approval pushes the
 * bill to the settlement pool, and withdrawal removes it after two per-contract checks.
 */
@Service("production")
public class ProductionBpmServiceImpl implements ICommonBusinessService {
    /**
     * Used both to load the bill and to push it to or remove it from the settlement pool.
     */
    @Autowired
    private IProductionService service;


    /**
     * @param billId:  单据id
     * @param state:   状态
     * @param billTypeCode ：单据类型
     * @Return: CommonResponse<String>
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * @param billId:  单据id
     * @param state:   状态
     * @param billTypeCode ：单据类型
     * @Return: CommonResponse<String>
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * @param billId:  单据id
     * @param state:   状态
     * @param billTypeCode ：单据类型
     * @Return: CommonResponse<String>
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }

    /**
     * @param billId:  单据id
     * @param state:   状态
     * @param billTypeCode ：单据类型
     * @Return: CommonResponse<String>
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * @param billId:  单据id
     * @param state:   状态
     * @param billTypeCode ：单据类型
     * @Return: CommonResponse<String>
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * @param billId:  单据id
     * @param state:   状态
     * @param billTypeCode ：单据类型
     * @Return: CommonResponse<String>
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * @param billId:  单据id
     * @param state:   状态
     * @param billTypeCode ：单据类型
     * @Return: CommonResponse<String>
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        ProductionEntity entity = service.selectById(billId);

        // A false result comes back as an error response rather than an exception.
        boolean pool = service.pushSettleToPool(BeanMapper.map(entity, ProductionVO.class));
        if (!pool) {
            return CommonResponse.error("推送结算池失败");
        }

        return CommonResponse.success();
    }

    /**
     * @param billId:  单据id
     * @param state:   状态
     * @param billTypeCode ：单据类型
     * @Return: CommonResponse<String>
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        // The contractId of this bill scopes both checks below. If selectById yields null,
        // getContractId() throws before any check runs.
        ProductionEntity entity = service.selectById(billId);

        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId", new Parameter("eq", entity.getContractId()));
        // Any bill of the same contract whose bill_state is neither 1 nor 3 blocks the withdrawal.
        // This bill itself is also matched by the query.
        queryParam.getParams().put("bill_state", new Parameter("not_in", "1,3"));
        List<ProductionEntity> list = service.queryList(queryParam, false);
        if (CollectionUtils.isNotEmpty(list)) {
            // This check throws, while the later checks return an error response.
            throw new BusinessException("当前合同存在非审批通过态的产值报量，不允许弃审!");
        }
        QueryParam param = new QueryParam();
        param.getParams().put("contractId", new Parameter("eq", entity.getContractId()));
        // Newest first, so element 0 is the contract's most recent bill. With older bill A and
        // newer bill B, withdrawing A is refused and withdrawing B is allowed.
        param.getOrderMap().put("create_time", "desc");

        List<ProductionEntity> settleList = service.queryList(param);
        if (CollectionUtils.isNotEmpty(settleList)) {
            // An empty list or a null first element skips the check, and removal proceeds.
            if (null != settleList.get(0)) {
                ProductionEntity data = settleList.get(0);
                if (!data.getId().equals(billId)) {
                    return CommonResponse.error("非最新产值报量单，不允许弃审！");
                }
            }
        }

        // Runs only after both checks pass, so a refused withdrawal leaves the pool unchanged.
        boolean pool = service.delSettleFromPool(billId);
        if (!pool) {
            return CommonResponse.error("弃审推送结算池失败");
        }

        return CommonResponse.success();
    }

    /**
     * @param billId:  单据id
     * @param state:   状态
     * @param billTypeCode ：单据类型
     * @Return: CommonResponse<String>
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

}
