/*
 * Spring bean named as the fallback in IGrapSyncApi's FeignClient annotation. When a remote call
 * falls back, each method ignores its arguments and returns an error CommonResponse with the same
 * network-failure message and no data.
 */
package com.lorlalio.business.sync.hystrix;

import com.lorlalio.business.sync.api.IGrapSyncApi;
import com.lorlalio.business.sync.vo.SumGrapVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 断路器
 */
@Component
public class GrapSyncHystrix implements IGrapSyncApi {

    @Override
    public CommonResponse<String> syncImg(SumGrapVO sumGrapVO) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> delSyncImg(Long id) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Integer> getSyncImg(Long id) {
        // No Integer comes back here, so callers must check the error state before reading the
        // data.
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List> getSyncImgList() {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List> selectStatus(Integer day) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
