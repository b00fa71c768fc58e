/*
 * Fallback for ISubLinkerApi, registered as a Spring bean so the Feign client that names it in its
 * fallback attribute can use it when a remote call fails. Each method ignores its arguments, makes
 * no remote call and returns CommonResponse.error with a fixed network-failure message, so callers
 * get an error response rather than a thrown exception.
 */
package com.lorlalio.business.zdssupplier.sub.hystrix;

import com.lorlalio.business.zdssupplier.sub.api.ISubLinkerApi;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * @ClassName SubLinkerHystrix
 */
@Component
public class SubLinkerHystrix implements ISubLinkerApi {

    @Override
    public CommonResponse<List<LinkerVO>> getBySourceIds(List<String> sourceIds) {
        return CommonResponse.error("网路问题，查询失败！");
    }

    @Override
    public CommonResponse<LinkerVO> getByMobileLinkPhone(String mobileLinkPhone) {
        return CommonResponse.error("网路问题，查询失败！");
    }

    @Override
    public CommonResponse<LinkerVO> addLinker(LinkerVO linker) {
        return CommonResponse.error("网路问题，查询失败！");
    }

    @Override
    public CommonResponse<LinkerVO> checkSavePicker(LinkerVO linkerVO) {
        return CommonResponse.error("网路问题，查询失败！");
    }

    @Override
    public CommonResponse<LinkerVO> getSupUserIdAndTenant(Long supUserId, Long tenantId) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<LinkerVO> getOneById(Long id) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    /**
     * The first parameter is named getBySupUserId here but receives the interface's supUserId
     * argument; like supplierId, it is never read.
     */
    @Override
    public CommonResponse<LinkerVO> getBySupUserId(Long getBySupUserId, Long supplierId) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<List<LinkerVO>> getEntrustUserIdAndTenant(Long supUserId, Long tenantId) {
        return CommonResponse.error("网路问题，查询失败！");
    }

    /**
     * This is the only message in the class that reports a failed coordination-account opening;
     * every other method reports a failed query.
     */
    @Override
    public CommonResponse<LinkerVO> accCoordination(LinkerVO linkerVO) {
        return CommonResponse.error("网路问题，协同账号开通失败！");
    }


    @Override
    public CommonResponse<List<LinkerVO>> queryLinkerByIds(List<Long> ids) {
        return CommonResponse.error("网路问题，查询失败！");
    }

    @Override
    public CommonResponse<List<LinkerVO>> getListBySupplierId(Long supplierId) {
        return CommonResponse.error("网路问题，查询失败！");
    }
}
