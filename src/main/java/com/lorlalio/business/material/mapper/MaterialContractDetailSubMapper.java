/*
 * Declares three paged MyBatis-Plus queries over contract detail rows. Each takes an IPage first
 * and a QueryWrapper whose conditions the mapped SQL applies.
 */
package com.lorlalio.business.material.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.lorlalio.business.material.bean.MaterialContractDetailSubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MaterialContractDetailSubMapper extends BaseCrudMapper<MaterialContractDetailSubEntity> {


    /**
     * MyBatis-Plus pages this query through the IPage argument. The wrapper conditions are bound
     * under Constants.WRAPPER, and contractId is a separate named parameter.
     */
    List<MaterialContractDetailSubEntity> queryResidualQuantity(IPage<MaterialContractDetailSubEntity> page, @Param(Constants.WRAPPER) QueryWrapper queryWrapper, @Param("contractId") Long contractId);

    /**
     * Same arguments and bindings as queryResidualQuantity under its own statement id, so callers
     * pass identical inputs while the SQL may differ.
     */
    List<MaterialContractDetailSubEntity> queryResidualQuantity4Settle(IPage<MaterialContractDetailSubEntity> page, @Param(Constants.WRAPPER) QueryWrapper queryWrapper, @Param("contractId") Long contractId);

    /**
     * Takes no contractId, so any restriction must come through the wrapper; the raw QueryWrapper
     * type lets the compiler check no entity type.
     */
    List<MaterialContractDetailSubEntity> queryContractDetailAsset(IPage<MaterialContractDetailSubEntity> page, @Param(Constants.WRAPPER) QueryWrapper queryWrapper);
}
