/*
 * Declares a Feign client for contact (linker) lookups on the ejc-zdssupplier-web service. Spring
 * Cloud OpenFeign generates the implementation, turning each method into an HTTP call and decoding
 * the reply into a CommonResponse that wraps MatLinkerVO data. Every request goes to the
 * configured base URL, then the fixed path prefix, then the method's own mapping. When the Feign
 * fallback is in effect, failed calls are answered by MatLinkerHystrix instead.
 */
package com.lorlalio.business.zdssupplier.material.api;

import com.lorlalio.business.zdssupplier.material.hystrix.MatLinkerHystrix;
import com.lorlalio.business.zdssupplier.material.vo.MatLinkerVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The base URL comes from the common.env.feign-client-url property, so getBySourceIds, for
 * example, resolves to that URL followed by /ejc-zdssupplier-web/api/matLinkerApi/getBySourceIds.
 */
@FeignClient(name = "ejc-zdssupplier-web", url = "${common.env.feign-client-url}", path = "ejc-zdssupplier-web", fallback = MatLinkerHystrix.class)
public interface IMatLinkerApi {

    /**
     * Posts the whole source id list as a JSON array body, so one round trip serves a batch of
     * ids.
     */
    @PostMapping("/api/matLinkerApi/getBySourceIds")
    CommonResponse<List<MatLinkerVO>> getBySourceIds(@RequestBody List<String> sourceIds);

    /**
     * 根据用户id和租户id查询联系人信息
     * @param supUserId
     * @param tenantId
     * @return
     */
    @GetMapping(value = "/api/matLinkerApi/getSupUserIdAndTenant")
    CommonResponse<MatLinkerVO> getSupUserIdAndTenant(@RequestParam("supUserId") Long supUserId, @RequestParam("tenantId") Long tenantId);


    /**
     * 根据用户id和供应商id查询联系人信息
     * @param supUserId
     * @return
     */
    @GetMapping(value = "/api/matLinkerApi/getBySupUserId")
    CommonResponse<MatLinkerVO> getBySupUserId( @RequestParam("supUserId") Long supUserId, @RequestParam("supplierId") Long supplierId);

    /**
     * 根据用户id和租户id查询委托单位信息
     * @param supUserId
     * @param tenantId
     * @return
     */
    @GetMapping(value = "/api/matLinkerApi/getEntrustUserIdAndTenant")
    CommonResponse<List<MatLinkerVO>> getEntrustUserIdAndTenant(@RequestParam("supUserId") Long supUserId, @RequestParam("tenantId") Long tenantId);

    /**
     * 开通协同账号
     * @param linkerVO
     * @return
     */
    @PostMapping("/api/matLinkerApi/accCoordination")
    CommonResponse<MatLinkerVO> accCoordination(@RequestBody MatLinkerVO linkerVO);

    /**
     * Works like getBySourceIds but is keyed by numeric ids, which are also sent as a JSON array
     * body.
     */
    @PostMapping("/api/matLinkerApi/queryLinkerByIds")
    CommonResponse<List<MatLinkerVO>> queryLinkerByIds(@RequestBody List<Long> ids);

    /**
     * 根据供应商id，查询联系人列表
     * @param supplierId
     * @return
     */
    @GetMapping(value = "/api/matLinkerApi/getListBySupplierId")
    CommonResponse<List<MatLinkerVO>> getListBySupplierId(@RequestParam("supplierId") Long supplierId);
}
