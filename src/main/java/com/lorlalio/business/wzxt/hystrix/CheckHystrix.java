/*
 * Acts as the fallback for the check client: when a remote call fails, each of the four methods
 * ignores its arguments and returns the same fixed error response. Callers therefore get a failed
 * CommonResponse rather than data or a thrown exception, and must check its status.
 */
package com.lorlalio.business.wzxt.hystrix;

import com.lorlalio.business.wzxt.api.ICheckApi;
import com.lorlalio.business.wzxt.vo.CheckRestVO;
import com.lorlalio.business.wzxt.vo.InstoreVO;
import com.lorlalio.business.wzxt.vo.MaterialInRefVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Registered as a bean so that the client's fallback setting can resolve it.
 */
@Component
public class CheckHystrix implements ICheckApi {

    @Override
    public CommonResponse<CheckRestVO> queryCheckRef(String projectSourceId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Boolean> updateUseState(List<InstoreVO> instoreVOList) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Boolean> updateInstoreNum(List<InstoreVO> instoreVOList) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<MaterialInRefVO>> queryInMaterial(Long projectId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
