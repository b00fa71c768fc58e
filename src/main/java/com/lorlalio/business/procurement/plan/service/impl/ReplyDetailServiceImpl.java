package com.lorlalio.business.procurement.plan.service.impl;

import com.lorlalio.business.procurement.plan.bean.ReplyDetailEntity;
import com.lorlalio.business.procurement.plan.mapper.ReplyDetailMapper;
import com.lorlalio.business.procurement.plan.service.IReplyDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: 答疑回复明细
 */
@Service("replyDetailService")
public class ReplyDetailServiceImpl extends BaseServiceImpl<ReplyDetailMapper, ReplyDetailEntity> implements IReplyDetailService {

}
