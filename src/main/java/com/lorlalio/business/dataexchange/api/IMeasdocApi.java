/*
 * Feign client for a paged search of units of measure in the data-exchange service. It takes only
 * paging and the optional condition and searchText filters, and MeasdocHystrix answers on failure.
 */
package com.lorlalio.business.dataexchange.api;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.dataexchange.hystrix.MeasdocHystrix;
import com.lorlalio.business.dataexchange.vo.MeasdocVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 计量单位参照（数据交换服务）
 */
@FeignClient(name = "cscec5b-dataexchange-web", url = "${common.env.feign-client-url}", path = "cscec5b-dataexchange-web", fallback = MeasdocHystrix.class)
public interface IMeasdocApi {

    /**
     * No owning key is passed, so the filters are the only narrowing. Page 1 is the first page, so
     * the defaults ask for the first ten rows.
     */
    @GetMapping(value = "/api/queryMeasdocRef")
    CommonResponse<IPage<MeasdocVO>> queryMeasdocRef(@RequestParam(defaultValue = "1") Integer pageNumber,
        @RequestParam(defaultValue = "10") Integer pageSize,
        @RequestParam(value = "condition", required = false) String condition,
        @RequestParam(value = "searchText", required = false) String searchText);
}
