/*
 * Mapper for contract clause rows, adding a bulk delete by id list to the inherited CRUD methods.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.mapper;

import com.lorlalio.business.prosub.bean.ContractClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description 分包合同主表合同条款内容
 */
@Mapper
public interface ContractClauseMapper extends BaseCrudMapper<ContractClauseEntity> {

    /**
     * The method returns void, so callers cannot learn how many rows were removed.
     */
    void deleteByIds(@Param("ids")List<Long>  ids);

}
