/*
 * Declares the MyBatis mapper for PurchaseContractEntity and adds query methods that return raw
 * row maps or report objects. @Param gives each argument the name that the mapped statement uses
 * for it.
 */
package com.lorlalio.business.rmat.mapper;

import com.lorlalio.business.rmat.bean.PurchaseContractEntity;
import com.lorlalio.business.rmat.controller.SqlParam;
import com.lorlalio.business.equipment.vo.EquipmentReportVo;
import com.lorlalio.business.rmat.vo.warn.EquipmentWarnVo;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PurchaseContractMapper extends BaseCrudMapper<PurchaseContractEntity> {

    /**
     * The four warn queries share one shape: a list of SqlParam goes in, and one Map per result
     * row comes out, keyed by column.
     */
    List<Map<String, Object>> querySettleWarnContract(@Param("sqlParamList") List<SqlParam> sqlParamList);

    List<Map<String, Object>> queryPayWarnContract(@Param("sqlParamList") List<SqlParam> sqlParamList);

    List<Map<String, Object>> queryPrePayWarnContract(@Param("sqlParamList") List<SqlParam> sqlParamList);

    List<Map<String, Object>> invoicePayMnyWarn(@Param("sqlParamList") List<SqlParam> sqlParamList);

    /**
     * Takes the same tenantIds list that the equipment warn API passes through.
     */
    List<EquipmentWarnVo> equipmentProjectOutMny(@Param("tenantIds") List<Long> tenantIds);

    List<EquipmentReportVo> getMonthEquipmentMny(@Param("projectId") Long projectId, @Param("lastDay") Integer lastDay);

    List<EquipmentReportVo> getEquipment(@Param("projectId") Long projectId);

}
