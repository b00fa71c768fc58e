/*
 * Declares the MyBatis mapper for EmpExitEntity, adding no methods to those inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.dc.mapper;

import com.lorlalio.business.dc.bean.EmpExitEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface EmpExitMapper extends BaseCrudMapper<EmpExitEntity> {
}
