/*
 * Extends IBaseService for MaterialSettleEntity with VO save, contract validation, a
 * previous-settlement lookup, check-data and record queries, pool push and removal, a
 * supplier-side push, delete and request sync, and a count and report list over loose parameter
 * maps.
 */
package com.lorlalio.business.assist.material.service;

import com.lorlalio.business.assist.material.bean.MaterialSettleEntity;
import com.lorlalio.business.assist.material.vo.MaterialCheckDetailVO;
import com.lorlalio.business.assist.material.vo.MaterialSettleVO;
import com.lorlalio.business.assist.material.vo.record.MaterialSettleRecordVO;
import com.lorlalio.business.assist.rmat.vo.report.RmatConSettleReportVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public interface IMaterialSettleService extends IBaseService<MaterialSettleEntity> {

    MaterialSettleVO saveOrUpdate(MaterialSettleVO vo);

    String validateContract(Long proOrgId, Long contractId);

    /**
     * Takes both the contract id and the current settle id, so the lookup can relate the current
     * settlement to the contract's others.
     */
    MaterialSettleVO queryLastSettleTaxMny(Long contractId, Long settleId);

    /**
     * Takes the date range as plain Strings, so the date format is fixed by the implementation,
     * not the type.
     */
    List<MaterialCheckDetailVO> queryCheckData(Long settleId,String startDate, String endDate);

    MaterialSettleRecordVO querySettleRecord(Long id);

    Boolean pushSettleToPool(MaterialSettleVO settle);

    Boolean delSettleFromPool(Long id);

    /**
     * Reads its input from the raw HttpServletRequest, so it must run within a servlet request.
     */
    public String updateBillSupSignSyncInfo(HttpServletRequest request);

    Boolean pushBillToSupCenter(MaterialSettleEntity materialSettle);

    Boolean delPushBill(MaterialSettleEntity materialSettle);

    /**
     * Takes and returns untyped maps, so callers and implementation must agree on key names.
     */
    Map<String, Object> count(Map<String, Object> params);

    /**
     * Filters by the same style of loose parameter map and returns RmatConSettleReportVO rows.
     */
    List<RmatConSettleReportVO> pageList(Map<String, Object> params);
}
