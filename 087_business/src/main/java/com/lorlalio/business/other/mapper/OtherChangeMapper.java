package com.lorlalio.business.other.mapper;

import com.lorlalio.business.other.bean.OtherChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 变更记录表
 */
@Mapper
public interface OtherChangeMapper extends BaseCrudMapper<OtherChangeEntity> {

}
