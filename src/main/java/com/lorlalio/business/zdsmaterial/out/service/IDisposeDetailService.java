/*
 * Service contract for disposal details. The three query methods take the same arguments as the
 * matching DisposeDetailMapper statements.
 */
package com.lorlalio.business.zdsmaterial.out.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.out.bean.DisposeDetailEntity;
import com.lorlalio.business.zdsmaterial.out.vo.DisposeDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface IDisposeDetailService extends IBaseService<DisposeDetailEntity> {
    public List<DisposeDetailVO> getMaterialDetail(@Param("ew") QueryWrapper wrapper);

    /**
     * ids is a comma-separated list of material ids, matching the split done in the mapper SQL.
     */
    public List<DisposeDetailVO> getDisposeDetail(String ids,@Param("ew") QueryWrapper wrapper);

    public List<DisposeDetailVO> getDisposeDetails(String ids, Long id);

    /**
     * Returns the detail entities grouped into lists, keyed by a Long for each id in the given
     * list.
     */
    public Map<Long, List<DisposeDetailEntity>> getAllBySettleIds(List<Long> billIds);

    public List<Long> getDispostIdsByCategoryIds(List<Long> categoryIds);
}
