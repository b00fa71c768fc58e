/*
 * MyBatis mapper for OddAllocationEntity, adding one raw SQL read to what BaseCrudMapper gives.
 */
package com.lorlalio.business.profinance.odd.mapper;

import com.lorlalio.business.profinance.odd.bean.OddAllocationEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface OddAllocationMapper extends BaseCrudMapper<OddAllocationEntity> {

	/**
	 * Returns every row whose dr column is 0, unsorted and unpaged, so the list grows with the
	 * table.
	 */
	@Select("select * from ejc_profinance_odd_allocation where dr = 0")
	List<OddAllocationEntity> queryAllData();
}
