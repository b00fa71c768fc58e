/*
 * Fallback for IBudgetPorjectDetailApi in which every method ignores its argument and returns
 * CommonResponse.error with the text "network problem, query failed". Callers therefore receive a
 * failed response object instead of an exception and must check it.
 */
package com.lorlalio.business.zdscost.hystrix;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdscost.api.IBudgetPorjectDetailApi;
import com.lorlalio.business.zdscost.vo.BudgetProjectDetailVO;
import com.lorlalio.business.zdscost.vo.query.BudgetProjectDetailQueryVO;
import com.lorlalio.business.zdsmaterial.plan.conjecture.vo.MaterialConjectureVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean so the client's fallback setting can resolve it.
 */
@Component
public class BudgetPorjectDetailHystrix implements IBudgetPorjectDetailApi {

    @Override
    public CommonResponse<List<BudgetProjectDetailVO>> queryPackageList(BudgetProjectDetailQueryVO queryVO) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Page<BudgetProjectDetailVO>> queryList(BudgetProjectDetailQueryVO queryVO) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> updateMaterialConjecture(List<MaterialConjectureVO> vo) {
        // The update fallback returns the same query-failure text as the two queries.
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
