/*
 * MyBatis mapper for BondUpEntity. It adds a paged list query and two report queries to the
 * BaseCrudMapper operations. Each query takes a QueryWrapper whose conditions supply the filter.
 */
package com.lorlalio.business.finance.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.finance.bean.BondUpEntity;
import com.lorlalio.business.finance.vo.BondReportVO;
import com.lorlalio.business.finance.vo.BondVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BondUpMapper extends BaseCrudMapper<BondUpEntity> {
    /**
     * The wrapper is bound as "ew", the name MyBatis-Plus SQL uses to insert wrapper conditions.
     * The leading Page lets the pagination interceptor limit and count the rows.
     */
    List<BondVO> pageList(Page page, @Param("ew") QueryWrapper queryWrapper);

    List<BondReportVO> queryBondUpReport(@Param("ew") QueryWrapper queryWrapper);

    List<BondReportVO> queryBondDownReport(@Param("ew") QueryWrapper queryWrapper);
}
