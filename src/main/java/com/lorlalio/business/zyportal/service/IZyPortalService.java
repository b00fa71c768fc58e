/*
 * Declares portal services that each return their result as a fastjson JSONObject; most take a
 * start and end time as strings, while others select by organization, project type, target value
 * or a type key.
 */
package com.lorlalio.business.zyportal.service;

import com.alibaba.fastjson.JSONObject;

public interface IZyPortalService {

    JSONObject getProjectInfo(String orgId);

    JSONObject getProductionCapacity();

    JSONObject getBusinessSegment(String startTime, String endTime);

    JSONObject getCompanyProjectInfo(String startTime, String endTime);

    JSONObject getProjectMoneyInterval(String startTime, String endTime);

    JSONObject getProjectProfitMarginInterval(String startTime, String endTime);

    JSONObject getProjectProcess(String startTime, String endTime);

    JSONObject getCostStructure(String startTime, String endTime);

    JSONObject getProcessCost(String startTime, String endTime);

    /**
     * Takes five strings, combining project type, organization and target value filters with the
     * same start and end time range.
     */
    JSONObject projectMapData(String projectType, String orgId, String targetValue, String startTime, String endTime);

    JSONObject getPerformance(String startTime,String endTime);

    JSONObject getPerformanceLine(String type);

    JSONObject getBusinessSectorTreeData(String startTime, String endTime);

    JSONObject getCompanyPerformanceRate(String startTime, String endTime);
}
