/*
 * Serves papers through the base service and adds two operations. The first is a paged query of
 * paper-user rows, passed straight to the mapper. The second is an exam reminder, built as a
 * system notice and handed to the push message API. The reminder takes its tenant and sender from
 * InvocationInfoProxy, so both come from the current call rather than from the arguments.
 */
package com.lorlalio.business.exam.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.exam.bean.PaperEntity;
import com.lorlalio.business.exam.mapper.PaperMapper;
import com.lorlalio.business.exam.service.IPaperService;
import com.lorlalio.business.exam.vo.PaperUserDTO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 试卷
 */
@Service("paperService")
public class PaperServiceImpl extends BaseServiceImpl<PaperMapper, PaperEntity> implements IPaperService {

    @Autowired
    private IPushMessageApi pushMessageApi;

    @Override
    public List<PaperUserDTO> queryListData(QueryWrapper queryWrapper, IPage<PaperUserDTO> page) {
        // The mapper applies the wrapper's conditions and fills the given page, which receives the
        // total.
        return baseMapper.queryListData(queryWrapper, page);
    }

    @Override
    public void sendSysMessage(String userId, String paperName) {
        PushMsgParameter parameter = new PushMsgParameter();
        // One receiver per call, so reminding several users takes one call each.
        parameter.setReceivers(new String[]{userId});
        parameter.setChannel(new String[]{"sys"});
        parameter.setMsgType("notice");
        parameter.setSubject("考试提醒");
        parameter.setContent("您有未完成的考试：" + paperName);
        parameter.setTenantId(String.valueOf(InvocationInfoProxy.getTenantid()));
        // The sender is the calling user's id, so the notice appears to come from whoever triggers
        // the reminder.
        parameter.setSendUserId(InvocationInfoProxy.getUserid());
        pushMessageApi.pushMessage(parameter);
    }
}
