/*
 * Supplies the fallback for the remote price and reference client: each method ignores its
 * arguments and returns an error CommonResponse with the same fixed message reporting a network
 * problem.
 */
package com.lorlalio.business.datalake.hystrix;

import com.lorlalio.business.datalake.api.IMysteelApi;
import com.lorlalio.business.datalake.vo.BrandRefVO;
import com.lorlalio.business.datalake.vo.MarketPriceVO;
import com.lorlalio.business.datalake.vo.RegionRefVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean because Feign looks up the fallback instance in the application
 * context.
 */
@Component
public class MysteelHystrix implements IMysteelApi {

    @Override
    public CommonResponse<List<RegionRefVO>> getRegionRef1(Integer pageNumber, Integer pageSize, String condition, String searchText) {
        // Callers receive an error response rather than an exception, so they must check the
        // response before reading its data.
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<BrandRefVO>> getBrandRef1(Integer pageNumber, Integer pageSize, String condition, String searchText) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<BigDecimal> getRecomPrice1(String region, String brand, String materialName, String checkDate) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<MarketPriceVO>> getMarketPrice1(String region, String brand, String materialName, String checkDate) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

}
