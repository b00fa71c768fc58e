/*
 * Declares the service for contract payment requests: saving and loading a request with its
 * invoice and settlement rows, paged and total-column queries for the purchaser, supplier and
 * pending views, batch confirmation into payment records, closing a request and writing applied
 * amounts back to settlements, and notices to either side. The page methods answer with a JSON
 * object holding records, total, current, size and pages.
 */
package com.lorlalio.business.promaterial.finance.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.promaterial.finance.bean.PayContractEntity;
import com.lorlalio.business.promaterial.finance.vo.PayApplyPubVO;
import com.lorlalio.business.promaterial.finance.vo.PayContractVO;
import com.lorlalio.business.promaterial.finance.vo.SumPayMnyVO;
import com.lorlalio.business.promaterial.finance.vo.TotalColumnVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface IPayContractService extends IBaseService<PayContractEntity> {

    PayContractVO insertOrUpdate(PayContractVO vo);

    PayContractVO queryDetail(Long id);

    List<PayContractVO> queryExportList(QueryParam param);

    String delete(List<Long> ids);

    JSONObject queryPageJson(QueryParam param, boolean isEs);

    JSONObject queryGFPageJson(QueryParam param, boolean isEs);

    /**
     * applyMnyContainFree chooses whether the applied-amount sum also counts requests in other
     * bill states; null counts as false.
     */
    SumPayMnyVO getSumPayMny(Long contractId, Long orgId, Boolean applyMnyContainFree);

    JSONObject queryPendingPageJson(QueryParam param, boolean isEs);

    JSONObject queryAllList(QueryParam param, String type);

    List<PayApplyPubVO> queryExportPendingList(QueryParam param);

    String batchConfirm(List<PayApplyPubVO> vos);

    TotalColumnVO getTotalColumnInfo(QueryParam param, boolean isEs);

    TotalColumnVO getApproveTotalColumnInfo(QueryParam param, boolean isEs);

    TotalColumnVO getPendingTotalColumnInfo(QueryParam param, boolean isEs, String type);

    void closePayment(Long id);

    /**
     * flag true adds each settlement row's full applied amount to its settlement; false adds only
     * the change since close.
     */
    boolean writeBackSumApplyMny(Long billId, PayContractEntity entity, boolean flag);

    String deleteGF(List<Long> ids);

    List<PayContractVO> queryPageJsonExport(QueryParam param, boolean isEs);

    Map<Long, BigDecimal> getApplyMnyHasFree(List<Long> settleIds, Long id);

    CommonResponse<String> sendPayContractMsgGF(Long id);

    CommonResponse<String> sendPayContractMsgCG(Long id);

    void sendMsg(List<String> messageType, List<String> user, String msgType, String subject, String content, String tenantId);
}
