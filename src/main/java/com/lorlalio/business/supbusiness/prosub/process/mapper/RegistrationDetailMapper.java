/*
 * MyBatis mapper for RegistrationDetailEntity, adding deleteByRegistryId, whose Long argument the
 * mapped statement reads as registryId.
 */
package com.lorlalio.business.supbusiness.prosub.process.mapper;

import com.lorlalio.business.supbusiness.prosub.process.bean.RegistrationDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface RegistrationDetailMapper extends BaseCrudMapper<RegistrationDetailEntity> {
	void deleteByRegistryId(@Param("registryId") Long registryId);
}
