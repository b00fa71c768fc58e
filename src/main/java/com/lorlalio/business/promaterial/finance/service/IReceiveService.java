/*
 * Service for receipts: saving, detail, export, delete and paged JSON queries over ReceiveEntity,
 * plus sums by contract, project, org and quote. Five lookups take the same arguments as the
 * ReceiveMapper queries of the same names, and getLastReceiveTaxMny takes and returns lists of
 * ReceiveQuteDetailVO.
 */
package com.lorlalio.business.promaterial.finance.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.promaterial.finance.bean.ReceiveEntity;
import com.lorlalio.business.promaterial.finance.vo.ReceiveQuteDetailVO;
import com.lorlalio.business.promaterial.finance.vo.ReceiveVO;
import com.lorlalio.business.promaterial.finance.vo.SumReceiveVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IReceiveService extends IBaseService<ReceiveEntity> {

    ReceiveVO insertOrUpdate(ReceiveVO vo);

    ReceiveVO queryDetail(Long id);

    List<ReceiveVO> queryExportList(QueryParam param);

    String delete(List<Long> ids);

    JSONObject queryPageJson(QueryParam param, boolean isEs);

    SumReceiveVO getSumReceiveVOList(Long contractId, Long receiveType);

    /**
     * Returns a loosely typed map, so callers read its entries by key name.
     */
    Map<String, Object> countRecAmt(Long tenantId, List<Long> projectIds, List<Long> orgIds, boolean isWithContract);

    List<ReceiveVO> queryProjectReceiveMny(List<Long> projectIds);

    List<ReceiveVO> queryInfoQuoteId(Long quoteId, Long contractId);

    ReceiveVO queryInfoContractId(Long contractId);

    List<ReceiveVO> queryTotalReceiveMny(List<Long> quoteIds);

    List<ReceiveQuteDetailVO> getLastReceiveTaxMny(List<ReceiveQuteDetailVO> vos);

    ReceiveVO queryInfoProjectId(Long projectId);
}
