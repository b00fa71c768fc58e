/*
 * Declares the service behind ReportDailyEntity. It builds report rows from a list of DailyEntity
 * through makeReportDailyData and answers per-corp queries over a start and end date given as
 * strings.
 */
package com.lorlalio.business.rmat.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.rmat.bean.DailyEntity;
import com.lorlalio.business.rmat.bean.ReportDailyEntity;
import com.lorlalio.business.rmat.vo.ReportCorpTopVO;
import com.lorlalio.business.rmat.vo.ReportDailyVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface IReportDailyService extends IBaseService<ReportDailyEntity> {

    ReportDailyVO saveOrUpdate(ReportDailyVO daily);

    void makeReportDailyData(List<DailyEntity> sourceList);

    ReportCorpTopVO qryTopInfo(Long corpId, String startDate, String endDate);

    /**
     * The daily rise, monthly rise and rent distribution queries return fastjson JSONObject values
     * rather than typed VOs.
     */
    List<JSONObject> qryDailyRise(Long corpId, String startDate, String endDate);

    JSONObject qryRentMnyDistribution(Long corpId, String startDate, String endDate);

    List<JSONObject> qryMonthRise(Long corpId, String startDate, String endDate);
}
