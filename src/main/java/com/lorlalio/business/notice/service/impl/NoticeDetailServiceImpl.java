/*
 * Spring service for NoticeDetailEntity that binds NoticeDetailMapper to BaseServiceImpl, so every
 * operation it offers is inherited; the bean is named noticeDetailService.
 */
package com.lorlalio.business.notice.service.impl;

import com.lorlalio.business.notice.bean.NoticeDetailEntity;
import com.lorlalio.business.notice.mapper.NoticeDetailMapper;
import com.lorlalio.business.notice.service.INoticeDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("noticeDetailService")
public class NoticeDetailServiceImpl extends BaseServiceImpl<NoticeDetailMapper, NoticeDetailEntity> implements INoticeDetailService {

}
