/*
 * Loads one plan history version and its detail rows for display. Each query method reads the
 * history header, maps it onto a PlanVO, then fetches that header's detail rows through the
 * injected detail service, keeping only node levels 1 and 2 and leaving out the 终止项 change type.
 * The rows are rekeyed by totalBid, marked "edit", converted to PlanDetailVO, sorted by their
 * dotted detailIndex, and attached either as a flat list or as a tree built by TreeNodeBUtil.
 * queryDetail finds the header by change id and lets the caller choose the shape;
 * queryDetailHistory finds it by primary key and always returns a tree.
 */
package com.lorlalio.business.promaterial.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.promaterial.plan.bean.PlanHistoryDetailEntity;
import com.lorlalio.business.promaterial.plan.bean.PlanHistoryEntity;
import com.lorlalio.business.promaterial.plan.enums.ChangeTypeEnum;
import com.lorlalio.business.promaterial.plan.mapper.PlanHistoryMapper;
import com.lorlalio.business.promaterial.plan.service.IPlanHistoryDetailService;
import com.lorlalio.business.promaterial.plan.service.IPlanHistoryService;
import com.lorlalio.business.promaterial.plan.vo.PlanDetailVO;
import com.lorlalio.business.promaterial.plan.vo.PlanVO;
import com.lorlalio.business.promaterial.utils.TreeNodeBUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 计划历史版本实现类
 *
 */
@Service("planHistoryService")
public class PlanHistoryServiceImpl extends BaseServiceImpl<PlanHistoryMapper, PlanHistoryEntity> implements IPlanHistoryService {

    /**
     * Detail-row service that both query methods use to list the rows belonging to a history
     * header.
     */
    @Autowired
    private IPlanHistoryDetailService planHistoryDetailService;

    /**
     * 查询详情信息
     * @param id 变更单据id
     * @param detailHasChildren 列表数据是否需要返回父子关系
     * @return 单据信息
     */
    @Override
    public PlanVO queryDetail(Long id, boolean detailHasChildren) {
        // The header is matched on changeId rather than on its own id, so the argument is a change
        // bill id. A matching row must exist, because its id is read directly when the detail
        // query is built.
        LambdaQueryWrapper<PlanHistoryEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(PlanHistoryEntity::getChangeId, id);
        PlanHistoryEntity historyEntity = super.getOne(lambda);
        PlanVO totalPlanVO = BeanMapper.map(historyEntity, PlanVO.class);
        //查询主表下的明细数据
        LambdaQueryWrapper<PlanHistoryDetailEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(PlanHistoryDetailEntity::getHistoryId, historyEntity.getId());
        // Rows carrying the 终止项 change-type code are excluded, and only node levels 1 and 2 are
        // kept, so deeper levels never reach the result.
        wrapper.ne(PlanHistoryDetailEntity::getChangeType, ChangeTypeEnum.终止项.getCode());
        wrapper.in(PlanHistoryDetailEntity::getNodeLevel, 1, 2);
        List<PlanHistoryDetailEntity> detailEntityList = planHistoryDetailService.list(wrapper);
        if (CollectionUtils.isNotEmpty(detailEntityList)) {
            for (PlanHistoryDetailEntity cdEntity : detailEntityList) {
                // tid, id and tpid are rewritten before mapping, so the PlanDetailVO copies carry
                // totalBid-based keys and parent ids as text. A row whose parentId is null or not
                // positive gets an empty tpid.
                cdEntity.setTid(cdEntity.getTotalBid().toString());
                cdEntity.setId(cdEntity.getTotalBid());
                cdEntity.setTpid(cdEntity.getParentId() != null && cdEntity.getParentId() > 0L ? cdEntity.getParentId().toString() : "");
                cdEntity.setRowState("edit");
            }

            //处理明细
            List<PlanDetailVO> resultMapList = BeanMapper.mapList(detailEntityList, PlanDetailVO.class);
            // Compares detailIndex values segment by segment as numbers and treats a missing
            // segment in the shorter index as 0. For example, "1.2" sorts before "1.10" because 2
            // < 10, while "1" and "1.0" compare equal. A segment that is not numeric makes
            // Integer.parseInt throw NumberFormatException.
            resultMapList.sort((o1, o2) -> {
                String[] preArrs = o1.getDetailIndex().split("\\.");
                String[] sufArrs = o2.getDetailIndex().split("\\.");
                int len = preArrs.length > sufArrs.length ? preArrs.length : sufArrs.length;
                for (int i = 0; i < len; i++) {
                    int preNum = 0;
                    int sufNum = 0;
                    if (i < preArrs.length) {
                        preNum = Integer.parseInt(preArrs[i]);
                    }
                    if (i < sufArrs.length) {
                        sufNum = Integer.parseInt(sufArrs[i]);
                    }
                    if (preNum > sufNum) {
                        return 1;
                    } else if (preNum < sufNum) {
                        return -1;
                    }
                }
                return 0;
            });
            // When true, the sorted rows are nested by TreeNodeBUtil.buildTree; when false, the
            // same sorted rows are returned as a flat list.
            if (detailHasChildren) {
                totalPlanVO.setDetailList(TreeNodeBUtil.buildTree(resultMapList));
            } else {
                totalPlanVO.setDetailList(resultMapList);
            }
        }
        // When no detail rows match, detailList keeps whatever value the header mapping gave it.
        return totalPlanVO;
    }

