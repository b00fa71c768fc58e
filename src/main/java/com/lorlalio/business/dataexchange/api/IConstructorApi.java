/*
 * Feign client with one parameterless call that fetches constructor information from the
 * data-exchange service as a plain string inside CommonResponse. ConstructorHystrix answers when
 * the remote call fails.
 */
package com.lorlalio.business.dataexchange.api;

import com.lorlalio.business.dataexchange.hyxtrix.ConstructorHystrix;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * 建造师（数据交换服务）
 */
@FeignClient(name = "cscec5b-dataexchange-web", url = "${common.env.feign-client-url}", path = "cscec5b-dataexchange-web", fallback = ConstructorHystrix.class)
public interface IConstructorApi {

    @GetMapping(value = "/api/constructor/queryConstructorInfo")
    CommonResponse<String> queryConstructorInfo();
}
