package com.lorlalio.ztpcdata.util;

import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

/**
 * Stand-in for the data platform's request builder: the JSON of a paged master-data query over the
 * ESB, {"ESB": {"DATA": {"SPLITPAGE": {PAGENO, PAGESIZE}, "DATAINFOS": {PUUID, TYPE, QUERYCODE,
 * UPDATETIME, LASTUPDATETIME}}}}, the shape its answers (ESB.DATA.SPLITPAGE, ESB.DATA.DATAINFOS) have;
 * a missing page size or time is left out.
 */
public final class SynDataBuilder {

    private SynDataBuilder() {
    }

    public static String getReqJson(String pageNo, String pageSize, String type, String queryCode, String updateTime, String lastUpdateTime) {
        JSONObject splitPage = new JSONObject();
        splitPage.put("PAGENO", pageNo);
        splitPage.put("PAGESIZE", pageSize);
        JSONObject dataInfos = new JSONObject();
        dataInfos.put("PUUID", UUID.randomUUID().toString());
        dataInfos.put("TYPE", type);
        dataInfos.put("QUERYCODE", queryCode);
        dataInfos.put("UPDATETIME", updateTime);
        dataInfos.put("LASTUPDATETIME", lastUpdateTime);
        JSONObject data = new JSONObject();
        data.put("SPLITPAGE", splitPage);
        data.put("DATAINFOS", dataInfos);
        JSONObject esb = new JSONObject();
        esb.put("DATA", data);
        JSONObject request = new JSONObject();
        request.put("ESB", esb);
        return request.toJSONString();
    }
}
