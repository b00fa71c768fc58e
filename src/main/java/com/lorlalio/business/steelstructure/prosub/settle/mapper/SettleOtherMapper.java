/*
 * MyBatis mapper for other settle rows: a list by settle type and contract, and a paged list by
 * contract with search text.
 */
package com.lorlalio.business.steelstructure.prosub.settle.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.settle.bean.SettleOtherEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SettleOtherMapper extends BaseCrudMapper<SettleOtherEntity> {
    /**
     * Unlike the deduct, detail, odd-job and picking lists, this takes no settle date; orderType
     * binds as settleType.
     */
    List<SettleOtherEntity> queryOtherList(@Param("settleType")Integer orderType, @Param("contractId")Long contractId);

    /**
     * The paged query takes no settle type, only the contract and the search text.
     */
    IPage<SettleOtherEntity> selectPageOther(Page<SettleOtherEntity> page, @Param("contractId")Long contractId, @Param("searchText")String searchText);
}
