/*
 * Implements IClauseSettingApi as a Spring component whose lookups do no work: each ignores its
 * argument and returns CommonResponse.error with one fixed network-failure message.
 */
package com.lorlalio.business.contractbase.hystrix;

import com.lorlalio.business.contractbase.api.IClauseSettingApi;
import com.lorlalio.business.contractbase.vo.ClauseSettingVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 格式条款设置 hystrix
 */
@Component
public class ClauseSettingHystrix implements IClauseSettingApi {
    /**
     * Any categoryId, null included, gets the same error, so bad input looks like a network
     * failure.
     */
    @Override
    public CommonResponse<List<ClauseSettingVO>> getListByCategoryId(Long categoryId) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<List<ClauseSettingVO>> getListByCategoryProperty(String categoryProperty) {
        return CommonResponse.error("网络问题，查询失败！");
    }
}
