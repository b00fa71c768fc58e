/*
 * MyBatis mapper for bid bonds that adds a paged list query and a report query to inherited CRUD.
 * Both take their filter conditions as a caller-built QueryWrapper bound under "ew".
 */
package com.lorlalio.business.finance.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.finance.bean.BidBondEntity;
import com.lorlalio.business.finance.vo.BidBondReportVO;
import com.lorlalio.business.finance.vo.BidBondVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BidBondMapper extends BaseCrudMapper<BidBondEntity> {
    /**
     * The unannotated Page argument is what the MyBatis-Plus pagination interceptor detects and
     * applies.
     */
    List<BidBondVO> pageList(Page<BidBondVO> page, @Param("ew") QueryWrapper queryWrapper);

    List<BidBondReportVO> queryBondReport(@Param("ew") QueryWrapper queryWrapper);
}
