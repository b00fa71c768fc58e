package com.lorlalio.business.procurement.plan.service.impl;

import com.lorlalio.business.procurement.plan.bean.ReplyEntity;
import com.lorlalio.business.procurement.plan.mapper.ReplyMapper;
import com.lorlalio.business.procurement.plan.service.IReplyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: 答疑回复
 */
@Service("replyService")
public class ReplyServiceImpl extends BaseServiceImpl<ReplyMapper, ReplyEntity> implements IReplyService {

}
