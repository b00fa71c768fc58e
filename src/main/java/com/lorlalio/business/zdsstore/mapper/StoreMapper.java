/*
 * MyBatis mapper for StoreEntity that adds one unpaged list query.
 */
package com.lorlalio.business.zdsstore.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsstore.bean.StoreEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @ClassName zds_store
 * @Description 仓库管理模型
 * @Tips
 */
@Mapper
public interface StoreMapper extends BaseCrudMapper<StoreEntity> {

    /**
     * There is no Page argument, so the pagination plugin does not limit this query, and its
     * conditions come from the wrapper bound as ew.
     */
    List<StoreEntity> queryStoreList(@Param("ew")QueryWrapper queryWrapper);

}
