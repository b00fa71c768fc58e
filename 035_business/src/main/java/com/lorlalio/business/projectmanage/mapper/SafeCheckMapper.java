/*
 * MyBatis mapper for SafeCheckEntity; it adds no queries, so BaseCrudMapper defines every call it
 * accepts.
 */
package com.lorlalio.business.projectmanage.mapper;

import com.lorlalio.business.projectmanage.bean.SafeCheckEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SafeCheckMapper extends BaseCrudMapper<SafeCheckEntity> {

}
