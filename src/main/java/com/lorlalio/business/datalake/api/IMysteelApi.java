/*
 * Declares a declarative HTTP client that Spring Cloud OpenFeign turns into a proxy bean, where
 * each method becomes a GET request to the remote data-lake web service with its arguments sent as
 * query parameters. Two methods page through region and brand reference lists, and two look up
 * prices for a region, brand, material and check date: one returns a single recommended value, the
 * other a list of market prices. When a remote call fails and fallbacks are enabled, the call is
 * routed to the fallback class, which answers with an error response instead.
 */
package com.lorlalio.business.datalake.api;

import com.lorlalio.business.datalake.hystrix.MysteelHystrix;
import com.lorlalio.business.datalake.vo.BrandRefVO;
import com.lorlalio.business.datalake.vo.MarketPriceVO;
import com.lorlalio.business.datalake.vo.RegionRefVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The base URL is resolved from configuration when the client is created, so that property must be
 * set; path is put in front of every mapping below.
 */
@FeignClient(name = "cscec5b-datalake-web", url = "${common.env.feign-client-url}", path = "cscec5b-datalake-web", fallback = MysteelHystrix.class)
public interface IMysteelApi {

    /**
     * The paging parameters declare defaults of page 1 and size 10, and the condition and
     * searchText filters are optional.
     */
    @GetMapping("/api/mysteel/getRegionRef1")
    public CommonResponse<List<RegionRefVO>> getRegionRef1(@RequestParam(defaultValue = "1") Integer pageNumber,
                                                            @RequestParam(defaultValue = "10") Integer pageSize,
                                                            @RequestParam(value = "condition", required = false) String condition,
                                                            @RequestParam(value = "searchText", required = false) String searchText);

    @GetMapping("/api/mysteel/getBrandRef1")
    public CommonResponse<List<BrandRefVO>> getBrandRef1(@RequestParam(defaultValue = "1") Integer pageNumber,
                                                          @RequestParam(defaultValue = "10") Integer pageSize,
                                                          @RequestParam(value = "condition", required = false) String condition,
                                                          @RequestParam(value = "searchText", required = false) String searchText);

    /**
     * All four parameters are required and sent as plain strings, so checkDate must already be in
     * whatever format the remote side parses.
     */
    @GetMapping("/api/mysteel/getRecomPrice1")
    public CommonResponse<BigDecimal> getRecomPrice1(@RequestParam("region") String region, @RequestParam("brand") String brand,
                                                      @RequestParam("materialName") String materialName, @RequestParam("checkDate") String checkDate);

    @GetMapping("/api/mysteel/getMarketPrice1")
    public CommonResponse<List<MarketPriceVO>> getMarketPrice1(@RequestParam("region") String region, @RequestParam("brand") String brand,
                                                               @RequestParam("materialName") String materialName, @RequestParam("checkDate") String checkDate);
}
