/*
 * Declares the MyBatis mapper for BidBaseInfoEntity, adding one paged BidProjectListVO query to
 * the inherited CRUD operations.
 */
package com.lorlalio.business.investmanage.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.investmanage.bean.BidBaseInfoEntity;
import com.lorlalio.business.investmanage.vo.BidProjectListVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BidBaseInfoMapper extends BaseCrudMapper<BidBaseInfoEntity> {

    /**
     * The MyBatis-Plus pagination interceptor pages the statement through the Page argument, and
     * the SQL reads the wrapper's conditions under the name ew.
     */
    IPage<BidProjectListVO> queryBidProjectList(Page<BidProjectListVO> page, @Param("ew") QueryWrapper queryWrapper);
}
