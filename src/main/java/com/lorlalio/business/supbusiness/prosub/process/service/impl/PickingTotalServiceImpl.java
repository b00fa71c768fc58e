/*
 * Lists the total rows that belong to one picking bill, which the picking service attaches to the
 * bill as its totalList.
 */
package com.lorlalio.business.supbusiness.prosub.process.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.supbusiness.prosub.process.bean.PicKingTotalEntity;
import com.lorlalio.business.supbusiness.prosub.process.mapper.PickingTotalMapper;
import com.lorlalio.business.supbusiness.prosub.process.service.IPickingTotalService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 分包管理-领料结算合计表 服务实现类
 * </p>
 *
 */
@Service("picKingTotalService")
public class PickingTotalServiceImpl extends BaseServiceImpl<PickingTotalMapper, PicKingTotalEntity> implements IPickingTotalService {

    /**
     * Every total row with this picking_id, with no further filter; the picking service attaches
     * the result only when it is non-empty.
     */
    @Override
    public List<PicKingTotalEntity> queryListByMeasureId(Long pickingId) {
        QueryWrapper<PicKingTotalEntity> query = new QueryWrapper<>();
        query.eq("picking_id", pickingId);
        return super.list(query);
    }
}
