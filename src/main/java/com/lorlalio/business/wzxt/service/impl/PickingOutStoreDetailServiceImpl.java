/*
 * Serves a paged query of detail rows by passing a search code to a custom mapper query and
 * wrapping the list it returns in a MyBatis-Plus page.
 */
package com.lorlalio.business.wzxt.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.wzxt.bean.PickingOutStoreDetailEntity;
import com.lorlalio.business.wzxt.mapper.PickingOutStoreDetailMapper;
import com.lorlalio.business.wzxt.service.IPickingOutStoreDetailService;
import com.lorlalio.business.wzxt.vo.CheckDetailVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("pickingOutStoreDetailService")
public class PickingOutStoreDetailServiceImpl extends BaseServiceImpl<PickingOutStoreDetailMapper, PickingOutStoreDetailEntity> implements IPickingOutStoreDetailService {

    /**
     * Check detail rows matching the code or name, with the quantity still left to pick.
     */
    @Override
    public IPage<CheckDetailVO> queryNumPageData(String nSpaceCode, Integer pageNo, Integer pageSize) {
        // MyBatis-Plus page numbers start at 1, so pageNo 1 with pageSize 20 asks for rows 1 to
        // 20.
        IPage<CheckDetailVO> page = new Page<>(pageNo, pageSize);
        // The page goes to the mapper to limit the query, and the returned list becomes its
        // records.
        page.setRecords(baseMapper.queryNumPageData(nSpaceCode, page));
        return page;
    }
}
