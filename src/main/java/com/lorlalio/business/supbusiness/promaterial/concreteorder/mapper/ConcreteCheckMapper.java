package com.lorlalio.business.supbusiness.promaterial.concreteorder.mapper;

import com.lorlalio.business.supbusiness.promaterial.concreteorder.bean.ConcreteCheckEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: ConcreteCheckMapper
 */
@Mapper
public interface ConcreteCheckMapper extends BaseCrudMapper<ConcreteCheckEntity> {


}
