/*
 * Declares the report service contract. Most methods share a name with a ReportMapper query, but
 * they take a QueryParam where the mapper takes a wrapper, and the ranking and supplier queries
 * return an IPage where the mapper returns a List.
 */
package com.lorlalio.business.tender.report.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.tender.cost.vo.SupbidNoticeVO;
import com.lorlalio.business.tender.report.vo.SupplierReportVO;
import com.lorlalio.framework.core.response.QueryParam;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.List;
import java.util.Map;

public interface IReportService {
    Map<String, Object> queryData(QueryParam param);

    IPage<SupplierReportVO> querySupplierReportData(QueryParam param, Long supplierId);

    /**
     * Takes the organization id as a String, unlike the Long orgId that the mapper queries use.
     */
    BigDecimal queryMoney(Integer year, String orgId, String startTime, String endTime);

    /**
     * Declares the checked ParseException, so every caller must catch it or rethrow it.
     */
    Map queryBidData(QueryParam param) throws ParseException;

    List<SupbidNoticeVO> queryTenderMaterialAmountProportion(Integer year);

    List<SupbidNoticeVO> queryTenderResultTrend(Integer year);

    List<SupbidNoticeVO> queryWinbidMoneyTop6(Integer year);

    List<SupbidNoticeVO> queryPicketageMoneyProportion(Integer year);

    IPage<SupbidNoticeVO> tenderSupplierRank(QueryParam param);

    IPage<SupbidNoticeVO> tenderSupplierRankProsub(QueryParam param);

    List<SupbidNoticeVO> queryPicketageMoneyProportionNew(String time);

    BigDecimal queryReduceCostRate(QueryParam param);
}
