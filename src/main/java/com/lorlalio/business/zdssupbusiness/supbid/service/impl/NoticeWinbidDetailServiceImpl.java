/*
 * Spring bean named noticeWinbidDetailService that serves NoticeWinbidDetailEntity through
 * NoticeWinbidDetailMapper; it declares no members, so all of its behaviour comes unchanged from
 * BaseServiceImpl.
 */
package com.lorlalio.business.zdssupbusiness.supbid.service.impl;

import com.lorlalio.business.zdssupbusiness.supbid.bean.NoticeWinbidDetailEntity;
import com.lorlalio.business.zdssupbusiness.supbid.mapper.NoticeWinbidDetailMapper;
import com.lorlalio.business.zdssupbusiness.supbid.service.INoticeWinbidDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("noticeWinbidDetailService")
public class NoticeWinbidDetailServiceImpl extends BaseServiceImpl<NoticeWinbidDetailMapper, NoticeWinbidDetailEntity> implements INoticeWinbidDetailService {
}
