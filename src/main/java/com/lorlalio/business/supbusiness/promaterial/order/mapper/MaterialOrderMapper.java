/*
 * MyBatis mapper for order rows, extending BaseCrudMapper with a raw SQL delete by id.
 */
package com.lorlalio.business.supbusiness.promaterial.order.mapper;

import com.lorlalio.business.supbusiness.promaterial.order.bean.MaterialOrderEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialOrderMapper extends BaseCrudMapper<MaterialOrderEntity> {

    /**
     * Deletes the rows whose id equals the argument; MyBatis maps the affected count to Boolean,
     * true only if something was removed.
     */
    @Delete("delete from ejc_promaterial_order where id = #{id} ")
    Boolean deleteOrder(Long id);
}
