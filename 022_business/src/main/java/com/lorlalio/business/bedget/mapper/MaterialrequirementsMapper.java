/*
 * MyBatis mapper for MaterialrequirementsEntity rows; it declares no methods of its own beyond
 * those BaseCrudMapper provides.
 */
package com.lorlalio.business.bedget.mapper;

import com.lorlalio.business.bedget.bean.MaterialrequirementsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialrequirementsMapper extends BaseCrudMapper<MaterialrequirementsEntity> {
}
