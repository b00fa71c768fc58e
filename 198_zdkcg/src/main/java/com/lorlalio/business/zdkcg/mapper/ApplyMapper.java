/*
 * Declares the MyBatis mapper for ApplyEntity and adds one paged query that returns PurchaseVO
 * rows.
 */
package com.lorlalio.business.zdkcg.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdkcg.bean.ApplyEntity;
import com.lorlalio.business.zdkcg.vo.PurchaseVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ApplyMapper extends BaseCrudMapper<ApplyEntity> {
	/**
	 * The wrapper is bound under the name ew, the name MyBatis-Plus uses for wrapper conditions in
	 * SQL; the Page carries the paging input.
	 */
	List<PurchaseVO>  queryDataList(Page<PurchaseVO> page, @Param("ew") QueryWrapper queryWrapper);
}
