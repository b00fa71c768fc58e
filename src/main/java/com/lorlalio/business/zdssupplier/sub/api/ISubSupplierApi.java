/*
 * Declares a Spring Cloud OpenFeign client for supplier lookups on the ejc-zdssupplier-web
 * service, with each method bound to one GET or POST endpoint under /api/subSupplierApi.
 * Single-key lookups by id, sourceId, code, social credit code or tenant id pass the key as a
 * query parameter. Batch lookups by ids, codes or a JSONObject of parameters send a JSON request
 * body; getByTenantIds instead sends its list as a request parameter on a POST. Every result comes
 * wrapped in CommonResponse, holding a SupplierVO, a list of them, or a String for getSystemById.
 * When a call fails and Feign's fallback support is enabled, SubSupplierHystrix supplies the
 * response instead.
 */
package com.lorlalio.business.zdssupplier.sub.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupplier.sub.hystrix.SubSupplierHystrix;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The url property fixes the base address and path prefixes every mapping, so getOneById(5L)
 * becomes a GET to that base plus /ejc-zdssupplier-web/api/subSupplierApi/getOneById?id=5. The
 * same value and path are used by the linker and manager clients, so all three target one service.
 * In getOneBySourceId, supplierType is the only parameter marked not required, so the server
 * accepts a request without it.
 */
@FeignClient(url = "${common.env.feign-client-url}", value = "ejc-zdssupplier-web",path = "ejc-zdssupplier-web", fallback = SubSupplierHystrix.class)
public interface ISubSupplierApi {

    /**
     * 根据sourceId获取供应商信息
     * @return
     */
    @GetMapping(value = "/api/subSupplierApi/getOneBySourceId")
    public CommonResponse<SupplierVO> getOneBySourceId(@RequestParam(value = "sourceId")String sourceId,
                                                       @RequestParam(value = "supplierType",required = false)String supplierType);

    /**
     * 根据id获取供应商信息
     * @return
     */
    @GetMapping(value = "/api/subSupplierApi/getOneById")
    public CommonResponse<SupplierVO> getOneById(@RequestParam(value = "id")Long id);

    /**
     * 根据id取多个供应商信息
     * @return
     */
    @PostMapping(value = "/api/subSupplierApi/getAllByIds")
    public CommonResponse<List<SupplierVO>> getAllByIds(@RequestBody List<Long> ids);

    /**
     * 根据sourceId取多个供应商信息
     * @return
     */
    @PostMapping(value = "/api/subSupplierApi/getAllBySourceIds")
    public CommonResponse<List<SupplierVO>> getAllBySourceIds(@RequestBody JSONObject params);

    /**
     * 根据编码获取供应商信息
     * @param code
     * @return
     */
    @GetMapping(value = "/api/subSupplierApi/getOneByCode")
    public CommonResponse<SupplierVO> getOneByCode(@RequestParam(value = "code")String code);

    /**
     * 根据社会信用代码获取供应商信息
     * @param socialCreditCode
     * @return
     */
    @GetMapping(value = "/api/subSupplierApi/getOneBySocialCreditCode")
    public CommonResponse<SupplierVO> getOneBySocialCreditCode(@RequestParam(value = "socialCreditCode")String socialCreditCode);

    /**
     * 根据编号获取供应商信息
     * @param codes
     * @return
     */
    @PostMapping(value = "/api/subSupplierApi/getAllByCodes")
    public CommonResponse<List<SupplierVO>> getAllByCodes(@RequestBody List<String> codes);

    /**
     * 根据租户Id获取供应商信息
     * @param tenantId
     * @return
     */
    @GetMapping(value = "/api/subSupplierApi/getByTenantId")
    public CommonResponse<SupplierVO> getByTenantId(@RequestParam(value = "tenantId")Long tenantId);

    /**
     * 根据租户Ids获取供应商信息
     * @param tenantIds
     * @return
     */
    @PostMapping(value = "/api/subSupplierApi/getByTenantIds")
    public CommonResponse<List<SupplierVO>> getByTenantIds(@RequestParam(value = "tenantIds")List<Long> tenantIds);


    /**
     * 协同帐号开通
     * @param supplierVO
     * @return
     */
    @PostMapping(value = "/api/subSupplierApi/accCoordination")
    public CommonResponse<SupplierVO> accCoordination(@RequestBody SupplierVO supplierVO);

    /**
     * 根据id获取供应商归属
     * @return
     */
    @GetMapping(value = "/api/subSupplierApi/getSystemById")
    public CommonResponse<String> getSystemById(@RequestParam(value = "id")Long id);


}
