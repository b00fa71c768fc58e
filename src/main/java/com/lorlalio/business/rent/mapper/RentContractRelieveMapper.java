/*
 * Mapper for contract relieve records. Its inline annotated SQL in delById deletes only the row of
 * the relieve table whose id column equals the given id.
 */
package com.lorlalio.business.rent.mapper;

import com.lorlalio.business.rent.bean.RentContractRelieveEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 设备租赁合同解约 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentContractRelieveMapper extends BaseCrudMapper<RentContractRelieveEntity> {
    @Delete("DELETE FROM ejc_proequipment_rent_contract_relieve WHERE id = #{id}")
    void   delById(@Param("id")Long id);

}
