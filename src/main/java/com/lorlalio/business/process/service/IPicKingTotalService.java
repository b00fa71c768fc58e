/*
 * Service contract for PicKingTotalEntity adding a summary list for a project and contract, backed
 * by PicKingTotalMapper.totalSumList, and a deletion keyed by picking id.
 */
package com.lorlalio.business.process.service;

import com.lorlalio.business.process.bean.PicKingTotalEntity;
import com.lorlalio.business.process.vo.PicKingTotalVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 领料/退料汇总表 服务类
 * </p>
 *
 */
public interface IPicKingTotalService extends IBaseService<PicKingTotalEntity> {

    List<PicKingTotalVO> totalSumList(Long projectId, Long contractId);

    void deleteByPickingId(Long id);
}
