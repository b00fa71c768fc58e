/*
 * MyBatis mapper for SealItemEntity; it adds nothing beyond what BaseCrudMapper declares.
 */
package com.lorlalio.business.seal.mapper;

import com.lorlalio.business.seal.bean.SealItemEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SealItemMapper extends BaseCrudMapper<SealItemEntity> {

}
