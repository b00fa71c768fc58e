/*
 * Service contract that exposes three of HomeReportMapper's report queries (tenant count, supplier
 * count and material type counts) through IBaseService's contract type.
 */
package com.lorlalio.business.promaterial.report.service;

import com.lorlalio.business.promaterial.contract.bean.ContractEntity;
import com.lorlalio.business.promaterial.report.vo.MaterialTypeReportVO;
import com.lorlalio.business.promaterial.report.vo.TenantReportVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IHomeReportService extends IBaseService<ContractEntity> {
    /**
     * 获取首页租户数量
     */
    TenantReportVO getTenantNum(Long tenantId);

    /**
     * 获取首页供应商数量
     */
    TenantReportVO getSupplierNum();

    /**
     * 获取物资分类数量
     */
    List<MaterialTypeReportVO> getMaterialTypeNum(List<String> innerCodes);
}
