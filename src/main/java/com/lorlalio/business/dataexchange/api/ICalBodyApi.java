/*
 * Feign client for the 库存组织 reference of the dataexchange service. It calls the base URL from
 * common.env.feign-client-url plus the service path, and CalBodyHystrix supplies the response when
 * the call falls back.
 */
package com.lorlalio.business.dataexchange.api;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.dataexchange.hystrix.CalBodyHystrix;
import com.lorlalio.business.dataexchange.vo.CalBodyVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 库存组织参照（数据交换服务）
 */
@FeignClient(name = "cscec5b-dataexchange-web", url = "${common.env.feign-client-url}", path = "cscec5b-dataexchange-web", fallback = CalBodyHystrix.class)
public interface ICalBodyApi {

    /**
     * Returns one page: pageNumber defaults to 1 and pageSize to 10 when omitted, while pkCorp,
     * condition and searchText are optional filters.
     */
    @GetMapping(value = "/api/queryCalBodyRef")
    CommonResponse<IPage<CalBodyVO>> queryCalBodyRef(@RequestParam(value = "pkCorp", required = false) String pkCorp,
        @RequestParam(defaultValue = "1") Integer pageNumber,
        @RequestParam(defaultValue = "10") Integer pageSize,
        @RequestParam(value = "condition", required = false) String condition,
        @RequestParam(value = "searchText", required = false) String searchText);
}
