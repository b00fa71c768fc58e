/*
 * Spring bean named noticeFileService that serves NoticeFileEntity through NoticeFileMapper; it
 * declares no members of its own, so every operation comes unchanged from BaseServiceImpl.
 */
package com.lorlalio.business.zdssupbusiness.supbid.service.impl;

import com.lorlalio.business.zdssupbusiness.supbid.bean.NoticeFileEntity;
import com.lorlalio.business.zdssupbusiness.supbid.mapper.NoticeFileMapper;
import com.lorlalio.business.zdssupbusiness.supbid.service.INoticeFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("noticeFileService")
public class NoticeFileServiceImpl extends BaseServiceImpl<NoticeFileMapper, NoticeFileEntity> implements INoticeFileService {
}
