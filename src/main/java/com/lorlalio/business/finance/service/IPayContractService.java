/*
 * Service contract over PayContractEntity, far wider than the other services here. It covers
 * saving and loading PayContractVO, paged and export lists built from a QueryParam, deletion and
 * batch confirmation that return a String, and summed-money and warning maps keyed by String or
 * Long. It also declares project finance reads returned as JSONObject or VOs, parameter checks
 * yielding ParamsCheckVO, a PSRMResponse save, and several void actions.
 */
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
import com.lorlalio.business.finance.vo.FinanceWarnV0;
import com.lorlalio.business.finance.vo.ProjectFinancePayVO;
import com.lorlalio.business.finance.vo.ProjectFinanceVO;
import com.lorlalio.business.finance.vo.ProjectReimburseVO;
import com.lorlalio.business.material.vo.AdjustCodeVO;
import com.lorlalio.business.finance.vo.ParamsCheckVO;
import com.lorlalio.business.finance.vo.TotalColumnVO;
import com.lorlalio.business.finance.vo.PayContractBPMVO;
import com.lorlalio.business.finance.vo.SupplierTypeVO;
import com.lorlalio.business.material.vo.InstoreMaterialVO;
import com.lorlalio.foundation.share.util.PSRMResponse;

public interface IPayContractService extends IBaseService<PayContractEntity> {
    PayContractVO insertOrUpdate(PayContractVO vo);

    PayContractVO queryDetail(Long id);

    List<PayContractVO> queryExportList(QueryParam queryParam);

    String delete(List<Long> ids);

    /**
     * The page comes back as a fastjson JSONObject; the meaning of the boolean flag is left to the
     * implementation.
     */
    JSONObject queryPageJson(QueryParam queryParam, boolean flag);

    /**
     * Takes the same QueryParam as queryPageJson, plus an Integer payApplyStatus; being an
     * Integer, that argument can be passed as null.
     */
    JSONObject querySettleRefer(QueryParam queryParam, Integer payApplyStatus);

    /**
     * Despite the List in its name, returns a single SumPayMnyVO for the given subContractId and
     * payId.
     */
    SumPayMnyVO getSumPayMnyVOList(Long subContractId, Long payId);

    JSONObject queryPendingPageJson(QueryParam queryParam, boolean flag);

    /**
     * The parameter is named ids but carries whole PayApplyPubVO objects, and the outcome comes
     * back as a String rather than a response object.
     */
    String batchConfirm(List<PayApplyPubVO> ids);

    /**
     * Takes both the id and the entity plus a boolean flag, and reports its outcome as a boolean.
     */
    boolean writeBackSumPayMny(Long id, PayContractEntity entity ,boolean flag);

    ManageDetailVO getManageDetail(Long id);

    SumMnyStatisticVO getStatisticsMny();

    Map<String, Object> countAmt(Long projectId,List<Long> orgIds);

    /**
     * This and the next four lookups return maps: the first two are keyed by String and the last
     * three by Long, for the id lists they are given.
     */
    Map<String, BigDecimal> getSubSettlePay(PubContractSubQueryVO queryVO);
    Map<String, PayMnyWarnVO> getPayMnyByTenantIds(PubWarnQueryVO queryVO);
    Map<Long, PayAndReceiveMnyWarnVO> getSumPayMnyMap(List<Long> subcontractIds);
    Map<Long, PayAndReceiveMnyWarnVO> getSumReceiveMnyMap(List<Long> contractIds);
    Map<Long, PayAndReceiveMnyWarnVO> getSumReimburseMnyMap(List<Long> subcontractIds);

    /**
     * Takes SqlParam objects from the controller package and returns untyped rows as
     * String-to-Object maps.
     */
    List<Map<String, Object>> queryBondExpireWarn(List<SqlParam> infos);

