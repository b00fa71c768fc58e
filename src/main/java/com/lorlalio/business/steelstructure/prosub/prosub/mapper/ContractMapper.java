/*
 * Mapper for subcontract contract headers. It adds a performance-status update by id, paired list
 * and count queries for settlement reports, tenant- and project-scoped count queries, and a salary
 * warning query.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.mapper;

import com.lorlalio.business.prosub.vo.ContractSettleDetailsReportVO;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.subSalary.vo.SubSalaryVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description 分包合同基本信息
 */
@Mapper
public interface ContractMapper extends BaseCrudMapper<ContractEntity> {

    /**
     * The Integer result is the affected row count, so zero means no contract had that id.
     */
    Integer updatePerformanceStatusById(@Param("id") Long id);

    /**
     * This pairs with querySettleDetailsCount. Pass both the same map so that the page rows and
     * the total agree.
     */
    List<ContractSettleDetailsReportVO> querySettleDetails(Map<String, Object> paramMap);

    Long querySettleDetailsCount(Map<String, Object> paramMap);

    /**
     * This pairs with queryLabProSettleDetailsListCount. The same map must go to both calls.
     */
    List<ContractSettleDetailsReportVO> queryLabProSettleDetailsList(Map<String, Object> paramMap);

    Long queryLabProSettleDetailsListCount(Map<String, Object> paramMap);

    /**
     * Here contractType is a boxed Integer, unlike in ContractDetailMapper, so it may be null and
     * binds as null.
     */
    List<Map<String, Object>> queryCountConNum(@Param("contractType") Integer contractType, @Param("tenantId") Long tenantId, @Param("projectId") Long projectId, @Param("cdIdList") List<Long> cdIdList);

    /**
     * 查询合同对应的子合同总数量 ，子合同总金额
     */
    Map<String, Object> queryCountConTaxMny(@Param("contractType") Integer contractType, @Param("tenantId") Long tenantId,
                                                               @Param("projectId") Long projectId, @Param("contractId") Long contractId, @Param("mainContractId") Long  mainContractId);

    /**
     * 工资预警
     */
    List<SubSalaryVO> querySalaryWarn();

}
