/*
 * MyBatis mapper for picking settle rows, with the same pair of list and paged queries as the
 * odd-job mapper.
 */
package com.lorlalio.business.steelstructure.prosub.settle.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.settle.bean.SettlePickingEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SettlePickingMapper extends BaseCrudMapper<SettlePickingEntity> {
    /**
     * Filters by settle type, contract and settle date; the Java parameter orderType binds as
     * settleType.
     */
    List<SettlePickingEntity> queryPickingList(@Param("settleType") Integer orderType, @Param("contractId") Long contractId, @Param("settleDate") Date settleDate);

    /**
     * The paged query takes no settle date, only the settle type and the contract, with the Page
     * setting the number and size.
     */
    IPage<SettlePickingEntity> selectPagePicking(Page<SettlePickingEntity> page, @Param("settleType") Integer settleType, @Param("contractId") Long contractId);

}
