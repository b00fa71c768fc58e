/*
 * MyBatis mapper for rent parameter rows, adding two queries that return EquipmentNewDateVO lists
 * scoped by tenant and contract, one of them also filtered by a date.
 */
package com.lorlalio.business.rent.mapper;

import com.lorlalio.business.rent.bean.RentParameterEntity;
import com.lorlalio.business.rent.vo.EquipmentNewDateVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface RentParameterMapper extends BaseCrudMapper<RentParameterEntity> {

    List<EquipmentNewDateVO> queryNewDate(@Param("tenantId") Long tenantId,  @Param("contractId") Long contractId, @Param("myDate") Date myDate);

    /**
     * Same tenant and contract scope as queryNewDate, but without the date argument.
     */
    List<EquipmentNewDateVO> queryNewDateList(@Param("tenantId") Long tenantId,@Param("contractId") Long contractId);
}
