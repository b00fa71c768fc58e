/*
 * MyBatis mapper for FireWorkUserEntity; its whole interface is inherited from BaseCrudMapper,
 * with no extra queries declared.
 */
package com.lorlalio.business.projectmanage.mapper;

import com.lorlalio.business.projectmanage.bean.FireWorkUserEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface FireWorkUserMapper extends BaseCrudMapper<FireWorkUserEntity> {

}
