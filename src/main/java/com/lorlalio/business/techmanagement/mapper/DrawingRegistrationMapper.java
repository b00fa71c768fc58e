package com.lorlalio.business.techmanagement.mapper;

import com.lorlalio.business.techmanagement.bean.DrawingRegistrationEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 图纸登记
 */
@Mapper
public interface DrawingRegistrationMapper extends BaseCrudMapper<DrawingRegistrationEntity> {
}
