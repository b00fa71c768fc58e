/*
 * Supplies fallback answers for IBpmApi, which names this class in its fallback attribute, so
 * Feign calls these methods in place of the remote service when a call fails. Every method ignores
 * its arguments and returns CommonResponse.error with the same message, 网络问题， 查询失败。 (network
 * problem, query failed). Callers therefore receive an error response instead of an exception. The
 * class keeps no state, so one instance can serve all calls.
 */
package com.lorlalio.foundation.bpm.hystrix;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.bpm.api.IBpmApi;
import com.lorlalio.foundation.bpm.vo.BPMHisTaskInfoVO;
import com.lorlalio.foundation.bpm.vo.BPMTaskInfoVO;
import com.lorlalio.foundation.bpm.vo.BpmApproveHistoryInfo;
import com.lorlalio.foundation.bpm.vo.EjcBpmThirdTodoErrorVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Feign obtains the fallback instance from the Spring context, which is why the class is
 * registered as a component.
 */
@Component
public class BpmHystrix implements IBpmApi {

    /**
     * Count fallbacks return an error response rather than a count of zero, so an outage is not
     * reported as an empty queue.
     */
    @Override
    public CommonResponse<Long> countWait(Map<String, Object> queryParam) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<IPage<BPMTaskInfoVO>> pageWaitList(Map<String, Object> queryParam) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<BPMTaskInfoVO>> queryWaitList(Map<String, Object> queryParam) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Long> countDone(Map<String, Object> queryParam) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<IPage<BPMTaskInfoVO>> queryDoneList(Map<String, Object> queryParam) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Long> countSubmit(Map<String, Object> queryParam) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    /**
     * Paged and list queries fail the same way and hand back no partial or cached data.
     */
    @Override
    public CommonResponse<IPage<BPMTaskInfoVO>> querySubmitList(Map<String, Object> queryParam) {
        return  CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<BpmApproveHistoryInfo>> queryHistoryById(Long id) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<BpmApproveHistoryInfo>> queryAllHistoryByBillId(Long id) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Map<Long, List<BpmApproveHistoryInfo>>> queryAllHistoryByBillIdList(List<Long> ids) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    /**
     * Write actions such as submit and approve reuse the query-failure message, so the text alone
     * does not tell a caller which kind of call failed.
     */
    @Override
    public CommonResponse<String> doSubmit(Map<String, Object> param) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> doApprove(Map<String, Object> param) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<BPMHisTaskInfoVO> queryHisTaskByExecutionId(String executionId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    /**
     * A failed stop or copy is reported the same way; nothing here retries the call or records it.
     */
    @Override
    public CommonResponse<String> stopProcess(String billId, String billTypeCode) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> copyBpm(Long sourceBillId, String sourceBpmId, Long targetBillId, String billTypeCode) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    /**
     * The error record passed in is not stored anywhere by this fallback; only the error response
     * comes back.
     */
    @Override
    public CommonResponse<EjcBpmThirdTodoErrorVO> savehirdTodoError(EjcBpmThirdTodoErrorVO vo) {

        return CommonResponse.error("网络问题， 查询失败。");
    }
}
