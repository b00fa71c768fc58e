package com.lorlalio.business.signatureManage.hystrix;

import com.lorlalio.business.signatureManage.api.ISignatureManageApi;
import com.lorlalio.business.signatureManage.vo.SignMgrVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Component;

/**
 * Both methods return the same fixed error, "Network problem, operation failed!", so callers see
 * no exception and must check the response.
 */
@Component
public class SignatureManageHystrix implements ISignatureManageApi {

    @Override
    public CommonResponse<SignMgrVO> initiateSignature(SignMgrVO vo) {
        return CommonResponse.error("网络问题，操作失败！");
    }

    @Override
    public CommonResponse<String> organizer(Map<String, String> m, HttpServletRequest req, HttpServletResponse resp) {
        return CommonResponse.error("网络问题，操作失败！");
    }


}
