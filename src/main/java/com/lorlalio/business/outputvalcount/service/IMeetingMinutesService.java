package com.lorlalio.business.outputvalcount.service;

import com.lorlalio.business.outputvalcount.bean.MeetingMinutesEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 会议纪要服务
 */
public interface IMeetingMinutesService extends IBaseService<MeetingMinutesEntity> {
}
