/*
 * Acts as the fallback registered on IPMZZCRKDApi and covers all five of its calls. Each method
 * ignores its list argument, whether VOs or source IDs, and returns an error response carrying the
 * same fixed retry message.
 */
package com.lorlalio.business.financeintegration.PMPayApply.hystrix;

import com.lorlalio.business.financeintegration.PMPayApply.api.IPMZZCRKDApi;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMZZCCZDVO;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMZZCDBDVO;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMZZCRKDVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * @ClassName PMZZCRKDHystrix
 */
@Component
public class PMZZCRKDHystrix implements IPMZZCRKDApi {

    @Override
    public CommonResponse<PMZZCRKDVO> saveOrUpdate(List<PMZZCRKDVO> inputVo) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    /**
     * Returns an error response rather than a false value, so a caller must look at the response
     * itself, not only at a Boolean.
     */
    @Override
    public CommonResponse<Boolean> delete(List<String> sourceIds) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    @Override
    public CommonResponse<PMZZCDBDVO> saveDbd(List<PMZZCDBDVO> inputVo) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    @Override
    public CommonResponse<PMZZCCZDVO> saveCzd(List<PMZZCCZDVO> inputVo) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    @Override
    public CommonResponse<Boolean> deleteCzd(List<String> sourceIds) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }
}
