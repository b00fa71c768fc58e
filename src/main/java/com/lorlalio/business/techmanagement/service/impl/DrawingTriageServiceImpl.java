/*
 * Backs IDrawingTriageService with BaseServiceImpl over DrawingTriageMapper and
 * DrawingTriageEntity, as the bean drawingTriageService; it has no members of its own.
 */
package com.lorlalio.business.techmanagement.service.impl;

import com.lorlalio.business.techmanagement.bean.DrawingTriageEntity;
import com.lorlalio.business.techmanagement.mapper.DrawingTriageMapper;
import com.lorlalio.business.techmanagement.service.IDrawingTriageService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("drawingTriageService")
public class DrawingTriageServiceImpl extends BaseServiceImpl<DrawingTriageMapper, DrawingTriageEntity> implements IDrawingTriageService {
}
