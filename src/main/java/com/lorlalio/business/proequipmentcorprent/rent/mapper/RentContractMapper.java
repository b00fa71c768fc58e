/*
 * Gives RentContractEntity the generic CRUD queries of BaseCrudMapper and declares none of its
 * own.
 */
package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RentContractMapper extends BaseCrudMapper<RentContractEntity> {
}
