/*
 * MyBatis mapper for InOutEntity that adds a paged wrapper query and a lookup by a list of ids.
 */
package com.lorlalio.business.zdsstore.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdsstore.bean.InOutEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @ClassName zds_in_out
 * @Description 台账领用出入库记录模型
 * @Tips
 */
@Mapper
public interface InOutMapper extends BaseCrudMapper<InOutEntity> {

    /**
     * Page comes first so that the pagination plugin applies, and the conditions arrive through
     * the wrapper bound as ew.
     */
    IPage<InOutEntity> queryInOutPageList(Page<InOutEntity> page, @Param("ew") QueryWrapper queryWrapper);

    /**
     * The id list is bound by the name ids for the statement to iterate.
     */
    List<InOutEntity> queryInOutList(@Param("ids") List<Long> ids);

}
