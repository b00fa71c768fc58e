/*
 * Fallback for ISubSupplierApi, named in that client's fallback attribute, so it answers when a
 * Feign call fails and fallback support is enabled. Every method ignores its arguments and returns
 * CommonResponse.error with the same network-failure, query-failed message, accCoordination
 * included.
 */
package com.lorlalio.business.zdssupplier.sub.hystrix;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupplier.sub.api.ISubSupplierApi;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class SubSupplierHystrix implements ISubSupplierApi {
    @Override
    public CommonResponse<SupplierVO> getOneBySourceId(String sourceId,String supplierType) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<SupplierVO> getOneById(Long id) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<List<SupplierVO>> getAllByIds(List<Long> ids) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    /**
     * The JSONObject of lookup parameters is discarded without being read.
     */
    @Override
    public CommonResponse<List<SupplierVO>> getAllBySourceIds(JSONObject params) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<SupplierVO> getOneByCode(String code) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<SupplierVO> getOneBySocialCreditCode(String socialCreditCode) {
        return CommonResponse.error("网络问题，查询失败！");
    }


    @Override
    public CommonResponse<List<SupplierVO>> getAllByCodes(List<String> codes) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<SupplierVO> getByTenantId(Long tenantId) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    /**
     * Receives tenantIds in the same form the client sends them, a request-parameter list, and
     * discards them.
     */
    @Override
    public CommonResponse<List<SupplierVO>> getByTenantIds(List<Long> tenantIds) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<SupplierVO> accCoordination(SupplierVO supplierVO) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<String> getSystemById(Long id) {
        return CommonResponse.error("网络问题，查询失败！");
    }

}
