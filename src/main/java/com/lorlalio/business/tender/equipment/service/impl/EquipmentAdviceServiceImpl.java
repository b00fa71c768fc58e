/*
 * Sends consultations on an award's clearing and tracks them. Each advice row belongs to a
 * picketage, and that picketage's trustee receives the advice through IPushMessageApi as a notice
 * on the sys channel. Status reports come back through changeStatus, and queryAdviceList lists the
 * advice rows of one picketage. The tenant and the sending user come from the current call's
 * InvocationInfoProxy context, so sendAdvice depends on that context being set for the request.
 */
package com.lorlalio.business.tender.equipment.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.equipment.bean.EquipmentAdviceEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentPicketageEntity;
import com.lorlalio.business.tender.equipment.mapper.EquipmentAdviceMapper;
import com.lorlalio.business.tender.equipment.service.IEquipmentAdviceService;
import com.lorlalio.business.tender.equipment.service.IEquipmentPicketageService;
import com.lorlalio.business.tender.equipment.vo.EquipmentAdviceVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("equipmentAdviceService")
public class EquipmentAdviceServiceImpl extends BaseServiceImpl<EquipmentAdviceMapper, EquipmentAdviceEntity> implements IEquipmentAdviceService {

    /**
     * Used only to load the advice's picketage, so that its trusteesId can be the receiver.
     */
    @Autowired
    private IEquipmentPicketageService picketageService;
    @Autowired
    private IPushMessageApi pushMessageApi;

    /**
     * Overwrites status and statusMsg whatever they held before, and whether or not the advice was
     * sent. Unless selectById or updateById throws, the answer is always the same fixed success
     * message.
     */
    @Override
    public CommonResponse<String> changeStatus(Long id, int status, String msg) {
        EquipmentAdviceEntity entity = super.selectById(id);
        entity.setStatus(status);
        entity.setStatusMsg(msg);
        super.updateById(entity);
        return CommonResponse.success("状态变更成功！");
    }

    /**
     * Sends the consultation to the trustee of its award as a message and marks it sent.
     */
    @Override
    public String sendAdvice(Long adviceId) {
        EquipmentAdviceEntity entity = super.selectById(adviceId);
        EquipmentPicketageEntity picketage = picketageService.selectById(entity.getPicketageId());
        PushMsgParameter parameter = new PushMsgParameter();
        parameter.setTenantId(String.valueOf(InvocationInfoProxy.getTenantid()));
        parameter.setSendUserId(InvocationInfoProxy.getUserid());
        // The trustee's id, turned into text, is the single receiver, so the message goes to one
        // user only.
        parameter.setReceivers(new String[]{String.valueOf(picketage.getTrusteesId())});
        parameter.setChannel(new String[]{"sys"});
        parameter.setMsgType("notice");
        parameter.setSubject("咨询清标" + entity.getBillCode());
        parameter.setContent(entity.getContent());
        CommonResponse<String> sent = pushMessageApi.pushMessage(parameter);
        // The advice is marked sent only after the push reports success. A failed push throws here
        // and leaves scFlag and sendTime as they were.
        if (!sent.isSuccess()) {
            throw new BusinessException("咨询清标推送失败：" + sent.getMsg());
        }
        // Sending again pushes the message again and moves sendTime to the latest send.
        entity.setScFlag(1);
        entity.setSendTime(new Date());
        super.updateById(entity);
        return entity.getBillCode();
    }

    @Override
    public List<EquipmentAdviceVO> queryAdviceList(Long id) {
        // The id here is a picketage id, not an advice id. No order is set, so rows come back in
        // whatever order the database gives.
        return BeanMapper.mapList(super.list(Wrappers.<EquipmentAdviceEntity>lambdaQuery().eq(EquipmentAdviceEntity::getPicketageId, id)),
                EquipmentAdviceVO.class);
    }
}
