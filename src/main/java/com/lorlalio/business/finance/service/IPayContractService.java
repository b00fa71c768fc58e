package com.lorlalio.business.finance.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.finance.bean.PayContractEntity;
import com.lorlalio.business.finance.controller.SqlParam;
import com.lorlalio.business.finance.pub.vo.PubContractSubQueryVO;
import com.lorlalio.business.finance.pub.vo.PubWarnQueryVO;
import com.lorlalio.business.finance.vo.FinanceCostVO;
import com.lorlalio.business.finance.vo.FinanceMonthVO;
import com.lorlalio.business.finance.vo.ManageDetailVO;
import com.lorlalio.business.finance.vo.PayAndReceiveMnyWarnVO;
import com.lorlalio.business.finance.vo.PayApplyPubVO;
import com.lorlalio.business.finance.vo.PayContractVO;
import com.lorlalio.business.finance.vo.PayMnyWarnVO;
import com.lorlalio.business.finance.vo.SumMnyStatisticVO;
import com.lorlalio.business.finance.vo.SumPayMnyVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Service for PayContractEntity records on top of the IBaseService CRUD template.
 */
public interface IPayContractService extends IBaseService<PayContractEntity> {
    PayContractVO insertOrUpdate(PayContractVO vo);

    PayContractVO queryDetail(Long id);

    List<PayContractVO> queryExportList(QueryParam queryParam);

    /**
     * The outcome of deleting the ids is reported as a String, not as a typed response.
     */
    String delete(List<Long> ids);

    JSONObject queryPageJson(QueryParam queryParam, boolean flag);

    /**
     * payApplyStatus is a boxed Integer, so callers can pass null.
     */
    JSONObject querySettleRefer(QueryParam queryParam, Integer payApplyStatus);

    SumPayMnyVO getSumPayMny(Long contractId, Long payId);

    /**
     * getSumPayMny keys on a contract id, while this one keys on a subcontract id. Despite its
     * name, it returns one SumPayMnyVO, not a list.
     */
    SumPayMnyVO getSumPayMnyVOList(Long subContractId, Long payId);

    JSONObject queryPendingPageJson(QueryParam queryParam, boolean flag);

    /**
     * Despite the parameter name, this takes full PayApplyPubVO objects, not bare ids.
     */
    String batchConfirm(List<PayApplyPubVO> ids);

    boolean writeBackSumPayMny(Long id, PayContractEntity entity ,boolean flag);

    ManageDetailVO getManageDetail(Long id);

    SumMnyStatisticVO getStatisticsMny();

    /**
     * Argument order is projectId then orgIds. The reimburse and sporadic services take orgId then
     * ids, so the calls are not interchangeable.
     */
    Map<String, Object> countAmt(Long projectId,List<Long> orgIds);

    List<FinanceMonthVO> getMonthInfo(Long projectId);

    List<FinanceCostVO> getCostInfo(Long projectId);

    /**
     * These maps are keyed by String, while the three sum maps below are keyed by Long.
     */
    Map<String, BigDecimal> getSubSettlePay(PubContractSubQueryVO queryVO);
    Map<String, PayMnyWarnVO> getPayMnyByTenantIds(PubWarnQueryVO queryVO);
    Map<Long, PayAndReceiveMnyWarnVO> getSumPayMnyMap(List<Long> subcontractIds);
    Map<Long, PayAndReceiveMnyWarnVO> getSumReceiveMnyMap(List<Long> contractIds);
    Map<Long, PayAndReceiveMnyWarnVO> getSumReimburseMnyMap(List<Long> subcontractIds);

    /**
     * Rows come back as untyped maps of Object values.
     */
    List<Map<String, Object>> queryBondExpireWarn(List<SqlParam> infos);

    JSONObject projectProgress(Long orgId, Date nowTime,Date nextTime);

    JSONObject projectIncome(Long projectId);

    JSONObject projectOut(Long projectId);

    Map<String, PayMnyWarnVO> warnPayMny(PubWarnQueryVO queryVO);

    Map<String, PayMnyWarnVO> warnMaterialPayMny(PubWarnQueryVO queryVO);

    Map<String, PayMnyWarnVO> warnMaterialPrePayMny(PubWarnQueryVO queryVO);

    /**
     * The result is wrapped in CommonResponse<String>, so callers must unwrap it.
     */
    CommonResponse<String> pushNc(Long id);
}
