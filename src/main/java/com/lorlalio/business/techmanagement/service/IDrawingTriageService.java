package com.lorlalio.business.techmanagement.service;

import com.lorlalio.business.techmanagement.bean.DrawingTriageEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 图纸会审
 */
public interface IDrawingTriageService extends IBaseService<DrawingTriageEntity> {
}
