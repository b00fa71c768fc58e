/*
 * Declares two JSON push calls to an external tender system that report their outcome as a
 * CommonResponse message, and a call that prepares request authority.
 */
package com.lorlalio.business.tender.synci8.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.tender.common.vo.PushI8UpdateVo;
import com.lorlalio.framework.core.response.CommonResponse;

public interface ISyncI8Service {
    CommonResponse<String> pushI8InviteUpdate(PushI8UpdateVo vo);

    CommonResponse<String> pushI8InviteBidder(JSONObject vo,String i8BidderUrl);

    void getAuthority() ;
}
