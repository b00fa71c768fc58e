/*
 * MyBatis mapper for TempPersonEntity rows, adding nothing to what BaseCrudMapper declares.
 */
package com.lorlalio.business.httraintest.mapper;

import com.lorlalio.business.httraintest.bean.TempPersonEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface TempPersonMapper extends BaseCrudMapper<TempPersonEntity> {

}
