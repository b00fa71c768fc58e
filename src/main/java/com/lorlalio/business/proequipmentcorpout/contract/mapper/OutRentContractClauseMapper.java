/*
 * Gives OutRentContractClauseEntity the CRUD methods of BaseCrudMapper and adds one bulk delete.
 */
package com.lorlalio.business.proequipmentcorpout.contract.mapper;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import java.util.List;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * The mapper of OutRentContractClauseEntity.
 */
@Mapper
public interface OutRentContractClauseMapper extends BaseCrudMapper<OutRentContractClauseEntity> {

    void deleteByIds(@Param("ids") List<Long> ids);
}
