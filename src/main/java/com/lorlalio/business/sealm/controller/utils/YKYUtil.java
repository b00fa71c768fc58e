package com.lorlalio.business.sealm.controller.utils;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.constructor.utils.AESUtil;
import com.lorlalio.business.constructor.utils.YZMUtil;
import com.lorlalio.business.constructor.vo.YzsqSealOrderVo;
import com.lorlalio.business.sealm.bean.YzsqSealOrderEntity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

/**
 * The client of the seal device (印控仪): a seal order made from a seal apply, with a new
 * verification code, is sent AES-encrypted to the device's order/addYZSQAndSealOrder at
 * sealm.device-url; the device answers errCode "0" or "200" when it took the order. When it does
 * not answer, errCode is the HTTP status, or "-1".
 */
@Component
public class YKYUtil {

    private static final Logger logger = LoggerFactory.getLogger(YKYUtil.class);

    private static String deviceUrl;

    @Value("${sealm.device-url}")
    public void setDeviceUrl(String url) {
        deviceUrl = url;
    }

    public static YzsqSealOrderVo yzsqSealOrderVoMapping(YzsqSealOrderEntity order) {
        YzsqSealOrderVo vo = new YzsqSealOrderVo();
        vo.setWorkflowName(order.getWorkflowName());
        vo.setTitle(order.getTitle());
        vo.setCaseId(order.getBillCode() + order.getId());
        vo.setFormNo(order.getBillCode());
        vo.setFingerNo(order.getCreateUserCode());
        vo.setSealUserName(order.getCreateUserName());
        vo.setDepName(order.getOrgName());
        vo.setDescription(order.getYysy());
        vo.setVertifyCode(YZMUtil.GenerateSafeCode());
        return vo;
    }

    public static JSONObject yzsqSealOrderVoSend(YzsqSealOrderVo vo) {
        JSONObject answer = new JSONObject();
        try {
            byte[] body = AESUtil.encrypt(JSONObject.toJSONString(vo), AESUtil.key).getBytes();
            HttpResponse response = HttpRequest.post(deviceUrl + "order/addYZSQAndSealOrder").body(body).execute();
            if (!response.isOk()) {
                answer.put("errCode", String.valueOf(response.getStatus()));
                return answer;
            }
            return JSONObject.parseObject(response.body());
        } catch (Exception e) {
            logger.error("调用印控仪异常", e);
            answer.put("errCode", "-1");
            return answer;
        }
    }
}
