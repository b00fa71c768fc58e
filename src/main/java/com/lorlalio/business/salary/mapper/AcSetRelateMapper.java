/*
 * Mapper for AcSetRelateEntity that only inherits the base CRUD operations.
 */
package com.lorlalio.business.salary.mapper;

import com.lorlalio.business.salary.bean.AcSetRelateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AcSetRelateMapper extends BaseCrudMapper<AcSetRelateEntity> {

}
