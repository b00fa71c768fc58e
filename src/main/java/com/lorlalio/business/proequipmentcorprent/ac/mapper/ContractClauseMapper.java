/*
 * Declares the MyBatis mapper for contract clauses, adding a bulk delete to the inherited CRUD
 * operations.
 */
package com.lorlalio.business.proequipmentcorprent.ac.mapper;

import com.lorlalio.business.proequipmentcorprent.ac.bean.ContractClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @desc Mapper接口
 *
 */
@Mapper
public interface ContractClauseMapper extends BaseCrudMapper<ContractClauseEntity> {
    /**
     * The list is bound under the parameter name ids for the mapped SQL.
     */
    public void deleteByIds(@Param("ids")List<Long> ids);
}
