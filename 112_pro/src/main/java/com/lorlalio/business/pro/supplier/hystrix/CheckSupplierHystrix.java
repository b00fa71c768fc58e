/*
 * Implements ICheckSupplierApi with canned failures: each of its three methods ignores its
 * arguments and returns CommonResponse.error carrying the same fixed network-failure message, so
 * no lookup runs here.
 */
package com.lorlalio.business.pro.supplier.hystrix;

import com.lorlalio.business.pro.supplier.api.ICheckSupplierApi;
import com.lorlalio.business.pro.supplier.dto.CheckSupplierDTO;
import com.lorlalio.business.pro.supplier.vo.CertificateVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class CheckSupplierHystrix implements ICheckSupplierApi {

    @Override
    public CommonResponse<CheckSupplierDTO> queryCheckDTO(Long id) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<CertificateVO> getCertificateVOById(Long id) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Map<Long, Integer>> queryGrade(Map<String, List<Long>> paramMap) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
