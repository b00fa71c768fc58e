/*
 * MyBatis mapper for FireWorkEntity; every method it offers comes from BaseCrudMapper, as none are
 * declared here.
 */
package com.lorlalio.business.projectmanage.mapper;

import com.lorlalio.business.projectmanage.bean.FireWorkEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface FireWorkMapper extends BaseCrudMapper<FireWorkEntity> {

}
