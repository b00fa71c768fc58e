/*
 * Service contract for payment applications on top of the base entity service. It covers saving,
 * single and batch, and batch deletion. It checks applications and finds unused ones by payee,
 * project and date. It answers amount queries: advance, total paid, last applied, last litigation,
 * contract honour and already applied. It also updates the settlement pool by id list, lists
 * results per contract and produces summary totals and data-model JSON.
 */
package com.lorlalio.business.steelstructure.finance.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.profinance.vo.ContractPaymentResultVO;
import com.lorlalio.business.profinance.vo.PaymentApplyVO;
import com.lorlalio.business.profinance.bean.PaymentApplyEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IPaymentApplyService extends IBaseService<PaymentApplyEntity> {

    boolean saveOrUpdatePaymentApply(PaymentApplyEntity entity,boolean flag);

    CommonResponse<PaymentApplyVO> queryUnusedPaymentApply(Integer paymentContractFlag, Long payeeId, Long projectId, Date taxGroupDate);

    CommonResponse updateSettlePool(List<Long> ids);

    CommonResponse<PaymentApplyVO> checkPayApply(PaymentApplyVO paymentApplyVO);

    BigDecimal queryAdvanceApplyMny(PaymentApplyVO entity);

    BigDecimal queryTotalPayMny(PaymentApplyVO paymentApplyVO);

    BigDecimal queryLastApplyMny(PaymentApplyVO paymentApplyVO);

    BigDecimal queryLastLitigationMny(PaymentApplyVO paymentApplyVO);

    BigDecimal queryAlreadyApplyMny(String id);

    /**
     * Returns totals for the given query parameters as a name-to-value map.
     */
    Map<String, Object> countSumMny(QueryParam param);

    List<PaymentApplyVO> queryListByContractId(Long contractId);

    CommonResponse<ContractPaymentResultVO> queryJsonByContractId(Long contractId);

    BigDecimal queryContractHonourMny(PaymentApplyVO entity);

    /**
     * Takes id lists under string keys and returns amounts keyed by id.
     */
    Map<Long, BigDecimal> querySumMny(Map<String, List<Long>> params);

    void batchDel(List<PaymentApplyVO> paymentApplyVOS);

    PaymentApplyVO savePaymentApply(PaymentApplyVO paymentApplyVO);

    JSONObject queryDataModelInfo(Long id);
}
