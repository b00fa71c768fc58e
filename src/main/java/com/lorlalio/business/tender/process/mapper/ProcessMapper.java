/*
 * MyBatis mapper for ejc_tender_process, adding one count query to the inherited CRUD methods.
 */
package com.lorlalio.business.tender.process.mapper;

import com.lorlalio.business.tender.process.bean.ProcessEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface ProcessMapper extends BaseCrudMapper<ProcessEntity> {

	/**
	 * Returns 0, not null, when no row matches both the bill_id and dr = 0.
	 */
	@Select(value = "select count(0) from ejc_tender_process where bill_id = #{id}  and dr = 0")
	Integer selectByBillId(Long id);

}
