/*
 * Defines the contract pool service over ContractPoolEntity. It combines the generic base service
 * with amount totals, spreadsheet import, save and status updates, report queries and condition
 * searches.
 */
package com.lorlalio.business.contractbase.pool.contractpool.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.contractbase.pool.contractpool.bean.ContractPoolEntity;
import com.lorlalio.business.contractbase.pool.contractpool.dto.ContractDTO;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.contractpool.vo.HeadUserVO;
import com.lorlalio.business.contractbase.pool.contractpool.vo.SupplierVO;
import com.lorlalio.business.contractbase.pool.contractpool.vo.SupplyVO;
import com.lorlalio.business.contractbase.vo.report.SubUnitTopVO;
import com.lorlalio.business.promaterial.contract.vo.ContractVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface IContractPoolService extends IBaseService<ContractPoolEntity> {

    BigDecimal queryContractionSubtractProTaxMny(Long orgId);

    /**
     * Takes the raw servlet request and response instead of a parsed payload, so the import
     * content comes from the request itself.
     */
    CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response);

    void deleteBySourceId(Long sourceId);

    ContractPoolVO saveOrUpdateContract(ContractPoolVO byId);

    ContractPoolVO updatePerformanceStatusByContractId(ContractPoolVO contractPoolVO);

    /**
     * Year and quarters arrive here as Integers together with a single orgId.
     * ContractPoolMapper.queryContractionSubUnitTopN instead takes strings and a list of org ids.
     */
    List<SubUnitTopVO> querySubUnitTopN(Integer year, Integer beginQuarter, Integer endQuarter, Long orgId);

    List<ContractDTO> getContractList(SupplyVO supplyVO);

    List<ContractDTO> getContractListByHeadUser(HeadUserVO supplyVO);

    BigDecimal queryContractHonourMny(ContractPoolVO contractPoolVO);

    /**
     * Returns a page wrapped in CommonResponse, unlike queryMdmPage, which returns a bare list
     * from the same QueryParam type.
     */
    CommonResponse<IPage<SupplierVO>> querySumContract(QueryParam queryParam);

    List<ContractPoolEntity> queryMdmPage(QueryParam queryParam);

    BigDecimal calcTotalMny(QueryParam queryParam);

    List<ContractVO> queryPromaterialOutlayContractList() ;

    /**
     * supplierIds is a single String here, whereas each queryContractByCondition mapper method
     * takes a List<Long>.
     */
    List<Map<String, Object>> queryContractByCondition(List<Long> parentOrgIds,
                                                       String supplierIds,
                                                       String contractType,
                                                       String startTime,
                                                       String endTime);
}
