package com.lorlalio.business.design.mapper;

import com.lorlalio.business.design.bean.DrawingTypeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 图纸类别
 */
@Mapper
public interface DrawingTypeMapper extends BaseCrudMapper<DrawingTypeEntity> {

}
