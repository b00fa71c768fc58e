/*
 * Provides the quote-side service for an inquiry. It checks the quote deadline, sends and checks
 * SMS codes through the message service, withdraws quotes, and sets a quote's bill state.
 * Inquiry-based calls load the inquiry first and throw a BusinessException when it is missing.
 * Code sending and login both pass a null template, so both requests to the message service carry
 * the default template code. Quote rows are read and updated through the inherited base service.
 */
package com.lorlalio.business.othprice.service.impl;

import cn.hutool.http.HttpResponse;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.bidprice.consts.InquiryStateEnum;
import com.lorlalio.business.othprice.bean.OtherInquiryEntity;
import com.lorlalio.business.othprice.bean.OtherQuoteEntity;
import com.lorlalio.business.othprice.mapper.OtherQuoteMapper;
import com.lorlalio.business.othprice.service.IOtherInquiryService;
import com.lorlalio.business.othprice.service.IOtherQuoteService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("otherQuoteService")
public class OtherQuoteServiceImpl extends BaseServiceImpl<OtherQuoteMapper, OtherQuoteEntity> implements IOtherQuoteService {

    private static final Logger logger = LoggerFactory.getLogger(OtherQuoteServiceImpl.class);

    /**
     * Used as the template code whenever the caller's is null or blank.
     */
    private static final String DEFAULT_TEMPLATE_CODE = "SMS_195335074";

    private static final String TEMPLATE_CODE = "templateCode";

    private static final String VERIFY_CODE_ERROR = "验证码校验失败！";

    @Resource
    private IOtherInquiryService otherInquiryService;

    @Resource
    private EnvironmentTools environmentTools;

    /**
     * Throws only when the current time is past the quote end date and the bid-open state is 0.
     * For example, an expired deadline with state 1 still passes.
     */
    @Override
    public void checkQuoteEndDate(Long inquiryId) {
        Assert.notNull(inquiryId, "询价单id不能为空！");
        OtherInquiryEntity materialInquiryEntity = otherInquiryService.selectById(inquiryId);
        if (materialInquiryEntity == null) {
            throw new BusinessException("该询价单不存在！");
        }

        boolean after = new Date().after(materialInquiryEntity.getQuoteEndDate());
        if (after && 0 == materialInquiryEntity.getBidOpenState()) {
            throw new BusinessException("当前时间已超过报价截止时间！");
        }

    }

    /**
     * Sends phone and template code as JSON to the send endpoint under the base host and logs the
     * raw reply. A reply whose isSuccess is false raises "短信发送失败！".
     */
    public void sendVerifyCode(String phoneNumber, String templateCode) throws Exception {
        Assert.hasText(phoneNumber, "电话号码不能为空！");
        JSONObject messageParam = new JSONObject();
        messageParam.put("phone", phoneNumber);
        if (StringUtils.isBlank(templateCode)) {
            messageParam.put(TEMPLATE_CODE, DEFAULT_TEMPLATE_CODE);
        } else {
            messageParam.put(TEMPLATE_CODE, templateCode);
        }
        String messageUrl = environmentTools.getBaseHost() + "/ejc-message-web/no_auth/sms/sendMessage";
        String responseStr = HttpTookit.postByJson(messageUrl, JSON.toJSONString(messageParam));
        logger.info("向手机号[{}]发送验证码结果：[{}]", phoneNumber, responseStr);
        CommonResponse<String> response = JSON.parseObject(responseStr, CommonResponse.class);
        if (!(response.isSuccess())) {
            throw new BusinessException("短信发送失败！");
        }
    }

