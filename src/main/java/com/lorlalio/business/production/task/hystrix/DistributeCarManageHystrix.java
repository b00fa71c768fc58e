/*
 * Implements DistributeCarManageApi by failing every call. queryList and save each throw a
 * BusinessException with a fixed network-problem message (query failed or save failed) instead of
 * returning a CommonResponse. A caller therefore always gets an exception, never a null result or
 * an empty page.
 */
package com.lorlalio.business.production.task.hystrix;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.production.task.api.DistributeCarManageApi;
import com.lorlalio.business.production.task.vo.UnitdistributionVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestBody;

@Component
public class DistributeCarManageHystrix implements DistributeCarManageApi {
    @Override
    public CommonResponse<IPage<UnitdistributionVO>> queryList(QueryParam param){
        throw new BusinessException("网络问题， 查询失败。");
    }
    @Override
    public CommonResponse save(@RequestBody UnitdistributionVO saveOrUpdateVO) {
        throw new BusinessException("网络问题， 保存失败。");
    }
}
