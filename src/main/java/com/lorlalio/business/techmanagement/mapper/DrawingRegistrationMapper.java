package com.lorlalio.business.techmanagement.mapper;

import com.lorlalio.business.techmanagement.bean.DrawingRegistrationEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

/**
 * 图纸登记
 */
public interface DrawingRegistrationMapper extends BaseCrudMapper<DrawingRegistrationEntity> {
}
