/*
 * Acts as the bill-workflow hook for supplier annual evaluation bills. Only afterApprovalProcessor
 * has behaviour; every other hook returns success without reading the bill. After approval, it
 * loads the bill, turns each supplier's main-evaluation annual rating into a letter grade, and
 * sends all grades to the supplier API in one batch call. A failure of that call is logged and
 * swallowed, so the approval hook returns success either way.
 */
package com.lorlalio.business.evaluation.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.evaluation.bean.SupplierAnnualEvalDetailEntity;
import com.lorlalio.business.evaluation.bean.SupplierAnnualEvalEntity;
import com.lorlalio.business.evaluation.service.ISupplierAnnualEvalService;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.vo.SupplierVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("supplierAnnualEval")
public class SupplierAnnualEvalBpmServiceImpl implements ICommonBusinessService {

    private static final Logger logger = LoggerFactory.getLogger(SupplierAnnualEvalBpmServiceImpl.class);

    /**
     * Translates numeric annual ratings 1 to 5 into the grade letters A to E; it is filled once in
     * the static block and only read afterwards.
     */
    private static final Map<Integer, String> RATING_GRADE_MAP = new HashMap<>();
    static {
        RATING_GRADE_MAP.put(1, "A");
        RATING_GRADE_MAP.put(2, "B");
        RATING_GRADE_MAP.put(3, "C");
        RATING_GRADE_MAP.put(4, "D");
        RATING_GRADE_MAP.put(5, "E");
    }

    @Autowired
    private IProSupplierApi proSupplierApi;

    /**
     * Source of the bill read in afterApprovalProcessor; the hook relies on the returned entity
     * carrying its detail list.
     */
    @Autowired
    private ISupplierAnnualEvalService service;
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
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Only billId is used here; state and billTypeCode play no part in the grade update.
        SupplierAnnualEvalEntity entity = service.selectById(billId);

        // These log lines are written at error level, so they appear even where only errors are
        // logged.
        logger.error("供应商参数:"+ JSONObject.toJSONString(entity));
        // A missing bill or an empty detail list skips the grade update and still returns success.
        // The filter below drops details without a supplier id or rating, which also keeps
        // Collectors.toMap from receiving a null value, since it throws on one.
        if (entity != null && !CollectionUtils.isEmpty(entity.getSupplierAnnualEvalDetailList())) {
            // 过滤主评(mainEvaluation=1)的明细，以供应商id为key，取annualRating作为等级
            Map<Long, Integer> supplierRatingMap = entity.getSupplierAnnualEvalDetailList().stream()
                    .filter(d -> d.getSupplierId() != null && d.getAnnualRating() != null
                            && Integer.valueOf(1).equals(d.getMainEvaluation()))
                    .collect(Collectors.toMap(
                            SupplierAnnualEvalDetailEntity::getSupplierId,
                            SupplierAnnualEvalDetailEntity::getAnnualRating,
                            (v1, v2) -> v1));

            logger.error("供应商等级参数:"+JSONObject.toJSONString(supplierRatingMap));
            // 构建SupplierVO列表
            List<SupplierVO> voList = new ArrayList<>();
            // Only details with a supplier id, an annual rating and mainEvaluation 1 reach this map.
            // When one supplier has several such details, the first detail's rating wins.
            for (Map.Entry<Long, Integer> entry : supplierRatingMap.entrySet()) {
                SupplierVO vo = new SupplierVO();
                vo.setId(entry.getKey());
                // Example: rating 2 gives grade B; a rating such as 0 or 6 gives an empty grade
                // name, which is still sent to the supplier API.
                vo.setGradeName(RATING_GRADE_MAP.getOrDefault(entry.getValue(), ""));
                voList.add(vo);
            }

            logger.error("批量更新供应商等级参数:"+JSONObject.toJSONString(voList));
            // 批量更新供应商等级
            try {
                // One call updates all suppliers; when no detail passed the filter, an empty list
                // is still sent.
                proSupplierApi.changeSupplierGrade(voList);
            } catch (Exception e) {
                // Catching here means a failed grade update neither blocks nor reverses the
                // approval; the bill id in this log line is the only trace left.
                logger.error("批量更新供应商等级失败, billId={}", billId, e);
            }

            return CommonResponse.success();

        }

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
