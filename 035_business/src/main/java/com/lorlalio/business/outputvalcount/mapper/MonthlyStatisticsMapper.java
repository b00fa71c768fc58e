/*
 * Extends the BaseCrudMapper operations for MonthlyStatisticsEntity with reads scoped by project,
 * department, date range and organisation list. Two queries carry inline SQL. The yearly
 * distribution query sums bywccz over rows with dr = 0, bill_state 1 or 3 and stat_date in the
 * given year. It sums once for one fixed project id as jscg and, through a scalar subquery, once
 * for two other fixed project ids as cg. IFNULL turns an empty sum into 0, so a year with no
 * matching rows gives jscg 0 and cg 0 rather than null.
 */
package com.lorlalio.business.outputvalcount.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.outputvalcount.bean.MonthlyStatisticsEntity;
import com.lorlalio.business.outputvalcount.vo.OutputApiVO;
import com.lorlalio.business.outputvalcount.vo.OutputValYearDistributeDTO;
import com.lorlalio.business.outputvalcount.vo.OutputvalTargetVO;
import com.lorlalio.business.outputvalcount.vo.XmyxglVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * @Description 月度产值填报 Mapper接口
 *
 */
@Mapper
public interface MonthlyStatisticsMapper extends BaseCrudMapper<MonthlyStatisticsEntity> {

    BigDecimal getSumMny(Long projectId);

    List<MonthlyStatisticsEntity> getMonthlyStatistics(Long projectId);

    MonthlyStatisticsEntity getMonthlyStatisticsLast(Long projectId);

    List<MonthlyStatisticsEntity> getMonthlyStatisticsByDeptId(Long deptId);

    List<Long> getMonthlyStatisticsByDate(Integer year, Integer month);

    List<Long> getMonthlyPlanByDate(Integer year, Integer month);

    List<Long> getImageByDate(String start, String end);

    List<MonthlyStatisticsEntity> getSumByOrgIdUnder(@Param("ew") QueryWrapper queryWrapper);

    /**
     * Reads output_value_target, aliased target_mny, from a yearly table in another schema, for
     * rows with dr = 0 and the given year. The result is a single object, so no match returns null
     * and more than one matching row makes MyBatis throw.
     */
    @Select("select output_value_target target_mny from `ejc-companypfm`.t_companypfm_ndqk n\n" +
                          "where n.dr = 0\n" +
                          "and n.year = #{year}")
    OutputvalTargetVO queryOutputvalYearTarget(String year);

    List<String> queryOutputvalCostMonth(String year, @Param("orgIds") List<Long> orgIds);

    List<XmyxglVO> queryMajorProjectIds(@Param("orgIds") List<Long> orgIds);

    List<OutputApiVO> queryUndertakeInfoList(@Param("ew") QueryWrapper queryWrapper);

    //月度产值填报当年信息
    @Select("SELECT IFNULL(SUM(bywccz),0) jscg,IFNULL((SELECT SUM(bywccz) \n" +
            "FROM `t_outputvalcount_monthly_statistics`\n" +
            "where dr = 0\n" +
            "and bill_state in (1,3)\n" +
            "and YEAR(stat_date) = #{dateIn}\n" +
            "and project_id in (696717375989493848,669851585888788515)),0)  cg\n" +
            "FROM `t_outputvalcount_monthly_statistics`\n" +
            "where dr = 0\n" +
            "and bill_state in (1,3)\n" +
            "and YEAR(stat_date) = #{dateIn}\n" +
            "and project_id = 587386843419512890")
    OutputValYearDistributeDTO outputvalYearDistribute(String dateIn);

    BigDecimal outputvalYearDistributeWithOrgId(String year, List<Long> list);

}
