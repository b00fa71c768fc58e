/*
 * Declares the daily rental report service for DailyEntity records. On top of the base service it
 * saves a DailyVO, generates data from a servlet request, queries report totals and calculation
 * rows over a date range, and copies data from one date to another.
 */
package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.DailyEntity;
import com.lorlalio.business.rmat.vo.DailyVO;
import com.lorlalio.business.rmat.vo.RentReportCalcVO;
import com.lorlalio.business.rmat.vo.RentReportVO;
import com.lorlalio.business.rmat.vo.ReportCorpNewVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * <p>
 * 周转材料租赁-日报表 服务类
 * </p>
 *
 */
public interface IDailyService extends IBaseService<DailyEntity> {

    DailyVO saveOrUpdate(DailyVO dailyVO);

    /**
     * Takes its inputs from the HTTP request rather than from typed parameters, and returns the
     * outcome as a CommonResponse of String.
     */
    CommonResponse<String> generation(HttpServletRequest request);

    RentReportVO qryReport(Long corpId, String startDate, String endDate);

    List<RentReportCalcVO> qryReportCalcList(Long distributionId, String startDate, String endDate, Long refId);

    /**
     * Both dates are passed as strings, and the result is a String.
     */
    String copyToDate(String fromDate, String toDateStr);

    RentReportVO qryReportNew(Long corpId, String startDate, String endDate);

    List<ReportCorpNewVO> qryNewList(List<Long> corpIds, Long refId, String alias, String time);

    List<ReportCorpNewVO> qryNewCorpList(List<Long> corpIds, String date, String alias);
}