    /**
     * Runs the same detail pipeline as queryDetail, but loads the header by its primary key
     * through selectById, and always returns the rows as a tree.
     */
    @Override
    public PlanVO queryDetailHistory(Long id) {
        PlanHistoryEntity historyEntity = super.selectById(id);
        PlanVO totalPlanVO = BeanMapper.map(historyEntity, PlanVO.class);
        //查询主表下的明细数据
        LambdaQueryWrapper<PlanHistoryDetailEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(PlanHistoryDetailEntity::getHistoryId, historyEntity.getId());
        wrapper.ne(PlanHistoryDetailEntity::getChangeType, ChangeTypeEnum.终止项.getCode());
        wrapper.in(PlanHistoryDetailEntity::getNodeLevel, 1, 2);
        List<PlanHistoryDetailEntity> detailEntityList = planHistoryDetailService.list(wrapper);
        if (CollectionUtils.isNotEmpty(detailEntityList)) {
            for (PlanHistoryDetailEntity cdEntity : detailEntityList) {
                cdEntity.setTid(cdEntity.getTotalBid().toString());
                cdEntity.setId(cdEntity.getTotalBid());
                cdEntity.setTpid(cdEntity.getParentId() != null && cdEntity.getParentId() > 0L ? cdEntity.getParentId().toString() : "");
                cdEntity.setRowState("edit");
            }

            //处理明细
            List<PlanDetailVO> resultMapList = BeanMapper.mapList(detailEntityList, PlanDetailVO.class);
            // Uses the same numeric dotted-index ordering as queryDetail, so "1.2" comes before
            // "1.10".
            resultMapList.sort((o1, o2) -> {
                String[] preArrs = o1.getDetailIndex().split("\\.");
                String[] sufArrs = o2.getDetailIndex().split("\\.");
                int len = preArrs.length > sufArrs.length ? preArrs.length : sufArrs.length;
                for (int i = 0; i < len; i++) {
                    int preNum = 0;
                    int sufNum = 0;
                    if (i < preArrs.length) {
                        preNum = Integer.parseInt(preArrs[i]);
                    }
                    if (i < sufArrs.length) {
                        sufNum = Integer.parseInt(sufArrs[i]);
                    }
                    if (preNum > sufNum) {
                        return 1;
                    } else if (preNum < sufNum) {
                        return -1;
                    }
                }
                return 0;
            });
            totalPlanVO.setDetailList(TreeNodeBUtil.buildTree(resultMapList));
        }
        return totalPlanVO;
    }
}
