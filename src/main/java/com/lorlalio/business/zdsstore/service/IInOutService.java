/*
 * Service contract for in/out records that offers a paged wrapper query and a lookup by flow ids.
 */
package com.lorlalio.business.zdsstore.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdsstore.bean.InOutEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @ClassName zds_inout
 * @Description 台账领用出入库记录服务接口
 * @Tips
 */
public interface IInOutService extends IBaseService<InOutEntity> {

    IPage<InOutEntity> queryInOutPageList(Page<InOutEntity> page, QueryWrapper queryWrapper);

    /**
     * The argument is named flowIdList here, while the mapper query of the same name takes a list
     * bound as ids.
     */
    List<InOutEntity> queryInOutList(List<Long> flowIdList);
}
