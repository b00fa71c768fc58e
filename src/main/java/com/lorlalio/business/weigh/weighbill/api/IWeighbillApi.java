/*
 * Declares a Feign client for weigh bills on the weigh web service. Callers can fetch bills by
 * project and weigh ids, fetch them by delivery ids, or send a list of bills back for update. All
 * three methods use the same configured base URL and sdbj-weigh-web path, and a failing call is
 * routed to IWeighBillHystrix.
 */
package com.lorlalio.business.weigh.weighbill.api;

import com.lorlalio.business.weigh.weighbill.hystrix.IWeighBillHystrix;
import com.lorlalio.business.weigh.weighbill.vo.WeighbillVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "sdbj-weigh-web", url = "${common.env.feign-client-url}", path = "sdbj-weigh-web", fallback = IWeighBillHystrix.class)
public interface IWeighbillApi {

    /**
     * Filters by one project and several weigh ids, all carried in the query string of a GET.
     */
    @RequestMapping(value = "/api/weighbill/queryWeighbills", method = RequestMethod.GET)
    public CommonResponse<List<WeighbillVO>> queryWeighbills(@RequestParam(value = "projectId") Long projectId,
                                                             @RequestParam(value = "weighIds") List<Long> weighIds);

    /**
     * Sends the full list as one body in a single POST, so the whole batch goes in one request,
     * and the String reply comes back inside CommonResponse.
     */
    @RequestMapping(value = "/api/weighbill/updateWeighbills", method = RequestMethod.POST)
    public CommonResponse<String> updateWeighbills(@RequestBody List<WeighbillVO> weighbills);

    /**
     * Unlike queryWeighbills, this lookup takes no projectId, only the delivery id list as a query
     * parameter.
     */
    @RequestMapping(value = "/api/weighbill/queryWeighBydeliveryId", method = RequestMethod.GET)
    public CommonResponse<List<WeighbillVO>>  queryWeighBydeliveryId(@RequestParam(value = "deliveryIds") List<Long> deliveryIds);

}
