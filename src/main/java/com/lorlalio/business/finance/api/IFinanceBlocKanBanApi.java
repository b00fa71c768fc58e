package com.lorlalio.business.finance.api;

import com.lorlalio.business.finance.hystrix.FinanceBlocKanBanHystrix;
import com.lorlalio.business.finance.vo.BlocKanBanVo;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 集团看板API
 */
@FeignClient(name = "ejc-finance-web", url = "${common.env.feign-client-url}", path = "ejc-finance-web", fallback = FinanceBlocKanBanHystrix.class)
public interface IFinanceBlocKanBanApi {

    /** 各供应商的付款金额 */
    @GetMapping("/api/blocKanBan/querySupplierPayMny")
    CommonResponse<List<BlocKanBanVo>> querySupplierPayMny(@RequestParam("orgId") Long orgId, @RequestParam("mnyFlag") Integer mnyFlag, @RequestParam("yearFlag") Integer yearFlag);
}
