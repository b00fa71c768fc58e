/*
 * Declares an OpenFeign client whose calls become HTTP POSTs to ejc-profinance-web, at the base
 * URL read from common.env.feign-client-url plus that path. Each call returns a CommonResponse
 * wrapping rows as maps.
 */
package com.lorlalio.business.profinance.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.response.CommonResponse;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

import java.util.List;
import java.util.Map;

/**
 * The finance service's payment and receipt registers summed by contract (ejc-profinance-web; its
 * register endpoints are not in this program).
 */
@FeignClient(name = "ejc-profinance-web", url = "${common.env.feign-client-url}", path = "ejc-profinance-web")
public interface IReceiptAndPaymentRegisterApi {

    /**
     * The string is sent as the request body just as given, so any JSON must be built by the
     * caller. The rows come back as untyped maps keyed by the remote field names.
     */
    @RequestMapping(value = "/api/receiptAndPaymentRegister/getContractPayInfo", method = RequestMethod.POST)
    CommonResponse<List<Map<String, Object>>> getContractPayInfo(@RequestBody String param);

    /**
     * Here a fastjson JSONObject is serialized as the body, rather than a prepared string.
     */
    @RequestMapping(value = "/api/receiptAndPaymentRegister/queryContractRecInfo", method = RequestMethod.POST)
    CommonResponse<List<Map<String, Object>>> queryContractRecInfo(@RequestBody JSONObject param);
}
