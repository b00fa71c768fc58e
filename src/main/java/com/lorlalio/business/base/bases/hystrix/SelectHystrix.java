/*
 * Registers a Spring bean implementing SelectApi whose only query never returns data, so callers
 * must handle the raised error.
 */
package com.lorlalio.business.base.bases.hystrix;

import com.lorlalio.business.base.bases.api.SelectApi;
import com.lorlalio.business.base.bases.vo.QueryProductMixVO;
import com.lorlalio.framework.core.exception.BusinessException;

import org.springframework.stereotype.Component;

/**
 * Fallback for SelectApi: every call fails with a business exception.
 */
@Component
public class SelectHystrix implements SelectApi {
    @Override
    public QueryProductMixVO queryStandardMix(Long productId) {
        // The productId is ignored and no VO is built, so callers never get a null or partial
        // result, only this network-failure message.
        throw new BusinessException("网络问题， 查询失败。");
    }
}
