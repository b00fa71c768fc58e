/*
 * Implements each of the four BaseSelectApi lookups by throwing a BusinessException whose message
 * says the query failed because of a network problem. None of them ever returns a VO, not even
 * null. As a stateless Spring component, it can be injected where a BaseSelectApi is expected.
 */
package com.lorlalio.business.base.bases.hystrix;

import com.lorlalio.business.base.bases.api.BaseSelectApi;
import com.lorlalio.business.base.bases.vo.MaterialCategoryVO;
import com.lorlalio.business.base.bases.vo.MaterialVO;
import com.lorlalio.business.base.bases.vo.QueryProductMixVO;
import com.lorlalio.business.base.bases.vo.VarietiesaccountingVO;
import com.lorlalio.framework.core.exception.BusinessException;

import org.springframework.stereotype.Component;

@Component
public class BaseSelectHystrix implements BaseSelectApi {

    @Override
    public QueryProductMixVO queryStandardMix(Long productId) {
        throw new BusinessException("网络问题， 查询失败。");
    }

    /**
     * The name and orgId are never read, so any input, null included, ends in the same exception.
     */
    @Override
    public MaterialVO queryMaterialByName(String name,Long orgId) {
        throw new BusinessException("网络问题， 查询失败。");
    }

    @Override
    public MaterialCategoryVO queryMaterialCategoryByName(String name) {
        throw new BusinessException("网络问题， 查询失败。");
    }

    @Override
    public VarietiesaccountingVO queryVarietiesaccountingByName(String name, Long orgId) {
        throw new BusinessException("网络问题， 查询失败。");
    }
}
