/*
 * Spring service bean named dissentReplyService for DissentReplyEntity records; it adds no logic
 * of its own, so all data access comes from BaseServiceImpl working through DissentReplyMapper.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.DissentReplyEntity;
import com.lorlalio.business.procurement.perform.mapper.DissentReplyMapper;
import com.lorlalio.business.procurement.perform.service.IDissentReplyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("dissentReplyService")
public class DissentReplyServiceImpl extends BaseServiceImpl<DissentReplyMapper, DissentReplyEntity> implements IDissentReplyService {

}
