/*
 * Creates the drawingTriageContentService bean by extending BaseServiceImpl over
 * DrawingTriageContentMapper and DrawingTriageContentEntity and implementing
 * IDrawingTriageContentService; it declares nothing, so every operation is inherited from the base
 * class.
 */
package com.lorlalio.business.techmanagement.service.impl;

import com.lorlalio.business.techmanagement.bean.DrawingTriageContentEntity;
import com.lorlalio.business.techmanagement.mapper.DrawingTriageContentMapper;
import com.lorlalio.business.techmanagement.service.IDrawingTriageContentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("drawingTriageContentService")
public class DrawingTriageContentServiceImpl extends BaseServiceImpl<DrawingTriageContentMapper, DrawingTriageContentEntity> implements IDrawingTriageContentService {
}
