/*
 * MyBatis mapper for AllotEntity; every operation is inherited from BaseCrudMapper, and none is
 * declared here.
 */
package com.lorlalio.business.panhuo.mapper;

import com.lorlalio.business.panhuo.bean.AllotEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AllotMapper extends BaseCrudMapper<AllotEntity> {

}
