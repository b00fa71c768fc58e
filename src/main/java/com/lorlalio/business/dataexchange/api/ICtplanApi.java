/*
 * Feign client for control-plan data in the data-exchange service. It fetches plan headers and
 * plan lines changed by ts, a string result per project, and control records selected by a query
 * object sent as a JSON body. CtplanHystrix answers any of these calls on failure.
 */
package com.lorlalio.business.dataexchange.api;

import com.lorlalio.business.dataexchange.hystrix.CtplanHystrix;
import com.lorlalio.business.dataexchange.vo.Ctplan;
import com.lorlalio.business.dataexchange.vo.CtplanB;
import com.lorlalio.business.dataexchange.vo.CtplanCtrVO;
import com.lorlalio.business.dataexchange.vo.CtplanCtrlQueryVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * NC控制计划（数据交换服务）
 */
@FeignClient(name = "cscec5b-dataexchange-web", url = "${common.env.feign-client-url}", path = "cscec5b-dataexchange-web", fallback = CtplanHystrix.class)
public interface ICtplanApi {

    /**
     * Headers and lines are separate calls that take the same ts, so a caller that needs both
     * issues two requests.
     */
    @GetMapping(value = "/api/ctplan/list")
    CommonResponse<List<Ctplan>> queryNCCtPlanlByTs(@RequestParam(value = "ts") String ts);

    @GetMapping(value = "/api/ctplanB/list")
    CommonResponse<List<CtplanB>> queryNCCtPlanDetailByTs(@RequestParam(value = "ts") String ts);

    /**
     * pkProject is optional, and the answer is a single string rather than a list of plan objects.
     */
    @GetMapping(value = "/api/ctplan/queryByProjectList")
    CommonResponse<String> queryByProjectList(@RequestParam(value = "pkProject", required = false) String pkProject);

    /**
     * POST because the CtplanCtrlQueryVO conditions are sent as a request body instead of query
     * parameters.
     */
    @PostMapping(value = "/api/ctplan/queryNCCtPlanCtrl")
    CommonResponse<List<CtplanCtrVO>> queryNCCtPlanCtrl(@RequestBody CtplanCtrlQueryVO queryVO);
}
