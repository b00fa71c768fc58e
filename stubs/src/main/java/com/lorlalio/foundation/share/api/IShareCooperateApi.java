package com.lorlalio.foundation.share.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.framework.core.response.CommonResponse;

/**
 * Stand-in for the platform's bill cooperation settings (share centre; the platform itself is not
 * part of this program): the bill types whose bills go to the suppliers (ejc_share_cooperate), and
 * the links a supplier opens a bill with.
 */
public interface IShareCooperateApi {

    /** The cooperation setting of the bill type; an error when the bill type has none. */
    CommonResponse<CooperateVO> queryCooperateBybillTypeCode(String billTypeCode);

    /** The links to the bill for the supplier: shareLink on the H5 page, wxShareLink on the WeChat page when given. */
    CommonResponse<JSONObject> getShareLink(Long billId, String billTypeCode, String supplierId, String h5Url, String wxUrl);
}
