/*
 * MyBatis mapper for attachment records that adds one list query to the inherited CRUD operations,
 * taking its filter values from a map built by the caller.
 */
package com.lorlalio.business.ztpccom.mapper;

import com.lorlalio.business.ztpccom.bean.AttachmentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface AttachmentMapper extends BaseCrudMapper<AttachmentEntity> {

    /**
     * The map is bound under the name "params", so the mapped statement reads its entries as
     * params.key.
     */
    List<AttachmentEntity> selectBySourceId(@Param("params") Map<String, Object> params);
}
