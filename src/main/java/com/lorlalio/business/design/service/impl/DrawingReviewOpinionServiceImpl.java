package com.lorlalio.business.design.service.impl;

import com.lorlalio.business.design.bean.DrawingReviewOpinionEntity;
import com.lorlalio.business.design.mapper.DrawingReviewOpinionMapper;
import com.lorlalio.business.design.service.IDrawingReviewOpinionService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 图纸会审意见（图纸会审的子表）
 */
@Service("drawingReviewOpinionService")
public class DrawingReviewOpinionServiceImpl extends BaseServiceImpl<DrawingReviewOpinionMapper, DrawingReviewOpinionEntity> implements IDrawingReviewOpinionService {

}
