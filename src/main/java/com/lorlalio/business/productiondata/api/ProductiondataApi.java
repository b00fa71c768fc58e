/*
 * Declares a Feign HTTP client that posts batches of production records and equipment readings as
 * JSON bodies to the jcjt-productiondata-web service. The base URL comes from the
 * common.env.feign-client-url property, and failed calls can be routed to ProductiondataHystrix
 * when fallback support is enabled.
 */
package com.lorlalio.business.productiondata.api;

import com.lorlalio.business.productiondata.hystrix.ProductiondataHystrix;
import com.lorlalio.business.productiondata.vo.EquipDataVO;
import com.lorlalio.business.productiondata.vo.ProductionVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The path attribute prefixes each mapping below, so saveBaseProduction posts to
 * jcjt-productiondata-web/no_auth/api/base/productiondata/saveBaseProduction under the configured
 * URL.
 */
@FeignClient(value = "jcjt-productiondata-web", url = "${common.env.feign-client-url}", path = "jcjt-productiondata-web", fallback = ProductiondataHystrix.class)
public interface ProductiondataApi {

    /**
     * 保存生产数据
     */
    @PostMapping(value = "/no_auth/api/base/productiondata/saveBaseProduction")
    CommonResponse<String> saveBaseProduction(@RequestBody List<ProductionVO> list);

    /**
     * 保存设备数据
     */
    @PostMapping(value = "/no_auth/api/base/productiondata/saveEquipData")
    CommonResponse<String> saveEquipData(@RequestBody List<EquipDataVO> list);
}
