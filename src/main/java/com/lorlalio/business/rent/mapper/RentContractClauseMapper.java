/*
 * Mapper for contract clause rows. Besides the inherited CRUD operations, it declares deleteByIds,
 * which takes a list of ids that the SQL statement sees under the name "ids".
 */
package com.lorlalio.business.rent.mapper;

import com.lorlalio.business.rent.bean.RentContractClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 设备租赁合同款项条款表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentContractClauseMapper extends BaseCrudMapper<RentContractClauseEntity> {
    void deleteByIds(@Param(value ="ids")List<Long> nneIds);
}
