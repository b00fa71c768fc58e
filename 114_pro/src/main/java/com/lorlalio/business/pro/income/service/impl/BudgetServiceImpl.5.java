package com.lorlalio.business.pro.income.service.impl;
import com.lorlalio.business.pro.income.bean.BudgetCostEntity;
import com.lorlalio.business.pro.income.bean.BudgetDetailEntity;
import com.lorlalio.business.pro.income.bean.BudgetEntity;
import com.lorlalio.business.pro.income.bean.BudgetFeeEntity;
import com.lorlalio.business.pro.income.bean.BudgetMeasureEntity;
import com.lorlalio.business.pro.income.bean.BudgetOtherEntity;
import com.lorlalio.business.pro.income.bean.BudgetSubEntity;
import com.lorlalio.business.pro.income.enums.ExcelDetailTypeEnum;
import com.lorlalio.business.pro.income.mapper.BudgetMapper;
import com.lorlalio.business.pro.income.service.IBudgetCostService;
import com.lorlalio.business.pro.income.service.IBudgetDetailService;
import com.lorlalio.business.pro.income.service.IBudgetFeeService;
import com.lorlalio.business.pro.income.service.IBudgetMeasureService;
import com.lorlalio.business.pro.income.service.IBudgetOtherService;
import com.lorlalio.business.pro.income.service.IBudgetService;
import com.lorlalio.business.pro.income.service.IBudgetSubService;
import com.lorlalio.business.pro.income.utils.MathUtil;
import com.lorlalio.business.pro.income.vo.BudgetCostVO;
import com.lorlalio.business.pro.income.vo.BudgetDetailVO;
import com.lorlalio.business.pro.income.vo.BudgetFeeVO;
import com.lorlalio.business.pro.income.vo.BudgetMeasureVO;
import com.lorlalio.business.pro.income.vo.BudgetOtherVO;
import com.lorlalio.business.pro.income.vo.BudgetSubVO;
import com.lorlalio.business.pro.income.vo.BudgetVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Writes the child tables of a budget. Each incoming row's rowState decides whether it is inserted
 * or updated, deleted, or skipped.
 */
@Service("budgetService")
public class BudgetServiceImpl extends BaseServiceImpl<BudgetMapper, BudgetEntity> implements IBudgetService {


    @Autowired
    private IBudgetSubService budgetSubService;

    @Autowired
    private IBudgetMeasureService budgetMeasureService;

    @Autowired
    private IBudgetOtherService budgetOtherService;

    @Autowired
    private IBudgetFeeService budgetFeeService;

    @Autowired
    private IBudgetCostService budgetCostService;

    @Autowired
    private IBudgetDetailService budgetDetailService;

