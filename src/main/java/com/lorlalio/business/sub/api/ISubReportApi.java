package com.lorlalio.business.sub.api;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 分包报表API
 */
@FeignClient(name = "ejc-sub-web", url = "${common.env.feign-client-url}", path = "ejc-sub-web")
public interface ISubReportApi {
}
