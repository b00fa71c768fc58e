/*
 * MyBatis mapper for SupplierEntity that adds two statements to BaseCrudMapper: one reads a list
 * of SupplierVO rows, and one writes a sync flag for a single id.
 */
package com.lorlalio.business.zdssupplier.sub.mapper;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierEntity;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SupplierMapper extends BaseCrudMapper<SupplierEntity> {

    List<SupplierVO> getSyncList();
    void updateSyncResult(@Param("id")Long id, @Param("syncFlag")String syncFlag);
}
