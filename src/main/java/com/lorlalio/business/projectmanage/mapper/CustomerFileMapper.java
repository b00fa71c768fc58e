/*
 * MyBatis mapper for CustomerFileEntity; no methods are declared, so it exposes only what
 * BaseCrudMapper declares.
 */
package com.lorlalio.business.projectmanage.mapper;

import com.lorlalio.business.projectmanage.bean.CustomerFileEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CustomerFileMapper extends BaseCrudMapper<CustomerFileEntity> {

}