    /**
     * Takes an org id and two Dates, nowTime and nextTime; like projectIncome and projectOut, its
     * result is a JSONObject.
     */
    JSONObject projectProgress(Long orgId, Date nowTime,Date nextTime);

    JSONObject projectIncome(Long projectId);

    JSONObject projectOut(Long projectId);

    /**
     * These three warning calls share a PubWarnQueryVO input and a String-keyed PayMnyWarnVO map
     * output with getPayMnyByTenantIds.
     */
    Map<String, PayMnyWarnVO> warnPayMny(PubWarnQueryVO queryVO);

    Map<String, PayMnyWarnVO> warnMaterialPayMny(PubWarnQueryVO queryVO);

    Map<String, PayMnyWarnVO> warnMaterialPrePayMny(PubWarnQueryVO queryVO);


    ProjectFinanceVO getProFinance(Long projectId);

    List<ProjectReimburseVO> getProjectReimburse(List<Long> projectIds);

    List<FinanceWarnV0> getProjectPayMny();

    JSONObject queryLaborSalaryApplyPageJson(QueryParam param, boolean includeAll);

    List<PayContractVO> queryLaborSalaryApplyExportList(QueryParam param);

    /**
     * getSumPayMny2 further down takes these same arguments plus a billId.
     */
    SumPayMnyVO getSumPayMny(Long contractId, Long orgId, Boolean applyMnyContainFree);

    JSONObject queryAllList(QueryParam param);

    List<PayApplyPubVO> queryExportPendingList(QueryParam param);

    List<FinanceMonthVO> getMonthInfo(Long projectId, String timeRange);

    List<FinanceCostVO> getCostInfo(Long projectId, String year);

    /**
     * The three total-column calls each take a QueryParam and an isEs boolean; the pending variant
     * also takes a String type.
     */
    TotalColumnVO getTotalColumnInfo(QueryParam param, boolean isEs);

    TotalColumnVO getApproveTotalColumnInfo(QueryParam param, boolean isEs);

    TotalColumnVO getPendingTotalColumnInfo(QueryParam param, boolean isEs,String type);

    /**
     * Takes an Integer purchaseType, four BigDecimal figures and an orgId, and reports its outcome
     * as a ParamsCheckVO.
     */
    ParamsCheckVO checkParams(Integer purchaseType, BigDecimal sumPayMny, BigDecimal payMny, BigDecimal contractMny, BigDecimal proSurplusApplyMny, Long orgId);

    void closePayment(Long id);

    ProjectFinancePayVO getProjectApplyPayInfo(Long projectId);

    /**
     * Returns a Long-to-BigDecimal map for the given settleIds, with one further id as a second
     * argument.
     */
    Map<Long, BigDecimal> getApplyMnyHasFree(List<Long> settleIds, Long id);

    ParamsCheckVO checkParamsToLabor(PayContractVO vo);

    /**
     * The only method here that returns a PSRMResponse rather than a VO, a JSONObject or a plain
     * value.
     */
    PSRMResponse saveOrUpdatePsrmObj(PayContractVO vo);

    List<InstoreMaterialVO> queryInstoreMaterialById(Long contractId);

    BigDecimal queryWeeklyProgressByProjectId(Long projectId);

    BigDecimal queryTotalAmountByContractIds(List<Long> contractIds);

    BigDecimal queryCertificateSupplierId(Long supplierId, Long contractId);

    BigDecimal queryPaymentAmountByContractId(Long contractId);

    SupplierTypeVO querySupplierType(Long supplierId);

    Integer getAuditQualifiedCount(Long contractId);

    List<PayContractBPMVO> queryApproveList(List<Long> ids);

    List<AdjustCodeVO> queryAdjustCodeList();

    SumPayMnyVO getSumPayMny2(Long contractId, Long orgId, Boolean applyMnyContainFree, Long billId);

    /**
     * Returns void, so a caller learns of a failure only through an exception.
     */
    void createKingdeePaymentApply(Long billId);
}
