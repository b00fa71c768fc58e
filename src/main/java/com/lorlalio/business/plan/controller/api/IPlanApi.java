/*
 * Handles POST /api/plan/getDetailsByProjectId: it reads a project id from the request body,
 * fetches that project's execution records from the plan change service and returns them as a JSON
 * string in a success response.
 */
package com.lorlalio.business.plan.controller.api;

import com.alibaba.fastjson.JSON;
import com.lorlalio.business.plan.service.IPlanChangeService;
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
@RequestMapping("/api/plan")
public class IPlanApi implements Serializable {



	@Autowired
	private IPlanChangeService planChangeService;

	@PostMapping("/getDetailsByProjectId")
	public @ResponseBody
	CommonResponse<String> getDetailsByProjectId(@RequestBody Long id){
		List<ExecutionVO> executionVO = planChangeService.getDetailsByProjectId(id);

		// The data field holds JSON text rather than an object, so callers have to parse it a
		// second time.
		return CommonResponse.success("查询成功！", JSON.toJSONString(executionVO));
	}

}
