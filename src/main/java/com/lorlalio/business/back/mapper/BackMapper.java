/*
 * MyBatis mapper for BackEntity; it inherits the framework's CRUD statements and declares none
 * itself.
 */
package com.lorlalio.business.back.mapper;

import com.lorlalio.business.back.bean.BackEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BackMapper extends BaseCrudMapper<BackEntity>  {

}
