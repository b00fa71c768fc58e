/*
 * Reads deduction rows for a contract's settlement through MyBatis statements bound by method
 * name, while BaseCrudMapper supplies the generic CRUD for SettleDeductEntity.
 */
package com.lorlalio.business.settle.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.settle.bean.SettleDeductEntity;
import com.lorlalio.business.settle.vo.SettleDeductVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SettleDeductMapper extends BaseCrudMapper<SettleDeductEntity> {
    List<SettleDeductEntity> queryDeductList(@Param("settleType") Integer settleType, @Param("contractId") Long contractId, @Param("settleDate") Date settleDate);

    /**
     * MyBatis-Plus treats the leading IPage as the page to fill, and ew carries extra wrapper
     * conditions. Unlike in queryDeductList, settleDate arrives as a String.
     */
    List<SettleDeductVO> queryDeductListForSettle(IPage<SettleDeductVO> page, @Param("settleType") Integer settleType, @Param("contractId") Long contractId, @Param("settleDate") String settleDate, @Param("ew")QueryWrapper queryWrapper);
}
