/*
 * MyBatis mapper for ContractEntity that adds contract-specific SQL to the inherited CRUD: a
 * performance-status update by id, settlement detail reports fetched as a row list plus a separate
 * count query, and aggregate counts and tax amounts filtered by contract type, tenant and project.
 */
package com.lorlalio.business.prosub.mapper;

import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.prosub.vo.ContractSettleDetailsReportVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 合同主表Mapper
 */
@Mapper
public interface ContractMapper extends BaseCrudMapper<ContractEntity> {

	Integer updatePerformanceStatusById(@Param("id") Long id);

    List<ContractSettleDetailsReportVO> querySettleDetails(Map<String, Object> param);

    Long querySettleDetailsCount(Map<String, Object> param);

	List<ContractSettleDetailsReportVO> queryLabProSettleDetailsList(Map<String, Object> param);

	Long queryLabProSettleDetailsListCount(Map<String, Object> param);

	List<Map<String, Object>> queryCountConNum(@Param("contractType") Integer contractType, @Param("tenantId") Long tenantId, @Param("projectId") Long projectId, @Param("cdIdList") List<Long> cdIdList);

	// 合同签补充协议、补充协议变更合同、变更合同 金额
	Map<String, Object> queryCountConTaxMny(@Param("contractType") Integer contractType, @Param("tenantId") Long tenantId, @Param("projectId") Long projectId, @Param("contractId") Long contractId
			,@Param("mainContractId") Long mainContractId);

}
