/*
 * Declares two statements on top of BaseCrudMapper: monthly report rows for a project, and one
 * BigDecimal for a project and contract, which is null when no row or a NULL value comes back.
 */
package com.lorlalio.business.material.mapper;

import com.lorlalio.business.material.bean.MaterialContractEntity;
import com.lorlalio.business.material.vo.MaterialReportVo;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MaterialContractMapper extends BaseCrudMapper<MaterialContractEntity> {

    List<MaterialReportVo> getMonthMaterialMny(@Param("projectId") Long projectId,@Param("lastDay") Integer lastDay);

    BigDecimal fetchSjzcje(@Param("projectId") Long projectId, @Param("contractId") Long contractId);
}
