package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.erp.bean.FeedbackDetailFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Service for FeedbackDetailFileEntity. It exposes only the inherited IBaseService operations.
 */
public interface IFeedbackDetailFileService extends IBaseService<FeedbackDetailFileEntity> {

}
