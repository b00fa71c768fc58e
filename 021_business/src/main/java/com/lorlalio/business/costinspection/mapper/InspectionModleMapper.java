package com.lorlalio.business.costinspection.mapper;

import com.lorlalio.business.costinspection.bean.InspectionModleEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 检查表模版
 */
@Mapper
public interface InspectionModleMapper extends BaseCrudMapper<InspectionModleEntity> {

}
