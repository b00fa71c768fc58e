/*
 * Mapper for ContractRelieveEntity with one annotated single-table delete by id.
 */
package com.lorlalio.business.pro.rmat.mapper;

import com.lorlalio.business.pro.rmat.bean.ContractRelieveEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ContractRelieveMapper extends BaseCrudMapper<ContractRelieveEntity> {

    /**
     * The void return discards the row count, so deleting an id that does not exist passes
     * silently.
     */
    @Delete("DELETE FROM ejc_prormat_contract_relieve WHERE id = #{id}")
    void delById(@Param("id") Long id);

}
