/*
 * MyBatis mapper for report queries, typed on IncomeContractEntity through BaseCrudMapper, with
 * every method bound by name to a mapped statement. Its queries take tenant-wide filters, sets or
 * lists of contractIds with time cutoffs, or a single projectId, and one of them is a paged query
 * driven by a MyBatis-Plus QueryWrapper.
 */
package com.lorlalio.business.income.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.income.bean.IncomeContractEntity;
import com.lorlalio.business.income.vo.ContractFinishSettleVO;
import com.lorlalio.business.income.vo.report.IncomeReportMnyVo;
import com.lorlalio.business.income.vo.report.ProjectMnyVO;
import com.lorlalio.business.income.vo.report.ProjectReportVo;
import com.lorlalio.business.income.vo.report.ReportMonthVo;
import com.lorlalio.business.income.vo.report.ReportSumVo;
import com.lorlalio.business.income.vo.report.ReportVo;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ReportMapper extends BaseCrudMapper<IncomeContractEntity> {

    /**
     * orgids is spelled in lower case here, unlike orgIds elsewhere, and the bound SQL must use
     * that exact spelling.
     */
    List<ReportVo> getFinance(@Param("tenantId") Long tenantId, @Param("endTime") String endTime,
                              @Param("projectManager") String projectManager,
                              @Param("engineeringType") String engineeringType, @Param("text") String text,
                              @Param("orgids") List<Long> orgids);

    /**
     * contractIds is a Set here and in getQuoteMny, so duplicate ids collapse before the query,
     * while getProductionAndCost and getReceive take a List.
     */
    List<ReportSumVo> getProductionMny(@Param("contractIds") Set<Long> contractIds, @Param("endTime") String endTime);

    List<ReportSumVo> getQuoteMny(@Param("contractIds") Set<Long> contractIds, @Param("endTime") String endTime);

    List<ReportMonthVo> getProjectMonth(@Param("tenantId") Long tenantId,
                                        @Param("projectManager") String projectManager,
                                        @Param("engineeringType") String engineeringType, @Param("text") String text,
                                        @Param("orgids") List<Long> orgids);

    List<ReportSumVo> getProductionAndCost(@Param("lastTime") String lastTime, @Param("lastDay") Integer lastDay,
                                           @Param("contractIds") List<Long> contractIds);

    List<ReportSumVo> getReceive(@Param("tenantId") Long tenantId,
                                 @Param("lastTime") String lastTime, @Param("lastDay") Integer lastDay,
                                 @Param("contractIds") List<Long> contractIds);

    /**
     * Returns one ProjectReportVo, or null when nothing matches; more than one row makes MyBatis
     * throw.
     */
    ProjectReportVo getDate(@Param("projectId") Long projectId,
                            @Param("lastDay") Integer lastDay);

    List<ProjectReportVo> getMonthProductionMny(@Param("projectId") Long projectId,
                            @Param("lastDay") Integer lastDay);

    List<ProjectReportVo> getMonthProduction(@Param("projectId") Long projectId);

    IncomeReportMnyVo getIncomeMny(@Param("projectId") Long projectId);

    List<ContractFinishSettleVO> queryFinishSettle(@Param("projectIds") List<Long> projectIds);

    List<ProjectMnyVO> queryProjectMnyList(Page<ProjectMnyVO> page,
                                           @Param("ew") QueryWrapper queryWrapper);
}
