/*
 * Fallback for ISubManagerApi, a Spring bean whose two methods skip the remote call and return
 * CommonResponse.error with a network-failure, query-failed message.
 */
package com.lorlalio.business.zdssupplier.sub.hystrix;

import com.lorlalio.business.zdssupplier.sub.api.ISubManagerApi;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierManagerVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

/**
 * @ClassName SubManagerHystrix
 */
@Component
public class SubManagerHystrix implements ISubManagerApi {
    /**
     * Implements the interface method named getBySourceIds, which takes a single sourceId rather
     * than a list.
     */
    @Override
    public CommonResponse<SupplierManagerVO> getBySourceIds(String sourceId) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<SupplierManagerVO> getById(String id) {
        return CommonResponse.error("网络问题，查询失败！");
    }
}
