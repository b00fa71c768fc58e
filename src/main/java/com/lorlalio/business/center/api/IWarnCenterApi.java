/*
 * Declares HTTP calls to the early-warning service through Spring Cloud OpenFeign. Each method
 * maps to its own path and HTTP method under /api/warnCenter/, and callers get the result wrapped
 * in CommonResponse. The base address is the common.env.feign-client-url property followed by the
 * ejc-task-web path, so calls go to that configured URL instead of being resolved by client name.
 */
package com.lorlalio.business.center.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.center.hystrix.IWarnCenterHystrix;
import com.lorlalio.business.center.vo.EarlyWarnTransVO;
import com.lorlalio.business.center.vo.EarlyWarnVO;
import com.lorlalio.business.warn.vo.WarningDTO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 预警中心 Feign client (ejc-task-web, /api/warnCenter/)。调用失败时由 IWarnCenterHystrix 返回错误响应。
 */
@FeignClient(name = "ejc-task-web", url = "${common.env.feign-client-url}", path = "ejc-task-web", fallback = IWarnCenterHystrix.class)
public interface IWarnCenterApi {

    /**
     * Pushes a batch of warning records in the JSON body, with the target setting passed as the
     * warnSetId query parameter; sendToWarnCenterByCode sends the same body but names the setting
     * by its code.
     */
    @RequestMapping(value = "/api/warnCenter/sendToWarnCenter", method = RequestMethod.POST)
    CommonResponse<String> sendToWarnCenter(@RequestBody List<EarlyWarnTransVO> warnTransVO, @RequestParam("warnSetId") Long warnSetId);

    //按预警编码推送预警数据
    @RequestMapping(value = "/api/warnCenter/sendToWarnCenterByCode", method = RequestMethod.POST)
    CommonResponse<String> sendToWarnCenterByCode(@RequestBody List<EarlyWarnTransVO> warnTransVO, @RequestParam("code") String code);

    //获取预警指标参数
    @RequestMapping(value = "/api/warnCenter/getWarnSet", method = RequestMethod.GET)
    CommonResponse<WarningDTO> getWarnSet(@RequestParam("code") String code, @RequestParam("orgId") Long orgId);

    //推送预警数据，接收人取自推送数据
    @RequestMapping(value = "/api/warnCenter/sendToWarnCenterWithReceive", method = RequestMethod.POST)
    CommonResponse<String> sendToWarnCenterWithReceive(@RequestBody List<EarlyWarnTransVO> warnTransVO, @RequestParam("warnSetId") Long warnSetId);

    /**
     * This takes no arguments, so the POST carries no body and no query parameters.
     */
    @RequestMapping(value = "/api/warnCenter/sendMessage", method = RequestMethod.POST)
    CommonResponse<String> sendMessage();

    //根据项目查询项目下预警数量
    @RequestMapping(value = "/api/warnCenter/queryProjectWarnNumByOrgId", method = RequestMethod.GET)
    CommonResponse<Integer> queryProjectWarnNumByOrgId(@RequestParam("orgId") Long orgId);

    //根据项目查询项目下预警
    @RequestMapping(value = "/api/warnCenter/queryProjectWarnListByOrgId", method = RequestMethod.GET)
    CommonResponse<List<EarlyWarnVO>> queryProjectWarnListByOrgId(@RequestParam("orgId") Long orgId);

    /**
     * The org ids travel as a JSON list in the body, unlike the single-org queries above, which
     * pass orgId as a query parameter; the result comes back as an untyped JSONObject.
     */
    @RequestMapping(value = "/api/warnCenter/queryWarnNumByOrgIds", method = RequestMethod.POST)
    CommonResponse<JSONObject> queryWarnNumByOrgIds(@RequestBody List<Long> orgIds);

    @RequestMapping(value = "/api/warnCenter/queryRoleIdsByWarnSetId", method = RequestMethod.GET)
    CommonResponse<List<Long>> queryRoleIdsByWarnSetId(@RequestParam("warnSetId") Long warnSetId);
}
