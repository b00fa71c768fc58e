/*
 * Exposes IExecutionService over HTTP. Business bills push or delete their executions, request the
 * target-cost and cost-subject controls, and query a project's contract total. Handlers only
 * delegate and wrap results in success responses.
 */
package com.lorlalio.business.targetcost.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.targetcost.service.IExecutionService;
import com.lorlalio.business.targetcost.vo.CostCtrlVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 目标成本执行API (IExecutionApi)
 */
@RestController
@RequestMapping("/api/execution")
public class ExecutionApi {

    /**
     * Used only to log each push body.
     */
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IExecutionService executionService;

    @PostMapping("/aggPush")
    public CommonResponse<String> aggPush(@RequestBody ExecutionVO vo) {
        // Serializes the whole VO, detail list included, into the log on every push.
        logger.info("目标成本执行推送：{}", JSONObject.toJSONString(vo));
        executionService.aggPush(vo);
        return CommonResponse.success("推送成功！");
    }

    @PostMapping("/aggDel")
    public CommonResponse<String> aggDel(@RequestBody List<TotalExecutionVO> totalExecutionVOList) {
        // Only the sourceId of each entry is used; the rows of each distinct non-null sourceId are
        // removed.
        executionService.aggDel(totalExecutionVOList);
        return CommonResponse.success("删除成功！");
    }

    @PostMapping("/ctrlCheckVO")
    public CommonResponse<ParamsCheckVO> ctrlCheckVO(@RequestBody ExecutionVO vo) {
        // warnType comes back as none or warn. Overruns are listed in dataSource rather than
        // thrown, so the caller decides what to do with them.
        return CommonResponse.success("目标成本控制校验成功！", executionService.ctrlCheckVO(vo));
    }

    @PostMapping("/ctrlCost")
    public CommonResponse<ParamsCheckVO> ctrlCost(@RequestBody CostCtrlVO costCtrlVO) {
        return CommonResponse.success("成本科目控制校验成功！", executionService.ctrlCost(costCtrlVO));
    }

    @PostMapping("/queryTotalContMny")
    public CommonResponse<BigDecimal> queryTotalContMny(@RequestParam("projectId") Long projectId) {
        // Returns 0 when the project has no contract executions.
        return CommonResponse.success("查询成功！", executionService.queryTotalContMny(projectId));
    }
}
