/*
 * Service over the picking total rows. It has one summary query for a contract, delegated to the
 * mapper, and one bulk delete of a picking bill's rows.
 */
package com.lorlalio.business.process.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.process.bean.PicKingTotalEntity;
import com.lorlalio.business.process.mapper.PicKingTotalMapper;
import com.lorlalio.business.process.service.IPicKingTotalService;
import com.lorlalio.business.process.vo.PicKingTotalVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 领料/退料汇总
 */
@Service("picKingTotalService")
public class PicKingTotalServiceImpl extends BaseServiceImpl<PicKingTotalMapper, PicKingTotalEntity> implements IPicKingTotalService {

    @Autowired
    private PicKingTotalMapper picKingTotalMapper;

    /**
     * 合同已生效领料单的汇总，按材料合计（调用方先传合同，再传项目）
     */
    @Override
    public List<PicKingTotalVO> totalSumList(Long contractId, Long projectId) {
        // The mapper's query does the summing. This method only forwards the two ids in the same
        // order.
        return picKingTotalMapper.totalSumList(contractId, projectId);
    }

    @Override
    public void deleteByPickingId(Long id) {
        // Deletes every total row whose picking_id equals the given id. Matching no rows raises no
        // exception here.
        super.remove(new QueryWrapper<PicKingTotalEntity>().eq("picking_id", id));
    }
}
