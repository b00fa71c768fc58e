/*
 * Service contract over PaySporadicEntity. It mirrors the reimburse service's save, paging, cost
 * push and pull, totals and budget checks. It adds an Excel import that is fed the servlet request
 * and response directly.
 */
package com.lorlalio.business.finance.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.finance.bean.PaySporadicEntity;
import com.lorlalio.business.finance.vo.PaySporadicVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;
import com.lorlalio.business.finance.vo.ParamsCheckSpreadVO;
import com.lorlalio.business.finance.vo.PayRecordVO;
import com.lorlalio.business.finance.vo.TotalColumnVO;
import java.math.BigDecimal;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface IPaySporadicService extends IBaseService<PaySporadicEntity> {
    PaySporadicVO insertOrUpdate(PaySporadicVO vo);

    PaySporadicVO queryDetail(Long id);

    List<PaySporadicVO> queryExportList(QueryParam queryParam);

    String delete(List<Long> ids);

    JSONObject queryPageJson(QueryParam queryParam, boolean flag);

    Map<String, Object> countAmt(Long orgId,List<Long> ids);

    /**
     * As in the reimburse service, pushCost returns a CommonResponse while costPush and pullCost
     * return void.
     */
    CommonResponse<PaySporadicVO> pushCost(PaySporadicVO vo);

    void costPush(PaySporadicEntity entity);

    void pullCost(Long id);

    TotalColumnVO getTotalColumnInfo(QueryParam param, boolean isEs);

    TotalColumnVO getApproveTotalColumnInfo(QueryParam param, boolean isEs);

    BigDecimal totalBudgetMny(PaySporadicVO vo);

    ParamsCheckSpreadVO checkBudgetParams(PaySporadicVO vo);

    /**
     * Receives the raw HttpServletRequest and HttpServletResponse, so callers must hand over the
     * live servlet objects; the outcome comes back as a CommonResponse wrapping a JSONObject.
     */
    CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response);

    /**
     * Both record calls return void; returnPayRecord takes a PayRecordVO, whereas the reimburse
     * service's returnPayment also hands one back.
     */
    void closePayRecord(Long id);

    void returnPayRecord(PayRecordVO vo);

    BigDecimal fetchSjzcje(Long projectId);
}
