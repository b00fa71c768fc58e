/*
 * Service contract for feedback detail file records, adding nothing beyond the generic
 * IBaseService operations.
 */
package com.lorlalio.business.zdssupbusiness.sub.feedback.service;

import com.lorlalio.business.zdssupbusiness.sub.feedback.bean.FeedbackDetailFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IFeedbackDetailFileService extends IBaseService<FeedbackDetailFileEntity> {


}
