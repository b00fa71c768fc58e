package com.lorlalio.business.outputvalcount.api;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * The output value service's client (REQ 2 of h034 asks the lead for it with its members; this
 * holds none until then).
 */
@FeignClient(name = "ejc-outputvalcount-web", url = "${common.env.feign-client-url}", path = "ejc-outputvalcount-web")
public interface IOutputValueApi {
}
