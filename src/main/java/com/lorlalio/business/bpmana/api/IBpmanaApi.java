/*
 * Feign client bound to ejc-bpmana-web under the configured base URL, with BpmanaHystrix as its
 * fallback, yet it declares no endpoints.
 */
package com.lorlalio.business.bpmana.api;

import com.lorlalio.business.bpmana.hystrix.BpmanaHystrix;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "ejc-bpmana-web", url = "${common.env.feign-client-url}", path = "ejc-bpmana-web", fallback = BpmanaHystrix.class)
public interface IBpmanaApi {
}
