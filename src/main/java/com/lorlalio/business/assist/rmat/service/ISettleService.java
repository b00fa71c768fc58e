/*
 * Extends IBaseService for SettleEntity with settlement saving and contract validation. Five
 * period queries each take a contractId with String start and end times and return rent
 * calculation, restitute, check-other, restitute-other and lose rows. It also covers record
 * lookup, pool push and removal, target cost, contract and bill pushes, sync read from a request,
 * and report paging and totals over a plain parameter map.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.SettleEntity;
import com.lorlalio.business.assist.rmat.vo.CheckOtherVO;
import com.lorlalio.business.assist.rmat.vo.LoseVO;
import com.lorlalio.business.assist.rmat.vo.RentCalculateVO;
import com.lorlalio.business.assist.rmat.vo.RestituteOtherVO;
import com.lorlalio.business.assist.rmat.vo.RestituteVO;
import com.lorlalio.business.assist.rmat.vo.SettleVO;
import com.lorlalio.business.assist.rmat.vo.record.SettleRecordVO;
import com.lorlalio.business.assist.rmat.vo.report.RmatConSettleReportVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * <p>
 * 周转材料结算单 服务类
 * </p>
 */
public interface ISettleService extends IBaseService<SettleEntity> {
    SettleVO saveOrUpdate(SettleVO settleVO);

    String validateContract(Long sectionId, Long contractId);

    /**
     * The time bounds are Strings, so the format they must follow is fixed by the implementation,
     * not by this signature.
     */
    List<RentCalculateVO> queryCalculateData(Long contractId, String startTime, String endTime);

    List<RestituteVO> queryRestituteData(Long contractId, String startTime, String endTime);

    List<CheckOtherVO> queryCheckOtherData(Long contractId, String startTime, String endTime);

    List<RestituteOtherVO> queryRestituteOtherData(Long contractId, String startTime, String endTime);

    List<LoseVO> queryLoseData(Long contractId, String startTime, String endTime);

    SettleVO queryLastSettleTaxMny(Long id, Long contractId);

    SettleRecordVO querySettleRecord(Long id);

    Boolean pushSettleToPool(SettleVO settleVO);

    Boolean delSettleFromPool(Long id);

    ExecutionVO targetCost(SettleEntity settleEntity);

    Boolean pushContract(SettleVO settleVO, String vaildateType);

    Boolean pushBillToSupCenter(SettleEntity settleEntity);

    Boolean delPushBill(SettleEntity settleEntity);

    String updateBillSupSignSyncInfo(HttpServletRequest request);

    /**
     * Report paging takes a raw Map rather than a QueryParam, and count takes the same map type,
     * so one parameter map can serve both calls.
     */
    List<RmatConSettleReportVO> pageList(Map<String, Object> param);

    Map<String, Object> count(Map<String, Object> param);
}
