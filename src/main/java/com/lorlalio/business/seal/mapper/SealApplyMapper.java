/*
 * MyBatis mapper for SealApplyEntity that relies wholly on the operations inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.seal.mapper;

import com.lorlalio.business.seal.bean.SealApplyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SealApplyMapper extends BaseCrudMapper<SealApplyEntity> {

}
