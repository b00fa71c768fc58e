package com.lorlalio.business.design.service.impl;

import com.lorlalio.business.design.bean.DrawingReviewStaffEntity;
import com.lorlalio.business.design.mapper.DrawingReviewStaffMapper;
import com.lorlalio.business.design.service.IDrawingReviewStaffService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 图纸会审参会人员（图纸会审的子表）
 */
@Service("drawingReviewStaffService")
public class DrawingReviewStaffServiceImpl extends BaseServiceImpl<DrawingReviewStaffMapper, DrawingReviewStaffEntity> implements IDrawingReviewStaffService {

}
