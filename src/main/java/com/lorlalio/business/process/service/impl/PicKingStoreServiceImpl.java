/*
 * Service for picking store rows on the BaseServiceImpl template, adding a delete of all the rows
 * tied to one picking.
 */
package com.lorlalio.business.process.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.process.bean.PicKingStoreEntity;
import com.lorlalio.business.process.mapper.PicKingStoreMapper;
import com.lorlalio.business.process.service.IPicKingStoreService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("picKingStoreService")
public class PicKingStoreServiceImpl extends BaseServiceImpl<PicKingStoreMapper, PicKingStoreEntity> implements IPicKingStoreService {

    @Override
    public void deleteByPickingId(Long id) {
        UpdateWrapper<PicKingStoreEntity> updateWrapper = new UpdateWrapper<>();
        // Matches on the picking_id column rather than the primary key, so every store row of that
        // picking is removed in one call.
        updateWrapper.eq("picking_id", id);
        super.remove(updateWrapper);
    }
}