    /**
     * 单位工程
     */
    private void detailInfo(BudgetVO saveorUpdateVO, Long budgetId) {
        // Saves the sub, measure, other and fee sections before any detail row, because detail
        // rows need section ids for budgetBid. Every detail row from all four sections is saved in
        // one batch at the end, and every detail deletion is removed at the end.
        List<BudgetDetailEntity> saveOrUpldates = new ArrayList<>();
        List<Long> deleteIds = new ArrayList<>();
        Map<String, Long> idMap = new HashMap<>();
        Map<String, Long> detailIdMap = new HashMap<>();
        // 定额单价构成按照父行定额含量与子明细含量相乘得到
        Map<String, BigDecimal> parentContent = new HashMap<>();
        //部位明细表
        List<BudgetSubVO> detailsVos = saveorUpdateVO.getSubVos();
        List<BudgetSubEntity> saveOrUpldates1 = new ArrayList<>();
        List<Long> deleteIds1 = new ArrayList<>();
        for (BudgetSubVO detailsVo : detailsVos) {
            // A rowState other than add, edit or del leaves the row and its details untouched.
            if("add".equals(detailsVo.getRowState())){
                BudgetSubEntity details = BeanMapper.map(detailsVo, BudgetSubEntity.class);
                details.setBudgetId(budgetId);
                saveOrUpldates1.add(details);
                // A new section row always sends its details as new rows as well. Their budgetBid
                // is filled in only after the section is saved.
                List<BudgetDetailEntity> budgetDetailEntities = BeanMapper.mapList(detailsVo.getDetailVos(), BudgetDetailEntity.class);
                for(BudgetDetailEntity bde : budgetDetailEntities){
                    bde.setBudgetId(budgetId);
                    bde.setTbid(details.getTid());
                    if(ExcelDetailTypeEnum.定额.getCode().equals(bde.getDetailItemType())){
                        // Quota rows copy their detailContent into content. The other and fee
                        // sections never do this.
                        bde.setContent(bde.getDetailContent());
                    }
                    saveOrUpldates.add(bde);
                }
            }else if("edit".equals(detailsVo.getRowState())){
                // An edited row keeps whatever budgetId its VO carries. Only added rows get
                // budgetId set here.
                BudgetSubEntity details = BeanMapper.map(detailsVo, BudgetSubEntity.class);
                saveOrUpldates1.add(details);
                List<BudgetDetailVO> detailVOList = detailsVo.getDetailVos();
                if(detailVOList != null && detailVOList.size() > 0){
                    List<BudgetDetailEntity> budgetDetailEntities = BeanMapper.mapList(detailVOList, BudgetDetailEntity.class);
                    for(BudgetDetailEntity bde : budgetDetailEntities){
                        // A row marked del inside an edited parent is only queued for deletion and
                        // is not saved.
                        if ( "del".equals(bde.getRowState()) ) {
                            deleteIds.add(bde.getId());
                            continue;
                        }
                        bde.setBudgetId(budgetId);
                        // This budgetBid is replaced later from idMap by tbid.
                        bde.setBudgetBid(details.getId());
                        bde.setTbid(details.getTid());
                        if(ExcelDetailTypeEnum.定额.getCode().equals(bde.getDetailItemType())){
                            bde.setContent(bde.getDetailContent());
                        }
                        saveOrUpldates.add(bde);
                    }
                }

            }else if("del".equals(detailsVo.getRowState())){
                deleteIds1.add(detailsVo.getId());
                List<BudgetDetailVO> budgetDetailVos = detailsVo.getDetailVos();
                // A deleted parent must carry a non-null detail list, or this loop throws
                // NullPointerException. Only rows with a positive id are queued, because rows
                // never saved have nothing to remove.
                for(BudgetDetailVO bdv : budgetDetailVos){
                    if(bdv.getId() != null && bdv.getId() > 0){
                        deleteIds.add(bdv.getId());
                    }
                }
            }
        }
        if (saveOrUpldates1.size() > 0) {
            // The first save assigns ids to new rows. Parent links can only be resolved after
            // that, so the second save below is what stores parentId. The batch size equals the
            // list size, so each save goes out as one batch.
            budgetSubService.saveOrUpdateBatch(saveOrUpldates1, saveOrUpldates1.size(), false);
            for (BudgetSubEntity cdEntity : saveOrUpldates1) {
                // idMap keeps the entries of every earlier section. A tpid or tbid may therefore
                // resolve to a row of another section, and a tid repeated across sections keeps
                // the later id.
                idMap.put(cdEntity.getTid(), cdEntity.getId());
            }
            for (BudgetSubEntity cdEntity : saveOrUpldates1) {
                // The parent must be saved in this call, in this section or an earlier one. A tpid
                // that is not found sets parentId to null on the entity.
                if (StringUtils.isNotEmpty(cdEntity.getTpid())) {
                    cdEntity.setParentId(idMap.get(cdEntity.getTpid()));
                }
            }
            budgetSubService.saveOrUpdateBatch(saveOrUpldates1, saveOrUpldates1.size(), false);
        }
        if (deleteIds1.size() > 0) {
            // Section rows are removed only after the saves. Their detail rows are removed later,
            // with the rest of the detail deletions.
            budgetSubService.removeByIds(deleteIds1, false);
        }
        //措施费
        List<BudgetMeasureVO> measureVos = saveorUpdateVO.getMeasureVos();
        List<BudgetMeasureEntity> saveOrUpldates2 = new ArrayList<>();
        List<Long> deleteIds2 = new ArrayList<>();
        for (BudgetMeasureVO detailsVo : measureVos) {
            if("add".equals(detailsVo.getRowState())){
                BudgetMeasureEntity details = BeanMapper.map(detailsVo, BudgetMeasureEntity.class);
                details.setBudgetId(budgetId);
                saveOrUpldates2.add(details);
                List<BudgetDetailEntity> budgetDetailEntities = BeanMapper.mapList(detailsVo.getDetailVos(), BudgetDetailEntity.class);
                for(BudgetDetailEntity bde : budgetDetailEntities){
                    bde.setBudgetId(budgetId);
                    bde.setTbid(details.getTid());
                    if(ExcelDetailTypeEnum.定额.getCode().equals(bde.getDetailItemType())){
                        bde.setContent(bde.getDetailContent());
                    }
                    saveOrUpldates.add(bde);
                }
            }else if("edit".equals(detailsVo.getRowState())){
                BudgetMeasureEntity details = BeanMapper.map(detailsVo, BudgetMeasureEntity.class);
                saveOrUpldates2.add(details);
                List<BudgetDetailVO> detailVOList = detailsVo.getDetailVos();
                if(detailVOList != null && detailVOList.size() > 0){
                    List<BudgetDetailEntity> budgetDetailEntities = BeanMapper.mapList(detailVOList, BudgetDetailEntity.class);
                    for(BudgetDetailEntity bde : budgetDetailEntities){
                        if ( "del".equals(bde.getRowState()) ) {
                            deleteIds.add(bde.getId());
                            continue;
                        }
                        bde.setBudgetId(budgetId);
                        bde.setBudgetBid(details.getId());
                        bde.setTbid(details.getTid());
                        if(ExcelDetailTypeEnum.定额.getCode().equals(bde.getDetailItemType())){
                            bde.setContent(bde.getDetailContent());
                        }
                        saveOrUpldates.add(bde);
                    }
                }

            }else if("del".equals(detailsVo.getRowState())){
                deleteIds2.add(detailsVo.getId());
                List<BudgetDetailVO> budgetDetailVos = detailsVo.getDetailVos();
                for(BudgetDetailVO bdv : budgetDetailVos){
                    if(bdv.getId() != null && bdv.getId() > 0){
                        deleteIds.add(bdv.getId());
                    }
                }
            }
        }
        if (saveOrUpldates2.size() > 0) {
            budgetMeasureService.saveOrUpdateBatch(saveOrUpldates2, saveOrUpldates2.size(), false);
            for (BudgetMeasureEntity cdEntity : saveOrUpldates2) {
                idMap.put(cdEntity.getTid(), cdEntity.getId());
            }
            for (BudgetMeasureEntity cdEntity : saveOrUpldates2) {
                if (StringUtils.isNotEmpty(cdEntity.getTpid())) {
                    cdEntity.setParentId(idMap.get(cdEntity.getTpid()));
                }
            }
            budgetMeasureService.saveOrUpdateBatch(saveOrUpldates2, saveOrUpldates2.size(), false);
        }
        if (deleteIds2.size() > 0) {
            budgetMeasureService.removeByIds(deleteIds2, false);
        }
        //其他项目费
        List<BudgetOtherVO> otherVos = saveorUpdateVO.getOtherVos();
        List<BudgetOtherEntity> saveOrUpldates3 = new ArrayList<>();
        List<Long> deleteIds3 = new ArrayList<>();
        for (BudgetOtherVO detailsVo : otherVos) {
            if("add".equals(detailsVo.getRowState())){
                BudgetOtherEntity details = BeanMapper.map(detailsVo, BudgetOtherEntity.class);
                details.setBudgetId(budgetId);
                saveOrUpldates3.add(details);
                List<BudgetDetailEntity> budgetDetailEntities = BeanMapper.mapList(detailsVo.getDetailVos(), BudgetDetailEntity.class);
                for(BudgetDetailEntity bde : budgetDetailEntities){
                    bde.setBudgetId(budgetId);
                    bde.setTbid(details.getTid());
                    saveOrUpldates.add(bde);
                }
            }else if("edit".equals(detailsVo.getRowState())){
                BudgetOtherEntity details = BeanMapper.map(detailsVo, BudgetOtherEntity.class);
                saveOrUpldates3.add(details);
                List<BudgetDetailVO> detailVOList = detailsVo.getDetailVos();
                if(detailVOList != null && detailVOList.size() > 0){
                    List<BudgetDetailEntity> budgetDetailEntities = BeanMapper.mapList(detailVOList, BudgetDetailEntity.class);
                    for(BudgetDetailEntity bde : budgetDetailEntities){
                        if ( "del".equals(bde.getRowState()) ) {
                            deleteIds.add(bde.getId());
                            continue;
                        }
                        bde.setBudgetId(budgetId);
                        bde.setBudgetBid(details.getId());
                        bde.setTbid(details.getTid());
                        saveOrUpldates.add(bde);
                    }
                }
            }else if("del".equals(detailsVo.getRowState())){
                deleteIds3.add(detailsVo.getId());
                List<BudgetDetailVO> budgetDetailVos = detailsVo.getDetailVos();
                for(BudgetDetailVO bdv : budgetDetailVos){
                    if(bdv.getId() != null && bdv.getId() > 0){
                        deleteIds.add(bdv.getId());
                    }
                }
            }
        }
        if (saveOrUpldates3.size() > 0) {
            budgetOtherService.saveOrUpdateBatch(saveOrUpldates3, saveOrUpldates3.size(), false);
            for (BudgetOtherEntity cdEntity : saveOrUpldates3) {
                idMap.put(cdEntity.getTid(), cdEntity.getId());
            }
            for (BudgetOtherEntity cdEntity : saveOrUpldates3) {
                if (StringUtils.isNotEmpty(cdEntity.getTpid())) {
                    cdEntity.setParentId(idMap.get(cdEntity.getTpid()));
                }
            }
            budgetOtherService.saveOrUpdateBatch(saveOrUpldates3, saveOrUpldates3.size(), false);
        }
        if (deleteIds3.size() > 0) {
            budgetOtherService.removeByIds(deleteIds3, false);
        }
        //规费及税金
        List<BudgetFeeVO> feeVos = saveorUpdateVO.getFeeVos();
        List<BudgetFeeEntity> saveOrUpldates4 = new ArrayList<>();
        List<Long> deleteIds4 = new ArrayList<>();
        for (BudgetFeeVO detailsVo : feeVos) {
            if("add".equals(detailsVo.getRowState())){
                BudgetFeeEntity details = BeanMapper.map(detailsVo, BudgetFeeEntity.class);
                details.setBudgetId(budgetId);
                saveOrUpldates4.add(details);
                List<BudgetDetailEntity> budgetDetailEntities = BeanMapper.mapList(detailsVo.getDetailVos(), BudgetDetailEntity.class);
                // Fee details added here get budgetId but no tbid from the parent.
                for(BudgetDetailEntity bde : budgetDetailEntities){
                    bde.setBudgetId(budgetId);
                    saveOrUpldates.add(bde);
                }
            }else if("edit".equals(detailsVo.getRowState())){
                BudgetFeeEntity details = BeanMapper.map(detailsVo, BudgetFeeEntity.class);
                saveOrUpldates4.add(details);
                List<BudgetDetailVO> detailVOList = detailsVo.getDetailVos();
                if(detailVOList != null && detailVOList.size() > 0){
                    List<BudgetDetailEntity> budgetDetailEntities = BeanMapper.mapList(detailVOList, BudgetDetailEntity.class);
                    for(BudgetDetailEntity bde : budgetDetailEntities){
                        if ( "del".equals(bde.getRowState()) ) {
                            deleteIds.add(bde.getId());
                            continue;
                        }
                        bde.setBudgetId(budgetId);
                        bde.setBudgetBid(details.getId());
                        bde.setTbid(details.getTid());
                        saveOrUpldates.add(bde);
                    }
                }
            }else if("del".equals(detailsVo.getRowState())){
                deleteIds4.add(detailsVo.getId());
                List<BudgetDetailVO> budgetDetailVos = detailsVo.getDetailVos();
                for(BudgetDetailVO bdv : budgetDetailVos){
                    if(bdv.getId() != null && bdv.getId() > 0){
                        deleteIds.add(bdv.getId());
                    }
                }
            }
        }
        if (saveOrUpldates4.size() > 0) {
            budgetFeeService.saveOrUpdateBatch(saveOrUpldates4, saveOrUpldates4.size(), false);
            for (BudgetFeeEntity cdEntity : saveOrUpldates4) {
                idMap.put(cdEntity.getTid(), cdEntity.getId());
            }
            for (BudgetFeeEntity cdEntity : saveOrUpldates4) {
                if (StringUtils.isNotEmpty(cdEntity.getTpid())) {
                    cdEntity.setParentId(idMap.get(cdEntity.getTpid()));
                }
            }
            budgetFeeService.saveOrUpdateBatch(saveOrUpldates4, saveOrUpldates4.size(), false);
        }
        if (deleteIds4.size() > 0) {
            budgetFeeService.removeByIds(deleteIds4, false);
        }

        //定额，定额单价构成，人材机清单
        if (saveOrUpldates.size() > 0) {
            for (BudgetDetailEntity bdv : saveOrUpldates) {
                // The owning section row is found by tbid in idMap, which by now holds ids from
                // all four sections. This replaces any budgetBid set in the edit branches, and a
                // tbid not in the map sets null. Detail rows added under a fee row keep only the
                // tbid mapped from their VO.
                bdv.setBudgetBid(idMap.get(bdv.getTbid()));
            }
            // Detail rows use the same two-pass save, with their own detailIdMap. A detail tpid
            // resolves only among detail rows saved in this call.
            budgetDetailService.saveOrUpdateBatch(saveOrUpldates, saveOrUpldates.size(),false);
            for (BudgetDetailEntity cdEntity : saveOrUpldates) {
                detailIdMap.put(cdEntity.getTid(), cdEntity.getId());
                // The multiplier for child rows is the parent's raw detailContent, keyed by tid.
                parentContent.put(cdEntity.getTid(),cdEntity.getDetailContent());
            }
            for (BudgetDetailEntity cdEntity : saveOrUpldates) {
                if (StringUtils.isNotEmpty(cdEntity.getTpid())) {
                    cdEntity.setParentId(detailIdMap.get(cdEntity.getTpid()));
                    if(ExcelDetailTypeEnum.定额_单价构成.getCode().equals(cdEntity.getDetailItemType()) ||
                            ExcelDetailTypeEnum.定额_单价构成下人材机明细.getCode().equals(cdEntity.getDetailItemType()) ){
                        // Composition rows and their labour, material and machine rows get content
                        // as their own detailContent times the parent's detailContent, not the
                        // parent's computed content. With a quota of 2, a composition of 3 under
                        // it and a detail of 4 under that, the composition gets 6 and the detail
                        // gets 12, not 24.
                        cdEntity.setContent(MathUtil.safeMultiply(cdEntity.getDetailContent(),parentContent.get(cdEntity.getTpid())));
                    }
                }
            }
            budgetDetailService.saveOrUpdateBatch(saveOrUpldates, saveOrUpldates.size(), false);
        }
        if (deleteIds.size() > 0) {
            budgetDetailService.removeByIds(deleteIds, false);
        }

    }

