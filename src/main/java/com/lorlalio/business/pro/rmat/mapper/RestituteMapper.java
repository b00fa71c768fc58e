/*
 * MyBatis mapper for RestituteEntity that keeps the BaseCrudMapper operations and adds a delete by
 * id that also removes child rows.
 */
package com.lorlalio.business.pro.rmat.mapper;

import com.lorlalio.business.pro.rmat.bean.RestituteEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface RestituteMapper extends BaseCrudMapper<RestituteEntity> {

    /**
     * This is a MySQL multi-table delete: the LEFT JOINs let the restitute row go even when it has
     * no detail, maintain or scrap rows. A Boolean result is true when any row was deleted.
     */
    @Delete("DELETE m,s,t,y FROM ejc_prormat_restitute m LEFT JOIN ejc_prormat_restitute_detail s ON m.id = s.restitute_id LEFT JOIN ejc_prormat_restitute_maintain t ON m.id = t.restitute_id LEFT JOIN ejc_prormat_restitute_scrap y ON m.id = y.restitute_id WHERE m.id = #{id}")
    Boolean delById(@Param("id") Long id);
}
