package com.lorlalio.business.zdssupbusiness.sub.feedback.service.impl;

import com.lorlalio.business.zdssupbusiness.sub.feedback.bean.FeedbackDetailFileEntity;
import com.lorlalio.business.zdssupbusiness.sub.feedback.mapper.FeedbackDetailFileMapper;
import com.lorlalio.business.zdssupbusiness.sub.feedback.service.IFeedbackDetailFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 服务实现类
 */
@Service("feedbackDetailFileService")
public class FeedbackDetailFileServiceImpl extends BaseServiceImpl<FeedbackDetailFileMapper, FeedbackDetailFileEntity> implements IFeedbackDetailFileService {


}
