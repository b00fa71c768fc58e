/*
 * Upserts the award announcement of a notice: it copies the VO into an entity, finds the stored
 * row by source_id alone and reuses its id, or null, before saveOrUpdate.
 */
package com.lorlalio.business.supbid.win.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.supbid.win.bean.WinEntity;
import com.lorlalio.business.supbid.win.mapper.WinMapper;
import com.lorlalio.business.supbid.win.service.IWinService;
import com.lorlalio.business.supbid.win.vo.WinVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("winService")
public class WinServiceImpl extends BaseServiceImpl<WinMapper, WinEntity> implements IWinService {

    @Override
    public Boolean saveWin(WinVO winVO) {
        WinEntity entity = BeanMapper.map(winVO, WinEntity.class);
        WinEntity stored = getOne(new QueryWrapper<WinEntity>().eq("source_id", winVO.getSourceId()), false);
        // Overwrites any id the mapping copied from the VO, so the caller cannot aim the save at
        // another row.
        entity.setId(stored == null ? null : stored.getId());
        return saveOrUpdate(entity, false);
    }
}
