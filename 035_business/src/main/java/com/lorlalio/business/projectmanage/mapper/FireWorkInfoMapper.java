/*
 * MyBatis mapper for FireWorkInfoEntity; it adds nothing, so its callers use only what
 * BaseCrudMapper declares.
 */
package com.lorlalio.business.projectmanage.mapper;

import com.lorlalio.business.projectmanage.bean.FireWorkInfoEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface FireWorkInfoMapper extends BaseCrudMapper<FireWorkInfoEntity> {

}
