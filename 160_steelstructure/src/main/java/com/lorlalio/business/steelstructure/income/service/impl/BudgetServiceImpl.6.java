package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.BudgetCostEntity;
import com.lorlalio.business.steelstructure.income.bean.BudgetDetailEntity;
import com.lorlalio.business.steelstructure.income.bean.BudgetEntity;
import com.lorlalio.business.steelstructure.income.bean.BudgetFeeEntity;
import com.lorlalio.business.steelstructure.income.bean.BudgetMeasureEntity;
import com.lorlalio.business.steelstructure.income.bean.BudgetOtherEntity;
import com.lorlalio.business.steelstructure.income.bean.BudgetSubEntity;
import com.lorlalio.business.steelstructure.income.mapper.BudgetMapper;
import com.lorlalio.business.steelstructure.income.service.IBudgetCostService;
import com.lorlalio.business.steelstructure.income.service.IBudgetDetailService;
import com.lorlalio.business.steelstructure.income.service.IBudgetFeeService;
import com.lorlalio.business.steelstructure.income.service.IBudgetMeasureService;
import com.lorlalio.business.steelstructure.income.service.IBudgetOtherService;
import com.lorlalio.business.steelstructure.income.service.IBudgetService;
import com.lorlalio.business.steelstructure.income.service.IBudgetSubService;
import com.lorlalio.business.steelstructure.income.vo.BudgetCostVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetDetailVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetFeeVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetMeasureVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetOtherVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetSubVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Budget service over BudgetEntity. Section, cost and detail rows are written through the injected
 * per-table services.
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
     * Applies row-level changes from the request to the four budget sections (sub, measure, other,
     * fee) and to their shared detail rows. Each row carries a rowState of add, edit or del, and
     * rows with any other state are ignored. For each section, rows are saved before its deletions
     * run. Detail rows are saved after all sections, and detail deletions run last.
     */
    private void detailInfo(BudgetVO saveorUpdateVO, Long budgetId){
        List<BudgetDetailEntity> saveOrUpldates = new ArrayList<>() ;
        List<Long> deleteIds = new ArrayList<>() ;
        // Shared by all four sections and keyed by tid, so tids must be unique across sub,
        // measure, other and fee rows. A repeated tid keeps the id from the section saved last.
        Map<String,Long> idMap = new HashMap<>() ;
        // Detail rows form their own tree, so their tid-to-id lookup is kept apart from the
        // section rows in idMap.
        Map<String,Long> detailIdMap = new HashMap<>() ;
        List<BudgetSubVO> detailsVos = saveorUpdateVO.getSubVos() ;
        List<BudgetSubEntity> saveOrUpldates1 = new ArrayList<>() ;
        List<Long> deleteIds1 = new ArrayList<>() ;
        for(BudgetSubVO detailsVo : detailsVos){
            if(("add").equals(detailsVo.getRowState())){
                BudgetSubEntity details = BeanMapper.map(detailsVo,BudgetSubEntity.class) ;
                details.setBudgetId(budgetId);
                saveOrUpldates1.add(details);
                List<BudgetDetailEntity> budgetDetailEntities = BeanMapper.mapList(detailsVo.getDetailVos(),BudgetDetailEntity.class) ;
                for(BudgetDetailEntity bde : budgetDetailEntities){
                    bde.setBudgetId(budgetId);
                    // tbid holds the parent's temporary id. It becomes the real budgetBid only
                    // after the parent has been saved.
                    bde.setTbid(details.getTid());
                    saveOrUpldates.add(bde) ;
                }
            }else if(("edit").equals(detailsVo.getRowState())){
                BudgetSubEntity details = BeanMapper.map(detailsVo,BudgetSubEntity.class) ;
                saveOrUpldates1.add(details);
                List<BudgetDetailVO> detailVOList = detailsVo.getDetailVos() ;
                if(detailVOList != null && detailVOList.size() > 0){
                    List<BudgetDetailEntity> budgetDetailEntities = BeanMapper.mapList(detailVOList,BudgetDetailEntity.class) ;
                    for(BudgetDetailEntity bde : budgetDetailEntities){
                        // Inside an edited row, each detail row keeps its own rowState. Rows
                        // marked del are only queued for removal and are not saved.
                        if(("del").equals(bde.getRowState())){
                            deleteIds.add(bde.getId()) ;
                        }else {
                            bde.setBudgetId(budgetId);
                            bde.setBudgetBid(details.getId());
                            bde.setTbid(details.getTid());
                            saveOrUpldates.add(bde) ;
                        }
                    }
                }
            }else if(("del").equals(detailsVo.getRowState())){
                // Deleting a section row also queues its detail rows for deletion. Their removal
                // waits until after the detail saves at the end of the method.
                deleteIds1.add(detailsVo.getId()) ;
                List<BudgetDetailVO> budgetDetailVos = detailsVo.getDetailVos() ;
                for(BudgetDetailVO bdv : budgetDetailVos){
                    // Detail rows without a positive id were never stored, so there is nothing to
                    // remove for them.
                    if(bdv.getId() != null && bdv.getId()>0){
                        deleteIds.add(bdv.getId()) ;
                    }
                }
            }
        }
        if(saveOrUpldates1.size()>0){
            // The first save gives new rows their ids, and the loop below reads getId() right
            // after, so it depends on the save writing ids back into these entities. The batch
            // size equals the list size, so the whole list goes as one batch.
            budgetSubService.saveOrUpdateBatch(saveOrUpldates1,saveOrUpldates1.size(),false) ;
            for(BudgetSubEntity cdEntity : saveOrUpldates1){
                idMap.put(cdEntity.getTid(),cdEntity.getId()) ;
            }
            for(BudgetSubEntity cdEntity : saveOrUpldates1){
                if(StringUtils.isNotEmpty(cdEntity.getTpid())){
                    // A tpid must name a row saved in this same call. Otherwise HashMap.get
                    // returns null and parentId is cleared.
                    cdEntity.setParentId(idMap.get(cdEntity.getTpid())); ;
                }
            }
            // The second save writes the parentId values, which could only be resolved once every
            // row in the batch had an id.
            budgetSubService.saveOrUpdateBatch(saveOrUpldates1,saveOrUpldates1.size(),false) ;
        }
        // Removal follows the saves, so a row listed both to save and to delete ends up removed.
        if(deleteIds1.size()>0){
            budgetSubService.removeByIds(deleteIds1,false) ;
        }

        // Same add/edit/del handling as the sub section. Detail rows keep collecting in the shared
        // lists.
        List<BudgetMeasureVO> measureVos = saveorUpdateVO.getMeasureVos() ;
        List<BudgetMeasureEntity> saveOrUpldates2 = new ArrayList<>() ;
        List<Long> deleteIds2 = new ArrayList<>() ;
        for(BudgetMeasureVO detailsVo : measureVos){
            if(("add").equals(detailsVo.getRowState())){
                BudgetMeasureEntity details = BeanMapper.map(detailsVo,BudgetMeasureEntity.class) ;
                details.setBudgetId(budgetId);
                saveOrUpldates2.add(details);
                List<BudgetDetailEntity> budgetDetailEntities = BeanMapper.mapList(detailsVo.getDetailVos(),BudgetDetailEntity.class) ;
                for(BudgetDetailEntity bde : budgetDetailEntities){
                    bde.setBudgetId(budgetId);
                    bde.setTbid(details.getTid());
                    saveOrUpldates.add(bde) ;
                }
            }else if(("edit").equals(detailsVo.getRowState())){
                BudgetMeasureEntity details = BeanMapper.map(detailsVo,BudgetMeasureEntity.class) ;
                saveOrUpldates2.add(details);
                List<BudgetDetailVO> detailVOList = detailsVo.getDetailVos() ;
                if(detailVOList != null && detailVOList.size() > 0){
                    List<BudgetDetailEntity> budgetDetailEntities = BeanMapper.mapList(detailVOList,BudgetDetailEntity.class) ;
                    for(BudgetDetailEntity bde : budgetDetailEntities){
                        if(("del").equals(bde.getRowState())){
                            deleteIds.add(bde.getId()) ;
                        }else {
                            bde.setBudgetId(budgetId);
                            bde.setBudgetBid(details.getId());
                            bde.setTbid(details.getTid());
                            saveOrUpldates.add(bde) ;
                        }
                    }
                }
            }else if(("del").equals(detailsVo.getRowState())){
                deleteIds2.add(detailsVo.getId()) ;
                List<BudgetDetailVO> budgetDetailVos = detailsVo.getDetailVos() ;
                for(BudgetDetailVO bdv : budgetDetailVos){
                    if(bdv.getId() != null && bdv.getId()>0){
                        deleteIds.add(bdv.getId()) ;
                    }
                }
            }
        }
        if(saveOrUpldates2.size()>0){
            budgetMeasureService.saveOrUpdateBatch(saveOrUpldates2,saveOrUpldates2.size(),false) ;
            // Measure ids go into the same idMap as sub ids, so a measure row's tpid can also
            // point at a sub row saved above.
            for(BudgetMeasureEntity cdEntity : saveOrUpldates2){
                idMap.put(cdEntity.getTid(),cdEntity.getId()) ;
            }
            for(BudgetMeasureEntity cdEntity : saveOrUpldates2){
                if(StringUtils.isNotEmpty(cdEntity.getTpid())){
                    cdEntity.setParentId(idMap.get(cdEntity.getTpid())); ;
                }
            }
            budgetMeasureService.saveOrUpdateBatch(saveOrUpldates2,saveOrUpldates2.size(),false) ;
        }
        if(deleteIds2.size()>0){
            budgetMeasureService.removeByIds(deleteIds2,false) ;
        }

        List<BudgetOtherVO> otherVos = saveorUpdateVO.getOtherVos() ;
        List<BudgetOtherEntity> saveOrUpldates3 = new ArrayList<>() ;
        List<Long> deleteIds3 = new ArrayList<>() ;
        for(BudgetOtherVO detailsVo : otherVos){
            if(("add").equals(detailsVo.getRowState())){
                BudgetOtherEntity details = BeanMapper.map(detailsVo,BudgetOtherEntity.class) ;
                details.setBudgetId(budgetId);
                saveOrUpldates3.add(details);
                List<BudgetDetailEntity> budgetDetailEntities = BeanMapper.mapList(detailsVo.getDetailVos(),BudgetDetailEntity.class) ;
                for(BudgetDetailEntity bde : budgetDetailEntities){
                    bde.setBudgetId(budgetId);
                    bde.setTbid(details.getTid());
                    saveOrUpldates.add(bde) ;
                }
            }else if(("edit").equals(detailsVo.getRowState())){
                BudgetOtherEntity details = BeanMapper.map(detailsVo,BudgetOtherEntity.class) ;
                saveOrUpldates3.add(details);
                List<BudgetDetailVO> detailVOList = detailsVo.getDetailVos() ;
                if(detailVOList != null && detailVOList.size() > 0){
                    List<BudgetDetailEntity> budgetDetailEntities = BeanMapper.mapList(detailVOList,BudgetDetailEntity.class) ;
                    for(BudgetDetailEntity bde : budgetDetailEntities){
                        if(("del").equals(bde.getRowState())){
                            deleteIds.add(bde.getId()) ;
                        }else {
                            bde.setBudgetId(budgetId);
                            bde.setBudgetBid(details.getId());
                            bde.setTbid(details.getTid());
                            saveOrUpldates.add(bde) ;
                        }
                    }
                }
            }else if(("del").equals(detailsVo.getRowState())){
                deleteIds3.add(detailsVo.getId()) ;
                List<BudgetDetailVO> budgetDetailVos = detailsVo.getDetailVos() ;
                for(BudgetDetailVO bdv : budgetDetailVos){
                    if(bdv.getId() != null && bdv.getId()>0){
                        deleteIds.add(bdv.getId()) ;
                    }
                }
            }
        }
        if(saveOrUpldates3.size()>0){
            budgetOtherService.saveOrUpdateBatch(saveOrUpldates3,saveOrUpldates3.size(),false) ;
            for(BudgetOtherEntity cdEntity : saveOrUpldates3){
                idMap.put(cdEntity.getTid(),cdEntity.getId()) ;
            }
            for(BudgetOtherEntity cdEntity : saveOrUpldates3){
                if(StringUtils.isNotEmpty(cdEntity.getTpid())){
                    cdEntity.setParentId(idMap.get(cdEntity.getTpid())); ;
                }
            }
            budgetOtherService.saveOrUpdateBatch(saveOrUpldates3,saveOrUpldates3.size(),false) ;
        }
        if(deleteIds3.size()>0){
            budgetOtherService.removeByIds(deleteIds3,false) ;
        }

        List<BudgetFeeVO> feeVos = saveorUpdateVO.getFeeVos() ;
        List<BudgetFeeEntity> saveOrUpldates4 = new ArrayList<>() ;
        List<Long> deleteIds4 = new ArrayList<>() ;
        for(BudgetFeeVO detailsVo : feeVos){
            if(("add").equals(detailsVo.getRowState())){
                BudgetFeeEntity details = BeanMapper.map(detailsVo,BudgetFeeEntity.class) ;
                details.setBudgetId(budgetId);
                saveOrUpldates4.add(details);
                List<BudgetDetailEntity> budgetDetailEntities = BeanMapper.mapList(detailsVo.getDetailVos(),BudgetDetailEntity.class) ;
                for(BudgetDetailEntity bde : budgetDetailEntities){
                    bde.setBudgetId(budgetId);
                    bde.setTbid(details.getTid());
                    saveOrUpldates.add(bde) ;
                }
            }else if(("edit").equals(detailsVo.getRowState())){
                BudgetFeeEntity details = BeanMapper.map(detailsVo,BudgetFeeEntity.class) ;
                saveOrUpldates4.add(details);
                List<BudgetDetailVO> detailVOList = detailsVo.getDetailVos() ;
                if(detailVOList != null && detailVOList.size() > 0){
                    List<BudgetDetailEntity> budgetDetailEntities = BeanMapper.mapList(detailVOList,BudgetDetailEntity.class) ;
                    for(BudgetDetailEntity bde : budgetDetailEntities){
                        if(("del").equals(bde.getRowState())){
                            deleteIds.add(bde.getId()) ;
                        }else {
                            bde.setBudgetId(budgetId);
                            bde.setBudgetBid(details.getId());
                            bde.setTbid(details.getTid());
                            saveOrUpldates.add(bde) ;
                        }
                    }
                }
            }else if(("del").equals(detailsVo.getRowState())){
                deleteIds4.add(detailsVo.getId()) ;
                List<BudgetDetailVO> budgetDetailVos = detailsVo.getDetailVos() ;
                for(BudgetDetailVO bdv : budgetDetailVos){
                    if(bdv.getId() != null && bdv.getId()>0){
                        deleteIds.add(bdv.getId()) ;
                    }
                }
            }
        }
        if(saveOrUpldates4.size()>0){
            budgetFeeService.saveOrUpdateBatch(saveOrUpldates4,saveOrUpldates4.size(),false) ;
            for(BudgetFeeEntity cdEntity : saveOrUpldates4){
                idMap.put(cdEntity.getTid(),cdEntity.getId()) ;
            }
            for(BudgetFeeEntity cdEntity : saveOrUpldates4){
                if(StringUtils.isNotEmpty(cdEntity.getTpid())){
                    cdEntity.setParentId(idMap.get(cdEntity.getTpid())); ;
                }
            }
            budgetFeeService.saveOrUpdateBatch(saveOrUpldates4,saveOrUpldates4.size(),false) ;
        }
        if(deleteIds4.size()>0){
            budgetFeeService.removeByIds(deleteIds4,false) ;
        }
        // Runs only after all four sections are saved, because each detail row finds its parent's
        // database id through idMap, which those saves filled in.
        if(saveOrUpldates.size()>0){
            // link each detail row to its saved parent row through the parent's temporary id
            for(BudgetDetailEntity bdv : saveOrUpldates){
                // This replaces any budgetBid set in the edit branches. A detail row whose tbid
                // matches no section row saved in this call ends up with a null budgetBid.
                bdv.setBudgetBid(idMap.get(bdv.getTbid())) ;
            }
            budgetDetailService.saveOrUpdateBatch(saveOrUpldates,saveOrUpldates.size(),false) ;
            for(BudgetDetailEntity cdEntity : saveOrUpldates){
                detailIdMap.put(cdEntity.getTid(),cdEntity.getId()) ;
            }
            // Detail parents are resolved only after the first detail save has assigned ids. The
            // save below then persists them.
            for(BudgetDetailEntity cdEntity : saveOrUpldates){
                if(StringUtils.isNotEmpty(cdEntity.getTpid())){
                    cdEntity.setParentId(detailIdMap.get(cdEntity.getTpid())); ;
                }
            }
            budgetDetailService.saveOrUpdateBatch(saveOrUpldates,saveOrUpldates.size(),false) ;
        }
        if(deleteIds.size()>0){
            // Detail deletions run last, after both detail saves.
            budgetDetailService.removeByIds(deleteIds,false) ;
        }
    }

    /**
     * Applies add, edit and del rows to the cost section. It uses the same two-pass save as the
     * sections in detailInfo, but with its own idMap.
     */
    private void detailCost(BudgetVO saveorUpdateVO, Long budgetId){
        List<BudgetCostVO> costVos = saveorUpdateVO.getCostVos() ;
        List<BudgetCostEntity> saveOrUpldates1 = new ArrayList<>() ;
        List<Long> deleteIds1 = new ArrayList<>() ;
        for(BudgetCostVO detailsVo : costVos){
            if(("add").equals(detailsVo.getRowState())){
                BudgetCostEntity details = BeanMapper.map(detailsVo,BudgetCostEntity.class) ;
                details.setBudgetId(budgetId);
                saveOrUpldates1.add(details);
            }else if(("edit").equals(detailsVo.getRowState())){
                BudgetCostEntity details = BeanMapper.map(detailsVo,BudgetCostEntity.class) ;
                saveOrUpldates1.add(details);
            }else if(("del").equals(detailsVo.getRowState())){
                deleteIds1.add(detailsVo.getId()) ;
            }
        }
        if(saveOrUpldates1.size()>0){
            budgetCostService.saveOrUpdateBatch(saveOrUpldates1,saveOrUpldates1.size(),false) ;
            // Built fresh here, so tpid lookups only see cost rows from this request.
            Map<String,Long> idMap = new HashMap<>() ;
            for(BudgetCostEntity cdEntity : saveOrUpldates1){
                idMap.put(cdEntity.getTid(),cdEntity.getId()) ;
            }
            for(BudgetCostEntity cdEntity : saveOrUpldates1){
                if(StringUtils.isNotEmpty(cdEntity.getTpid())){
                    cdEntity.setParentId(idMap.get(cdEntity.getTpid())); ;
                }
            }
            budgetCostService.saveOrUpdateBatch(saveOrUpldates1,saveOrUpldates1.size(),false) ;
        }
        if(deleteIds1.size()>0){
            budgetCostService.removeByIds(deleteIds1,false) ;
        }
    }
}
