package com.lorlalio.business.equipment.mapper;

import com.lorlalio.business.equipment.bean.RentContractEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface RentContractMapper extends BaseCrudMapper<RentContractEntity> {

    /** Cost-closing estimates (成本关门预估单) of the project not yet approved. */
    Integer countClosing(@Param("projectId") Long projectId);

    /** The project's cost-closing date: the latest of its approved estimates, null if none. */
    Date getCostClosingTime(@Param("projectId") Long projectId);
}
