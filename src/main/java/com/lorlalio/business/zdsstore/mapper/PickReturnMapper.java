/*
 * MyBatis mapper for PickReturnEntity that adds one delete by return id.
 */
package com.lorlalio.business.zdsstore.mapper;

import com.lorlalio.business.zdsstore.bean.PickReturnEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @ClassName zds_pick_return
 * @Description 人材机退货执行表模型
 * @Tips
 */
@Mapper
public interface PickReturnMapper extends BaseCrudMapper<PickReturnEntity> {

    /**
     * This method has the same name and the same returnId binding as the delete in the detail
     * mapper, so the two are told apart only by their mapper.
     */
    void deleteByPickReturnId(@Param("returnId") Long returnId);
}
