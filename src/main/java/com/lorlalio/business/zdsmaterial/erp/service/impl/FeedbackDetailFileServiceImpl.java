package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.lorlalio.business.zdsmaterial.erp.bean.FeedbackDetailFileEntity;
import com.lorlalio.business.zdsmaterial.erp.mapper.FeedbackDetailFileMapper;
import com.lorlalio.business.zdsmaterial.erp.service.IFeedbackDetailFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 需求信息反馈-实现类
 */
@Service("feedbackDetailFileService")
public class FeedbackDetailFileServiceImpl extends BaseServiceImpl<FeedbackDetailFileMapper, FeedbackDetailFileEntity> implements IFeedbackDetailFileService {
}
