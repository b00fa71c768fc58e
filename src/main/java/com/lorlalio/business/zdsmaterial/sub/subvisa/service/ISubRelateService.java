/*
 * Service for SubRelateEntity records. It adds an inbound save read from a raw HttpServletRequest,
 * a sign confirmation returning a view object, an admin change driven by a fastjson JSONObject,
 * and message sending through a PushMsgParameter.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SubRelateEntity;
import com.lorlalio.business.zdsmaterial.sub.subvisa.vo.SubRelateVO;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

/**
 * @Description 合同履约
 **/
public interface ISubRelateService extends IBaseService<SubRelateEntity> {

    Long saveSyncBill(HttpServletRequest request);

	SubRelateVO confirmSign(Long id, boolean agree, String opinion);

	String changeAminEmp(JSONObject jsonParam);

    /**
     * Returns nothing, so callers get no delivery result from this call.
     */
    void sendMsg(PushMsgParameter pushMsgParameter, Long businessId, String optinion);
}
