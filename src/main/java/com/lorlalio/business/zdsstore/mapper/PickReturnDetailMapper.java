/*
 * MyBatis mapper for PickReturnDetailEntity that adds a delete keyed by the parent return id.
 */
package com.lorlalio.business.zdsstore.mapper;

import com.lorlalio.business.zdsstore.bean.PickReturnDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @ClassName zds_pick_return_detail
 * @Description 人材机退货执行表明细模型
 * @Tips
 */
@Mapper
public interface PickReturnDetailMapper extends BaseCrudMapper<PickReturnDetailEntity> {

    /**
     * Deletes the detail rows whose parent is returnId, bound under that name.
     */
    void deleteByPickReturnId(@Param("returnId") Long returnId);
}
