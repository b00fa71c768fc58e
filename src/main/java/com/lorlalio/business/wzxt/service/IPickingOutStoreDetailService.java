/*
 * Declares the picking out-store detail service over PickingOutStoreDetailEntity, plus one paged
 * query keyed by nSpaceCode that takes its page number and size as plain Integers and returns
 * CheckDetailVO rows.
 */
package com.lorlalio.business.wzxt.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.wzxt.bean.PickingOutStoreDetailEntity;
import com.lorlalio.business.wzxt.vo.CheckDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPickingOutStoreDetailService extends IBaseService<PickingOutStoreDetailEntity> {
    /**
     * 按编码分页查询数量数据
     */
    IPage<CheckDetailVO> queryNumPageData(String nSpaceCode, Integer pageNo, Integer pageSize);
}
