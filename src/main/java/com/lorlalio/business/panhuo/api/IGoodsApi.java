/*
 * Declares a Feign client that sends a goods record as a POST request to the ejc-sdbjpanhuo-web
 * service and returns its wrapped reply, naming GoodsHystrix as the fallback to use when the
 * remote call cannot be completed.
 */
package com.lorlalio.business.panhuo.api;

import com.lorlalio.business.panhuo.hystrix.GoodsHystrix;
import com.lorlalio.business.panhuo.vo.GoodsThirdVO;
import com.lorlalio.business.panhuo.vo.GoodsVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * The base URL comes from the common.env.feign-client-url property, and path is added in front of
 * every mapping below.
 */
@FeignClient(name = "ejc-sdbjpanhuo-web", url = "${common.env.feign-client-url}", path = "ejc-sdbjpanhuo-web", fallback = GoodsHystrix.class)
public interface IGoodsApi {

    /**
     * The param goes out as the request body, and the reply body is read back into
     * CommonResponse<GoodsVO>.
     */
    @RequestMapping(value="/api/goods/saveOrUpdate",method= RequestMethod.POST)
    @ResponseBody
    public CommonResponse<GoodsVO> saveOrUpdate(@RequestBody GoodsThirdVO param);

}
