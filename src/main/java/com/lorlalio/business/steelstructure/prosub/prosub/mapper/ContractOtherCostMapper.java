/*
 * Mapper for the other-cost child rows of a subcontract, adding a bulk delete by id list to the
 * inherited CRUD methods.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.mapper;

import com.lorlalio.business.prosub.bean.ContractOtherCostEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description 分包合同-其他费用-子表
 */
@Mapper
public interface ContractOtherCostMapper extends BaseCrudMapper<ContractOtherCostEntity> {

    /**
     * The method returns void, so the number of deleted rows is not reported.
     */
    void deleteByIds(@Param("ids")List<Long>  ids);

}
