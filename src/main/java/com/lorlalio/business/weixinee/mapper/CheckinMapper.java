/*
 * MyBatis mapper for CheckinEntity; all its CRUD operations are inherited from BaseCrudMapper,
 * with none added.
 */
package com.lorlalio.business.weixinee.mapper;

import com.lorlalio.business.weixinee.bean.CheckinEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckinMapper extends BaseCrudMapper<CheckinEntity> {

}
