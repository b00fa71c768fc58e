/*
 * Queries out-production records over ejc_zypms_income_out_production, mirroring
 * ProductionMapper's method set for its own entity. getLastDate returns the latest production_date
 * per contract, limited to dr = 0 and bill_state 1 or 3, or null when none match. The other
 * methods return monthly totals, detail history, projects of the given tenants, and a report
 * filtered by a MyBatis-Plus QueryWrapper bound as ew.
 */
package com.lorlalio.business.income.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.income.bean.OutProductionEntity;
import com.lorlalio.business.income.vo.OutProductionDetailVo;
import com.lorlalio.business.income.vo.report.FinanceUseResSubVO;
import com.lorlalio.business.income.vo.report.ProductionReportVO;
import com.lorlalio.business.market.vo.ProjectRegisterVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface OutProductionMapper extends BaseCrudMapper<OutProductionEntity> {
    /**
     * 根据合同主键id查询最新产值日期
     * @param contractId
     * @return
     */
    @Select("SELECT MAX(production_date) from ejc_zypms_income_out_production eip where eip.dr=0 and contract_id=#{contractId} and eip.bill_state in (1,3)")
    Date getLastDate(Long contractId);

    /**
     * startMonth and endMonth bound the window, and each FinanceUseResSubVO carries one row of the
     * total.
     */
    List<FinanceUseResSubVO> totalProductionMoney(@Param("startMonth") String startMonth, @Param("endMonth") String endMonth,
                                                  @Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId);

    /**
     * The detail vo passed in is the filter object, and the statement reads its properties by
     * name.
     */
    List<OutProductionDetailVo> queryProductionDetailHistory(OutProductionDetailVo outProductionDetailVo);
    /**
     * Returns market-package ProjectRegisterVO rows for every tenant in tenantIds.
     */
    List<ProjectRegisterVO> queryNoProductionProject(@Param("tenantIds")List<Long> tenantIds);

    /**
     * 收支跟踪
     * @return
     */
    List<ProductionReportVO> queryProductionReport(@Param("ew") QueryWrapper<ProductionReportVO> productionReportVO,String orgIds);
}
