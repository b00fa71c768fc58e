/*
 * Maps each workflow endpoint onto a single BpmEngineService call. The waiting and done endpoints
 * share countTasks and pageTasks, and the boolean picks done tasks. queryWaitList answers only the
 * records of that page. submit, approve, history task, stop and copy return the service's response
 * unchanged.
 */
package com.lorlalio.foundation.bpm.stub;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.bpm.stand.service.BpmEngineService;
import com.lorlalio.foundation.bpm.vo.BPMHisTaskInfoVO;
import com.lorlalio.foundation.bpm.vo.BPMTaskInfoVO;
import com.lorlalio.foundation.bpm.vo.BpmApproveHistoryInfo;
import com.lorlalio.foundation.bpm.vo.EjcBpmThirdTodoErrorVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the workflow engine (service ejc-bpm-web, a server of its own that is not rebuilt):
 * answers the endpoints that the Feign client IBpmApi declares, from the stand-in's tables
 * ({@link BpmEngineService}).
 */
@RestController
public class BpmApiController {

    @Autowired
    private BpmEngineService engine;

    @RequestMapping(value = "/api/bpm/countWait", method = RequestMethod.POST)
    public CommonResponse<Long> countWait(@RequestBody Map<String, Object> queryParam) {
        return CommonResponse.success("查询成功", engine.countTasks(queryParam, false));
    }

    @RequestMapping(value = "/api/bpm/pageWaitList", method = RequestMethod.POST)
    public CommonResponse<IPage<BPMTaskInfoVO>> pageWaitList(@RequestBody Map<String, Object> queryParam) {
        return CommonResponse.success("查询成功", engine.pageTasks(queryParam, false));
    }

    @RequestMapping(value = "/api/bpm/queryWaitList", method = RequestMethod.POST)
    public CommonResponse<List<BPMTaskInfoVO>> queryWaitList(@RequestBody Map<String, Object> queryParam) {
        return CommonResponse.success("查询成功", engine.pageTasks(queryParam, false).getRecords());
    }

    @RequestMapping(value = "/api/bpm/countDone", method = RequestMethod.POST)
    public CommonResponse<Long> countDone(@RequestBody Map<String, Object> queryParam) {
        return CommonResponse.success("查询成功", engine.countTasks(queryParam, true));
    }

    @RequestMapping(value = "/api/bpm/queryDoneList", method = RequestMethod.POST)
    public CommonResponse<IPage<BPMTaskInfoVO>> queryDoneList(@RequestBody Map<String, Object> queryParam) {
        return CommonResponse.success("查询成功", engine.pageTasks(queryParam, true));
    }

    @RequestMapping(value = "/api/bpm/countSubmit", method = RequestMethod.POST)
    public CommonResponse<Long> countSubmit(@RequestBody Map<String, Object> queryParam) {
        return CommonResponse.success("查询成功", engine.countSubmitted(queryParam));
    }

    @RequestMapping(value = "/api/bpm/querySubmitList", method = RequestMethod.POST)
    public CommonResponse<IPage<BPMTaskInfoVO>> querySubmitList(@RequestBody Map<String, Object> queryParam) {
        return CommonResponse.success("查询成功", engine.pageSubmitted(queryParam));
    }

    @RequestMapping(value = "/api/bpm/queryHistoryById", method = RequestMethod.GET)
    public CommonResponse<List<BpmApproveHistoryInfo>> queryHistoryById(@RequestParam("id") Long id) {
        return CommonResponse.success("查询成功", engine.history(id, false));
    }

    @RequestMapping(value = "/api/bpm/queryAllHistoryByBillId", method = RequestMethod.GET)
    public CommonResponse<List<BpmApproveHistoryInfo>> queryAllHistoryByBillId(@RequestParam("id") Long id) {
        return CommonResponse.success("查询成功", engine.history(id, true));
    }

    @RequestMapping(value = "/api/bpm/queryAllHistoryByBillIdList", method = RequestMethod.GET)
    public CommonResponse<Map<Long, List<BpmApproveHistoryInfo>>> queryAllHistoryByBillIdList(@RequestParam("ids") List<Long> ids) {
        return CommonResponse.success("查询成功", engine.histories(ids));
    }

    @RequestMapping(value = "/api/bpm/doSubmit", method = RequestMethod.POST)
    public CommonResponse<String> doSubmit(@RequestBody Map<String, Object> param) {
        return engine.submit(param);
    }

    @RequestMapping(value = "/api/bpm/doApprove", method = RequestMethod.POST)
    public CommonResponse<String> doApprove(@RequestBody Map<String, Object> param) {
        return engine.approve(param);
    }

    @RequestMapping(value = "/api/bpm/queryHisTaskByExecutionId", method = RequestMethod.GET)
    public CommonResponse<BPMHisTaskInfoVO> queryHisTaskByExecutionId(@RequestParam("executionId") String executionId) {
        return engine.hisTask(executionId);
    }

    @RequestMapping(value = "/api/bpm/stopProcess", method = RequestMethod.GET)
    public CommonResponse<String> stopProcess(@RequestParam("billId") String billId, @RequestParam("billTypeCode") String billTypeCode) {
        return engine.stop(billId, billTypeCode);
    }

    @RequestMapping(path = "/api/bpm/copyBpm", method = RequestMethod.GET)
    public CommonResponse<String> copyBpm(@RequestParam("sourceBillId") Long sourceBillId, @RequestParam(value = "sourceBpmId", required = false) String sourceBpmId,
                                          @RequestParam("targetBillId") Long targetBillId, @RequestParam(value = "billTypeCode", required = false) String billTypeCode) {
        return engine.copy(sourceBillId, sourceBpmId, targetBillId, billTypeCode);
    }

    /**
     * At the path the client declares.
     */
    @RequestMapping(path = "/copyBsavehirdTodoErrorpm", method = RequestMethod.POST)
    public CommonResponse<EjcBpmThirdTodoErrorVO> savehirdTodoError(@RequestBody EjcBpmThirdTodoErrorVO vo) {
        return CommonResponse.success("保存成功", engine.saveTodoError(vo));
    }
}
