/*
 * Feign client for company data from the data-exchange service. It offers a paged reference
 * search, which can be narrowed by a parent company, and an unpaged list selected by a ts value.
 * CorpHystrix answers either call when the remote side cannot be reached.
 */
package com.lorlalio.business.dataexchange.api;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.dataexchange.hystrix.CorpHystrix;
import com.lorlalio.business.dataexchange.vo.Corp;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * NC公司（数据交换服务）
 */
@FeignClient(name = "cscec5b-dataexchange-web", url = "${common.env.feign-client-url}", path = "cscec5b-dataexchange-web", fallback = CorpHystrix.class)
public interface ICorpApi {

    /**
     * fathercorp, condition and searchText are optional filters. Paging works as in the other
     * reference searches: page 1 is the first.
     */
    @GetMapping(value = "/api/queryNCCorpRef")
    CommonResponse<IPage<Corp>> queryNCCorpRef(@RequestParam(value = "fathercorp", required = false) String fathercorp,
        @RequestParam(defaultValue = "1") Integer pageNumber,
        @RequestParam(defaultValue = "10") Integer pageSize,
        @RequestParam(value = "condition", required = false) String condition,
        @RequestParam(value = "searchText", required = false) String searchText);

    /**
     * Unpaged, so every matching company comes back in one response. ts is declared required.
     */
    @GetMapping(value = "/api/corp/list")
    CommonResponse<List<Corp>> queryNCCorpByTs(@RequestParam(value = "ts") String ts);
}
