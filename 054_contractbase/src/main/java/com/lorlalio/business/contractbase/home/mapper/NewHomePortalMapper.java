/*
 * Declares MyBatis queries that return project lists, material figures, contract totals, quote,
 * invoice, bill, collection and capital values, each bound by method name to a mapped statement in
 * this interface's namespace. Callers pass project IDs, org IDs, org codes, group codes or
 * relation IDs, often with string month bounds, and each statement sees an argument only under its
 * @Param name. Many method names repeat those in HomePortalMapper, but each interface has its own
 * namespace, so the two can run different SQL. Methods returning one VO or BigDecimal give null
 * when no row comes back, and MyBatis throws if several rows do.
 */
package com.lorlalio.business.contractbase.home.mapper;

import com.lorlalio.business.bill.vo.BillCollectionVO;
import com.lorlalio.business.contractbase.entity.CompanysInfoEntity;
import com.lorlalio.business.contractbase.home.vo.CodeAndIdVO;
import com.lorlalio.business.contractbase.home.vo.EpmMaterialDataVO;
import com.lorlalio.business.contractbase.home.vo.MaterialStatisticsVo;
import com.lorlalio.business.contractbase.home.vo.ProjectProductionValueVO;
import com.lorlalio.business.contractbase.pool.contractpool.bean.ContractPoolEntity;
import com.lorlalio.business.contractbase.prolayout.vo.CollectionResultVO;
import com.lorlalio.business.pro.income.vo.QuoteVO;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface NewHomePortalMapper extends BaseCrudMapper<ContractPoolEntity> {
    List<CompanysInfoEntity> getParentCompanyInfo();

    /**
     * The statement receives the second and third arguments as projectStates and projectId, not
     * under their Java names list and id.
     */
    List<ProjectPoolSetVO> getProjectPoolSetVOs(@Param("unitId") Long unitId, @Param("projectStates") List<String> list,@Param("projectId") Long id);

    MaterialStatisticsVo getMaterialStatistics(@Param("projectIds") List<Long> projectIds);

    /**
     * The code is bound as jdCode although the method name says JtCode, so the SQL must refer to
     * jdCode; null comes back when nothing matches.
     */
    String getRelationIDByJtCode(@Param("jdCode") String jdCode);

    /**
     * The list reaches the statement as jdCodes, not under its Java name jtCodeList.
     */
    List<CodeAndIdVO> getIDListByJtCodeList(@Param("jdCodes") List<String> jtCodeList);

    /**
     * This and the next four methods share one relationIDs string list and the EpmMaterialDataVO
     * row type, so a single list of IDs can drive all five queries.
     */
    List<EpmMaterialDataVO> getContractAmountList(@Param("relationIDs") List<String> relationIDs);

    List<EpmMaterialDataVO> getContractNumList(@Param("relationIDs") List<String> relationIDs);

    List<EpmMaterialDataVO> getOrderAmountList(@Param("relationIDs") List<String> relationIDs);

    List<EpmMaterialDataVO> getAcceptanceAmountList(@Param("relationIDs") List<String> relationIDs);

    List<EpmMaterialDataVO> getInventoryAmountList(@Param("relationIDs") List<String> relationIDs);

    /**
     * startMonth and endMonth are passed as plain strings, so their format must match what the
     * statement compares against; no date parsing happens here.
     */
    List<QuoteVO> getQuoteVOByProjectIds(@Param("projectIds") List<Long> ids,@Param("startMonth") String startMonth,@Param("endMonth") String endMonth);

    List<ProjectPoolSetVO> getProjectByOrgIds(@Param("orgIds") List<Long> ids);

    /**
     * Each row comes back as a map from column label to JDBC value; getBlocContractTotalForUnit
     * takes the same five parameters and returns the same shape.
     */
    List<Map<String, Object>> getBlocContractTotal(@Param("startMonth") String startMonth,@Param("endMonth") String endMonth,
                                                   @Param("desc45") String desc45,@Param("desc44") String desc44,
                                                   @Param("orgCodes") List<String> orgCodes);

    List<Map<String, Object>> getBlocContractTotalForUnit(@Param("startMonth") String startMonth,@Param("endMonth") String endMonth,
                                                   @Param("desc45") String desc45,@Param("desc44") String desc44,
                                                   @Param("orgCodes") List<String> orgCodes);

    /**
     * The Java names startMonth and endMonth reach the statement as startDate and endDate.
     */
    List<Map<String,String>> getInvoiceTotalPriceTaxSum(@Param("projectIds") List<Long> ps,@Param("startDate") String startMonth,@Param("endDate") String endMonth);

    /**
     * paymentAmount and settleAmount filter by org IDs, while blocCollectionAmount filters by org
     * codes; all three take one startDate bound and return CollectionResultVO.
     */
    CollectionResultVO paymentAmount(@Param("orgIds") List<Long> id,@Param("startDate") String startMonth);

    CollectionResultVO blocCollectionAmount(@Param("orgCodes") List<String> orgCodes,@Param("startDate") String startMonth);

    List<BillCollectionVO> getBillCollectionVOByProjectIds(@Param("projectIds") List<Long> ids);

    CollectionResultVO settleAmount(@Param("orgIds") List<Long> id, @Param("startDate") String startMonth);

    /**
     * Returns null when the statement yields no row.
     */
    BigDecimal blocOutContractMny(@Param("orgCodes") List<String> orgCodes);

    /**
     * lendingDirection is an Integer, so a caller may pass null as well as a value.
     */
    List<Map<String,Object>> getBlocCwData(@Param("orgCodes") List<String> orgCodes,
                                           @Param("desc45") String desc45,@Param("lendingDirection") Integer lendingDirection);

    /**
     * The first argument is named dateValue in Java but bound as companyId; unlike the s and b
     * variants below, this one takes no projectStates list.
     */
    ProjectProductionValueVO getCapitalAndProductiony(@Param("companyId")Long dateValue, @Param("orgType")Integer orgType);

    ProjectProductionValueVO getCapitalAndProductions(@Param("companyId")Long dateValue, @Param("orgType")Integer orgType,
                                                      @Param("projectStates") List<String> list);

    ProjectProductionValueVO getCapitalAndProductionb(@Param("companyId")Long dateValue, @Param("orgType")Integer orgType,
                                                      @Param("projectStates") List<String> list);

    List<ProjectProductionValueVO> getCapitalAndProduction(@Param("projectStates") List<String> list);
}
