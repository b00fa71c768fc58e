/*
 * MyBatis mapper for AuthLogEntity whose CRUD operations all come from BaseCrudMapper.
 */
package com.lorlalio.business.supsignature.signature.mapper;

import com.lorlalio.business.supsignature.signature.bean.AuthLogEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AuthLogMapper extends BaseCrudMapper<AuthLogEntity> {

}
