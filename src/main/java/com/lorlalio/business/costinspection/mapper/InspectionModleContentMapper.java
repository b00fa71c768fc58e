package com.lorlalio.business.costinspection.mapper;

import com.lorlalio.business.costinspection.bean.InspectionModleContentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 检查表模版内容
 */
@Mapper
public interface InspectionModleContentMapper extends BaseCrudMapper<InspectionModleContentEntity> {

}