    /**
     * A non-OK status or a blank body yields the generic verify error. After parsing, any code
     * other than 0 throws with the service's message, which is also logged.
     */
    public void checkVerifyCode(String phoneNumber, String validate, String templateCode) {
        Assert.hasText(phoneNumber, "电话号码不能为空！");
        Assert.hasText(validate, "验证码不能为空！");
        JSONObject jsonObject = new JSONObject();
        if (StringUtils.isBlank(templateCode)) {
            jsonObject.put(TEMPLATE_CODE, DEFAULT_TEMPLATE_CODE);
        } else {
            jsonObject.put(TEMPLATE_CODE, templateCode);
        }
        jsonObject.put("phone", phoneNumber);
        jsonObject.put("validate", validate);
        String checkMessageUrl = environmentTools.getBaseHost() + "/ejc-message-web/no_auth/sms/checkMessage";
        HttpResponse response = HttpUtil.createPost(checkMessageUrl).body(jsonObject.toJSONString()).execute();
        if (!(response.isOk())) {
            throw new BusinessException(VERIFY_CODE_ERROR);
        }
        String responseStr = response.body();
        if (StringUtils.isBlank(responseStr)) {
            throw new BusinessException(VERIFY_CODE_ERROR);
        }
        CommonResponse<String> checkResponse = JSON.parseObject(responseStr, CommonResponse.class);
        if (0 != checkResponse.getCode()) {
            logger.info("校验验证码失败，失败原因：{}", checkResponse.getMsg());
            throw new BusinessException(checkResponse.getMsg());
        }
    }


    /**
     * The inquiry must exist before a code is sent. The null template selects the default.
     */
    @Override
    public void fetchVerifyCode(Long inquiryId, String phoneNumber) throws Exception {
        Assert.notNull(inquiryId, "询价单id不能为空！");
        Assert.hasText(phoneNumber, "电话号码不能为空！");
        OtherInquiryEntity materialInquiryEntity = otherInquiryService.selectById(inquiryId);
        if (materialInquiryEntity == null) {
            throw new BusinessException("该询价单不存在！");
        }
        sendVerifyCode(phoneNumber, null);
    }

    /**
     * Succeeds silently. A bad code arrives as the BusinessException thrown by checkVerifyCode.
     */
    @Override
    public void login(String phoneNumber, String validate) {
        Assert.hasText(phoneNumber, "电话号码不能为空！");
        Assert.hasText(validate, "验证码不能为空！");
        checkVerifyCode(phoneNumber, validate, null);
    }

    @Override
    public void withdraw(Long id) {
        Assert.notNull(id, "报价单id不能为空！");
        OtherQuoteEntity entity = super.selectById(id);
        if (entity == null) {
            throw new BusinessException("该报价单不存在！");
        }
        // Blocks withdrawal only when the linked inquiry exists and is in the win state; a missing
        // inquiry lets withdrawal continue.
        LambdaQueryWrapper<OtherInquiryEntity> wrapper = Wrappers.<OtherInquiryEntity>lambdaQuery()
                .eq(OtherInquiryEntity::getId, entity.getInquiryId())
                .eq(OtherInquiryEntity::getInquiryState, InquiryStateEnum.WIN_STATE.getCode());
        OtherInquiryEntity materialInquiryEntity = otherInquiryService.getOne(wrapper);
        if (materialInquiryEntity != null) {
            // 如果询价单已结束，报价不可收回
            throw new BusinessException("该询价已结束，报价记录不可收回！");
        }
        // Resets the quote to uncommitted and nulls its quote time on the entity before the
        // update.
        entity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        entity.setQuoteTime(null);
        super.updateById(entity);
    }

    @Override
    public void changeStatus(Long id, Integer billState) {
        Assert.notNull(id, "id不能为空！");
        Assert.notNull(billState, "单据状态不能为空！");
        OtherQuoteEntity entity = super.selectById(id);
        if (entity == null) {
            throw new BusinessException("该报价单不存在！");
        }
        entity.setBillState(billState);
        // The committed code stamps the current time as the quote time. Every other state nulls
        // the quote time on the entity.
        if (BillStateEnum.COMMITED_STATE.getBillStateCode().equals(billState)) {
            entity.setQuoteTime(new Date());
        } else {
            entity.setQuoteTime(null);
        }
        super.updateById(entity);
    }
}
