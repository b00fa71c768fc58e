/*
 * MyBatis mapper for odd-job settle rows: two lists filtered by settle type, contract and settle
 * date, and a paged list by settle type and contract.
 */
package com.lorlalio.business.steelstructure.prosub.settle.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.settle.bean.SettleOddjobEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SettleOddjobMapper extends BaseCrudMapper<SettleOddjobEntity> {
    List<SettleOddjobEntity> queryOddjobList(@Param("settleType")Integer orderType, @Param("contractId")Long contractId,@Param("settleDate") Date settleDate);
    /**
     * Takes the same three parameters as queryOddjobList, with orderType again bound as
     * settleType; the two differ only in their SQL statements.
     */
    List<SettleOddjobEntity> queryOddjobDeductList(@Param("settleType")Integer orderType, @Param("contractId")Long contractId,@Param("settleDate") Date settleDate);

    IPage<SettleOddjobEntity> selectPageOddjob(Page<SettleOddjobEntity> page, @Param("settleType")Integer settleType, @Param("contractId")Long contractId);

}
