/*
 * Declares the MyBatis mapper behind the tender reports. Each method runs one query, and its
 * arguments reach the SQL under the names set in @Param rather than under their Java names.
 * Filtered queries take a MyBatis-Plus QueryWrapper bound as "ew", and the paged ones also take an
 * IPage bound as "page". The chart queries take only a year or a time string.
 */
package com.lorlalio.business.tender.report.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.tender.cost.vo.SupbidNoticeVO;
import com.lorlalio.business.tender.report.vo.ReportVO;
import com.lorlalio.business.tender.report.vo.SupplierReportVO;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ReportMapper {
    List<ReportVO> refPurchaseAcceptanceData(@Param("ew") QueryWrapper<Object> wrapper, @Param("page") IPage<ReportVO> page);
    List<ReportVO> refPurchaseAcceptanceAllData(@Param("ew") QueryWrapper<Object> wrapper);
    List<SupplierReportVO> querySupplierReportData(@Param("ew") QueryWrapper<Object> wrapper, @Param("page")IPage<SupplierReportVO> page, @Param("supplierId")Long supplierId);

    List<SupbidNoticeVO> queryTenderMaterialAmountProportion(@Param("year")Integer year);
    List<SupbidNoticeVO> queryTenderResultTrend(@Param("year")Integer year);

    List<SupbidNoticeVO> queryWinbidMoneyTop6(@Param("year")Integer year);

    List<SupbidNoticeVO> queryPicketageMoneyProportion(@Param("year")Integer year);

    BigDecimal queryTenderAvgTime(@Param("start")String nowYear, @Param("end")String nextYear, @Param("orgId") Long orgId);

    List<SupbidNoticeVO> tenderSupplierRank(@Param("ew") QueryWrapper<Object> wrapper, @Param("page") IPage<SupbidNoticeVO> page);

    List<SupbidNoticeVO> tenderSupplierRankProsub(@Param("ew") QueryWrapper<Object> wrapper, @Param("page") IPage<SupbidNoticeVO> page);

    List<SupbidNoticeVO> queryPicketageMoneyProportionNew(@Param("time")String time);

    //查询节约比例。
    BigDecimal queryReduceCostRate(@Param("ew") QueryWrapper<Object> wrapper);

    Integer queryNotSignContract(@Param("projectId") Long projectId);
}
