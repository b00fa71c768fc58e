/*
 * MyBatis mapper for SettleOtherEntity that adds two queries to the inherited CRUD: a list
 * filtered by settlement type and contract, and a paged search by contract and text.
 */
package com.lorlalio.business.settle.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.settle.bean.SettleOtherEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SettleOtherMapper extends BaseCrudMapper<SettleOtherEntity> {

    List<SettleOtherEntity> queryOtherList(@Param("settleType") Integer settleType, @Param("contractId") Long contractId);

    /**
     * The Page argument carries page number and size; MyBatis-Plus pagination fills the returned
     * IPage.
     */
    IPage<SettleOtherEntity> selectPageOther(Page<SettleOtherEntity> pageList,@Param("contractId") Long contractId
            , @Param("searchText") String searchText);
}
