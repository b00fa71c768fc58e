/*
 * MyBatis mapper for PayContractEntity. It also holds many read-only queries for other finance
 * screens and warnings: monthly income and outgo, settlement and payment totals, expiry warnings,
 * supplier lookups and code numbering. Paged queries take a Page first and a QueryWrapper bound as
 * "ew". The other queries bind plain ids, lists or a query object by the names in @Param.
 */
package com.lorlalio.business.finance.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.finance.bean.PayContractEntity;
import com.lorlalio.business.finance.controller.SqlParam;
import com.lorlalio.business.finance.pub.vo.PubWarnQueryVO;
import com.lorlalio.business.finance.vo.FinanceCostVO;
import com.lorlalio.business.finance.vo.FinanceMonthVO;
import com.lorlalio.business.finance.vo.PayApplyPubVO;
import com.lorlalio.business.finance.vo.PayMnyWarnVO;
import com.lorlalio.business.finance.vo.ProjectAppVo;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import com.lorlalio.business.finance.vo.FinanceWarnV0;
import com.lorlalio.business.finance.vo.PayContractBPMVO;
import com.lorlalio.business.finance.vo.PayContractSettleVO;
import com.lorlalio.business.finance.vo.PayContractVO;
import com.lorlalio.business.finance.vo.ProjectFinancePayVO;
import com.lorlalio.business.finance.vo.ProjectReimburseVO;
import com.lorlalio.business.finance.vo.SupplierTypeVO;
import com.lorlalio.business.material.vo.AdjustCodeVO;
import com.lorlalio.business.material.vo.InstoreMaterialVO;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PayContractMapper extends BaseCrudMapper<PayContractEntity> {
    /**
     * MyBatis-Plus pages the result with the Page argument and filters it with the wrapper
     * conditions under "ew".
     */
    List<PayApplyPubVO> queryPendingList(Page page, @Param("ew") QueryWrapper queryWrapper);
    /**
     * The start and end dates reach the SQL as strings, so callers must format them the way the
     * statement compares them.
     */
    List<FinanceMonthVO> getMonthReceiveMny(@Param("projectId")Long projectId, @Param("startDate") String startDate, @Param("endDate") String endDate);

    List<FinanceMonthVO> getMonthOutMny(@Param("projectId")Long projectId, @Param("startDate") String startDate, @Param("endDate") String endDate);
    List<FinanceCostVO> getCostInfo(@Param("projectId")Long projectId, @Param("year") String year);

    /**
     * Three ids go to the SQL by name. Any of them may be null, and it is up to the SQL to treat
     * null as "no filter".
     */
    public BigDecimal selectSubThisPay(@Param("contractId")Long contractId,
                                 @Param("projectId") Long projectId, @Param("settleId") Long settleId);

    /** 查询累计付款 */
    public BigDecimal selectSubSumPay(@Param("contractId") Long contractId, @Param("projectId")Long projectId,
                                @Param("settleDate")String settleDate, @Param("settleIdList") List<Long> settleIdList);

    /**
     * The whole query object is bound as pubWarnQueryVO, so the SQL reads its fields through that
     * prefix. The warn methods below bind it the same way.
     */
    List<PayMnyWarnVO> getPayMnyByTenantIds(@Param("pubWarnQueryVO") PubWarnQueryVO pubWarnQueryVO);

    /**
     * The list is bound as sqlParamList for the SQL to iterate. queryBondDownExpireWarn below uses
     * the same binding.
     */
    List<Map<String, Object>> queryBondUpExpireWarn(@Param("sqlParamList")List<SqlParam> sqlParamList);

    List<Map<String, Object>> queryBondDownExpireWarn(@Param("sqlParamList")List<SqlParam> sqlParamList);

    List<ProjectAppVo> getReceiveMny(@Param("projectId") Long projectId,
                                     @Param("lastDay") Integer lastDay);

    List<ProjectAppVo> getMonthCostMny(@Param("projectId") Long projectId,
                                     @Param("lastDay") Integer lastDay);

    BigDecimal projectCollection(@Param("projectId") Long projectId);

    List<PayMnyWarnVO> warnPayMny(@Param("pubWarnQueryVO") PubWarnQueryVO pubWarnQueryVO);
    List<PayMnyWarnVO> warnMaterialPayMny(@Param("pubWarnQueryVO") PubWarnQueryVO pubWarnQueryVO);
    List<PayMnyWarnVO> warnMaterialPrePayMny(@Param("pubWarnQueryVO") PubWarnQueryVO pubWarnQueryVO);

    /**
     * The flag string goes to the SQL next to the wrapper and the page. It changes the statement
     * only in whatever way the SQL tests it.
     */
    List<PayContractVO> queryPageList(Page<PayContractVO> page, @Param("ew") QueryWrapper wrapper, @Param("flag") String flag);

    /**
     * Each row comes back as a map keyed by the column labels of the SQL. Renaming a column there
     * changes the keys that callers must read.
     */
    List<Map<String, Object>> queryLaborSalaryApplyPageList(Page<PayContractVO> page, @Param("ew") QueryWrapper wrapper, @Param("flag") String flag);

    ProjectFinancePayVO getProjectApplyPayInfo(@Param("projectId") Long projectId);

    List<ProjectReimburseVO> getProjectReimburse(@Param("projectIds") List<Long> projectIds);

    /**
     * This query takes no parameters, so it runs over every row the SQL selects.
     */
    List<FinanceWarnV0> getProjectPayMny();

    /**
     * The settlement id list and the single id are bound separately as settleIds and id.
     */
    List<PayContractSettleVO> getApplyMnyHasFree(@Param("settleIds") List<Long> settleIds, @Param("id") Long id);

    List<InstoreMaterialVO> queryInstoreMaterialById(@Param("contractId") Long contractId);

    BigDecimal queryWeeklyProgressByProjectId(@Param("projectId") Long projectId);

    BigDecimal queryTotalAmountByContractIds(@Param("contractIds") List<Long> contractIds);

    BigDecimal queryCertificateSupplierId(@Param("supplierId") Long supplierId, @Param("contractId") Long contractId);

    BigDecimal queryPaymentAmountByContractId(@Param("contractId") Long contractId);

    SupplierTypeVO querySupplierType(@Param("supplierId") Long supplierId);

    /**
     * Boxed return types such as Integer and BigDecimal allow null results. Callers that unbox
     * them should check for null first.
     */
    Integer getAuditQualifiedCount(@Param("contractId") Long contractId);

    List<PayContractBPMVO> queryApproveList(@Param("ids") List<Long> ids);

    List<AdjustCodeVO> queryAdjustCodeList();

    /**
     * The code prefix is bound as codePrefix. isCodeExists below takes a full code under the name
     * code.
     */
    Integer queryMaxSerialNumber(@Param("codePrefix") String codePrefix);

    Integer isCodeExists(@Param("code") String code);
}
