/*
 * MyBatis mapper for acceptance entities that inherits the base CRUD methods and adds one query
 * returning acceptance view rows for a contract, filtered by a query wrapper and given a page
 * object.
 */
package com.lorlalio.business.proequipmentcorppur.acceptance.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.proequipmentcorppur.acceptance.bean.PurchaseAcceptanceEntity;
import com.lorlalio.business.proequipmentcorppur.acceptance.vo.PurchaseAcceptanceVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PurchaseAcceptanceMapper extends BaseCrudMapper<PurchaseAcceptanceEntity> {

    /**
     * The wrapper is bound as ew, the name MyBatis-Plus uses to splice wrapper conditions into
     * custom SQL.
     */
    List<PurchaseAcceptanceVO> refPurchaseAcceptanceData(@Param("ew") QueryWrapper<PurchaseAcceptanceVO> queryWrapper,
                                                                 @Param("contractId") Long contractId, @Param("page") IPage<PurchaseAcceptanceVO> page);
}
