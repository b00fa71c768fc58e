/*
 * MyBatis mapper for purchase orders that adds aggregate queries to the generic CRUD mapper. These
 * are BigDecimal sums keyed by project or lot, and ID lookups over lists of detail IDs. Each
 * @Param name is the name the mapped statement refers to, so renaming one breaks the binding.
 */
package com.lorlalio.business.promaterial.order.mapper;

import com.lorlalio.business.promaterial.order.bean.PurchaseOrderEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PurchaseOrderMapper extends BaseCrudMapper<PurchaseOrderEntity> {

    public BigDecimal countOrderSum(@Param("projectId") Long projectId);

    /**
     * The Java parameter is detailIds, but the statement sees it as detailIdList.
     */
    List<Long> selectPlanIds(@Param("detailIdList") List<Long> detailIds);

    List<Long> selectOrderPlanDetailIds(@Param("idList") List<Long> idList);

    BigDecimal selectNumByPlanDetailIds(@Param("planDetailIds") List<Long> planDetailIds);

    BigDecimal selectMnyByLotId(@Param("lotId")Long lotId);

    BigDecimal selectConttaxMnyByLotId(@Param("lotId")Long lotId);

    BigDecimal selectcheckAllTaxMnyByLotId(@Param("lotId")Long lotId);

    BigDecimal countMoneySum(@Param("lotId")Long lotId);

    BigDecimal getOrderMnyByProjectId(@Param("projectId")Long projectId);

    BigDecimal getTicketMnyByProjectId(@Param("projectId")Long projectId);
}
