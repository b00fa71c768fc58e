package com.lorlalio.business.design.service.impl;

import com.lorlalio.business.design.bean.DrawingReviewEntity;
import com.lorlalio.business.design.mapper.DrawingReviewMapper;
import com.lorlalio.business.design.service.IDrawingReviewService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 图纸会审
 */
@Service("drawingReviewService")
public class DrawingReviewServiceImpl extends BaseServiceImpl<DrawingReviewMapper, DrawingReviewEntity> implements IDrawingReviewService {

}
