/*
 * MyBatis mapper for TemporaryClauseEntity that inherits its CRUD operations from BaseCrudMapper
 * and adds one bulk delete by a list of ids.
 */
package com.lorlalio.business.temporary.contract.mapper;

import com.lorlalio.business.temporary.contract.bean.TemporaryClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 合同签证条款表
 */
@Mapper
public interface TemporaryClauseMapper extends BaseCrudMapper<TemporaryClauseEntity> {

    void deleteByIds(@Param("ids") List<Long> ids);
}
