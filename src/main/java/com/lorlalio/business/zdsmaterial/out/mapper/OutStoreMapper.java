/*
 * Mapper for out-store bills, adding one hard delete to the base CRUD methods.
 */
package com.lorlalio.business.zdsmaterial.out.mapper;

import com.lorlalio.business.zdsmaterial.out.bean.OutStoreEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutStoreMapper  extends BaseCrudMapper<OutStoreEntity> {

    /**
     * Two statements in one call remove the header by id and then every sub row whose out_store_id
     * matches. Running both needs a JDBC connection that accepts several statements per call, such
     * as MySQL with allowMultiQueries.
     */
    @Delete("delete from ejc_material_out_store where id = #{id}; delete from ejc_material_out_store_sub where out_store_id = #{id}")
    public Boolean deleteOutStore(Long id);
}
