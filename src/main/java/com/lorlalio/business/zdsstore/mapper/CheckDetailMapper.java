/*
 * MyBatis mapper for CheckDetailEntity that adds one delete keyed by the parent check id.
 */
package com.lorlalio.business.zdsstore.mapper;

import com.lorlalio.business.zdsstore.bean.CheckDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @ClassName zds_check
 * @Description 盘点信息详情模型
 * @Tips
 */
@Mapper
public interface CheckDetailMapper extends BaseCrudMapper<CheckDetailEntity> {

    /**
     * Deletes the detail rows for checkId, which is the name the statement binds.
     */
    void delByCheckId(@Param("checkId") Long checkId);
}
