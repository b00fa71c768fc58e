/*
 * Fallback for IMatSupplierApi, found by Spring through @Component. Each of its ten methods
 * ignores its arguments and returns CommonResponse.error with the same fixed network-failure
 * message. A failed supplier lookup therefore reaches the caller as an error response rather than
 * an exception and carries no supplier data.
 */
package com.lorlalio.business.zdssupplier.material.hystrix;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupplier.material.api.IMatSupplierApi;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Each method must match IMatSupplierApi exactly, so a method added to the interface needs a
 * matching override here or this class stops compiling.
 */
@Component
public class MatSupplierHystrix implements IMatSupplierApi {
    @Override
    public CommonResponse<MatSupplierVO> getOneBySourceId(String sourceId, String supplierType) {
        // The error carries no MatSupplierVO, so callers must not read data from it.
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<List<MatSupplierVO>> getAllByNames(List<String> names) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<List<MatSupplierVO>> getAllBySourceIds(JSONObject params) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<MatSupplierVO> getOneByCode(String code) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<List<MatSupplierVO>> getAllByCodes(List<String> codes) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<MatSupplierVO> getByTenantId(Long tenantId) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<List<MatSupplierVO>> getByTenantIds(List<Long> tenantIds) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<MatSupplierVO> getOneById(Long id) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<List<MatSupplierVO>> getAllByIds(List<Long> ids) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<MatSupplierVO> getOneBySocialCreditCode(String socialCreditCode) {
        return CommonResponse.error("网络问题，查询失败！");
    }
}
