/*
 * Reads odd-job rows tied to a contract's settlement: full lists by type and date, a deduction
 * list, a paged entity list, and a paged, wrapper-filtered VO list for building a settle bill.
 */
package com.lorlalio.business.settle.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.settle.bean.SettleOddjobEntity;
import com.lorlalio.business.settle.vo.SettleOddjobVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SettleOddjobMapper extends BaseCrudMapper<SettleOddjobEntity> {
    List<SettleOddjobEntity> queryOddjobList(@Param("settleType") Integer settleType, @Param("contractId") Long contractId, @Param("settleDate") Date settleDate);

    /**
     * Takes the same parameters as queryOddjobList but is bound to a separate statement for
     * deduction rows.
     */
    List<SettleOddjobEntity> queryOddjobDeductList(@Param("settleType") Integer settleType, @Param("contractId") Long contractId, @Param("settleDate") Date settleDate);

    IPage<SettleOddjobEntity> selectPageOddjob(Page<SettleOddjobEntity> page, @Param("settleType") Integer settleType,@Param("contractId") Long contractId);

    /**
     * Besides contract and settle type, this also takes project and supplier ids. The leading
     * IPage lets MyBatis-Plus paginate, and ew injects wrapper conditions.
     */
    List<SettleOddjobVO> queryOddjobListForSettle(IPage<SettleOddjobVO> page, @Param("settleType") Integer settleType, @Param("contractId") Long contractId, @Param("settleDate") String settleDate, @Param("projectId") Long projectId,@Param("supplierId") Long supplierId,@Param("ew")QueryWrapper queryWrapper);
}
