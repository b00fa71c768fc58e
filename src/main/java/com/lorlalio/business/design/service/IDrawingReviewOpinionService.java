package com.lorlalio.business.design.service;

import com.lorlalio.business.design.bean.DrawingReviewOpinionEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 图纸会审意见（图纸会审的子表）
 */
public interface IDrawingReviewOpinionService extends IBaseService<DrawingReviewOpinionEntity> {

}
