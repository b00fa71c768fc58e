/*
 * MyBatis mapper for OddFeeEntity, adding two raw SQL reads on ejc_profinance_odd_fee.
 */
package com.lorlalio.business.profinance.odd.mapper;

import com.lorlalio.business.profinance.odd.bean.OddFeeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface OddFeeMapper extends BaseCrudMapper<OddFeeEntity> {

	/**
	 * All rows whose dr column is 0, in no set order.
	 */
	@Select("select * from ejc_profinance_odd_fee where dr = 0")
	List<OddFeeEntity> queryAllData();

	/**
	 * Same dr filter, narrowed further to rows whose bill_state is 1 or 3.
	 */
	@Select("select * from ejc_profinance_odd_fee where dr = 0 and bill_state in (1,3)")
    List<OddFeeEntity> queryCommitData();
}
