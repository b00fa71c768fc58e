/*
 * MyBatis mapper for SealTransferEntity rows; @Mapper lets scanning register it, and every query
 * comes from BaseCrudMapper.
 */
package com.lorlalio.business.seal.mapper;

import com.lorlalio.business.seal.bean.SealTransferEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SealTransferMapper extends BaseCrudMapper<SealTransferEntity> {

}
