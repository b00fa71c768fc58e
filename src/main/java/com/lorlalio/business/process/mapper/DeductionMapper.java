/*
 * MyBatis mapper for DeductionEntity with no methods of its own beyond those BaseCrudMapper
 * supplies.
 */
package com.lorlalio.business.process.mapper;

import com.lorlalio.business.process.bean.DeductionEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DeductionMapper extends BaseCrudMapper<DeductionEntity> {

}
