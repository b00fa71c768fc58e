/*
 * Reads a picking bill's stock detail rows, split by the return_store_flag column into rows with
 * value 0 and rows with value 1; the picking service calls both lookups to fill a bill's outList
 * and exitList.
 */
package com.lorlalio.business.supbusiness.prosub.process.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.supbusiness.prosub.process.bean.PicKingStoreEntity;
import com.lorlalio.business.supbusiness.prosub.process.mapper.PickingStoreMapper;
import com.lorlalio.business.supbusiness.prosub.process.service.IPickingStoreService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 劳务用工管理-领料出入库明细表 服务实现类
 * </p>
 *
 */
@Service("picKingStoreService")
public class PickingStoreServiceImpl extends BaseServiceImpl<PickingStoreMapper, PicKingStoreEntity> implements IPickingStoreService {

    /**
     * Rows of the given picking_id whose return_store_flag is 0; these fill outList in
     * getBySourceId.
     */
    @Override
    public List<PicKingStoreEntity> queryListByMeasureIdO(Long pickingId) {
        QueryWrapper<PicKingStoreEntity> query = new QueryWrapper<>();
        query.eq("picking_id", pickingId);
        query.eq("return_store_flag", 0);
        return super.list(query);
    }

    /**
     * Same filter with return_store_flag 1, filling exitList; rows with any other flag value are
     * returned by neither lookup.
     */
    @Override
    public List<PicKingStoreEntity> queryListByMeasureIdE(Long pickingId) {
        QueryWrapper<PicKingStoreEntity> query = new QueryWrapper<>();
        query.eq("picking_id", pickingId);
        query.eq("return_store_flag", 1);
        return super.list(query);
    }

}
