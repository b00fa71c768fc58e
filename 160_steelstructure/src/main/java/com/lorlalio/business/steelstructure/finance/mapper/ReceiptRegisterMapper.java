/*
 * Mapper for receipt register rows: it inherits the base CRUD operations and adds one paged list
 * query that returns view objects rather than entities.
 */
package com.lorlalio.business.steelstructure.finance.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.steelstructure.finance.bean.ReceiptRegisterEntity;
import com.lorlalio.business.steelstructure.finance.vo.ReceiptRegisterVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ReceiptRegisterMapper extends BaseCrudMapper<ReceiptRegisterEntity> {

    /**
     * The wrapper is bound under the name ew so the mapped SQL can splice in its conditions, while
     * the page argument carries the paging.
     */
    List<ReceiptRegisterVO> queryPageList(Page page, @Param(value = "ew") QueryWrapper queryWrapper);
}
