/*
 * MyBatis mapper for supervision header records; every CRUD operation is inherited from the shared
 * base mapper.
 */
package com.lorlalio.business.supervision.mapper;

import com.lorlalio.business.supervision.bean.SupervisionEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SupervisionMapper extends BaseCrudMapper<SupervisionEntity> {

}
