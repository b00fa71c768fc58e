/*
 * MyBatis mapper for InstructionSetEntity, registered via @Mapper, declaring nothing beyond what
 * BaseCrudMapper provides.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.mapper;

import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.InstructionSetEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface InstructionSetMapper extends BaseCrudMapper<InstructionSetEntity> {
}
