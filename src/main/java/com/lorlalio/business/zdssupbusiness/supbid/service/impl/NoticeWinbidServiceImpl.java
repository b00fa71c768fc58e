/*
 * Spring bean named noticeWinbidService that serves NoticeWinbidEntity through NoticeWinbidMapper;
 * it declares no members, so everything comes from BaseServiceImpl.
 */
package com.lorlalio.business.zdssupbusiness.supbid.service.impl;

import com.lorlalio.business.zdssupbusiness.supbid.bean.NoticeWinbidEntity;
import com.lorlalio.business.zdssupbusiness.supbid.mapper.NoticeWinbidMapper;
import com.lorlalio.business.zdssupbusiness.supbid.service.INoticeWinbidService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("noticeWinbidService")
public class NoticeWinbidServiceImpl extends BaseServiceImpl<NoticeWinbidMapper, NoticeWinbidEntity> implements INoticeWinbidService {
}
