/*
 * Mapper for notice supplier rows. It adds a single-column state update to the inherited CRUD
 * methods.
 */
package com.lorlalio.business.tender.prosub.mapper;

import com.lorlalio.business.tender.prosub.bean.ProsubNoticeSupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Update;

/**
 * @ClassName ProsubNoticeSupplierMapper
 * @Description 分包开标投标单位Mapper
 **/
@Mapper
public interface ProsubNoticeSupplierMapper extends BaseCrudMapper<ProsubNoticeSupplierEntity> {

	/**
	 * Sets state to 1 for one row by id and leaves every other column alone. MyBatis maps the
	 * affected-row count to the Boolean, so an unknown id yields false.
	 */
	@Update("UPDATE ejc_tender_prosub_notice_supplier SET state = 1 WHERE id = #{id} ")
	Boolean updateState(Long id);
}
