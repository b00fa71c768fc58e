package com.lorlalio.business.techmanagement.service;

import com.lorlalio.business.techmanagement.bean.DrawingTriageContentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 图纸会审内容
 */
public interface IDrawingTriageContentService extends IBaseService<DrawingTriageContentEntity> {
}
