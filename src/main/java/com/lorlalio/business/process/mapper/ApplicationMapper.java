/*
 * MyBatis mapper binding ApplicationEntity to BaseCrudMapper; every operation it offers comes from
 * that inherited base interface.
 */
package com.lorlalio.business.process.mapper;

import com.lorlalio.business.process.bean.ApplicationEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ApplicationMapper extends BaseCrudMapper<ApplicationEntity> {

}
