/*
 * MyBatis mapper for rent ledger rows with three extra queries whose SQL is kept outside this
 * interface, so the @Param names are what the statements must use.
 */
package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentParameterEntity;
import com.lorlalio.business.proequipmentcorprent.rent.vo.EquipmentNewDateVO;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentParameterVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 租赁台账 Mapper 接口
 *
 */
@Mapper
public interface RentParameterMapper extends BaseCrudMapper<RentParameterEntity> {
    /**
     * Same tenant and contract filter as queryNewDateList, plus a date bound as myDate.
     */
    List<EquipmentNewDateVO> queryNewDate(@Param("tenantId") Long tenantId, @Param("contractId") Long contractId, @Param("myDate") Date myDate);

    /**
     * Variant of queryNewDate without the date, filtered by tenant and contract only.
     */
    List<EquipmentNewDateVO> queryNewDateList(@Param("tenantId") Long tenantId, @Param("contractId") Long contractId);

    /**
     * Binds factoryCode as the only parameter and maps each row to RentParameterVO.
     */
    List<RentParameterVO> selectAppearanceCodeList(@Param("factoryCode")String factoryCode);
}
