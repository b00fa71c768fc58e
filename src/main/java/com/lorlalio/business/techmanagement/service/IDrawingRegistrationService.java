package com.lorlalio.business.techmanagement.service;

import com.lorlalio.business.techmanagement.bean.DrawingRegistrationEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 图纸登记
 */
public interface IDrawingRegistrationService extends IBaseService<DrawingRegistrationEntity> {
}
