package com.lorlalio.business.other.mapper;

import com.lorlalio.business.other.bean.OtherChangeClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 变更补充条款记录表
 *
 */
@Mapper
public interface OtherChangeClauseMapper extends BaseCrudMapper<OtherChangeClauseEntity> {

}
