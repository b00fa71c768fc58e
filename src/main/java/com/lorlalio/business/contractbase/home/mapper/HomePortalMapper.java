/*
 * Declares the MyBatis queries for cost and target cost by project, production value and contract
 * statistics, capital, payments, collections, invoices, materials and project lists. Each method
 * binds by name to a mapped statement in this namespace, and arguments reach it under their @Param
 * names or, for a lone argument without @Param, as the parameter object itself. Several methods
 * come in ascending and descending pairs that return the same type. Single-object returns yield
 * null on no row, and MyBatis throws when such a query yields several rows.
 */
package com.lorlalio.business.contractbase.home.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.bill.vo.BillCollectionVO;
import com.lorlalio.business.contractbase.entity.CompanysInfoEntity;
import com.lorlalio.business.contractbase.home.vo.CoordinateVO;
import com.lorlalio.business.contractbase.home.vo.CostDetailVO;
import com.lorlalio.business.contractbase.home.vo.MaterialStatisticsVo;
import com.lorlalio.business.contractbase.home.vo.MaterialVo;
import com.lorlalio.business.contractbase.home.vo.ProjectProductionValueVO;
import com.lorlalio.business.contractbase.home.vo.TargetCostDetailVO;
import com.lorlalio.business.contractbase.home.vo.orderDataVO;
import com.lorlalio.business.contractbase.pool.contractpool.bean.ContractPoolEntity;
import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.contractbase.prolayout.vo.CollectionResultVO;
import com.lorlalio.business.pro.income.vo.QuoteVO;
import com.lorlalio.business.profinance.vo.PaymentApplyVO;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface HomePortalMapper extends BaseCrudMapper<ContractPoolEntity> {

    List<Long>  querySubjectOrg(String  orgCode);

    List<CostDetailVO> queryCostByProjectId(Long projectId);

    /**
     * One row comes back as a column-label-to-value map, or null if no row matches.
     */
    Map<String, Object> queryTargetCostByProjectId(Long projectId);

    /**
     * The wrapper is bound under ew, the name MyBatis-Plus uses for a wrapper, so the statement
     * can render the conditions the caller built into it.
     */
    List<ProjectPoolSetVO> queryProjectIdByOrgIds(@Param("ew") QueryWrapper queryWrapper);

    /**
     * This method and queryProCostDetailByProjectIds return the same TargetCostDetailVO rows, one
     * filtered by target IDs and the other by project IDs.
     */
    List<TargetCostDetailVO> queryTargetCostDetailByIds(@Param("targetIds") List<Long> targetIds);

    List<TargetCostDetailVO> queryProCostDetailByProjectIds(@Param("projectIds") List<Long> projectIds);

    /**
     * Returns null when the statement yields no row.
     */
    BigDecimal queryTargetCostMny(@Param("projectId") Long projectId);

    List<CoordinateVO>queryCoordinates();
    /**
     *
     * @param id @不为空时为集团，否则公司 @为空为 ==》 产值统计总览
     * @return 产值统计总览
     */
    ProjectProductionValueVO selectProductionInfo(@Param("id") Long id);
    /***
     * 板块统计
     * @param id
     * @return
     */
    ProjectProductionValueVO getPlateInfo(Long id);
    /**
     * 板块分公司产值统计(板块，总值)==》降序
     * @param id
     * @return
     */
    List<Map<String, BigDecimal>> getPlateProductionListByDesc(@Param("id") Long id);
    /**
     * Takes no argument, so the caller cannot narrow it; the Long value type is not checked at
     * runtime because generics are erased.
     */
    List<Map<String, Long>> getCompanyList();
    /**
     * 板块分公司产值统计(板块，总值)==》升序
     * @param id
     * @return
     */
    List<Map<String, BigDecimal>> getPlateProductionListByAsc(@Param("id") Long id);
    /**
     * 升序统计每个产值的总值
     * @param id
     * @return
     */
    List<Map<String, BigDecimal>> getPlateProductionListAsc(@Param("id") Long id);
    /**
     * 产值统计 ====》 降序
     * @param id
     * @return
     */
    List<Map<String, BigDecimal>> getPlateProductionListDesc(@Param("id") Long id);
    /**
     * 按公司进行统计各个板块的项目数量
     * @param id
     * @return
     */
    List<Map<String, Integer>> getDataByCompany(@Param("id") Long id);
    /**
     * 按公司统计各个板块合同额
     * @param id
     * @return
     */
    List<Map<String, BigDecimal>> getContractDataByCompany(@Param("id") Long id);
    /**
     * 板块统计各个板块合同数量
     * @return 合同数量
     */
    List<ProjectProductionValueVO> getContractNumList(@Param("id") Long id);
    /**
     * 板块统计工程承包部合同额统计
     * @param id
     * @return
     */
    List<ProjectProductionValueVO> getMoneyData(@Param("id") Long id);
    /**
     * 板块统计物资承包部合同额统计
     * @param id
     * @return
     */
    List<ProjectProductionValueVO> getGoodsData(@Param("id") Long id);
    /**
     * 未完成统计==》升序
     * @param id
     * @return
     */
    List<orderDataVO> getContractMnyOrderAsc(@Param("id") Long id);
    /**
     * 未完成统计==》降序
     * @param id
     * @return
     */
    List<orderDataVO> getContractMnyOrderDESC(@Param("id") Long id);
    /**
     * 获取地图数据
     * @return 地图数据
     */
    List<Map<String, BigDecimal>> getMapData();
 /**
     * 工程承包部产值统计(总值)==》升序
     * @param id
     * @return
     */
    List<orderDataVO> getProductionOrderTotalAsc(@Param("id") Long id);
    /**
     * 工程承包部产值统计(总值)==》降序
     * @param id
     * @return
     */
    List<orderDataVO> getProductionOrderTotalDesc(@Param("id") Long id);
    /**
     * 工程承包部产值统计(年度)==》升序
     * @param id
     * @return
     */
    List<orderDataVO> getProductionOrderYearAsc(@Param("id") Long id);
    /**
     * 工程承包部产值统计(年度)==》降序
     * @param id
     * @return
     */
    List<orderDataVO> getProductionOrderYearDesc(@Param("id") Long id);
    /**
     * 工程承包部产值统计(月度)==》升序
     * @param id
     * @return
     */
    List<orderDataVO> getProductionOrderMonthAsc(@Param("id") Long id);
    /**
     * 工程承包部产值统计(月度)==》降序
     * @param id
     * @return
     */
    List<orderDataVO> getProductionOrderMonthDesc(@Param("id") Long id);
    /**
     * 查询已存在的月份
     * @return 月份列表
     */
    List<String> getMonthExists();

    /**
     * Both filters are strings, month and name; the result is one BigDecimal or null.
     */
    BigDecimal getCapital(@Param("month") String month, @Param("name") String name);

    /**
     * The same name appears in NewHomePortalMapper, but this method is bound to this interface's
     * own statement.
     */
    List<ProjectProductionValueVO> getCapitalAndProduction(@Param("projectStates") List<String> list);

    ProjectProductionValueVO getOrderByProjects(@Param("name") String name);

    /**
     * dateValue is bound as companyId; the y variant below takes no projectStates list.
     */
    ProjectProductionValueVO getCapitalAndProductions(@Param("companyId")Long dateValue, @Param("orgType")Integer orgType, @Param("projectStates")List<String> list);

    ProjectProductionValueVO getCapitalAndProductionb(@Param("companyId")Long dateValue, @Param("orgType")Integer orgType, @Param("projectStates")List<String> list);

    ProjectProductionValueVO getCapitalAndProductiony(@Param("companyId")Long dateValue, @Param("orgType")Integer orgType);

    List<PaymentApplyVO> getPaymentApply(@Param("projectIds")List<Long> projectIds);

    List<CompanysInfoEntity> getParentCompanyInfo();

    /**
     * parentId is passed as a String, while most IDs in this interface are Long.
     */
    List<CompanysInfoEntity> getCompanyInfo(@Param("parentId") String id);

    /**
     * startMonth and endMonth reach the statement as startDate and endDate, and at most one row
     * may come back.
     */
    SettlePoolVO productionMoneyRank(@Param("projectId") Long id, @Param("startDate") String startMonth, @Param("endDate") String endMonth);

    /**
     * collectionAmount filters by project IDs, while settleAmount and paymentAmount filter by org
     * IDs; all three share the startDate bound.
     */
    CollectionResultVO collectionAmount(@Param("projectIds") List<Long> id, @Param("startDate") String startMonth);

    CollectionResultVO settleAmount(@Param("orgIds") List<Long> id, @Param("startDate") String startMonth);
    CollectionResultVO paymentAmount(@Param("orgIds") List<Long> id, @Param("startDate") String startMonth);


    /**
     * Each row is a map of strings; the Java month names are bound as startDate and endDate.
     */
    List<Map<String,String>> getInvoiceTotalPriceTaxSum(@Param("projectIds") List<Long> ids, @Param("startDate") String startMonth, @Param("endDate") String endMonth);

    BigDecimal getReceiptSumReceivedMnySum(@Param("projectIds") List<Long> ids);


    MaterialStatisticsVo getMaterialStatistics(@Param("projectIds") List<Long> projectIds);

    /**
     * Each row is a column-label map whose values are whatever JDBC returns, not checked against
     * BigDecimal.
     */
    List<Map<String,BigDecimal>> getSumFundsAmount(@Param("orgCodes")List<String> orgCodes);


    List<ProjectPoolSetVO> getProjectPoolSetVOs(@Param("unitId") Long unitId, @Param("projectStates") List<String> list,@Param("projectId") Long id);

    List<ProjectPoolSetVO> getProjectByOrgIds(@Param("orgIds") List<Long> ids);

    BigDecimal getInContractMoney(@Param("projectIds") List<Long> ids);

    /**
     * The argument is bound as parentOrgId, not under its Java name.
     */
    List<PaymentApplyVO> queryRemindByOrgId(@Param("parentOrgId") Long projectPoolByUser);

    /**
     * Returns null when no row matches payId.
     */
    MaterialVo getMaterialVoByPayId(@Param("payId") Long payId);

    List<QuoteVO> getQuoteVOByProjectIds(@Param("projectIds") List<Long> ids,@Param("startMonth") String startMonth,@Param("endMonth") String endMonth);

    List<BillCollectionVO> getBillCollectionVOByProjectIds(@Param("projectIds") List<Long> ids);
}
