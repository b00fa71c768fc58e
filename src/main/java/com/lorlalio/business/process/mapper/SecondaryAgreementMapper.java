/*
 * MyBatis mapper for SecondaryAgreementEntity; it defines nothing beyond the operations inherited
 * from BaseCrudMapper.
 */
package com.lorlalio.business.process.mapper;

import com.lorlalio.business.process.bean.SecondaryAgreementEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SecondaryAgreementMapper extends BaseCrudMapper<SecondaryAgreementEntity> {

}
