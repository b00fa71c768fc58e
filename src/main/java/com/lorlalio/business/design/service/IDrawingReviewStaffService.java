package com.lorlalio.business.design.service;

import com.lorlalio.business.design.bean.DrawingReviewStaffEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 图纸会审参会人员（图纸会审的子表）
 */
public interface IDrawingReviewStaffService extends IBaseService<DrawingReviewStaffEntity> {

}
