package com.lorlalio.business.steelstructure.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.center.api.IWarnCenterApi;
import com.lorlalio.business.steelstructure.income.bean.BudgetDetailEntity;
import com.lorlalio.business.steelstructure.income.bean.BudgetEntity;
import com.lorlalio.business.steelstructure.income.cons.DetailLengthCons;
import com.lorlalio.business.steelstructure.income.mapper.BudgetMapper;
import com.lorlalio.business.steelstructure.income.service.IBudgetCostService;
import com.lorlalio.business.steelstructure.income.service.IBudgetDetailService;
import com.lorlalio.business.steelstructure.income.service.IBudgetFeeService;
import com.lorlalio.business.steelstructure.income.service.IBudgetMeasureService;
import com.lorlalio.business.steelstructure.income.service.IBudgetOtherService;
import com.lorlalio.business.steelstructure.income.service.IBudgetService;
import com.lorlalio.business.steelstructure.income.service.IBudgetSubService;
import com.lorlalio.business.steelstructure.income.service.IContractRegisterService;
import com.lorlalio.business.steelstructure.income.service.IProductionDetailCostService;
import com.lorlalio.business.steelstructure.income.service.IProductionDetailFeeService;
import com.lorlalio.business.steelstructure.income.service.IProductionDetailMeasureService;
import com.lorlalio.business.steelstructure.income.service.IProductionDetailOtherService;
import com.lorlalio.business.steelstructure.income.service.IProductionDetailService;
import com.lorlalio.business.steelstructure.income.service.IProductionDetailSubService;
import com.lorlalio.business.steelstructure.income.service.IProductionService;
import com.lorlalio.business.steelstructure.income.utils.IncomeSortUtil;
import com.lorlalio.business.steelstructure.income.utils.TreeNodeBUtil;
import com.lorlalio.business.steelstructure.income.vo.BudgetCostVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetDetailVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetFeeVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetMeasureVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetOtherVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetSubVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.share.api.IShareSubjectOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("budgetService")
public class BudgetServiceImpl extends BaseServiceImpl<BudgetMapper, BudgetEntity> implements IBudgetService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    private static final String BILL_CODE = "INCOME_BUDGET";

    @Autowired
    private IBillCodeApi billCodeApi;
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
    @Autowired
    private IContractRegisterService contractService;

    @Autowired
    private IAttachmentApi fileApi;
    @Autowired
    private IShareSubjectOrgApi subjectOrgApi;
    @Autowired
    private IProductionService productionService;
    @Autowired
    private IProductionDetailService productionDetailService;
    @Autowired
    private IProductionDetailSubService productionDetailSubService;
    @Autowired
    private IProductionDetailMeasureService productionDetailMeasureService;
    @Autowired
    private IProductionDetailOtherService productionDetailOtherService;
    @Autowired
    private IProductionDetailFeeService productionDetailFeeService;
    @Autowired
    private IProductionDetailCostService productionDetailCostService;
    @Autowired
    private IWarnCenterApi warnCenterApi;
    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private BudgetMapper budgetMapper;

    @Autowired
    private IShareSubjectOrgApi shareSubjectOrgApi;

    @Override
    public BudgetVO saveOrUpdate(BudgetVO saveorUpdateVO) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        BudgetEntity entity = null;
        String operateType = null;
        if (saveorUpdateVO.getId() != null && saveorUpdateVO.getId() > 0) {
            entity = BeanMapper.map(saveorUpdateVO, BudgetEntity.class);
            operateType = "edit";
            // Only edits of a bill in state 1 or 3 pass the old and new tax-inclusive amounts to
            // sendMsg. New bills and other states send nothing.
            if (saveorUpdateVO.getBillState() == 1 || saveorUpdateVO.getBillState() == 3) {
                BudgetEntity budgetEntity = baseMapper.selectById(saveorUpdateVO.getId());
                // The old amount is read from the stored row before super.saveOrUpdate overwrites
                // it, so this read must stay ahead of the save. A null amount on either side
                // counts as zero.
                BigDecimal oldbudgetTaxMny = budgetEntity.getBudgetTaxMny() == null ? BigDecimal.ZERO : budgetEntity.getBudgetTaxMny();
                BigDecimal newbudgetTaxMny = saveorUpdateVO.getBudgetTaxMny() == null ? BigDecimal.ZERO : saveorUpdateVO.getBudgetTaxMny();
                sendMsg(entity, oldbudgetTaxMny, newbudgetTaxMny);
            }
        } else {
            if (StringUtils.isEmpty(saveorUpdateVO.getBillCode())) {
                BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, tenantId, saveorUpdateVO);
                CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
                if (!billCode.isSuccess()) {
                    throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
                }
                saveorUpdateVO.setBillCode(billCode.getData());
            }
            entity = BeanMapper.map(saveorUpdateVO, BudgetEntity.class);
            operateType = "add";
        }
        super.saveOrUpdate(entity);
        // Models 0 and 2 keep their rows in the sub, measure, other and fee tabs. Any other model
        // keeps them in the cost tab. queryDetail branches on the same values, so both places must
        // change together.
        if (entity.getBudgetModel() == 0 || entity.getBudgetModel() == 2) {
            detailInfo(saveorUpdateVO, entity.getId());
        } else {
            detailCost(saveorUpdateVO, entity.getId());
        }
        // The result is re-read from storage, so it carries generated ids and the built trees
        // rather than the posted VO.
        return this.queryDetail(entity.getId());
    }

    @Override
    public BudgetVO queryDetail(Long id) {
        BudgetEntity entity = super.selectById(id);
        BudgetVO vo = BeanMapper.map(entity, BudgetVO.class);
        Integer detailLength = 0;
        if (vo.getBudgetModel() == 0 || entity.getBudgetModel() == 2) {
            List<BudgetSubVO> subVos = vo.getSubVos();
            List<BudgetMeasureVO> measureVos = vo.getMeasureVos();
            List<BudgetOtherVO> otherVos = vo.getOtherVos();
            List<BudgetFeeVO> feeVos = vo.getFeeVos();
            // detailLength is the largest of the four tab sizes. For example, with 12 sub, 3
            // measure, 5 other and 40 fee rows it is 40.
            Integer subMax = subVos.size() > measureVos.size() ? subVos.size() : measureVos.size();
            Integer otherMax = otherVos.size() > feeVos.size() ? otherVos.size() : feeVos.size();
            detailLength = subMax > otherMax ? subMax : otherMax;
            vo.setDetailLength(detailLength);

            // detail rows grouped by the id of the budget row they belong to
            Map<Long, List<BudgetDetailVO>> bdMap = new HashMap<Long, List<BudgetDetailVO>>();
            boolean lengthFlag = false;
            // Detail rows are loaded only when no limit is configured or the widest tab fits
            // within it. Above the limit, bdMap stays empty and leaf rows get no detailVos, so a
            // large budget is returned without its detail trees.
            if (DetailLengthCons.DETAIL_LENGTH == null || detailLength <= DetailLengthCons.DETAIL_LENGTH) {
                lengthFlag = true;
                LambdaQueryWrapper<BudgetDetailEntity> lambda = new LambdaQueryWrapper<BudgetDetailEntity>();
                lambda.eq(BaseEntity::getDr, 0);
                lambda.eq(BudgetDetailEntity::getBudgetId, id);
                List<BudgetDetailEntity> budgetDetailEntities = budgetDetailService.list(lambda);
                for (BudgetDetailEntity bde : budgetDetailEntities) {
                    BudgetDetailVO bdevo = BeanMapper.map(bde, BudgetDetailVO.class);
                    bdevo.setRowState("edit");
                    bdevo.setTid(bdevo.getId().toString());
                    // A null or non-positive parentId becomes an empty tpid, which marks the row
                    // as a tree root.
                    bdevo.setTpid(bdevo.getParentId() != null && bdevo.getParentId() > 0 ? bdevo.getParentId().toString() : "");
                    // Rows are grouped by budgetBid, which is the id of the tab row they hang
                    // under. Each leaf row below picks its group by its own id.
                    if (bdMap.containsKey(bdevo.getBudgetBid())) {
                        List<BudgetDetailVO> entities = bdMap.get(bdevo.getBudgetBid());
                        entities.add(bdevo);
                        bdMap.put(bdevo.getBudgetBid(), entities);

                    } else {
                        List<BudgetDetailVO> entities = new ArrayList<>();
                        entities.add(bdevo);
                        bdMap.put(bdevo.getBudgetBid(), entities);
                    }
                }

            }

            if(subVos != null && subVos.size() > 0){
                for (BudgetSubVO cdVo : subVos) {
                    cdVo.setTid(cdVo.getId().toString());
                    cdVo.setTpid(cdVo.getParentId() != null && cdVo.getParentId() > 0 ? cdVo.getParentId().toString() : "");
                    cdVo.setRowState("edit");
                    // Only leaf rows carry detail rows. A leaf with no matching group gets an
                    // empty tree rather than null.
                    if (lengthFlag && cdVo.getLeafFlag()) {
                        List<BudgetDetailVO> detailList = bdMap.get(cdVo.getId()) == null ? new ArrayList<>() : bdMap.get(cdVo.getId());
                        // The list is sorted before buildTree so that children keep that order
                        // inside the tree.
                        new IncomeSortUtil<BudgetDetailVO>().entryListToSort(detailList);
                        cdVo.setDetailVos(TreeNodeBUtil.buildTree(detailList));
                    }
                }
                // Sorting and tree building run after every row has its tid and tpid, because
                // buildTree links rows through those string ids.
                new IncomeSortUtil<BudgetSubVO>().entryListToSort(subVos);
                vo.setSubVos(TreeNodeBUtil.buildTree(subVos));
            }

            if(measureVos != null && measureVos.size() > 0){
                for (BudgetMeasureVO cdVo : measureVos) {
                    cdVo.setTid(cdVo.getId().toString());
                    cdVo.setTpid(cdVo.getParentId() != null && cdVo.getParentId() > 0 ? cdVo.getParentId().toString() : "");
                    cdVo.setRowState("edit");
                    if (lengthFlag && cdVo.getLeafFlag()) {
                        List<BudgetDetailVO> detailList = bdMap.get(cdVo.getId()) == null ? new ArrayList<>() : bdMap.get(cdVo.getId());
                        new IncomeSortUtil<BudgetDetailVO>().entryListToSort(detailList);
                        cdVo.setDetailVos(TreeNodeBUtil.buildTree(detailList));
                    }
                }
                new IncomeSortUtil<BudgetMeasureVO>().entryListToSort(measureVos);
                vo.setMeasureVos(TreeNodeBUtil.buildTree(measureVos));
            }
            if(otherVos != null && otherVos.size() > 0){
                for (BudgetOtherVO cdVo : otherVos) {
                    cdVo.setTid(cdVo.getId().toString());
                    cdVo.setTpid(cdVo.getParentId() != null && cdVo.getParentId() > 0 ? cdVo.getParentId().toString() : "");
                    cdVo.setRowState("edit");
                    if (lengthFlag && cdVo.getLeafFlag()) {
                        List<BudgetDetailVO> detailList = bdMap.get(cdVo.getId()) == null ? new ArrayList<>() : bdMap.get(cdVo.getId());
                        new IncomeSortUtil<BudgetDetailVO>().entryListToSort(detailList);
                        cdVo.setDetailVos(TreeNodeBUtil.buildTree(detailList));
                    }
                }
                new IncomeSortUtil<BudgetOtherVO>().entryListToSort(otherVos);
                vo.setOtherVos(TreeNodeBUtil.buildTree(otherVos));
            }
            if(feeVos != null && feeVos.size() > 0) {
                for (BudgetFeeVO cdVo : feeVos) {
                    cdVo.setTid(cdVo.getId().toString());
                    cdVo.setTpid(cdVo.getParentId() != null && cdVo.getParentId() > 0 ? cdVo.getParentId().toString() : "");
                    cdVo.setRowState("edit");
                    if (lengthFlag && cdVo.getLeafFlag()) {
                        List<BudgetDetailVO> detailList = bdMap.get(cdVo.getId()) == null ? new ArrayList<>() : bdMap.get(cdVo.getId());
                        new IncomeSortUtil<BudgetDetailVO>().entryListToSort(detailList);
                        cdVo.setDetailVos(TreeNodeBUtil.buildTree(detailList));
                    }
                }
                new IncomeSortUtil<BudgetFeeVO>().entryListToSort(feeVos);
                vo.setFeeVos(TreeNodeBUtil.buildTree(feeVos));
            }

        } else {
            List<BudgetCostVO> costVos = vo.getCostVos();
            // In the cost model, detailLength is just the row count of the single cost tab, and no
            // detail rows are attached.
            detailLength = costVos.size();
            vo.setDetailLength(detailLength);
            if(costVos != null && costVos.size() > 0){
                for (BudgetCostVO cdVo : costVos) {
                    cdVo.setTid(cdVo.getId().toString());
                    cdVo.setTpid(cdVo.getParentId() != null && cdVo.getParentId() > 0 ? cdVo.getParentId().toString() : "");
                    cdVo.setRowState("edit");
                }
                new IncomeSortUtil<BudgetCostVO>().entryListToSort(costVos);
                vo.setCostVos(TreeNodeBUtil.buildTree(costVos));
            }
        }
        return vo;
    }

    @Override
    public BudgetVO queryBudgetDetail(Long id) {
        // Only the header is mapped here. Unlike queryDetail, no tabs are turned into trees and no
        // detail rows are loaded.
        BudgetEntity entity = ((BudgetMapper) this.baseMapper).selectById(id);
        BudgetVO vo = BeanMapper.map(entity, BudgetVO.class);
        return vo;
    }


    @Override
    public BudgetVO saveBudget(BudgetVO saveorUpdateVO) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        String operateType = null;
        if (saveorUpdateVO.getId() != null && saveorUpdateVO.getId() > 0) {
            operateType = "edit";
        } else {
            operateType = "add";
            // A code is generated only for a new bill sent without one. A failed call aborts the
            // save before anything is written.
            if (StringUtils.isEmpty(saveorUpdateVO.getBillCode())) {
                BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveorUpdateVO);
                CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
                if (!billCode.isSuccess()) {
                    throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
                }
                saveorUpdateVO.setBillCode(billCode.getData());
            }
        }
        // Only the header is saved here. Child tabs and detail rows are left untouched, unlike in
        // saveOrUpdate.
        BudgetEntity entity = BeanMapper.map(saveorUpdateVO, BudgetEntity.class);
        super.saveOrUpdate(entity);
        // Attachments are linked only on add, after the save, because the new id exists only once
        // the save has run.
        if("add".equals(operateType)){
            List<Long> attachIds = saveorUpdateVO.getAttachIds();
            if (attachIds != null && attachIds.size() > 0) {
                //将附件关联业务id
                fileApi.updateAttachRef(entity.getId(), attachIds);
            }
        }
        return BeanMapper.map(entity, BudgetVO.class);
    }

    @Override
    public void delete(List<BudgetVO> vos) {
        List<Long> ids = vos.stream().map(BaseVO::getId).collect(Collectors.toList());
        LambdaQueryWrapper<BudgetEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(BudgetEntity::getId, ids);
        List<BudgetEntity> list = this.list(wrapper);
        // If any budget in the batch is referenced, the whole batch is rejected before anything is
        // deleted.
        for (BudgetEntity entity : list) {
            if (entity.getUseId() != null) {
                throw new BusinessException("单据编号为" + entity.getBillCode() + "的预算书已经被引用，不能删除！");
            }
        }
        // The child tabs and detail rows are removed by budget id before the headers, so no child
        // rows are left pointing at a deleted budget.
        budgetSubService.delSubBatchByBudgetId(ids);
        budgetMeasureService.delMeasureBatchByBudgetId(ids);
        budgetOtherService.delOtherBatchByBudgetId(ids);
        budgetFeeService.delFeeBatchByBudgetId(ids);
        budgetCostService.delCostBatchByBudgetId(ids);
        budgetDetailService.delDetailBatchByBudgetId(ids);
        super.removeByIds(ids, true);
    }

}
