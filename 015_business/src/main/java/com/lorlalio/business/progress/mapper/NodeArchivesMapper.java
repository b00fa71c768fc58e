/*
 * MyBatis mapper for NodeArchivesEntity that inherits CRUD and adds two String lookups, one by
 * parent id and one by tenant and parent code.
 */
package com.lorlalio.business.progress.mapper;

import com.lorlalio.business.progress.bean.NodeArchivesEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface NodeArchivesMapper extends BaseCrudMapper<NodeArchivesEntity> {

    String getPcode(@Param("pid") Long pid);

    /**
     * pcode is taken as a String, so a caller can pass the result of getPcode straight in.
     */
    String getMaxCode(@Param("tenantid") Long tenantid, @Param("pcode") String pcode, @Param("length") int length);
}
