/*
 * Reacts to picketage approval events by changing the linked inquiry's state through
 * IOtherInquiryService and by notifying the picketage's creator through MessageUtil. Each method
 * reloads the picketage by id. When the row or the link it needs is missing, the method does
 * nothing and throws nothing.
 */
package com.lorlalio.business.othprice.service.impl;

import com.lorlalio.business.bidprice.consts.InquiryStateEnum;
import com.lorlalio.business.material.pub.MessageUtil;
import com.lorlalio.business.othprice.bean.OtherInquiryEntity;
import com.lorlalio.business.othprice.bean.PicketageEntity;
import com.lorlalio.business.othprice.mapper.PicketageMapper;
import com.lorlalio.business.othprice.service.IOtherInquiryService;
import com.lorlalio.business.othprice.service.IPicketageService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Collections;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Other picketage bills: an approved picketage awards its inquiry, a withdrawn one gives it back to quotation (or to
 * closed, once its quote end date is past); its maker is told of the approval.
 */
@Service("picketageService")
public class PicketageServiceImpl extends BaseServiceImpl<PicketageMapper, PicketageEntity> implements IPicketageService {

    @Autowired
    private IOtherInquiryService inquiryService;

    @Autowired
    private MessageUtil messageUtil;

    @Override
    public void pushPicketage(Long id) {
        PicketageEntity entity = selectById(id);
        // A missing picketage or a null inquiryId leaves the inquiry untouched; otherwise the
        // inquiry is set to the win state.
        if (entity != null && entity.getInquiryId() != null) {
            inquiryService.updateInquiry(entity.getInquiryId(), InquiryStateEnum.WIN_STATE.getCode());
        }
    }

    @Override
    public void rollBackPicketage(Long id) {
        PicketageEntity entity = selectById(id);
        // The inquiry is looked up only when both the picketage and its inquiryId exist. Any gap
        // yields null, and the state update below is skipped.
        OtherInquiryEntity inquiry = entity == null || entity.getInquiryId() == null ? null : inquiryService.selectById(entity.getInquiryId());
        if (inquiry != null) {
            // A null end date, or one not after the current time, counts as closed. For example,
            // an end date of tomorrow restores the quotation state, while yesterday or exactly now
            // gives the expiration state.
            boolean open = inquiry.getQuoteEndDate() != null && inquiry.getQuoteEndDate().after(new Date());
            inquiryService.updateInquiry(inquiry.getId(), (open ? InquiryStateEnum.QUOTATION_STATE : InquiryStateEnum.EXPIRATION_STATE).getCode());
        }
    }

    @Override
    public void sendMsg(Long id) {
        PicketageEntity entity = selectById(id);
        if (entity != null && entity.getCreateUserId() != null) {
            // The sender list holds only the id "sys", and the receiver list holds the creator id
            // as a string. Without a creator id, no message is sent.
            messageUtil.sendMsg(Collections.singletonList("sys"), Collections.singletonList(entity.getCreateUserId().toString()), "notice",
                    "定标审批通过", "定标单【" + entity.getBillCode() + "】已审批通过，可据此签订合同。");
        }
    }
}
