package com.lorlalio.business.design.service;

import com.lorlalio.business.design.bean.DrawingTypeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 图纸类别
 */
public interface IDrawingTypeService extends IBaseService<DrawingTypeEntity> {

}
