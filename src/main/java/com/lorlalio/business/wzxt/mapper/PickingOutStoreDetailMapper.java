/*
 * MyBatis mapper for PickingOutStoreDetailEntity that adds one paged lookup to the inherited CRUD
 * operations.
 */
package com.lorlalio.business.wzxt.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.wzxt.bean.PickingOutStoreDetailEntity;
import com.lorlalio.business.wzxt.vo.CheckDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description 领料信息mapper接口
 */
@Mapper
public interface PickingOutStoreDetailMapper extends BaseCrudMapper<PickingOutStoreDetailEntity> {

    /**
     * Both arguments are bound by name, "searchText" and "page". The rows come back as
     * CheckDetailVO, not as the mapper's own entity type.
     */
    List<CheckDetailVO> queryNumPageData(@Param("searchText")String searchText, @Param("page")IPage<CheckDetailVO> page);
}
