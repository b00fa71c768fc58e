/*
 * MyBatis mapper for report queries: counts of tenants, suppliers, frames, contracts and material
 * types, and paged lists of orders, payments, checks, returns and reconciliations. MyBatis
 * resolves each method to a mapped statement with the method's name, and that statement reads the
 * arguments by the @Param names shown here. Because it extends BaseCrudMapper<ContractEntity>, it
 * also carries the inherited CRUD operations for contracts. HomeReportServiceImpl reaches it
 * through the inherited baseMapper.
 */
package com.lorlalio.business.promaterial.report.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.promaterial.contract.bean.ContractEntity;
import com.lorlalio.business.promaterial.report.vo.FrameReportVO;
import com.lorlalio.business.promaterial.report.vo.GFDetailReportVO;
import com.lorlalio.business.promaterial.report.vo.GFReportVO;
import com.lorlalio.business.promaterial.report.vo.MaterialTypeReportVO;
import com.lorlalio.business.promaterial.report.vo.ProjectTYReportVO;
import com.lorlalio.business.promaterial.report.vo.TenantReportVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface HomeReportMapper extends BaseCrudMapper<ContractEntity> {
    /**
     * Takes a single tenantId and returns one summary object rather than a list.
     */
    TenantReportVO getTenantNum(@Param(value = "tenantId") Long tenantId);

    /**
     * Takes no arguments, so any scoping of the supplier count has to happen inside the bound
     * statement.
     */
    TenantReportVO getSupplierNum();

    /**
     * innerCodes reaches the statement as a list for it to iterate. Nothing in Java checks it, so
     * the statement alone decides how a null or empty list filters the rows.
     */
    List<MaterialTypeReportVO> getMaterialTypeNum(@Param(value="innerCodes") List<String> innerCodes);

    /**
     * Has the same signature as getMaterialTypeNum; only the bound statement differs.
     */
    List<MaterialTypeReportVO> getMaterialTypeMonthNum(@Param(value="innerCodes") List<String> innerCodes);

    /**
     * Also takes innerCodes unchecked. The Maker and Seller variants differ from the plain count
     * only in the statement they bind to.
     */
    List<MaterialTypeReportVO> getMaterialTypeMakerNum(@Param(value="innerCodes") List<String> innerCodes);

    /**
     * Has the same innerCodes contract as getMaterialTypeMakerNum; only the bound statement
     * differs.
     */
    List<MaterialTypeReportVO> getMaterialTypeMonthMakerNum(@Param(value="innerCodes") List<String> innerCodes);

    /**
     * Shares the signature of getMaterialTypeMakerNum; the results depend entirely on its own
     * statement.
     */
    List<MaterialTypeReportVO> getMaterialTypeSellerNum(@Param(value="innerCodes") List<String> innerCodes);

    /**
     * Shares the signature of the other material type queries; only the bound statement differs.
     */
    List<MaterialTypeReportVO> getMaterialTypeMonthSellerNum(@Param(value="innerCodes") List<String> innerCodes);

    /**
     * frameStatus is a free String passed through as given, with no check against any fixed set in
     * Java.
     */
    TenantReportVO getFrameNum(@Param(value = "tenantId") Long tenantId, @Param(value = "frameStatus") String frameStatus);

    /**
     * The unannotated Page is the MyBatis-Plus paging argument, and the QueryWrapper is bound as
     * "ew", the name MyBatis-Plus reads wrapper SQL segments from. Rows come back as a plain List,
     * while the paging state travels on the Page object the caller passed in.
     */
    List<FrameReportVO> getFrameList(Page page, @Param(value = "ew") QueryWrapper queryWrapper,
                                     @Param(value = "tenantId") Long tenantId,
                                     @Param(value = "frameStatus") String frameStatus);
    /**
     * Uses the same tenantId and frameStatus pair as getFrameNum but takes no Page, so every
     * matching row is returned at once.
     */
    List<TenantReportVO> getContractList(@Param(value = "tenantId") Long tenantId, @Param(value = "frameStatus") String frameStatus);

    /**
     * startDate and endDate are strings handed to the statement without parsing or validation. The
     * caller must therefore supply them in whatever format the statement compares against.
     */
    List<TenantReportVO> getContractNum(@Param(value = "startDate") String startDate, @Param(value = "endDate") String endDate,
                                        @Param(value = "tenantId") Long tenantId, @Param(value = "projectId") Long projectId);

    /**
     * Takes the same arguments as getContractNum plus a contractId.
     */
    List<TenantReportVO> getGFNum(@Param(value = "startDate") String startDate, @Param(value = "endDate") String endDate,
                                  @Param(value = "tenantId") Long tenantId, @Param(value = "projectId") Long projectId, @Param(value = "contractId") Long contractId);

    List<TenantReportVO> getContractSettleMny(@Param(value = "tenantId") Long tenantId, @Param(value = "startDate") String startDate,
                                              @Param(value = "endDate") String endDate,@Param(value="innerCodes") List<String> innerCodes);

    /**
     * orgIds is a list of organisation ids for the statement to iterate; it is passed alongside
     * the tenant, project, contract and date filters.
     */
    ProjectTYReportVO getTYSupplierNum(@Param(value = "tenantId") Long tenantId,
                                       @Param(value = "projectId") Long projectId,
                                       @Param(value = "contractId") Long contractId,
                                       @Param(value = "startDate") String startDate,
                                       @Param(value = "endDate") String endDate,
                                       @Param(value = "orgIds") List<Long> orgIds);

    /**
     * Takes the same filters as getTYSupplierNum but without a date range.
     */
    ProjectTYReportVO getTYProjectNum(@Param(value = "tenantId") Long tenantId,
                                      @Param(value = "projectId") Long projectId,
                                      @Param(value = "contractId") Long contractId,
                                      @Param(value = "orgIds") List<Long> orgIds);

    /**
     * Has the same signature as getTYProjectNum and returns a single summary row.
     */
    ProjectTYReportVO getTYTodoNum(@Param(value = "tenantId") Long tenantId,
                                   @Param(value = "projectId") Long projectId,
                                   @Param(value = "contractId") Long contractId,
                                   @Param(value = "orgIds") List<Long> orgIds);
    /**
     * This paged list and the next two share one signature: Page first, then tenant, project,
     * contract and orgIds.
     */
    List<ProjectTYReportVO> getTYOrderList(Page page,
                                           @Param(value = "tenantId") Long tenantId,
                                           @Param(value = "projectId") Long projectId,
                                           @Param(value = "contractId") Long contractId,
                                           @Param(value = "orgIds") List<Long> orgIds);
    /**
     * Same paging and filter contract as getTYOrderList.
     */
    List<ProjectTYReportVO> getTYPayList(Page page,
                                         @Param(value = "tenantId") Long tenantId,
                                         @Param(value = "projectId") Long projectId,
                                         @Param(value = "contractId") Long contractId,
                                         @Param(value = "orgIds") List<Long> orgIds);
    /**
     * Same paging and filter contract as getTYOrderList.
     */
    List<ProjectTYReportVO> getTYCheckList(Page page,
                                           @Param(value = "tenantId") Long tenantId,
                                           @Param(value = "projectId") Long projectId,
                                           @Param(value = "contractId") Long contractId,
                                           @Param(value = "orgIds") List<Long> orgIds);
    /**
     * The order here differs from getTYOrderList, with orgIds second, the dates next and projectId
     * last. Callers must follow this order, since tenantId and projectId are both Long and
     * swapping them still compiles.
     */
    List<ProjectTYReportVO> getTYContractOrders(Page page,
                                                @Param(value = "tenantId") Long tenantId,
                                                @Param(value = "orgIds") List<Long> orgIds,
                                                @Param(value = "startDate") String startDate,
                                                @Param(value = "endDate") String endDate,
                                                @Param(value = "projectId") Long projectId);
    /**
     * Same argument order as getTYContractOrders.
     */
    List<ProjectTYReportVO> getTYContractPays(Page page,
                                              @Param(value = "tenantId") Long tenantId,
                                              @Param(value = "orgIds") List<Long> orgIds,
                                              @Param(value = "startDate") String startDate,
                                              @Param(value = "endDate") String endDate,
                                              @Param(value = "projectId") Long projectId);

    /**
     * Same argument order as getTYContractOrders.
     */
    List<ProjectTYReportVO> getTYContractChecks(Page page,
                                                @Param(value = "tenantId") Long tenantId,
                                                @Param(value = "orgIds") List<Long> orgIds,
                                                @Param(value = "startDate") String startDate,
                                                @Param(value = "endDate") String endDate,
                                                @Param(value = "projectId") Long projectId);

    /**
     * Takes the same filters as getTYContractOrders but no Page, so the whole result set is
     * loaded.
     */
    List<ProjectTYReportVO> getTYContracts(@Param(value = "tenantId") Long tenantId,
                                           @Param(value = "orgIds") List<Long> orgIds,
                                           @Param(value = "startDate") String startDate,
                                           @Param(value = "endDate") String endDate,
                                           @Param(value = "projectId") Long projectId);

    /**
     * Filtering comes only from the caller-built QueryWrapper bound as "ew"; this method has no
     * fixed filter parameters.
     */
    List<ProjectTYReportVO> getTYContractList(Page page, @Param(value = "ew") QueryWrapper queryWrapper);

    /**
     * Two independent date ranges reach the statement: startDate and endDate, and startDateCurrent
     * and endDateCurrent. All four must be supplied by the caller in the matching positions.
     */
    GFReportVO getGFContractNum(@Param(value = "supplierId") Long supplierId,
                                @Param(value = "startDate") String startDate,
                                @Param(value = "endDate") String endDate,
                                @Param(value = "startDateCurrent") String startDateCurrent,
                                @Param(value = "endDateCurrent") String endDateCurrent);

    /**
     * Scoped by both supplierId and tenantId, and returns one summary object.
     */
    GFReportVO getGFSupplierNum(@Param(value = "supplierId") Long supplierId,
                                @Param(value = "tenantId") Long tenantId);

    /**
     * Paged, and filtered by a date range plus supplierId.
     */
    List<GFReportVO> getGFContractChecks(Page page,
                                         @Param(value = "startDate") String startDate,
                                         @Param(value = "endDate") String endDate,
                                         @Param(value = "supplierId") Long supplierId);
    /**
     * This paged list and the four after it take only a Page and a supplierId.
     */
    List<GFReportVO> getGFOrders(Page page,
                                 @Param(value = "supplierId") Long supplierId);

    /**
     * Same Page and supplierId contract as getGFOrders.
     */
    List<GFReportVO> getGFReturnGoods(Page page,
                                      @Param(value = "supplierId") Long supplierId);

    /**
     * Same Page and supplierId contract as getGFOrders.
     */
    List<GFReportVO> getGFChecks(Page page,
                                 @Param(value = "supplierId") Long supplierId);

    /**
     * Same Page and supplierId contract as getGFOrders.
     */
    List<GFReportVO> getGFReconciliations(Page page,
                                          @Param(value = "supplierId") Long supplierId);
    /**
     * Same Page and supplierId contract as getGFOrders.
     */
    List<GFReportVO> getGFOrderList(Page page,
                                    @Param(value = "supplierId") Long supplierId);

    /**
     * Returns one summary object for a supplier, a contract and a date range.
     */
    GFReportVO getGFUnCheckNum(@Param(value = "supplierId") Long supplierId,
                               @Param(value = "contractId") Long contractId,
                               @Param(value = "startDate") String startDate,
                               @Param(value = "endDate") String endDate
    );

    /**
     * Takes no Page, so every detail row for the contract within the range is returned. It returns
     * GFDetailReportVO rather than GFReportVO.
     */
    List<GFDetailReportVO> getGFOrderCheckList(@Param(value = "contractId") Long contractId,
                                               @Param(value = "startDate") String startDate,
                                               @Param(value = "endDate") String endDate);

    /**
     * Paged list scoped by both supplierId and tenantId.
     */
    List<GFReportVO> getGFContractList(Page page,
                                       @Param(value = "supplierId") Long supplierId,
                                       @Param(value = "tenantId") Long tenantId
    );
}
