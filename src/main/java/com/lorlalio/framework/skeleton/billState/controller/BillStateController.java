/*
 * Takes the workflow engine's callbacks on a bill and hands each to the business service that the
 * bill's type names. Every endpoint first calls hook. It looks the type up by code through the
 * bill type API, then takes the Spring bean named by the type's service name. A failure at either
 * step is answered as an error response, not thrown. billState chooses the ICommonBusinessService
 * method by the event path segment. getBpmVariable and queryApproveUser pass the bill to the
 * service's query methods. Whatever response the service returns goes back to the engine as it is.
 */
package com.lorlalio.framework.skeleton.billState.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillTypeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The endpoint of each service that the workflow engine calls when it moves a bill:
 * POST /{service path}/billState/{event}?billTypeCode=&billId=&state=[&sign=][&taskId=&isEnd=]. The bill type names
 * the service bean ({@link ICommonBusinessService}) of this service that handles its bills; the
 * event is the name of the bean's method to call. With afterInApprovalBack the engine sends the task's variables
 * (taskStartTime, comment …) as the JSON body; none make an empty map.
 */
@RestController
@RequestMapping("billState")
public class BillStateController {

    @Autowired
    private ApplicationContext context;

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * All parameters except sign, taskId, isEnd and the body are required by Spring, so a call
     * without billTypeCode, billId or state is rejected before this method runs.
     */
    @PostMapping("/{event}")
    public CommonResponse<String> billState(@PathVariable("event") String event,
                                            @RequestParam("billTypeCode") String billTypeCode,
                                            @RequestParam("billId") Long billId,
                                            @RequestParam("state") Integer state,
                                            @RequestParam(value = "sign", required = false) String sign,
                                            @RequestParam(value = "taskId", required = false) String taskId,
                                            @RequestParam(value = "isEnd", required = false) Boolean isEnd,
                                            @RequestBody(required = false) Map<String, Object> other) {
        // The bill type is resolved before the event is checked, so an unknown event on an unknown
        // bill type reports the bill type error, not the event error.
        CommonResponse<ICommonBusinessService> hook = hook(billTypeCode);
        if (!hook.isSuccess()) {
            return CommonResponse.error(hook.getMsg());
        }
        ICommonBusinessService service = hook.getData();
        // Event names match exactly and case-sensitively. Each case passes only the arguments its
        // method declares: sign reaches only the two InApprovalBack events, while taskId, isEnd
        // and the body reach only afterInApprovalBack.
        switch (event) {
            case "beforeSubmitProcessor":
                return service.beforeSubmitProcessor(billId, state, billTypeCode);
            case "afterSubmitProcessor":
                return service.afterSubmitProcessor(billId, state, billTypeCode);
            case "beforeHasBpmBack":
                return service.beforeHasBpmBack(billId, state, billTypeCode);
            case "afterHasBpmBack":
                return service.afterHasBpmBack(billId, state, billTypeCode);
            case "beforeInApprovalBack":
                return service.beforeInApprovalBack(billId, state, billTypeCode, sign);
            // A request without a body reaches the service as an empty HashMap rather than null,
            // so implementations can read and add entries without a null check.
            case "afterInApprovalBack":
                return service.afterInApprovalBack(billId, state, billTypeCode, taskId, isEnd, sign,
                        other != null ? other : new HashMap<>());
            case "beforeApprovalProcessor":
                return service.beforeApprovalProcessor(billId, state, billTypeCode);
            case "afterApprovalProcessor":
                return service.afterApprovalProcessor(billId, state, billTypeCode);
            case "beforeAbstainingProcessor":
                return service.beforeAbstainingProcessor(billId, state, billTypeCode);
            case "afterAbstainingProcessor":
                return service.afterAbstainingProcessor(billId, state, billTypeCode);
            // An event outside this list, such as /billState/afterCancel, gets an error response
            // naming the event, and no service method is called.
            default:
                return CommonResponse.error("不支持的单据状态事件：" + event);
        }
    }

    /** The process variables of a bill (e.g. priceFlag) that the workflow engine asks before it routes the flow. */
    @RequestMapping("/getBpmVariable")
    public CommonResponse<JSONObject> getBpmVariable(@RequestParam("billTypeCode") String billTypeCode, @RequestParam("billId") Long billId) {
        CommonResponse<ICommonBusinessService> hook = hook(billTypeCode);
        return hook.isSuccess() ? hook.getData().getBpmVariable(billId, billTypeCode) : CommonResponse.error(hook.getMsg());
    }

    /** The approvers of a bill's node (e.g. the auditors set for its material categories) that the workflow engine asks. */
    @RequestMapping("/queryApproveUser")
    public CommonResponse<JSONArray> queryApproveUser(@RequestParam("billTypeCode") String billTypeCode, @RequestParam("billId") Long billId,
                                                      @RequestParam(value = "sign", required = false) String sign) {
        CommonResponse<ICommonBusinessService> hook = hook(billTypeCode);
        // The last argument is null here, while afterInApprovalBack always gets a map, so an
        // implementation of queryApproveUser must allow a null map.
        return hook.isSuccess() ? hook.getData().queryApproveUser(billId, billTypeCode, sign, null) : CommonResponse.error(hook.getMsg());
    }

    /**
     * Wraps the bean in a CommonResponse so that each endpoint can forward the lookup's error
     * message unchanged.
     */
    private CommonResponse<ICommonBusinessService> hook(String billTypeCode) {
        CommonResponse<BillTypeVO> billType = billTypeApi.getByCode(billTypeCode);
        // A failed API call and a successful call that finds no type both give the same "bill type
        // not found" error.
        if (!billType.isSuccess() || billType.getData() == null) {
            return CommonResponse.error("单据类型不存在：" + billTypeCode);
        }
        String beanName = billType.getData().getServiceName();
        // Checking containsBean first turns a null or unknown bean name into an error response. A
        // bean that exists but is not an ICommonBusinessService still makes getBean throw.
        if (beanName == null || !context.containsBean(beanName)) {
            return CommonResponse.error("单据类型" + billTypeCode + "的回调服务不存在：" + beanName);
        }
        return CommonResponse.success(context.getBean(beanName, ICommonBusinessService.class));
    }
}
