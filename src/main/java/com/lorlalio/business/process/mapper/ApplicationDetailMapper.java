/*
 * MyBatis mapper for ApplicationDetailEntity; it declares nothing itself and relies only on
 * BaseCrudMapper's inherited operations.
 */
package com.lorlalio.business.process.mapper;

import com.lorlalio.business.process.bean.ApplicationDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ApplicationDetailMapper extends BaseCrudMapper<ApplicationDetailEntity> {

}
