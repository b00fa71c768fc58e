/*
 * Service contract for signature-change bills. Besides the CRUD it inherits, it syncs a bill from
 * a raw HTTP request, pushes a bill and takes back its status, and answers a query from a
 * parameter map, split into a count and a list of JSON rows.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SignatureChangeEntity;
import com.lorlalio.business.zdsmaterial.sub.subvisa.vo.SignatureChangeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public interface ISignatureChangeService extends IBaseService<SignatureChangeEntity> {
    CommonResponse<String> syncBill(HttpServletRequest httpServletRequest);

    String pushBill(SignatureChangeEntity signatureChangeEntity);

    CommonResponse<SignatureChangeVO> pushStatus(SignatureChangeVO signatureChangeVO);

    int pageCount(Map<String, Object> params);

    List<JSONObject> pageList(Map<String, Object> params);
}
