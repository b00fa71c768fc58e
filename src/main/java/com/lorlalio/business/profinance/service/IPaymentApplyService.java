/*
 * Service contract for PaymentApplyEntity and the widest in this package. Beside save and batch
 * delete it declares a push to the finance intermediate store and totals under a QueryParam. It
 * also declares pre-save checks returned as a CommonResponse and amount lookups that each take a
 * PaymentApplyVO. The rest are project data-model lookups returning fastjson JSONObject values,
 * close-state changes and recording an actual payment.
 */
package com.lorlalio.business.profinance.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.profinance.bean.PaymentApplyEntity;
import com.lorlalio.business.profinance.vo.PaymentApplyVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IPaymentApplyService extends IBaseService<PaymentApplyEntity> {

    PaymentApplyVO savePaymentApply(PaymentApplyVO paymentApplyVO);

    void batchDel(List<PaymentApplyVO> paymentApplyVOS);

    /** 推送财务中间库（付款申请生效）；成功返回 null，失败返回原因 */
    String sendPayToNC(PaymentApplyEntity entity);

    /** 查询条件下的申请、审批、实付金额合计 */
    Map<String, Object> countSumMny(QueryParam param);

    /** 同合同上期（最大）与最早申请日期；同合同有自由态申请时返回错误 */
    CommonResponse<PaymentApplyVO> checkPayApply(PaymentApplyVO paymentApplyVO);

    /**
     * Each of these lookups reads what it needs from the whole VO and returns one BigDecimal;
     * setTotalContractRelateMny instead writes its figures back into the VO it is given.
     */
    BigDecimal queryAdvanceApplyMny(PaymentApplyVO vo);

    BigDecimal queryPendDeduct(PaymentApplyVO vo);

    BigDecimal queryTotalLitigationMny(PaymentApplyVO vo);

    BigDecimal queryLastLitigationMny(PaymentApplyVO vo);

    BigDecimal queryTotalLawsuitMny(PaymentApplyVO vo);

    BigDecimal queryLastApplyMny(PaymentApplyVO vo);

    BigDecimal queryTotalPayMny(PaymentApplyVO vo);

    BigDecimal queryContractHonourMny(PaymentApplyVO vo);

    void setTotalContractRelateMny(PaymentApplyVO vo);

    BigDecimal queryAlreadyApplyMny(String sourceId);

    /** 无合同付款：同项目、供应商、类别下有未生效申请或申请日期早于上次申请时返回错误 */
    CommonResponse<PaymentApplyVO> queryUnusedPaymentApply(Integer paymentType, Long projectId, Long supplierId, Date applyDate);

    JSONObject queryDataModelInfo(Long projectId);

    List<JSONObject> queryDataModelEquip(Long projectId);

    List<JSONObject> queryDataModelMaterial(Long projectId);

    /**
     * operate is passed as a plain String, and the outcome comes back in a CommonResponse rather
     * than as a bare value.
     */
    CommonResponse<PaymentApplyVO> updateCloseState(PaymentApplyEntity entity, String operate);

    /** 记入一笔实际支付 */
    void syncPayment(Long applyId, BigDecimal payMnyActual);
}
