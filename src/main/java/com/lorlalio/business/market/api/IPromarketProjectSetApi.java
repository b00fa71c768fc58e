/*
 * Declares a Feign client that calls the ejc-promarket-web service over HTTP to save, look up and
 * push project-set records, each call returning a CommonResponse wrapper. The base URL comes from
 * the common.env.feign-client-url property, and Feign hands failed calls to
 * PromarketProjectSetHystrix instead.
 */
package com.lorlalio.business.market.api;

import com.lorlalio.business.market.hystrix.PromarketProjectSetHystrix;
import com.lorlalio.business.market.vo.ProjectSetVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@FeignClient(name = "ejc-promarket-web", url = "${common.env.feign-client-url}", path = "ejc-promarket-web", fallback = PromarketProjectSetHystrix.class)
public interface IPromarketProjectSetApi {

    /**
     * Sends the whole VO as a JSON body, and the response carries a ProjectSetVO.
     */
    @RequestMapping(value = "/projectSet/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    CommonResponse<ProjectSetVO> saveOrUpdateProjectSetVO(@RequestBody ProjectSetVO projectSetVO);

    /**
     * The lookups pass their key as a query parameter and return one ProjectSetVO.
     */
    @RequestMapping(value = "/projectSet/queryDetailBySourceId", method = RequestMethod.GET)
    @ResponseBody
    CommonResponse<ProjectSetVO> queryDetailBySourceId(@RequestParam("sourceId") Long sourceId);

    @RequestMapping(value = "/projectSet/queryDetailByCode", method = RequestMethod.GET)
    @ResponseBody
    CommonResponse<ProjectSetVO> queryDetailByCode(@RequestParam String code);

    /**
     * A single POST sends the VO as the body and billTypeCode as a query parameter, and gets back
     * only a String.
     */
    @RequestMapping(value = "/projectSet/pushProjectPoolSet", method = RequestMethod.POST)
    @ResponseBody
    CommonResponse<String> pushProjectPoolSet(@RequestBody ProjectSetVO projectSetVO, @RequestParam("billTypeCode")String billTypeCode);

}
