package com.lorlalio.business.contractbase.pool.settlepool.mapper;

import com.lorlalio.business.contractbase.pool.settlepool.bean.SettlePoolEntity;
import com.lorlalio.business.contractbase.vo.report.ContractSettleReportVO;
import com.lorlalio.business.contractbase.vo.report.SubUnitTopVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SettlePoolMapper extends BaseCrudMapper<SettlePoolEntity> {

    /**
     * 通过业务源id 找结算池
     * @param sourceId 业务源id
     * @return
     */
    SettlePoolEntity selectBySourceId(@Param("sourceId") Long sourceId);

    /**
     * 通过业务源id 全量删除结算池
     * @param sourceId 业务源id
     */
    void delBySourceId(@Param("sourceId") Long sourceId);

    /**
     * 查询产值统计 TOP N单位
     * @param sourceType 业务源类型
     * @param year 年份
     * @param beginQuarterDate 季度开始日期
     * @param endQuarterDate 季度结束日期
     * @param month 月份
     * @param ordIdsList 过滤组织id集合
     * @return List<SubUnitTopVO> 产值统计
     */
    List<SubUnitTopVO> queryProductSubUnitTopN(@Param("sourceType") String sourceType, @Param("year") String year, @Param("beginQuarterDate") String beginQuarterDate, @Param("endQuarterDate") String endQuarterDate, @Param("month") String month, @Param("ordIdsList") List<Long> ordIdsList);

    /**
     * Returns one row of aggregates for the filter map later given to pageList. The report
     * controller reads "total" and the six current, this-year and start-period sums from it,
     * calling toString on each.
     */
    Map<String, Object> countSettleInfo(@Param("paramMap") Map<String,Object> paramMap);

    /**
     * The report controller passes pageSize and startLine for a page window, and the export calls
     * it without them.
     */
    List<ContractSettleReportVO> pageList(@Param("paramMap") Map<String,Object> paramMap);


}
