package com.lorlalio.business.supbusiness.promaterial.concreteorder.mapper;

import com.lorlalio.business.supbusiness.promaterial.concreteorder.bean.ConcreteCheckDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: ConcreteCheckDetailMapper
 */
@Mapper
public interface ConcreteCheckDetailMapper extends BaseCrudMapper<ConcreteCheckDetailEntity> {


}
