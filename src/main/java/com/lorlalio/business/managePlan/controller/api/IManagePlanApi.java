/*
 * Serves one POST endpoint: the request body is a bare project id, the plan-change service returns
 * that project's execution records, and the list is sent back as a JSON string inside a success
 * response.
 */
package com.lorlalio.business.managePlan.controller.api;

import com.alibaba.fastjson.JSON;
import com.lorlalio.business.managePlan.service.IManagePlanChangeService;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/api/managePlan")
public class IManagePlanApi implements Serializable {

    @Autowired
    private IManagePlanChangeService planChangeService;

    /**
     * The body must be a bare JSON number such as 42, not an object wrapping the id.
     */
    @PostMapping(value = "/getDetailsByProjectId")
    @ResponseBody
    public CommonResponse<String> getDetailsByProjectId(@RequestBody Long id) {
        List<ExecutionVO> executionVO = planChangeService.getDetailsByProjectId(id);
        // The list is serialized to text here, so clients parse the data field a second time.
        return CommonResponse.success("查询成功！", JSON.toJSONString(executionVO));
    }
}