    /**
     * 费用信息
     */
    private void detailCost(BudgetVO saveorUpdateVO, Long budgetId) {
        //费用汇总
        List<BudgetCostVO> costVos = saveorUpdateVO.getCostVos();
        // Cost rows have no detail children. They use the same add, edit and del handling and the
        // same two-pass save for parent links.
        List<BudgetCostEntity> saveOrUpldates1 = new ArrayList<>();
        List<Long> deleteIds1 = new ArrayList<>();
        for (BudgetCostVO detailsVo : costVos) {
            if("add".equals(detailsVo.getRowState())){
                BudgetCostEntity details = BeanMapper.map(detailsVo, BudgetCostEntity.class);
                details.setBudgetId(budgetId);
                saveOrUpldates1.add(details);
            }else if("edit".equals(detailsVo.getRowState())){
                BudgetCostEntity details = BeanMapper.map(detailsVo, BudgetCostEntity.class);
                saveOrUpldates1.add(details);
            }else if("del".equals(detailsVo.getRowState())){
                deleteIds1.add(detailsVo.getId());
            }
        }
        if (saveOrUpldates1.size() > 0) {
            budgetCostService.saveOrUpdateBatch(saveOrUpldates1, saveOrUpldates1.size(), false);
            // This map is local, so a cost row's tpid resolves only among cost rows saved in this
            // call. A tpid not found sets parentId to null.
            Map<String, Long> idMap = new HashMap<>();
            for (BudgetCostEntity cdEntity : saveOrUpldates1) {
                idMap.put(cdEntity.getTid(), cdEntity.getId());
            }
            for (BudgetCostEntity cdEntity : saveOrUpldates1) {
                if (StringUtils.isNotEmpty(cdEntity.getTpid())) {
                    cdEntity.setParentId(idMap.get(cdEntity.getTpid()));
                }
            }
            budgetCostService.saveOrUpdateBatch(saveOrUpldates1, saveOrUpldates1.size(), false);
        }
        if (deleteIds1.size() > 0) {
            budgetCostService.removeByIds(deleteIds1, false);
        }

    }
}
