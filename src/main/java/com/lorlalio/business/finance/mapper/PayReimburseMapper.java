/*
 * MyBatis mapper for PayReimburseEntity. It adds paged list, export, reference and statistics
 * queries filtered by a QueryWrapper bound as "ew". It also adds fetchSjzcje, the same BigDecimal
 * query that the loan and sporadic mappers declare.
 */
package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.PayReimburseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.finance.vo.PayReimburseStatisticsVO;
import com.lorlalio.business.finance.vo.PayReimburseVO;
import java.math.BigDecimal;
import java.util.List;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PayReimburseMapper extends BaseCrudMapper<PayReimburseEntity> {


    /**
     * The page limits rows, the wrapper filters them, and flag goes to the SQL as an extra switch.
     */
    List<PayReimburseVO> queryPageList(Page<PayReimburseVO> page, @Param("ew") QueryWrapper wrapper, @Param("flag") String flag);

    /**
     * This takes the same page, wrapper and flag as queryPageList but runs its own statement for
     * the export list.
     */
    List<PayReimburseVO> querySubExcelList(Page<PayReimburseVO> page, @Param("ew") QueryWrapper wrapper, @Param("flag") String flag);

    List<PayReimburseVO> queryReferData(Page<PayReimburseVO> page, @Param("ew") QueryWrapper wrapper);

    /**
     * This returns IPage, so MyBatis-Plus fills the given page with its records and total and
     * hands it back. dependOnProject is bound by name for the SQL to test.
     */
    IPage<PayReimburseStatisticsVO> payReimburseStatisticsList(Page<PayReimburseStatisticsVO> page, @Param("ew") QueryWrapper wrapper, @Param("dependOnProject") String dependOnProject);

    /**
     * The project and org ids are bound next to the wrapper. The SQL can combine fixed id filters
     * with the wrapper conditions.
     */
    List<PayReimburseStatisticsVO> payReimburseStatisticsDetailList(@Param("projectId") Long projectId, @Param("orgId") Long orgId, @Param("ew") QueryWrapper wrapper);

    /** 项目实际支出金额（生效的单据），billId 不为空时除去该单据 */
    BigDecimal fetchSjzcje(@Param("projectId") Long projectId, @Param("billId") Long billId);
}
