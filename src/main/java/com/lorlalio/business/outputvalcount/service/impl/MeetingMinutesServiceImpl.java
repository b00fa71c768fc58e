package com.lorlalio.business.outputvalcount.service.impl;

import com.lorlalio.business.outputvalcount.bean.MeetingMinutesEntity;
import com.lorlalio.business.outputvalcount.mapper.MeetingMinutesMapper;
import com.lorlalio.business.outputvalcount.service.IMeetingMinutesService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 会议纪要服务实现
 */
@Service("meetingMinutesService")
public class MeetingMinutesServiceImpl extends BaseServiceImpl<MeetingMinutesMapper, MeetingMinutesEntity> implements IMeetingMinutesService {
}
