package com.lorlalio.foundation.usercenter.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.response.CommonResponse;

/**
 * Stand-in for the user centre's recognition of faces, identity cards and invoices (an outside
 * cloud OCR service behind the platform).
 */
public interface IFaceAndIdCardService {

    /** The fields of the invoice in the file at fileUrl. */
    CommonResponse<JSONObject> recognizeInvoiceInfoAli(String fileUrl);

    /** The fields of the invoice on the page of the file at fileUrl. */
    CommonResponse<JSONObject> recognizeInvoiceInfoAliByPage(String fileUrl, Integer page);
}
