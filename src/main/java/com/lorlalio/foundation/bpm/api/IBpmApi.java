/*
 * Declares a Feign client for a remote workflow service named ejc-bpm-web. Its base URL comes from
 * the common.env.feign-client-url property, and every path sits under the ejc-bpm-web prefix.
 * Callers inject the interface, and Spring builds the HTTP calls from the mappings, with one
 * endpoint per method, each returning the service's CommonResponse wrapper. Query and action calls
 * send loose Map bodies whose keys the remote side defines, while history calls pass ids as query
 * parameters. When a call fails, BpmHystrix answers in place of the remote service.
 */
package com.lorlalio.foundation.bpm.api;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.bpm.hystrix.BpmHystrix;
import com.lorlalio.foundation.bpm.vo.BPMHisTaskInfoVO;
import com.lorlalio.foundation.bpm.vo.BPMTaskInfoVO;
import com.lorlalio.foundation.bpm.vo.BpmApproveHistoryInfo;
import com.lorlalio.foundation.bpm.vo.EjcBpmThirdTodoErrorVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@FeignClient(name = "ejc-bpm-web",url = "${common.env.feign-client-url}",path = "ejc-bpm-web",fallback = BpmHystrix.class)
public interface IBpmApi {

    /**
     * Waiting, done and submitted tasks each have a count endpoint and a list endpoint, and both
     * take a Map filter in the POST body.
     */
    @RequestMapping(value = "/api/bpm/countWait", method = RequestMethod.POST)
    CommonResponse<Long> countWait(@RequestBody Map<String, Object> queryParam);

    @RequestMapping(value="/api/bpm/pageWaitList",method= RequestMethod.POST)
    CommonResponse<IPage<BPMTaskInfoVO>> pageWaitList(@RequestBody Map<String,Object> queryParam);

    /**
     * Unlike pageWaitList, this returns the waiting tasks as a plain List with no IPage paging
     * wrapper.
     */
    @RequestMapping(value="/api/bpm/queryWaitList", method= RequestMethod.POST)
    CommonResponse<List<BPMTaskInfoVO>> queryWaitList(@RequestBody Map<String,Object> queryParam);

    @RequestMapping(value = "/api/bpm/countDone", method = RequestMethod.POST)
    CommonResponse<Long> countDone(@RequestBody Map<String, Object> queryParam);

    @RequestMapping(value="/api/bpm/queryDoneList", method= RequestMethod.POST)
    CommonResponse<IPage<BPMTaskInfoVO>> queryDoneList(@RequestBody Map<String,Object> queryParam);

    @RequestMapping(value = "/api/bpm/countSubmit", method = RequestMethod.POST)
    CommonResponse<Long> countSubmit(@RequestBody Map<String, Object> queryParam);

    @RequestMapping(value="/api/bpm/querySubmitList", method= RequestMethod.POST)
    CommonResponse<IPage<BPMTaskInfoVO>> querySubmitList(@RequestBody Map<String,Object> queryParam);

    /**
     * Sends a GET with the id as a query parameter named id; queryAllHistoryByBillId below binds
     * the same parameter name and differs only in endpoint.
     */
    @RequestMapping(value = "/api/bpm/queryHistoryById", method = RequestMethod.GET)
    CommonResponse<List<BpmApproveHistoryInfo>> queryHistoryById(@RequestParam("id") Long id);

    @RequestMapping(value = "/api/bpm/queryAllHistoryByBillId", method = RequestMethod.GET)
    CommonResponse<List<BpmApproveHistoryInfo>> queryAllHistoryByBillId(@RequestParam("id") Long id);

    /**
     * The ids list goes out as the ids query parameter, and the reply is a Map from Long ids to
     * lists of history entries.
     */
    @RequestMapping(value = "/api/bpm/queryAllHistoryByBillIdList", method = RequestMethod.GET)
    CommonResponse<Map<Long, List<BpmApproveHistoryInfo>>> queryAllHistoryByBillIdList(@RequestParam("ids") List<Long> ids);

    /**
     * Submit and approve return a String payload inside CommonResponse, and the Map body carries
     * whatever fields the remote endpoint reads.
     */
    @RequestMapping(value = "/api/bpm/doSubmit", method = RequestMethod.POST)
    CommonResponse<String> doSubmit(@RequestBody Map<String, Object> param);

    @RequestMapping(value = "/api/bpm/doApprove", method = RequestMethod.POST)
    CommonResponse<String> doApprove(@RequestBody Map<String, Object> param);

    @RequestMapping(value = "/api/bpm/queryHisTaskByExecutionId", method = RequestMethod.GET)
    CommonResponse<BPMHisTaskInfoVO> queryHisTaskByExecutionId(@RequestParam("executionId") String executionId);

    /**
     * Both values are required query parameters here.
     */
    @RequestMapping(value = "/api/bpm/stopProcess", method = RequestMethod.GET)
    CommonResponse<String> stopProcess(@RequestParam("billId") String billId, @RequestParam("billTypeCode") String billTypeCode);

    /**
     * The two bill ids are required, but sourceBpmId and billTypeCode are marked required = false,
     * so either may be passed as null.
     */
    @RequestMapping(path = "/api/bpm/copyBpm", method = RequestMethod.GET)
    CommonResponse<String> copyBpm(@RequestParam("sourceBillId")Long sourceBillId,@RequestParam(value = "sourceBpmId", required = false) String sourceBpmId,
                                   @RequestParam("targetBillId")Long targetBillId, @RequestParam(value = "billTypeCode", required = false) String billTypeCode);

    /**
     * Unlike the other endpoints, this path has no leading slash and no /api/bpm segment, so it
     * resolves directly under the ejc-bpm-web prefix; the VO is posted as the JSON body and the
     * reply is typed as EjcBpmThirdTodoErrorVO.
     */
    @RequestMapping(path = "copyBsavehirdTodoErrorpm", method = RequestMethod.POST)
    @ResponseBody
    CommonResponse<EjcBpmThirdTodoErrorVO> savehirdTodoError(@RequestBody EjcBpmThirdTodoErrorVO vo);

}
