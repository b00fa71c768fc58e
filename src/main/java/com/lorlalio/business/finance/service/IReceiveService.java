/*
 * Service contract over ReceiveEntity. It carries the shared save, detail, export, delete and
 * JSONObject paging set, plus summed and per-project reads and lookups by quote, contract or
 * project id. It also declares a save that takes a ReceiveDTO and returns its own result VO.
 */
package com.lorlalio.business.finance.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.finance.bean.ReceiveEntity;
import com.lorlalio.business.finance.vo.ReceiveVO;
import com.lorlalio.business.finance.vo.SumReceiveVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;
import com.lorlalio.business.finance.dto.ReceiveDTO;
import com.lorlalio.business.finance.vo.KingdeeReceiveResultVO;
import com.lorlalio.business.finance.vo.ReceiveQuteDetailVO;

public interface IReceiveService extends IBaseService<ReceiveEntity> {
    ReceiveVO insertOrUpdate(ReceiveVO vo);

    ReceiveVO queryDetail(Long id);

    List<ReceiveVO> queryExportList(QueryParam queryParam);

    String delete(List<Long> ids);

    JSONObject queryPageJson(QueryParam queryParam, boolean flag);





    /**
     * Despite the List in its name, returns one SumReceiveVO for a contract id and a Long
     * receiveType.
     */
    SumReceiveVO getSumReceiveVOList(Long contractId, Long receiveType);

    /**
     * Takes a tenantId, lists of project and org ids and an isWithContract boolean, and returns
     * String-to-Object results.
     */
    Map<String, Object> countRecAmt(Long tenantId, List<Long> projectIds, List<Long> orgIds, boolean isWithContract);

    List<ReceiveVO> queryProjectReceiveMny(List<Long> projectIds);

    /**
     * This lookup can return several ReceiveVOs, while the contract-id and project-id lookups each
     * return one.
     */
    List<ReceiveVO> queryInfoQuoteId(Long quoteId, Long contractId);

    ReceiveVO queryInfoContractId(Long contractId);

    List<ReceiveVO> queryTotalReceiveMny(List<Long> quoteIds);

    /**
     * Takes and returns a list of ReceiveQuteDetailVO; whether the result is the input filled in
     * or a new list is left to the implementation.
     */
    List<ReceiveQuteDetailVO> getLastReceiveTaxMny(List<ReceiveQuteDetailVO> vos);

    ReceiveVO queryInfoProjectId(Long projectId);

    KingdeeReceiveResultVO saveReceiveKingdee(ReceiveDTO dto);
}
