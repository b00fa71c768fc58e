package com.lorlalio.business.design.service;

import com.lorlalio.business.design.bean.DrawingReviewEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 图纸会审
 */
public interface IDrawingReviewService extends IBaseService<DrawingReviewEntity> {

}
