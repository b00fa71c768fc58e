package com.lorlalio.business.appliances.mapper;

import com.lorlalio.business.appliances.bean.TestInspectionEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 试验检验Mapper
 */
@Mapper
public interface TestInspectionMapper extends BaseCrudMapper<TestInspectionEntity> {
}
