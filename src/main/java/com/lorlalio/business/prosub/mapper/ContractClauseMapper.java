/*
 * MyBatis mapper for ContractClauseEntity that adds one bulk operation over a list of ids to
 * BaseCrudMapper.
 */
package com.lorlalio.business.prosub.mapper;

import com.lorlalio.business.prosub.bean.ContractClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ContractClauseMapper extends BaseCrudMapper<ContractClauseEntity> {
    void deleteByIds(@Param("ids")List<Long> ids);
}
