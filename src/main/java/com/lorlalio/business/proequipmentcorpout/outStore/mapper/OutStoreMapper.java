/*
 * MyBatis mapper for OutStoreEntity that adds two Date queries keyed by contract id to the
 * inherited CRUD operations.
 */
package com.lorlalio.business.proequipmentcorpout.outStore.mapper;

import com.lorlalio.business.proequipmentcorpout.outStore.bean.OutStoreEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OutStoreMapper extends BaseCrudMapper<OutStoreEntity> {

    Date getLastDate(@Param("contractId") Long contractId);

    Date getContractLastDate(@Param("contractId") Long contractId, @Param("id") Long id);
}
