/*
 * Declares a Feign client for the ejc-zdscost-web service, with its base URL taken from the
 * common.env.feign-client-url property. It exposes two budget-project-detail queries and one
 * material-conjecture update, each sent as a POST with a JSON body and answered in a
 * CommonResponse. The fallback attribute names BudgetPorjectDetailHystrix, which supplies error
 * responses when a call cannot complete.
 */
package com.lorlalio.business.zdscost.api;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdscost.hystrix.BudgetPorjectDetailHystrix;
import com.lorlalio.business.zdscost.vo.BudgetProjectDetailVO;
import com.lorlalio.business.zdscost.vo.query.BudgetProjectDetailQueryVO;
import com.lorlalio.business.zdsmaterial.plan.conjecture.vo.MaterialConjectureVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The path attribute prefixes every mapping below, so queryList resolves to the configured URL
 * followed by ejc-zdscost-web/budgetProjectDetailApi/queryList.
 */
@FeignClient(name = "ejc-zdscost-web", url = "${common.env.feign-client-url}", path = "ejc-zdscost-web", fallback = BudgetPorjectDetailHystrix.class)

public interface IBudgetPorjectDetailApi {

    /**
     * Returns all matches as a plain list, unlike queryList.
     */
    @RequestMapping(value = "/budgetProjectDetailApi/queryPackageList", method = {RequestMethod.POST})
    CommonResponse<List<BudgetProjectDetailVO>> queryPackageList(@RequestBody BudgetProjectDetailQueryVO queryVO);

    /**
     * Returns a MyBatis-Plus Page of details rather than a plain list.
     */
    @RequestMapping(value = "/budgetProjectDetailApi/queryList", method = {RequestMethod.POST})
    CommonResponse<Page<BudgetProjectDetailVO>> queryList(@RequestBody BudgetProjectDetailQueryVO queryVO);

    /**
     * Sends the whole list of conjecture VOs in one request body.
     */
    @RequestMapping(value = "/budgetProjectDetailApi/updateMaterialConjecture", method = {RequestMethod.POST})
    CommonResponse<String> updateMaterialConjecture(@RequestBody List<MaterialConjectureVO> vo);
}
