/*
 * MyBatis mapper for SignatureChangeDetailEntity, registered via @Mapper, declaring nothing beyond
 * what BaseCrudMapper provides.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.mapper;

import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SignatureChangeDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SignatureChangeDetailMapper extends BaseCrudMapper<SignatureChangeDetailEntity> {
}
