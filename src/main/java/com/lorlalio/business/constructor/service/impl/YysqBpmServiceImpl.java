/*
 * Handles workflow events for a seal-use request bill. Only the after-submit hook does work; every
 * other hook just returns success. After submit, a request whose yylx is 0 is sent to a remote
 * stamping service as an AES-encrypted JSON order. On success the generated verification code is
 * saved on the bill and texted to the seal keeper. Then, for any loaded bill, the sqcs counter on
 * the linked HtpsEntity is raised by one.
 */
package com.lorlalio.business.constructor.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.constructor.bean.HtpsEntity;
import com.lorlalio.business.constructor.bean.YysqEntity;
import com.lorlalio.business.constructor.service.IHtpsService;
import com.lorlalio.business.constructor.service.IYysqService;
import com.lorlalio.business.constructor.utils.AESUtil;
import com.lorlalio.business.constructor.utils.HttpRequestUtil;
import com.lorlalio.business.constructor.utils.SMS;
import com.lorlalio.business.constructor.utils.YZMUtil;
import com.lorlalio.business.constructor.vo.QjykyVO;
import com.lorlalio.business.constructor.vo.YzsqSealOrderVo;
import com.lorlalio.business.sealm.api.IInstoreApi;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("yysq")
public class YysqBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IYysqService yysqService;

    @Autowired
    private IInstoreApi instoreApi;

    @Autowired
    private IUserApi userApi;
    @Autowired
    private IHtpsService htpsService;

    /**
     * Base address of the remote stamping service; each call appends its endpoint path to it.
     */
    private final static String PREFIX_URL = "https://seal-service.example:8008/stampInterface/";

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer billState, String vouchdate) {
        // No pre-submit check is made, so submission is never blocked here.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer billState, String vouchdate) {
        YysqEntity yysq = yysqService.selectById(billId);
        YzsqSealOrderVo yzsqSealOrderVo = new YzsqSealOrderVo();
        // Only type 0 requests are sent to the stamping service; other types skip straight to the
        // counter update.
        if (yysq != null && yysq.getYylx() != null && yysq.getYylx() == 0){
            String createUrl = PREFIX_URL + "order/addYZSQAndSealOrder";
            // Joins bill code and id as text, e.g. code "A100" with id 7 gives "A1007"; the same
            // value goes on the order and on its detail line so the two match.
            String caseId = yysq.getBillCode()+yysq.getId();
            // Generated once, so the service and the SMS below carry the same code.
            String vertifyCode = YZMUtil.GenerateSafeCode();
            yzsqSealOrderVo.setWorkflowName("t_sjy_yysq");
            yzsqSealOrderVo.setCaseId(caseId);
            yzsqSealOrderVo.setTitle("设计合体评审通过后调永群杰印控仪");
            yzsqSealOrderVo.setFingerNo(yysq.getCreateUserCode());
            yzsqSealOrderVo.setSealUserName(yysq.getCreateUserName());
            yzsqSealOrderVo.setFormNo(yysq.getBillCode());
            yzsqSealOrderVo.setVertifyCode(vertifyCode);
            yzsqSealOrderVo.setDepName(yysq.getOrgName());
            yzsqSealOrderVo.setDescription(yysq.getYysy());
            yzsqSealOrderVo.setPhoneNumber(yysq.getJbrsjh().toString());
            // The order always carries exactly one detail line, for the one seal and the count
            // requested on the bill.
            List<QjykyVO> qjykyVOList = new ArrayList<>();
            QjykyVO qjykyVO = new QjykyVO();
            qjykyVO.setSessionId(yysq.getId().toString());
            qjykyVO.setCaseId(caseId);
            qjykyVO.setSealNo("2019062419336378");
            qjykyVO.setSealCount(yysq.getYycs().toString());
            qjykyVOList.add(qjykyVO);
            yzsqSealOrderVo.setDetails(qjykyVOList);
            String jsonString = JSONObject.toJSONString(yzsqSealOrderVo);
            // The whole JSON order is encrypted with the shared key and posted as the bytes of the
            // resulting string.
            String resultStr = AESUtil.encrypt(jsonString, AESUtil.key);
            byte[] bytes = resultStr.getBytes();
            String json = HttpRequestUtil.Post(createUrl, bytes);

            JSONObject jsonObject = JSONObject.parseObject(json);
            String code = jsonObject.getString("errCode");
            // Only errCode "0" or "200" counts as success; any other value returns an error with
            // that code, before the bill is saved, the SMS is sent or the counter is raised.
            if(!("0".equals(code)||"200".equals(code))){
                yysq.setBillState(1);
                //调用印控仪失败，重新申请
                return CommonResponse.error("调用印控仪失败,请重新申请",code);
            }

            // The verification code is stored on the bill only after the service has accepted the
            // order.
            yysq.setYzm(vertifyCode);
            String context = "你的验证码为" + vertifyCode + "【示例建设】";
            yysqService.updateById(yysq);
            //发短信,印章保管人接收
            CommonResponse<Long> bgrid = instoreApi.selcetYzBgr("2019062419336378");
            Long id = bgrid.getData();
            CommonResponse<UserVO> vo = userApi.findUserByUserId(id);
            UserVO vo1 = vo.getData();
            String moblie = vo1.getUserMobile();
            SMS.setSendSms(moblie, context);
        }
        HtpsEntity htps = htpsService.selectById(yysq.getHtmcId());
        // Counts one more application against the linked record on each completed submit, then
        // saves it.
        htps.setSqcs(htps.getSqcs()+1);
        htpsService.saveOrUpdate(htps);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer billState, String vouchdate) {
        // Send-back, approval and abstain hooks all return success with no side effects.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer billState, String vouchdate) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer billState, String vouchdate, String newActivityId) {
        return CommonResponse.success();
    }


    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer billState, String vouchdate) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer billState, String vouchdate) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer billState, String vouchdate) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer billState, String vouchdate) {
        // Returning success lets the abstain step go ahead unchanged.
        return CommonResponse.success();
    }

}
