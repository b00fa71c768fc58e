/*
 * Supplies the fallback for the signature Feign client: each method ignores its arguments and
 * returns CommonResponse.error with the same fixed message, so a caller gets an error response
 * instead of an exception.
 */
package com.lorlalio.business.signaturemanage.hystrix;

import com.lorlalio.business.signaturemanage.api.ISignatureManageApi;
import com.lorlalio.business.signaturemanage.vo.SignMgrPreviewVO;
import com.lorlalio.business.signaturemanage.vo.SignMgrVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class SignatureManageHystrix implements ISignatureManageApi {

    @Override
    public CommonResponse<SignMgrVO> initiateSignature(SignMgrVO vo) {
        // No retry or logging happens here, so callers must check the response for the error
        // state.
        return CommonResponse.error("网络问题，操作失败！");
    }

    @Override
    public CommonResponse<String> organizer(Map<String, String> m) {
        return CommonResponse.error("网络问题，操作失败！");
    }

    @Override
    public CommonResponse<List<SignMgrPreviewVO>> previewContract(Long billId, List<String> signStatus) {
        return CommonResponse.error("网络问题，操作失败！");
    }
}
