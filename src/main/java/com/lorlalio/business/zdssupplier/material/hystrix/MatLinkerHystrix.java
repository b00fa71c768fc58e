/*
 * Fallback for IMatLinkerApi, registered as a Spring bean so the Feign client can use it when a
 * remote call fails. It answers each method with CommonResponse.error and a fixed network-failure
 * message, ignores the arguments, returns no data and makes no retry.
 */
package com.lorlalio.business.zdssupplier.material.hystrix;

import com.lorlalio.business.zdssupplier.material.api.IMatLinkerApi;
import com.lorlalio.business.zdssupplier.material.vo.MatLinkerVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class MatLinkerHystrix implements IMatLinkerApi {
    @Override
    public CommonResponse<List<MatLinkerVO>> getBySourceIds(List<String> sourceIds) {
        // Callers receive an error response instead of an exception, so they must check the
        // response before reading its data.
        return CommonResponse.error("网路问题，查询失败！");
    }

    @Override
    public CommonResponse<MatLinkerVO> getSupUserIdAndTenant(Long supUserId, Long tenantId) {
        return CommonResponse.error("网路问题，查询失败！");
    }

    @Override
    public CommonResponse<MatLinkerVO> getBySupUserId(Long supUserId, Long supplierId) {
        return CommonResponse.error("网路问题，查询失败！");
    }

    @Override
    public CommonResponse<List<MatLinkerVO>> getEntrustUserIdAndTenant(Long supUserId, Long tenantId) {
        return CommonResponse.error("网路问题，查询失败！");
    }

    @Override
    public CommonResponse<MatLinkerVO> accCoordination(MatLinkerVO linkerVO) {
        // This is the only method with its own message, which names the collaborative account
        // opening rather than a query.
        return CommonResponse.error("网路问题，协同账号开通失败！");
    }

    @Override
    public CommonResponse<List<MatLinkerVO>> queryLinkerByIds(List<Long> ids) {
        return CommonResponse.error("网路问题，查询失败！");
    }

    @Override
    public CommonResponse<List<MatLinkerVO>> getListBySupplierId(Long supplierId) {
        return CommonResponse.error("网路问题，查询失败！");
    }
}
