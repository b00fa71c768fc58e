/*
 * Registers as noticeService a NoticeEntity service whose whole behaviour is inherited from
 * BaseServiceImpl working through NoticeMapper.
 */
package com.lorlalio.business.notice.service.impl;

import com.lorlalio.business.notice.bean.NoticeEntity;
import com.lorlalio.business.notice.mapper.NoticeMapper;
import com.lorlalio.business.notice.service.INoticeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("noticeService")
public class NoticeServiceImpl extends BaseServiceImpl<NoticeMapper, NoticeEntity> implements INoticeService {

}
