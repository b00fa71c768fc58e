package com.lorlalio.business.design.service.impl;

import com.lorlalio.business.design.bean.DrawingTypeEntity;
import com.lorlalio.business.design.mapper.DrawingTypeMapper;
import com.lorlalio.business.design.service.IDrawingTypeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 图纸类别
 */
@Service("drawingTypeService")
public class DrawingTypeServiceImpl extends BaseServiceImpl<DrawingTypeMapper, DrawingTypeEntity> implements IDrawingTypeService {

}
