/*
 * Reads picking rows for a contract's settlement in three forms: a full list by type and date, a
 * paged entity list, and a paged, wrapper-filtered VO list used when building a settle bill.
 */
package com.lorlalio.business.settle.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.settle.bean.SettlePickingEntity;
import com.lorlalio.business.settle.vo.SettlePickingVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SettlePickingMapper extends BaseCrudMapper<SettlePickingEntity> {
    List<SettlePickingEntity> queryPickingList(@Param("settleType") Integer settleType,
                                               @Param("contractId") Long contractId,
                                               @Param("settleDate") Date settleDate);

    /**
     * Returns the page after MyBatis-Plus fills it with one page of picking rows for the given
     * settle type and contract.
     */
    IPage<SettlePickingEntity> selectPagePicking(Page<SettlePickingEntity> page, @Param("settleType") Integer settleType,@Param("contractId") Long contractId);

    /**
     * settleDate is a String here, unlike the Date taken by queryPickingList, so callers format it
     * before calling. ew carries extra wrapper conditions.
     */
    List<SettlePickingVO> queryPickingListForSettle(IPage<SettlePickingVO> page, @Param("settleType") Integer settleType,
                                                    @Param("contractId") Long contractId,
                                                    @Param("settleDate") String settleDate,
                                                    @Param("ew")QueryWrapper queryWrapper);
}
