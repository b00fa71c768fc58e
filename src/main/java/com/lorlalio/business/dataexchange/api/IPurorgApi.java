/*
 * Feign client for a paged search of purchasing organisations in the data-exchange service. It
 * takes paging plus optional condition and searchText filters, and PurorgHystrix answers on
 * failure.
 */
package com.lorlalio.business.dataexchange.api;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.dataexchange.hystrix.PurorgHystrix;
import com.lorlalio.business.dataexchange.vo.Purorg;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 采购组织参照（数据交换服务）
 */
@FeignClient(name = "cscec5b-dataexchange-web", url = "${common.env.feign-client-url}", path = "cscec5b-dataexchange-web", fallback = PurorgHystrix.class)
public interface IPurorgApi {

    /**
     * Maps to /api/queryPurorgRef and returns Purorg pages. Page 1 is the first page.
     */
    @GetMapping(value = "/api/queryPurorgRef")
    CommonResponse<IPage<Purorg>> queryCalBodyRef(@RequestParam(defaultValue = "1") Integer pageNumber,
        @RequestParam(defaultValue = "10") Integer pageSize,
        @RequestParam(value = "condition", required = false) String condition,
        @RequestParam(value = "searchText", required = false) String searchText);
}
