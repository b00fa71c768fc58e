/*
 * Declares MyBatis statements for material contracts. They cover warning lists driven by SqlParam
 * objects or tenant ids, monthly report rows, price and quantity lookups per material, and
 * single-value totals for a project and contract. Each method runs the statement with the same id
 * in this interface's namespace.
 */
package com.lorlalio.business.material.mapper;

import com.lorlalio.business.material.bean.MaterialContractEntity;
import com.lorlalio.business.material.controller.SqlParam;
import com.lorlalio.business.material.vo.MaterialApplyCountVO;
import com.lorlalio.business.material.vo.MaterialContractDetailSubVO;
import com.lorlalio.business.material.vo.MaterialContractVO;
import com.lorlalio.business.material.vo.MaterialPriceVO;
import com.lorlalio.business.material.vo.MaterialReportVo;
import com.lorlalio.business.material.vo.warn.MaterialWarnVo;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.ibatis.annotations.MapKey;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MaterialContractMapper extends BaseCrudMapper<MaterialContractEntity> {


    /**
     * Returns raw rows as maps keyed by column label. The SqlParam list is visible to the SQL as
     * sqlParamList.
     */
    List<Map<String, Object>> queryAllWarnContracts(@Param("sqlParamList") List<SqlParam> sqlParamList);

    List<MaterialContractVO> queryContractTaxWarnContract(@Param("sqlParamList") List<SqlParam> sqlParamList);

    List<MaterialWarnVo> materialProjectOutMny(@Param("tenantIds")List<Long> tenantIds);

    List<MaterialReportVo> getMonthMaterialMny(@Param("projectId") Long projectId,@Param("lastDay") Integer lastDay);

    List<MaterialContractVO> queryWarnContracts(@Param("tenantAllIds")List<Long> tenantAllIds);

    List<MaterialContractVO> queryWarnPrePayContracts(@Param("tenantAllIds")List<Long> tenantAllIds);

    List<MaterialPriceVO> queryPlanPriceByProjectId(@Param("projectId")Long projectId,@Param("materialIds")List<Long> materialIds);

    List<MaterialPriceVO> querySettlePriceByTenantId(@Param("tenantId") Long tenantId, @Param("materialIds") List<Long> materialIds);

    List<MaterialPriceVO> queryMaterialContractCount(@Param("contractId") Long contractId, @Param("projectId") Long projectId, @Param("materialIds")List<Long> materialIds);

    List<MaterialPriceVO> querySettlePriceByParam(@Param("projectId") Long projectId, @Param("contractId") Long contractId, @Param("orgId") Long orgId, @Param("materialIds") List<Long> materialIds);

    List<MaterialContractDetailSubVO> queryListByMaterial(Map<String, Object> condition);

    @MapKey("materialId")
    Map<Long, MaterialPriceVO> sumLastTotalNumAndTotalAmount(@Param("contractId") Long currentDocumentId, @Param("projectId") Long projectId, @Param("materialIds") Set<Long> materialIds);

    /**
     * Both BigDecimal totals here are null when the statement yields no row or a NULL value.
     */
    BigDecimal sumLastTotalAmountWithTax(@Param("projectId") Long projectId, @Param("contractId") Long contractId);

    BigDecimal fetchSjzcje(@Param("projectId") Long projectId, @Param("contractId") Long contractId);

    List<MaterialApplyCountVO> queryMaterialDetailCount(@Param("projectId") Long projectId, @Param("materialIds") List<Long> materialIds);
}
