/*
 * Declares an OpenFeign client for the seal management web service: each method sends an HTTP POST
 * with its arguments as request parameters and gets a CommonResponse wrapper back, with
 * SealManageHystrix named as the fallback.
 */
package com.lorlalio.business.signaturemanage.api;

import com.lorlalio.business.signaturemanage.hystrix.SealManageHystrix;
import com.lorlalio.business.signaturemanage.vo.ManagementVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The host comes from the common.env.feign-client-url property, and the path value is put in front
 * of every mapping below.
 */
@FeignClient(name = "ejc-signaturemanage-web", url = "${common.env.feign-client-url}", path = "ejc-signaturemanage-web", fallback = SealManageHystrix.class)
public interface ISealManageApi {

    @PostMapping(value = "/api/sealManager/querySealsByCompanyName")
    CommonResponse<List<ManagementVO>> querySealsByCompanyName(@RequestParam("companyName") String companyName);

    @PostMapping(value = "/api/sealManager/queryAllSeal")
    CommonResponse<List<ManagementVO>> queryAllSeal();

    /**
     * Takes a list of seal ids but returns a single string for all of them.
     */
    @PostMapping(value = "/api/sealManager/queryImgUrl")
    CommonResponse<String> queryImgUrl(@RequestParam("sealIds") List<Long> sealIds,@RequestParam("authority") String authority);
}
