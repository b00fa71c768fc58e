package com.lorlalio.foundation.usercenter.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.usercenter.api.IFaceAndIdCardService;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the outside cloud OCR service: it is not reachable from here, so every recognition
 * answers an error, as a failed call of the service does.
 */
@Service
public class FaceAndIdCardServiceStub implements IFaceAndIdCardService {

    private static final String UNREACHABLE = "发票识别服务未接入";

    @Override
    public CommonResponse<JSONObject> recognizeInvoiceInfoAli(String fileUrl) {
        return CommonResponse.error(UNREACHABLE);
    }

    @Override
    public CommonResponse<JSONObject> recognizeInvoiceInfoAliByPage(String fileUrl, Integer page) {
        return CommonResponse.error(UNREACHABLE);
    }
}
