/*
 * MyBatis mapper for material-issue headers that inherits the shared CRUD methods and adds one
 * delete covering both the header and its detail rows.
 */
package com.lorlalio.business.supbusiness.promaterial.out.mapper;

import com.lorlalio.business.supbusiness.promaterial.out.bean.OutStoreEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

/**
 * 领料出库表
 **/
@Mapper
public interface OutStoreMapper extends BaseCrudMapper<OutStoreEntity> {

    /**
     * Both statements bind the same id: the header row by its id, and the detail rows by
     * out_store_id.
     */
    @Delete("delete from ejc_promaterial_out_store where id = #{id}; delete from ejc_promaterial_out_store_sub where out_store_id = #{id}")
    Boolean deleteOutStore(Long id);
}
