/*
 * Supplies the fallback answers for ISettlePoolApi: when a remote settlement-pool call fails,
 * Feign calls the matching method here with the same arguments. Every method but one ignores its
 * arguments and returns an error CommonResponse asking the user to retry. Callers must therefore
 * check the response status rather than assume data came back. saveOrUpdateBatchGlobal alone
 * throws instead of returning.
 */
package com.lorlalio.business.contractbase.pool.settlepool.hystrix;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contractbase.pool.settlepool.api.ISettlePoolApi;
import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean because Feign looks up the fallback class in the application
 * context.
 */
@Component
public class SettlePoolHystrix implements ISettlePoolApi {

    @Override
    public CommonResponse<SettlePoolVO> saveOrUpdateSettle(SettlePoolVO settlePoolVO) {
        // The message says roughly "the server is having trouble, please retry".
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    @Override
    public CommonResponse<SettlePoolVO> deleteSettle(SettlePoolVO settlePoolVO) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    @Override
    public CommonResponse<List<SettlePoolVO>> saveOrUpdateBatch(List<SettlePoolVO> saveOrUpdateVOs) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    @Override
    public CommonResponse<List<SettlePoolVO>> saveOrUpdateBatchGlobal(List<SettlePoolVO> saveOrUpdateVOs) {
        // Unlike every other method here, this one throws a BusinessException whose message
        // reports a network failure. A failed global batch save therefore breaks off the caller's
        // flow instead of handing back an error response to inspect.
        throw new BusinessException("网络问题，操作失败！");
    }

    @Override
    public CommonResponse<SettlePoolVO> getBySourceId(Long sourceId) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    @Override
    public CommonResponse<List<SettlePoolVO>> getBySourceIds(List<Long> sourceIds) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    @Override
    public CommonResponse<List<SettlePoolVO>> queryList(QueryParam QueryParam) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    @Override
    public CommonResponse<SettlePoolVO> queryTotalMny(SettlePoolVO settlePoolVO) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }
    @Override
    public CommonResponse<Map<String,BigDecimal>> queryContractsTotalSettleMny(QueryParam queryParam) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    @Override
    public CommonResponse<JSONObject> queryNoContractTotalMny(SettlePoolVO settlePoolVO){
        return CommonResponse.error("服务器开小差了，请重试！");
    }
    @Override
    public CommonResponse<BigDecimal> fetchTotalProductValueTaxMny(Long projectId){
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    @Override
    public CommonResponse<Map<String,Object>>  fetchTotalSettleTaxMny(Collection<Long> contractIds){
        // Returns the same error response as the others, so a caller expecting tax totals gets no
        // map to read and must handle the error case first.
        return CommonResponse.error("服务器开小差了，请重试！");
    }

}
