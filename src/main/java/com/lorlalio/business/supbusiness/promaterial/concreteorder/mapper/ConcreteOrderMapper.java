/*
 * MyBatis mapper for concrete order header rows, adding a direct SQL delete by primary key to
 * BaseCrudMapper's generic CRUD.
 */
package com.lorlalio.business.supbusiness.promaterial.concreteorder.mapper;

import com.lorlalio.business.supbusiness.promaterial.concreteorder.bean.ConcreteOrderEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: ConcreteOrderMapper
 */
@Mapper
public interface ConcreteOrderMapper extends BaseCrudMapper<ConcreteOrderEntity> {

	/**
	 * MyBatis yields true only if a row matched; detail rows are not deleted here.
	 */
	@Delete("delete from ejc_promaterial_concrete_order where id = #{id} ")
	Boolean deleteOrder(Long id);

}
