/*
 * Each hook takes a picketage bill id, reloads the bill, and does nothing when the bill or the
 * link it needs is missing. Inquiry state changes go through
 * IMaterialInquiryService.updateInquiry, which applies them without checks, so the transition
 * rules live in this class. The approval notice goes through MessageUtil, and contract totals are
 * set by a single update on the picketage row.
 */
package com.lorlalio.business.bidprice.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.bidprice.consts.InquiryStateEnum;
import com.lorlalio.business.bidprice.material.bean.MaterialInquiryEntity;
import com.lorlalio.business.bidprice.material.bean.MaterialPicketageEntity;
import com.lorlalio.business.bidprice.material.mapper.MaterialPicketageMapper;
import com.lorlalio.business.bidprice.material.service.IMaterialInquiryService;
import com.lorlalio.business.bidprice.material.service.IMaterialPicketageService;
import com.lorlalio.business.bidprice.material.vo.MaterialPicketageVO;
import com.lorlalio.business.material.pub.MessageUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Collections;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Material picketage bills: an approved picketage awards its inquiry, a withdrawn one gives it back to quotation
 * (or to closed, once its quote end date is past); its maker is told of the approval; its contracts' count and
 * amount are written on it.
 */
@Service("materialPicketageService")
public class MaterialPicketageServiceImpl extends BaseServiceImpl<MaterialPicketageMapper, MaterialPicketageEntity> implements IMaterialPicketageService {

    @Autowired
    private IMaterialInquiryService inquiryService;

    @Autowired
    private MessageUtil messageUtil;

    @Override
    public void pushPicketage(Long billId) {
        MaterialPicketageEntity entity = selectById(billId);
        if (entity != null && entity.getInquiryId() != null) {
            // Sets WIN_STATE, code 3, whatever state the inquiry is in now.
            inquiryService.updateInquiry(entity.getInquiryId(), InquiryStateEnum.WIN_STATE.getCode());
        }
    }

    @Override
    public void rollBackPicketage(Long billId) {
        MaterialPicketageEntity entity = selectById(billId);
        // Yields null when the bill is missing, when its inquiryId is null, or when that inquiry
        // does not exist.
        MaterialInquiryEntity inquiry = entity == null || entity.getInquiryId() == null ? null : inquiryService.selectById(entity.getInquiryId());
        if (inquiry != null) {
            // The inquiry is open only when the end date is strictly after now. An end date
            // tomorrow gives QUOTATION_STATE 1, while an end date an hour ago, or a null one,
            // gives EXPIRATION_STATE 2.
            boolean open = inquiry.getQuoteEndDate() != null && inquiry.getQuoteEndDate().after(new Date());
            inquiryService.updateInquiry(inquiry.getId(), (open ? InquiryStateEnum.QUOTATION_STATE : InquiryStateEnum.EXPIRATION_STATE).getCode());
        }
    }

    @Override
    public void sendMsg(Long billId) {
        MaterialPicketageEntity entity = selectById(billId);
        if (entity != null && entity.getCreateUserId() != null) {
            // The creator's id as text is the single receiver, and a null billCode would appear as
            // null in the message text.
            messageUtil.sendMsg(Collections.singletonList("sys"), Collections.singletonList(entity.getCreateUserId().toString()), "notice",
                    "材料定标审批通过", "材料定标单【" + entity.getBillCode() + "】已审批通过，可据此签订合同。");
        }
    }

    @Override
    public CommonResponse<String> updateContractSignMny(MaterialPicketageVO vo) {
        LambdaUpdateWrapper<MaterialPicketageEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(MaterialPicketageEntity::getId, vo.getId());
        updateWrapper.set(MaterialPicketageEntity::getContractSign, vo.getContractSign());
        updateWrapper.set(MaterialPicketageEntity::getContractSignMny, vo.getContractSignMny());
        // update reports false when no row has the id, and that becomes an error response naming
        // the id. Null contractSign or contractSignMny values are written as null.
        return update(updateWrapper) ? CommonResponse.success("更新成功") : CommonResponse.error("定标单不存在：" + vo.getId());
    }
}
