package com.lorlalio.business.projectmanage.service.impl;

import com.lorlalio.business.projectmanage.bean.DrawingReviewEntity;
import com.lorlalio.business.projectmanage.mapper.DrawingReviewMapper;
import com.lorlalio.business.projectmanage.service.IDrawingReviewService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 图纸会审实现类
 * </p>
 *
 */
@Service("drawingReviewService")
public class DrawingReviewServiceImpl extends BaseServiceImpl<DrawingReviewMapper, DrawingReviewEntity> implements IDrawingReviewService {

}
