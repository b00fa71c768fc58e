/*
 * MyBatis mapper for salary settlement rows that adds two custom queries to the inherited CRUD
 * operations: a list filtered by settle type, contract and date, and a paged list that also takes
 * search text.
 */
package com.lorlalio.business.settle.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.settle.bean.SettleSalaryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 工资结算 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SettleSalaryMapper extends BaseCrudMapper<SettleSalaryEntity> {

    List<SettleSalaryEntity> querySalaryList(@Param("settleType") Integer settleType,
                                             @Param("contractId") Long contractId, @Param("settleDate") Date settleDate);

    IPage<SettleSalaryEntity> selectPageSalary(Page<SettleSalaryEntity> pageList, @Param("settleType") Integer settleType
            , @Param("contractId") Long contractId,@Param("searchText") String searchText);
}
