package com.lorlalio.business.zdsmaterial.sub.subvisa.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SignatureChangeEntity;
import com.lorlalio.business.zdsmaterial.sub.subvisa.vo.SignatureChangeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * @Description 变更确认单
 **/
public interface ISignatureChangeService extends IBaseService<SignatureChangeEntity> {

    /**
     * Takes the raw servlet request, so the bill is read from the request itself.
     */
    CommonResponse<String> syncBill(HttpServletRequest request);

    /**
     * 推送业务单据
     */
    public String pushBill(SignatureChangeEntity entity);

    /**
     * 回传推送状态
     */
    public CommonResponse<SignatureChangeVO> pushStatus(SignatureChangeVO vo);

    /**
     * Pass the same condition map as pageList so the count matches the listed rows.
     */
    public int pageCount(Map<String, Object> condition);

    public List<JSONObject> pageList(Map<String,Object> params);

    String changeAdminEmp(JSONObject jsonObject);

    String pushErp(SignatureChangeEntity entityRuku);

}
