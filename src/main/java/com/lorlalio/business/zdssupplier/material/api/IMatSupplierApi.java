/*
 * Declares a Feign client for supplier lookups on the same ejc-zdssupplier-web service, by source
 * id, name, code, tenant, id or social credit code. Each method becomes an HTTP call whose reply
 * is decoded into a CommonResponse of MatSupplierVO. Single lookups use GET with query parameters,
 * and batch lookups mostly POST a JSON body. If a call fails while the Feign fallback is in
 * effect, MatSupplierHystrix supplies the response.
 */
package com.lorlalio.business.zdssupplier.material.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupplier.material.hystrix.MatSupplierHystrix;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Shares the service name, base URL property and path prefix with the other clients in this
 * package.
 */
@FeignClient(name = "ejc-zdssupplier-web", url = "${common.env.feign-client-url}", path = "ejc-zdssupplier-web", fallback = MatSupplierHystrix.class)
public interface IMatSupplierApi {

    /**
     * supplierType is optional, so callers may pass null and look up by sourceId alone.
     */
    @GetMapping("/api/matSupplierApi/getOneBySourceId")
    CommonResponse<MatSupplierVO> getOneBySourceId(@RequestParam("sourceId") String sourceId, @RequestParam(required = false, value = "supplierType") String supplierType);

    @PostMapping("/api/matSupplierApi/getAllByNames")
    CommonResponse<List<MatSupplierVO>> getAllByNames(@RequestBody List<String> names);

    /**
     * Unlike the other batch methods, this takes a fastjson JSONObject rather than a list, so the
     * keys in the body are whatever the caller puts into it.
     */
    @PostMapping("/api/matSupplierApi/getAllBySourceIds")
    CommonResponse<List<MatSupplierVO>> getAllBySourceIds(@RequestBody JSONObject params);

    // 根据成本供应商编码查询供应商
    @GetMapping("/api/matSupplierApi/getOneByCode")
    CommonResponse<MatSupplierVO> getOneByCode(@RequestParam("code") String code);

    // 根据成本供应商编码批量查询
    @PostMapping("/api/matSupplierApi/getAllByCodes")
    CommonResponse<List<MatSupplierVO>> getAllByCodes(@RequestBody List<String> codes);

    /**
     * 根据租户id获取供应商信息
     *
     * @param tenantId
     * @return
     */
    @GetMapping("/api/matSupplierApi/getByTenantId")
    CommonResponse<MatSupplierVO> getByTenantId(@RequestParam("tenantId") Long tenantId);


    /*
    * 根据租户的id集查询供应商
    * */
    @PostMapping("/api/matSupplierApi/getByTenantIds")
    CommonResponse<List<MatSupplierVO>> getByTenantIds(@RequestParam("tenantIds") List<Long> tenantIds);
    @GetMapping("/api/matSupplierApi/getOneById")
    CommonResponse<MatSupplierVO> getOneById(@RequestParam("id") Long id);

    @PostMapping("/api/matSupplierApi/getAllByIds")
    CommonResponse<List<MatSupplierVO>> getAllByIds(@RequestBody List<Long> ids);

    @GetMapping("/api/matSupplierApi/getOneBySocialCreditCode")
    CommonResponse<MatSupplierVO> getOneBySocialCreditCode(@RequestParam("socialCreditCode") String socialCreditCode);
}
