/*
 * Bill-state hook bean for the budget project bill. Every hook returns plain success except
 * beforeAbstainingProcessor. That hook loads the bill, asks IBillTypeApi which of its detail lines
 * are quoted downstream, and returns an error naming the first such line. Otherwise it returns the
 * result of the bill-level quote check. The bean holds only its two injected services, so the
 * hooks need no call order.
 */
package com.lorlalio.business.zdscost.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdscost.bean.BudgetProjectDetailEntity;
import com.lorlalio.business.zdscost.bean.BudgetProjectEntity;
import com.lorlalio.business.zdscost.service.IBudgetProjectService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.QuoteParamsVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("budgetProject")
public class BudgetProjectBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBudgetProjectService service;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * The checks run in two stages, line quotes first and then the bill-level checkQuote, and a
     * line error skips the second stage.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        //清单明细校验和下游采购计划引用明细校验
        BudgetProjectEntity changeEntity = service.selectById(billId);
        Map<Long, BudgetProjectDetailEntity> detailDelMap = changeEntity.getBudgetProjectDetailList().stream()
                .filter(t -> !"2".equals(t.getChangeType()))
                .collect(Collectors.toMap(BaseEntity::getId, student -> student));
        // With no lines left, the downstream query is skipped and only the bill-level check runs.
        if (MapUtils.isNotEmpty(detailDelMap)) {
            QuoteParamsVO quoteParamsVO = new QuoteParamsVO();
            quoteParamsVO.setBillTypeCode("EJCBT202508000001");
            quoteParamsVO.setBillIds(new ArrayList<>(detailDelMap.keySet()));
            CommonResponse<List<Long>> resp = billTypeApi.checkQuotesAndReturnQuoteBillIds(quoteParamsVO);
            logger.info("================beforeAbstainingProcessor 校验参数：{}，结果:{}", JSONObject.toJSONString(quoteParamsVO), JSONObject.toJSONString(resp));
            if (resp.isSuccess() && CollectionUtils.isNotEmpty((Collection) resp.getData())) {
                for (Long detailId : resp.getData()) {
                    BudgetProjectDetailEntity detailEntity = detailDelMap.get(detailId);
                    if (detailEntity != null) {
                        return CommonResponse.error("清单明细：项目编码【" + detailEntity.getCode() + "】项目名称【" + detailEntity.getName() + "】已被下游采购计划/总控计划引用，不允许撤回！");
                    }
                }
            }
        }
        // Reached only when no kept line is reported as quoted, so the quote check on the whole
        // bill decides the result.
        return billTypeApi.checkQuote(billTypeCode, billId);
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
