/*
 * Stores budget headers with their item sections, cost rows and detail rows, imports those rows
 * from spreadsheets, and sums budget against production for reports. A save writes the header
 * through the base service, then calls detailInfo or detailCost depending on the budget model, and
 * reloads the result with queryDetail, which turns flat rows into trees. Each import parses sheets
 * into row objects, links parents by index code, fills tax fields and rolls amounts up. Only when
 * no row fails does it replace the budget's rows and header totals. The remaining methods manage
 * use references, paged report queries and a revision warning.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.center.api.IWarnCenterApi;
import com.lorlalio.business.center.vo.EarlyWarnTransVO;
import com.lorlalio.business.procost.vo.SubjectReportVO;
import com.lorlalio.business.pub.tax.TaxCalculateUtil;
import com.lorlalio.business.steelstructure.income.bean.BudgetCostEntity;
import com.lorlalio.business.steelstructure.income.bean.BudgetDetailEntity;
import com.lorlalio.business.steelstructure.income.bean.BudgetEntity;
import com.lorlalio.business.steelstructure.income.bean.BudgetFeeEntity;
import com.lorlalio.business.steelstructure.income.bean.BudgetMeasureEntity;
import com.lorlalio.business.steelstructure.income.bean.BudgetOtherEntity;
import com.lorlalio.business.steelstructure.income.bean.BudgetSubEntity;
import com.lorlalio.business.steelstructure.income.bean.ContractRegisterEntity;
import com.lorlalio.business.steelstructure.income.bean.ProductionDetailCostEntity;
import com.lorlalio.business.steelstructure.income.bean.ProductionDetailEntity;
import com.lorlalio.business.steelstructure.income.bean.ProductionDetailFeeEntity;
import com.lorlalio.business.steelstructure.income.bean.ProductionDetailMeasureEntity;
import com.lorlalio.business.steelstructure.income.bean.ProductionDetailOtherEntity;
import com.lorlalio.business.steelstructure.income.bean.ProductionDetailSubEntity;
import com.lorlalio.business.steelstructure.income.bean.ProductionEntity;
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
import com.lorlalio.business.pro.income.utils.DetailIndexExcelReader;
import com.lorlalio.business.pro.income.utils.SortUtil;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.business.pro.income.utils.SubjectEnum;
import com.lorlalio.foundation.share.utils.TreeNodeBUtil;
import com.lorlalio.business.steelstructure.income.utils.UpSumUtil;
import com.lorlalio.business.steelstructure.income.vo.BudgetCostVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetDetailReportVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetDetailVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetFeeVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetHistoryVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetMeasureVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetOtherVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetReportVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetSubVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetVO;
import com.lorlalio.business.pro.income.vo.ImportErrorVo;
import com.lorlalio.business.steelstructure.income.vo.ImportVo;
import com.lorlalio.business.steelstructure.income.vo.RevenueMaterialsVO;
import com.lorlalio.business.warn.vo.WarningDTO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.business.cost.api.IShareSubjectOrgApi;
import com.lorlalio.business.cost.vo.SubjectOrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Budget service over BudgetEntity. Section, cost and detail rows are written through the injected
 * per-table services.
 * Budget import service. The private helpers below turn parsed spreadsheet rows into budget
 * detail VOs, linked into a tree by their index codes.
 * Builds the budget-versus-production report for one project. Budget child lines fill the fields
 * ending in All, and production task lines fill the matching fields without All, both keyed by
 * subject and unit.
 */
@Service("budgetService")
public class BudgetServiceImpl extends BaseServiceImpl<BudgetMapper, BudgetEntity> implements IBudgetService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Rule key sent to the bill-code service whenever a budget is added without a code. Both
     * saveOrUpdate and saveBudget use it, and a failed generation throws before anything is
     * written to the database.
     */
    private static final String BILL_CODE = "INCOME_BUDGET";

    /**
     * Generates bill codes for new budgets whose code arrives empty. A code supplied by the caller
     * is never replaced.
     */
    @Autowired
    private IBillCodeApi billCodeApi;
    /**
     * The six services from here down to budgetDetailService own the per-table rows of a budget:
     * sub-items, measures, other items, fees, cost lines and detail lines. Each is written after
     * the header is saved. Each is cleared by budget id in delete and read in bulk by the two
     * report methods.
     */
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
     * Read only by queryBudgetHistory, which looks up the contract register row whose id it is
     * given and reports its status flags.
     */
    @Autowired
    private IContractRegisterService contractService;

    /**
     * Used only by saveBudget, to tie uploaded attachments to a newly created budget once the
     * insert has produced its id.
     */
    @Autowired
    private IAttachmentApi fileApi;
    /**
     * Resolves subject names to subject ids during the layered imports. All names of one sheet go
     * out in a single query, and a failed response throws and ends the import.
     */
    @Autowired
    private IShareSubjectOrgApi subjectOrgApi;
    /**
     * From here down to productionDetailCostService, the production services are read only by the
     * two querySumBudgetMny methods. They add production amounts against the budget rows those
     * production lines reference.
     */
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
    /**
     * Fetched from and sent to by sendMsg, when a budget in bill state 1 or 3 is edited.
     */
    @Autowired
    private IWarnCenterApi warnCenterApi;
    /**
     * Gives sendMsg the organisation name for the warning. A missing organisation yields an empty
     * name instead of an error.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Runs the custom report statements: count, totals and page for revenue materials, and the
     * count for the budget report. The inherited baseMapper serves plain lookups and the other two
     * report queries.
     */
    @Autowired
    private BudgetMapper budgetMapper;

    /**
     * Used by getBudgetReport and getCostAllDetails to list subjects, by inner code or all enabled
     * ones.
     */
    @Autowired
    private IShareSubjectOrgApi shareSubjectOrgApi;

    /**
     * Saves a budget header and its rows in one call, then returns the reloaded tree. A positive
     * id means edit; a null or non-positive id means add, and may need a generated bill code. The
     * header is written first because its id is passed to detailInfo for models 0 and 2, or to
     * detailCost otherwise, and new rows need that id as their budgetId.
     */
    @Override
    public BudgetVO saveOrUpdate(BudgetVO saveorUpdateVO) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        BudgetEntity entity = null;
        String operateType = null;
        if (saveorUpdateVO.getId() != null && saveorUpdateVO.getId() > 0) {
            entity = BeanMapper.map(saveorUpdateVO, BudgetEntity.class);
            operateType = "edit";
            // Edits of a budget in bill state 1 or 3 send a revision warning. The stored
            // tax-inclusive amount must be read here, before super.saveOrUpdate overwrites it.
            // Null on either side counts as zero, so a first value of 120.5 is reported as a
            // change from 0.00 to 120.50. The message goes out even when both amounts are equal,
            // and it goes out before the save itself.
            if (saveorUpdateVO.getBillState() == 1 || saveorUpdateVO.getBillState() == 3) {
                BudgetEntity budgetEntity = baseMapper.selectById(saveorUpdateVO.getId());
                BigDecimal oldbudgetTaxMny = budgetEntity.getBudgetTaxMny() == null ? BigDecimal.ZERO : budgetEntity.getBudgetTaxMny();
                BigDecimal newbudgetTaxMny = saveorUpdateVO.getBudgetTaxMny() == null ? BigDecimal.ZERO : saveorUpdateVO.getBudgetTaxMny();
                sendMsg(entity, oldbudgetTaxMny, newbudgetTaxMny);
            }
        } else {
            // Only an empty code is generated. The VO is handed to BillCodeParam so the coding
            // rule can read its fields. The generated code is written back onto the VO before the
            // mapping below, so the new entity carries it.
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
        // For an add, this insert gives the entity its id, which the row writers below stamp on
        // every new row as budgetId. Calling them before this line would leave the new rows
        // without a budget.
        super.saveOrUpdate(entity);
        // Models 0 and 2 keep the four item sections with detail rows. Every other model value
        // keeps a flat list of cost rows.
        if (entity.getBudgetModel() == 0 || entity.getBudgetModel() == 2) {
            detailInfo(saveorUpdateVO, entity.getId());
        } else {
            detailCost(saveorUpdateVO, entity.getId());
        }
        // Reloading, rather than returning the input, gives the caller real ids, tid and tpid
        // strings, and rowState edit on every row. That is the shape the next call to saveOrUpdate
        // expects to receive back.
        return this.queryDetail(entity.getId());
    }

    /**
     * Loads a budget and rebuilds its row lists as trees for editing. For models 0 and 2 it first
     * measures the longest of the four sections. While that length stays within
     * DetailLengthCons.DETAIL_LENGTH, it attaches each leaf row's detail rows; larger budgets come
     * back without detail rows. Other models return only the cost tree.
     */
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
            // detailLength is the length of the longest section. With 30 sub-items, 5 measures, 2
            // other items and 40 fees, subMax is 30, otherMax is 40 and the result is 40. It is
            // returned to the caller and also gates the detail load below.
            Integer subMax = subVos.size() > measureVos.size() ? subVos.size() : measureVos.size();
            Integer otherMax = otherVos.size() > feeVos.size() ? otherVos.size() : feeVos.size();
            detailLength = subMax > otherMax ? subMax : otherMax;
            vo.setDetailLength(detailLength);

            // detail rows grouped by the id of the budget row they belong to
            Map<Long, List<BudgetDetailVO>> bdMap = new HashMap<Long, List<BudgetDetailVO>>();
            boolean lengthFlag = false;
            // A null limit means no limit. With a limit of 50, the 40 rows of the example above
            // load their details. With a limit of 20, lengthFlag stays false and no leaf receives
            // detailVos.
            if (DetailLengthCons.DETAIL_LENGTH == null || detailLength <= DetailLengthCons.DETAIL_LENGTH) {
                lengthFlag = true;
                LambdaQueryWrapper<BudgetDetailEntity> lambda = new LambdaQueryWrapper<BudgetDetailEntity>();
                // Only rows with dr 0 are read, so logically deleted detail rows never reach the
                // tree.
                lambda.eq(BaseEntity::getDr, 0);
                lambda.eq(BudgetDetailEntity::getBudgetId, id);
                List<BudgetDetailEntity> budgetDetailEntities = budgetDetailService.list(lambda);
                for (BudgetDetailEntity bde : budgetDetailEntities) {
                    BudgetDetailVO bdevo = BeanMapper.map(bde, BudgetDetailVO.class);
                    bdevo.setRowState("edit");
                    // tid and tpid carry the ids as strings for the client and for detailInfo,
                    // which links parents by them when the tree is saved back. A null or
                    // non-positive parentId becomes an empty tpid, which detailInfo skips when
                    // linking.
                    bdevo.setTid(bdevo.getId().toString());
                    bdevo.setTpid(bdevo.getParentId() != null && bdevo.getParentId() > 0 ? bdevo.getParentId().toString() : "");
                    // Detail rows are grouped by budgetBid, the id of the section row they hang
                    // under. Each leaf below then takes its own group in one map lookup instead of
                    // scanning the whole list.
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

            // Every row is marked edit, so that when the tree is posted back, detailInfo updates
            // it instead of inserting it again. Only leaf rows receive detail rows, and a leaf
            // with none still gets an empty list rather than null.
            if(subVos != null && subVos.size() > 0){
                for (BudgetSubVO cdVo : subVos) {
                    cdVo.setTid(cdVo.getId().toString());
                    cdVo.setTpid(cdVo.getParentId() != null && cdVo.getParentId() > 0 ? cdVo.getParentId().toString() : "");
                    cdVo.setRowState("edit");
                    if (lengthFlag && cdVo.getLeafFlag()) {
                        List<BudgetDetailVO> detailList = bdMap.get(cdVo.getId()) == null ? new ArrayList<>() : bdMap.get(cdVo.getId());
                        // Detail rows are sorted on the flat list before the tree is built, so
                        // siblings keep the order SortUtil gives them.
                        new SortUtil<BudgetDetailVO>().entryListToSort(detailList);
                        cdVo.setDetailVos(TreeNodeBUtil.buildTree(detailList));
                    }
                }
                // The section is sorted before buildTree, and the resulting tree replaces the flat
                // list on the VO.
                new SortUtil<BudgetSubVO>().entryListToSort(subVos);
                vo.setSubVos(TreeNodeBUtil.buildTree(subVos));
            }

            // Measures follow the same steps as sub-items. They are marked edit, their leaves get
            // sorted detail trees when lengthFlag allows, and the section is then sorted and
            // nested.
            if(measureVos != null && measureVos.size() > 0){
                for (BudgetMeasureVO cdVo : measureVos) {
                    cdVo.setTid(cdVo.getId().toString());
                    cdVo.setTpid(cdVo.getParentId() != null && cdVo.getParentId() > 0 ? cdVo.getParentId().toString() : "");
                    cdVo.setRowState("edit");
                    if (lengthFlag && cdVo.getLeafFlag()) {
                        List<BudgetDetailVO> detailList = bdMap.get(cdVo.getId()) == null ? new ArrayList<>() : bdMap.get(cdVo.getId());
                        new SortUtil<BudgetDetailVO>().entryListToSort(detailList);
                        cdVo.setDetailVos(TreeNodeBUtil.buildTree(detailList));
                    }
                }
                new SortUtil<BudgetMeasureVO>().entryListToSort(measureVos);
                vo.setMeasureVos(TreeNodeBUtil.buildTree(measureVos));
            }
            // Other items are processed exactly like sub-items and measures, with detail rows
            // looked up by their own row id.
            if(otherVos != null && otherVos.size() > 0){
                for (BudgetOtherVO cdVo : otherVos) {
                    cdVo.setTid(cdVo.getId().toString());
                    cdVo.setTpid(cdVo.getParentId() != null && cdVo.getParentId() > 0 ? cdVo.getParentId().toString() : "");
                    cdVo.setRowState("edit");
                    if (lengthFlag && cdVo.getLeafFlag()) {
                        List<BudgetDetailVO> detailList = bdMap.get(cdVo.getId()) == null ? new ArrayList<>() : bdMap.get(cdVo.getId());
                        new SortUtil<BudgetDetailVO>().entryListToSort(detailList);
                        cdVo.setDetailVos(TreeNodeBUtil.buildTree(detailList));
                    }
                }
                new SortUtil<BudgetOtherVO>().entryListToSort(otherVos);
                vo.setOtherVos(TreeNodeBUtil.buildTree(otherVos));
            }
            // Fee rows are processed the same way. Their detail rows come from the same bdMap,
            // keyed by the fee row id.
            if(feeVos != null && feeVos.size() > 0) {
                for (BudgetFeeVO cdVo : feeVos) {
                    cdVo.setTid(cdVo.getId().toString());
                    cdVo.setTpid(cdVo.getParentId() != null && cdVo.getParentId() > 0 ? cdVo.getParentId().toString() : "");
                    cdVo.setRowState("edit");
                    if (lengthFlag && cdVo.getLeafFlag()) {
                        List<BudgetDetailVO> detailList = bdMap.get(cdVo.getId()) == null ? new ArrayList<>() : bdMap.get(cdVo.getId());
                        new SortUtil<BudgetDetailVO>().entryListToSort(detailList);
                        cdVo.setDetailVos(TreeNodeBUtil.buildTree(detailList));
                    }
                }
                new SortUtil<BudgetFeeVO>().entryListToSort(feeVos);
                vo.setFeeVos(TreeNodeBUtil.buildTree(feeVos));
            }

        } else {
            // Flat cost budgets have no detail rows, so detailLength is simply the number of cost
            // rows and no limit applies.
            List<BudgetCostVO> costVos = vo.getCostVos();
            detailLength = costVos.size();
            vo.setDetailLength(detailLength);
            if(costVos != null && costVos.size() > 0){
                for (BudgetCostVO cdVo : costVos) {
                    cdVo.setTid(cdVo.getId().toString());
                    cdVo.setTpid(cdVo.getParentId() != null && cdVo.getParentId() > 0 ? cdVo.getParentId().toString() : "");
                    cdVo.setRowState("edit");
                }
                new SortUtil<BudgetCostVO>().entryListToSort(costVos);
                vo.setCostVos(TreeNodeBUtil.buildTree(costVos));
            }
        }
        return vo;
    }

    /**
     * Returns the header mapped to a VO without touching any row list. queryDetail is the call
     * that returns the trees.
     */
    @Override
    public BudgetVO queryBudgetDetail(Long id) {
        BudgetEntity entity = this.baseMapper.selectById(id);
        return BeanMapper.map(entity, BudgetVO.class);
    }


    /**
     * Saves only the header. No section, cost or detail rows are written, and the saved entity is
     * returned as it stands rather than reloaded. New budgets get a generated code when theirs is
     * empty, exactly as in saveOrUpdate.
     */
    @Override
    public BudgetVO saveBudget(BudgetVO saveorUpdateVO) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        String operateType = null;
        if (saveorUpdateVO.getId() != null && saveorUpdateVO.getId() > 0) {
            operateType = "edit";
        } else {
            operateType = "add";
            if (StringUtils.isEmpty(saveorUpdateVO.getBillCode())) {
                BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveorUpdateVO);
                CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
                if (!billCode.isSuccess()) {
                    throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
                }
                saveorUpdateVO.setBillCode(billCode.getData());
            }
        }
        BudgetEntity entity = BeanMapper.map(saveorUpdateVO, BudgetEntity.class);
        super.saveOrUpdate(entity);
        // Attachments are linked only on add, after the insert has produced the id they must point
        // to. On edit, the attachment list in the VO is ignored.
        if("add".equals(operateType)){
            List<Long> attachIds = saveorUpdateVO.getAttachIds();
            if (attachIds != null && attachIds.size() > 0) {
                //将附件关联业务id
                fileApi.updateAttachRef(entity.getId(), attachIds);
            }
        }
        return BeanMapper.map(entity, BudgetVO.class);
    }

    /**
     * Deletes budgets together with all their rows. Every budget is checked before anything is
     * removed. A single budget held by another bill, meaning its useId is set, stops the whole
     * batch with its bill code in the message, and nothing is deleted.
     */
    @Override
    public void delete(List<BudgetVO> vos) {
        List<Long> ids = vos.stream().map(BaseVO::getId).collect(Collectors.toList());
        LambdaQueryWrapper<BudgetEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(BudgetEntity::getId, ids);
        List<BudgetEntity> list = this.list(wrapper);
        for (BudgetEntity entity : list) {
            if (entity.getUseId() != null) {
                throw new BusinessException("单据编号为" + entity.getBillCode() + "的预算书已经被引用，不能删除！");
            }
        }
        // Child tables are cleared by budget id before the headers go, so no row is left pointing
        // at a removed header. The headers themselves are removed last.
        budgetSubService.delSubBatchByBudgetId(ids);
        budgetMeasureService.delMeasureBatchByBudgetId(ids);
        budgetOtherService.delOtherBatchByBudgetId(ids);
        budgetFeeService.delFeeBatchByBudgetId(ids);
        budgetCostService.delCostBatchByBudgetId(ids);
        budgetDetailService.delDetailBatchByBudgetId(ids);
        super.removeByIds(ids, true);
    }


    /**
     * Imports the single cost sheet of a flat-cost budget. The budgetId request parameter and an
     * xls or xlsx upload are required. Rows are parsed and checked first. If every row passes, tax
     * fields are filled, amounts roll up the tree, the budget's cost rows are replaced and two
     * header totals are updated. Otherwise only the error list is returned and nothing is written.
     */
    @Override
    public CommonResponse<JSONObject> excelImportCost(HttpServletRequest request, HttpServletResponse response) {

        Long budgetId = null;
        // A non-numeric budgetId makes Long.valueOf throw NumberFormatException instead of
        // returning the error response.
        if (StringUtils.isNotEmpty(request.getParameter("budgetId"))) {
            budgetId = Long.valueOf(request.getParameter("budgetId"));
        } else {
            return CommonResponse.error("预算书主键为空！");
        }

        // The cast needs a multipart request. Each uploaded file is checked by extension, and the
        // loop stops at the first file that is neither xls nor xlsx.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        boolean isFailed = false;
        MultipartFile mf = null;
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            // mf keeps the file of the last iteration, so when several files are sent and all
            // pass, only that last file is imported.
            mf = entity.getValue();
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            // Slashes, pipes, colons, question marks, asterisks, quotes, angle brackets and
            // control characters become underscores before the extension is read.
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            extName = FileUtils.getFileExt(originalFileName, false);
            if (!"xls".equals(extName) && !"xlsx".equals(extName)) {
                isFailed = true;
                break;
            }
        }

        JSONObject resp = new JSONObject();
        if (isFailed) {
            return CommonResponse.error("文件格式不合法！");
        } else {
            //明细序号、费用项编码、费用项名称、单位、工程量、税率(%)、综合单价(无税)、综合单价、合价(无税)、合价、税额、备注
            List<List<List<String>>> resList = DetailIndexExcelReader.readExcel(mf);
            // Only the first sheet is read; its rows arrive as lists of cell strings.
            List<List<String>> result = resList.get(0);

            if (result == null || result.size() <= 0) {
                return CommonResponse.error("Excel为空");
            } else {
                // detailIndexList holds each accepted index code in sheet order. parentMap maps an
                // index code to the id generated for its row. detailVoList keeps every parsed row,
                // valid or not, for the second pass.
                List<String> detailIndexList = new ArrayList<>();
                Map<String, Long> parentMap = new HashMap<>();
                List<BudgetCostVO> detailVoList = new ArrayList<>();

                boolean importFlag = true;
                //明细序号、费用项编码、费用项名称、单位、工程量、税率(%)、综合单价(无税)、综合单价、合价(无税)、合价、税额、备注
                for (int i = 0; i < result.size(); i++) {
                    // Columns are read by position, as listed in the comment above. The loop index
                    // i is stored as detailIndex, which keeps the sheet order of the rows.
                    List<String> datas = result.get(i);
                    // The first row with fewer than 12 cells ends the whole import with an
                    // outdated-template error, even when all earlier rows were fine.
                    if (datas.size() < 12) {
                        return CommonResponse.error("文件数据不完整，请下载最新模板！");
                    }
                    BudgetCostVO vo = new BudgetCostVO();
                    boolean flag = false;
                    String warnType = "";
                    String indexCode = datas.get(0);
                    String costCode = datas.get(1);
                    String costName = datas.get(2);
                    String costUnit = datas.get(3);
                    String costNum = datas.get(4);
                    String costTaxRate = datas.get(5);
                    String costPrice = datas.get(6);
                    String costTaxPrice = datas.get(7);
                    String costMny = datas.get(8);
                    String costTaxMny = datas.get(9);
                    String costTax = datas.get(10);
                    String costMemo = datas.get(11);

                    // Ids are generated now, before any parent is known. parentMap can then point
                    // any index code at its row id, and the second pass can resolve parentId
                    // without another lookup.
                    Long id = IdWorker.getId();
                    //主键
                    vo.setId(id);
                    vo.setBudgetId(budgetId);
                    if (StringUtils.isNotEmpty(indexCode)) {
                        //排除序号两端空格
                        indexCode = indexCode.trim();
                        vo.setIndexCode(indexCode);
                        parentMap.put(indexCode, id);
                        // The parent code is the code minus its last segment and the separator
                        // before it. For 1.2.3 the segments are 1, 2 and 3; the last has length 1,
                        // so substring(0, 5 - 1 - 1) gives 1.2. Hyphen, slash and dot all
                        // separate, so 1-2/3 gives 1-2. A code without any separator gets no tpid
                        // and becomes a top-level row.
                        String[] split = indexCode.split("[-/.]");

                        if (split.length > 1)
                            vo.setTpid(indexCode.substring(0, indexCode.length() - split[split.length - 1].length() - 1));//设置上级编号
                        vo.setDetailIndex(i + "");
                        // The first row with a given code is accepted, and every repeat is flagged
                        // as a duplicate. parentMap was already written above, so it ends up
                        // holding the id of the last row carrying that code.
                        if (detailIndexList.contains(indexCode)) {
                            warnType += "[序号重复]";
                            flag = true;
                        } else
                            detailIndexList.add(indexCode);
                    } else {
                        vo.setIndexCode(null);
                        warnType += "[序号为空]";
                        flag = true;
                    }
                    // Code and name are required. Unit and memo are copied as given, whether empty
                    // or not.
                    if (StringUtils.isEmpty(costCode)) {
                        vo.setCostCode(null);
                        warnType += "[编码为空]";
                        flag = true;
                    } else {
                        vo.setCostCode(costCode);
                    }
                    if (StringUtils.isEmpty(costName)) {
                        vo.setCostName(null);
                        warnType += "[费用项名称为空]";
                        flag = true;
                    } else {
                        vo.setCostName(costName);
                    }
                    vo.setCostUnit(costUnit);
                    // Every numeric cell follows one rule. An empty cell becomes null without an
                    // error. Text that new BigDecimal rejects, such as 1,000 or 12%, becomes null
                    // and adds that column's message. Plain forms such as 12, -3.5 or 1E3 parse.
                    if (StringUtils.isEmpty(costNum)) {
                        vo.setCostNum(null);
                    } else {
                        try {
                            vo.setCostNum(new BigDecimal(costNum));
                        } catch (Exception e) {
                            vo.setCostNum(null);
                            warnType += "[工程量只能为数字或小数]";
                            flag = true;
                        }
                    }
                    if (StringUtils.isEmpty(costTaxRate)) {
                        vo.setCostTaxRate(null);
                    } else {
                        try {
                            vo.setCostTaxRate(new BigDecimal(costTaxRate));
                        } catch (Exception e) {
                            vo.setCostTaxRate(null);
                            warnType += "[税率(%)只能为数字或小数]";
                            flag = true;
                        }
                    }

                    if (StringUtils.isEmpty(costPrice)) {
                        vo.setCostPrice(null);
                    } else {
                        try {
                            vo.setCostPrice(new BigDecimal(costPrice));
                        } catch (Exception e) {
                            vo.setCostPrice(null);
                            warnType += "[综合单价(无税)只能为数字或小数]";
                            flag = true;
                        }
                    }
                    if (StringUtils.isEmpty(costTaxPrice)) {
                        vo.setCostTaxPrice(null);
                    } else {
                        try {
                            vo.setCostTaxPrice(new BigDecimal(costTaxPrice));
                        } catch (Exception e) {
                            vo.setCostTaxPrice(null);
                            warnType += "[综合单价只能为数字或小数]";
                            flag = true;
                        }
                    }
                    if (StringUtils.isEmpty(costMny)) {
                        vo.setCostMny(null);
                    } else {
                        try {
                            vo.setCostMny(new BigDecimal(costMny));
                        } catch (Exception e) {
                            vo.setCostMny(null);
                            warnType += "[合价(无税)只能为数字或小数]";
                            flag = true;
                        }
                    }
                    if (StringUtils.isEmpty(costTaxMny)) {
                        vo.setCostTaxMny(null);
                    } else {
                        try {
                            vo.setCostTaxMny(new BigDecimal(costTaxMny));
                        } catch (Exception e) {
                            vo.setCostTaxMny(null);
                            warnType += "[合价只能为数字或小数]";
                            flag = true;
                        }
                    }
                    if (StringUtils.isEmpty(costTax)) {
                        vo.setCostTax(null);
                    } else {
                        try {
                            vo.setCostTax(new BigDecimal(costTax));
                        } catch (Exception e) {
                            vo.setCostTax(null);
                            warnType += "[税额只能为数字或小数]";
                            flag = true;
                        }
                    }
                    vo.setCostMemo(costMemo);

                    // The row's own flag says whether it passed. The sheet-wide importFlag below
                    // turns false at the first failed row and never turns back.
                    vo.setImportFlag(!flag);

                    if (importFlag)
                        importFlag = !flag;

                    vo.setWarnType(warnType);

                    detailVoList.add(vo);
                }

                List<BudgetCostVO> successList = new ArrayList<>();
                List<ImportErrorVo> errorList = new ArrayList<>();

                // Second pass. When any row failed, valid rows are neither saved nor reported:
                // they are dropped, and only the failed rows become error entries. A sheet is
                // therefore imported whole or not at all.
                for (BudgetCostVO vo : detailVoList) {

                    if (vo.getImportFlag()) {
                        if (importFlag) {
                            String indexCode = vo.getIndexCode();
                            Boolean leafFlag = true;
                            //没有错误再判断当前节点是否是叶子节点
                            for (String code : detailIndexList) {
                                // A row is a parent when another code starts with its code
                                // followed by a separator. With codes 1, 1.1 and 10, code 1 is a
                                // parent because 1.1 continues it with a dot. Code 10 also starts
                                // with 1, but the next character, 0, is not a separator, so it
                                // does not count.
                                if (code.startsWith(indexCode) && !code.equals(indexCode)) {
                                    String sub = code.substring(indexCode.length(), indexCode.length() + 1);
                                    if ("-/.".indexOf(sub) != -1) {
                                        leafFlag = false;
                                        break;
                                    }
                                }
                            }

                            // A top-level row has a null tpid, and HashMap.get(null) returns null
                            // here, so its parentId stays null. A tpid whose code does not appear
                            // in the sheet also yields null, and that row then sits at the top
                            // level.
                            vo.setLeafFlag(leafFlag);
                            //设置上级
                            vo.setParentId(parentMap.get(vo.getTpid()));

                            // Parent rows lose every quantity, rate, price and amount from the
                            // sheet. Their amounts are later filled by the roll-up from their
                            // children, so figures typed on parent rows never count.
                            if (!leafFlag) {
                                vo.setCostNum(null);
                                vo.setCostTaxRate(null);
                                vo.setCostPrice(null);
                                vo.setCostTaxPrice(null);

                                vo.setCostMny(null);
                                vo.setCostTaxMny(null);
                                vo.setCostTax(null);
                            }

                            successList.add(vo);
                        }

                    } else {
                        ImportErrorVo errorVo = new ImportErrorVo();
                        errorVo.setPageName("费用项清单");
                        errorVo.setId(vo.getId());
                        errorVo.setIndexCode(vo.getIndexCode());
                        errorVo.setCode(vo.getCostCode());
                        errorVo.setName(vo.getCostName());
                        errorVo.setUnit(vo.getCostUnit());
                        errorVo.setWarnType(vo.getWarnType());
                        errorList.add(errorVo);
                    }

                }

                // This branch runs only when no row failed, which also means successList holds
                // every row of the sheet.
                if(errorList.size() == 0){
                    //设置计算税值
                    new TaxCalculateUtil().calculate(successList);
                    // buildTree nests the rows and returns the top-level ones. The roll-up that
                    // follows fills parent amounts for the three named fields, and the loop below
                    // reads only the top level.
                    List<BudgetCostVO> budgetCostVOS = TreeNodeBUtil.buildTree(successList);
                    //向上汇总
                    new UpSumUtil<>().upSum(budgetCostVOS, "costMny","costTaxMny","costTax");

                    // Totals come from the top-level rows only. After the roll-up, each of them
                    // already carries the sum of its subtree, so adding children as well would
                    // count them twice. Two top-level rows of 300 and 200 give a budgetMny of 500.
                    BigDecimal budgetMny = BigDecimal.ZERO;
                    BigDecimal budgetTaxMny = BigDecimal.ZERO;
                    for(BudgetCostVO bv : budgetCostVOS){
                        budgetMny = MathUtil.safeAdd(budgetMny,bv.getCostMny());
                        budgetTaxMny = MathUtil.safeAdd(budgetTaxMny,bv.getCostTaxMny());
                    }

                    // The tree is flattened back to one list for the batch insert. successNum
                    // counts every row in that list, parents included.
                    List<BudgetCostVO> budgetCostVOS1 = new UpSumUtil<>().treeToList(budgetCostVOS);
                    resp.put("successList", null);
                    resp.put("errorList", null);
                    resp.put("successNum", budgetCostVOS1.size());
                    resp.put("errorNum", 0);

                    //保存
                    budgetCostService.delCostByBudgetId(budgetId);
                    // The budget's old cost rows were removed by delCostByBudgetId just above. The
                    // new rows carry the ids generated during parsing and are written in a single
                    // batch the size of the whole list.
                    List<BudgetCostEntity> budgetCostEntities = BeanMapper.mapList(budgetCostVOS1,BudgetCostEntity.class);

                    budgetCostService.saveOrUpdateBatch(budgetCostEntities, budgetCostEntities.size(), false);
                    //修改预算总金额
                    LambdaUpdateWrapper<BudgetEntity> wrapper = new LambdaUpdateWrapper<>();
                    // Only budgetMny and budgetTaxMny of the header change. The per-section totals
                    // written by the four-sheet imports are left as they were.
                    wrapper.set(BudgetEntity::getBudgetMny, budgetMny);
                    wrapper.set(BudgetEntity::getBudgetTaxMny, budgetTaxMny);
                    wrapper.eq(BudgetEntity::getId, budgetId);
                    super.update(wrapper);

                } else {
                    // On failure nothing is written. errorNum reports every failed row, while the
                    // list itself is capped at the first 100 entries.
                    resp.put("successList", null);
                    resp.put("successNum", 0);
                    resp.put("errorNum", errorList.size());

                    //默认最多显示100条错误信息
                    if (errorList.size() > 100)
                        resp.put("errorList", errorList.subList(0, 100));
                    else
                        resp.put("errorList", errorList);
                }
                return CommonResponse.success(resp);
            }

        }

    }

    /**
     * Imports the four-sheet budget workbook, replaces the budget's item lists and updates its totals.
     */
    @Override
    public CommonResponse<JSONObject> excelImportInfo(HttpServletRequest request, HttpServletResponse response) {
        // The request checks match excelImportCost: a budgetId parameter, a multipart request, and
        // xls or xlsx files, of which the last one iterated is the one imported.
        Long budgetId = null;
        if(StringUtils.isNotEmpty(request.getParameter("budgetId"))){
            budgetId = Long.valueOf(request.getParameter("budgetId"));
        }else{
            return CommonResponse.error("预算书主键为空！");
        }

        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        boolean isFailed = false;
        MultipartFile mf = null;
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            mf = entity.getValue();
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            String regEx = "\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}";
            originalFileName = originalFileName.replaceAll(regEx, "_");
            originalFileName.replaceAll("00.", "");
            extName = FileUtils.getFileExt(originalFileName, false);
            if (!"xls".equals(extName) && !"xlsx".equals(extName)) {
                isFailed = true;
                break;
            }
        }
        JSONObject resp = new JSONObject();
        if (isFailed) {
            return CommonResponse.error("文件格式不合法！");
        }
        // The workbook must have exactly four sheets, read by position: sub-items, measures, other
        // items and fees. A null count, three sheets or five sheets all end with the
        // outdated-template error.
        Integer size = DetailIndexExcelReader.getNumberOfSheets(mf);
        if (size == null || size != 4) {
            return CommonResponse.error("文件页签不完整，请下载最新模板！");
        }else {
            List<List<List<String>>> resList = DetailIndexExcelReader.readExcel(mf);
            List<List<String>> subResult = resList.get(0);
            // Only the first row of each sheet is checked for width: 13 cells for the first three
            // sheets and 9 for fees. An empty sheet passes, and its section is simply cleared
            // later.
            if (subResult.size()>0&&subResult.get(0).size()<13){
                return CommonResponse.error("[分部分项清单]数据不完整，请下载最新模板！");
            }
            List<List<String>> measureResult = resList.get(1);
            if (measureResult.size()>0&&measureResult.get(0).size()<13){
                return CommonResponse.error("[措施项清单]数据不完整，请下载最新模板！");
            }
            List<List<String>> otherResult = resList.get(2);
            if (otherResult.size()>0&&otherResult.get(0).size()<13){
                return CommonResponse.error("[其它项清单]数据不完整，请下载最新模板！");
            }
            List<List<String>> feeResult = resList.get(3);
            if (feeResult.size()>0&&feeResult.get(0).size()<9){
                return CommonResponse.error("[费税项清单]数据不完整，请下载最新模板！");
            }
            // The four sheets are parsed independently and their errors are merged, so one upload
            // reports problems from every sheet at once. Any error stops all writes.
            ImportVo subImportVo = excelImportSub(subResult, budgetId);
            ImportVo measureImportVo = excelImportMeasure(measureResult, budgetId);
            ImportVo otherImportVo = excelImportOther(otherResult, budgetId);
            ImportVo feeImportVo = excelImportFee(feeResult, budgetId);
            List<ImportErrorVo> errorList = new ArrayList<>();
            errorList.addAll(subImportVo.getErrorList());
            errorList.addAll(measureImportVo.getErrorList());
            errorList.addAll(otherImportVo.getErrorList());
            errorList.addAll(feeImportVo.getErrorList());

            // As in the cost import, the response carries the total error count but at most 100
            // error entries.
            if (errorList.size() > 0) {
                resp.put("successList", null);
                resp.put("successNum", 0);
                resp.put("errorNum", errorList.size());
                if (errorList.size() > 100) {
                    resp.put("errorList", errorList.subList(0, 100));
                } else {
                    resp.put("errorList", errorList);
                }
            }else {
                // Each section is finished the same way: fill tax fields, nest the rows, roll the
                // three amount fields up, take totals from the top-level rows, and flatten for
                // saving. The totals of an empty section stay zero.
                List<BudgetSubVO> subList = subImportVo.getSubList();
                TaxCalculateUtil util = new TaxCalculateUtil();
                util.calculate(subList);
                List<BudgetSubVO> subVOS = TreeNodeBUtil.buildTree(subList);
                UpSumUtil<BudgetSubVO> budgetSubVOUpSumUtil = new UpSumUtil<>();
                budgetSubVOUpSumUtil.upSum(subVOS,"subMny","subTaxMny","subTax");
                BigDecimal subTotalMny = BigDecimal.ZERO;
                BigDecimal subTotalTaxMny = BigDecimal.ZERO;
                for (BudgetSubVO bv : subVOS){
                    subTotalMny = MathUtil.safeAdd(subTotalMny,bv.getSubMny());
                    subTotalTaxMny = MathUtil.safeAdd(subTotalTaxMny,bv.getSubTaxMny());
                }
                List<BudgetSubVO> budgetSubVOS = budgetSubVOUpSumUtil.treeToList(subVOS);
                List<BudgetMeasureVO> measureList = measureImportVo.getMeasureList();
                TaxCalculateUtil measureVOTaxCalculateUtil = new TaxCalculateUtil();
                measureVOTaxCalculateUtil.calculate(measureList);
                List<BudgetMeasureVO> measureVOS = TreeNodeBUtil.buildTree(measureList);
                UpSumUtil<BudgetMeasureVO> budgetMeasureVOUpSumUtil = new UpSumUtil<>();
                budgetMeasureVOUpSumUtil.upSum(measureVOS,"measureMny","measureTaxMny","measureTax");
                BigDecimal measureTotalMny = BigDecimal.ZERO;
                BigDecimal measureTotalTaxMny = BigDecimal.ZERO;
                for (BudgetMeasureVO bv : measureVOS){
                    measureTotalMny = MathUtil.safeAdd(measureTotalMny,bv.getMeasureMny());
                    measureTotalTaxMny = MathUtil.safeAdd(measureTotalTaxMny,bv.getMeasureTaxMny());
                }
                List<BudgetMeasureVO> budgetMeasureVOS = budgetMeasureVOUpSumUtil.treeToList(measureVOS);

                List<BudgetOtherVO> otherList = otherImportVo.getOtherList();
                TaxCalculateUtil otherVOTaxCalculateUtil = new TaxCalculateUtil();
                otherVOTaxCalculateUtil.calculate(otherList);
                List<BudgetOtherVO> otherVOS = TreeNodeBUtil.buildTree(otherList);
                UpSumUtil<BudgetOtherVO> budgetOtherVOUpSumUtil = new UpSumUtil<>();
                budgetOtherVOUpSumUtil.upSum(otherVOS,"otherMny","otherTaxMny","otherTax");
                BigDecimal otherTotalMny = BigDecimal.ZERO;
                BigDecimal otherTotalTaxMny = BigDecimal.ZERO;
                for (BudgetOtherVO bv : otherVOS){
                    otherTotalMny = MathUtil.safeAdd(otherTotalMny,bv.getOtherMny());
                    otherTotalTaxMny = MathUtil.safeAdd(otherTotalTaxMny,bv.getOtherTaxMny());
                }
                List<BudgetOtherVO> budgetOtherVOS = budgetOtherVOUpSumUtil.treeToList(otherVOS);

                List<BudgetFeeVO> feeList = feeImportVo.getFeeList();
                TaxCalculateUtil feeVOTaxCalculateUtil = new TaxCalculateUtil();
                feeVOTaxCalculateUtil.calculate(feeList);
                List<BudgetFeeVO> feeVOS = TreeNodeBUtil.buildTree(feeList);
                UpSumUtil<BudgetFeeVO> budgetFeeVOUpSumUtil = new UpSumUtil<>();
                budgetFeeVOUpSumUtil.upSum(feeVOS,"feeMny","feeTaxMny","feeTax");
                BigDecimal feeTotalMny = BigDecimal.ZERO;
                BigDecimal feeTotalTaxMny = BigDecimal.ZERO;
                for (BudgetFeeVO bv : feeVOS){
                    feeTotalMny = MathUtil.safeAdd(feeTotalMny,bv.getFeeMny());
                    feeTotalTaxMny = MathUtil.safeAdd(feeTotalTaxMny,bv.getFeeTaxMny());
                }
                List<BudgetFeeVO> budgetFeeVOS = budgetFeeVOUpSumUtil.treeToList(feeVOS);

                resp.put("successList", null);
                resp.put("errorList", null);
                // successNum counts the flattened rows of all four sections, parents included.
                resp.put("successNum", budgetSubVOS.size()+budgetMeasureVOS.size()+budgetOtherVOS.size()+budgetFeeVOS.size());
                resp.put("errorNum", 0);
                // Detail rows are cleared first because the imported section rows get new ids.
                // Detail rows of the old section rows would otherwise point at rows that no longer
                // exist.
                budgetDetailService.delDetailByBudgetId(budgetId);
                budgetSubService.delSubByBudgetId(budgetId);
                // Each section is deleted even when its sheet is empty, and rows are inserted only
                // when the section has any.
                if(budgetSubVOS.size()>0){
                    List<BudgetSubEntity> budgetSubEntities = BeanMapper.mapList(budgetSubVOS, BudgetSubEntity.class);
                    budgetSubService.saveOrUpdateBatch(budgetSubEntities,budgetSubEntities.size(),false);
                }
                budgetMeasureService.delMeasureByBudgetId(budgetId);
                if(budgetMeasureVOS.size()>0){
                    List<BudgetMeasureEntity> budgetMeasureEntities = BeanMapper.mapList(budgetMeasureVOS, BudgetMeasureEntity.class);
                    budgetMeasureService.saveOrUpdateBatch(budgetMeasureEntities,budgetMeasureEntities.size(),false);
                }
                budgetOtherService.delOtherByBudgetId(budgetId);
                if(budgetOtherVOS.size()>0){
                    List<BudgetOtherEntity> budgetOtherEntities = BeanMapper.mapList(budgetOtherVOS, BudgetOtherEntity.class);
                    budgetOtherService.saveOrUpdateBatch(budgetOtherEntities,budgetOtherEntities.size(),false);
                }
                budgetFeeService.delFeeByBudgetId(budgetId);
                if(budgetFeeVOS.size()>0){
                    List<BudgetFeeEntity> budgetFeeEntities = BeanMapper.mapList(budgetFeeVOS, BudgetFeeEntity.class);
                    budgetFeeService.saveOrUpdateBatch(budgetFeeEntities,budgetFeeEntities.size(),false);
                }

                // The header total is the sum of the four section totals. Sections of 100, 20, 5
                // and 3 give 128, and the tax-inclusive total is built the same way.
                BigDecimal budgetMny = MathUtil.safeAdd(MathUtil.safeAdd(subTotalMny,measureTotalMny),MathUtil.safeAdd(otherTotalMny,feeTotalMny));
                BigDecimal budgetTaxMny = MathUtil.safeAdd(MathUtil.safeAdd(subTotalTaxMny,measureTotalTaxMny),MathUtil.safeAdd(otherTotalTaxMny,feeTotalTaxMny));

                LambdaUpdateWrapper<BudgetEntity> updateWrapper = new LambdaUpdateWrapper<>();
                // All eight section totals and the two grand totals are written in one update by
                // budget id.
                updateWrapper.set(BudgetEntity::getSubTotalMny,subTotalMny);
                updateWrapper.set(BudgetEntity::getSubTotalTaxMny,subTotalTaxMny);
                updateWrapper.set(BudgetEntity::getMeasureTotalMny,measureTotalMny);
                updateWrapper.set(BudgetEntity::getMeasureTotalTaxMny,measureTotalTaxMny);
                updateWrapper.set(BudgetEntity::getOtherTotalMny,otherTotalMny);
                updateWrapper.set(BudgetEntity::getOtherTotalTaxMny,otherTotalTaxMny);
                updateWrapper.set(BudgetEntity::getFeeTotalMny,feeTotalMny);
                updateWrapper.set(BudgetEntity::getFeeTotalTaxMny,feeTotalTaxMny);

                updateWrapper.set(BudgetEntity::getBudgetMny,budgetMny);
                updateWrapper.set(BudgetEntity::getBudgetTaxMny,budgetTaxMny);

                updateWrapper.eq(BudgetEntity::getId, budgetId);
                super.update(updateWrapper);
            }
            return CommonResponse.success(resp);
        }
    }
    // Parses imported spreadsheet rows into sub-item entries, validating each cell and collecting error entries.
    private ImportVo excelImportSub(List<List<String>> result, Long budgetId){
        // The two lists are set on res only when result has rows. With a null or empty sheet, res
        // is returned as ImportVo starts out.
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<>();
        if(result != null && result.size() > 0){
            List<String> detailIndexList = new ArrayList<>();
            Map<String, Long> parentMap = new HashMap<>();
            List<BudgetSubVO> detailVoList = new ArrayList<>();
            boolean importFlag = true;
            for(int i = 0; i < result.size(); i ++){
                List<String> datas = result.get(i);
                BudgetSubVO vo = new BudgetSubVO();
                boolean flag = false;
                String warnType = "";
                // Thirteen columns by position: index code, code, name, feature, unit, quantity,
                // tax rate, price without and with tax, amount without and with tax, tax and memo.
                // The local names follow the cost layout, but the values land in the sub-item
                // fields.
                String indexCode = datas.get(0);
                String costCode = datas.get(1);
                String costName = datas.get(2);
                String feeFeature = datas.get(3);
                String costUnit = datas.get(4);
                String costNum = datas.get(5);
                String costTaxRate = datas.get(6);
                String costPrice = datas.get(7);
                String costTaxPrice = datas.get(8);
                String costMny = datas.get(9);
                String costTaxMny = datas.get(10);
                String costTax = datas.get(11);
                String costMemo = datas.get(12);
                // As in excelImportCost, the id is created before any parent is known, so
                // parentMap can map each index code to it.
                Long id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(budgetId);
                if(StringUtils.isNotEmpty(indexCode)){
                    indexCode = indexCode.trim();
                    vo.setIndexCode(indexCode);
                    parentMap.put(indexCode, id);
                    // parent index code is the index code without its last segment and separator
                    String[] split = indexCode.split("[-/.]");
                    if(split.length > 1){
                        vo.setTpid(indexCode.substring(0, indexCode.length() - split[split.length - 1].length() - 1));
                    }
                    vo.setDetailIndex(i + "");
                    // Duplicates are flagged after parentMap has been updated. Only the first
                    // occurrence stays in detailIndexList, while parentMap keeps the id of the
                    // last.
                    if(detailIndexList.contains(indexCode)){
                        warnType += "[序号重复]";
                        flag = true;
                    } else {
                        detailIndexList.add(indexCode);
                    }
                } else {
                    vo.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                }
                // Code and name must be present. Feature, unit and memo are copied without checks.
                if(StringUtils.isEmpty(costCode)){
                    vo.setSubCode(null);
                    warnType += "[编码为空]";
                    flag = true;
                } else {
                    vo.setSubCode(costCode);
                }
                if(StringUtils.isEmpty(costName)){
                    vo.setSubName(null);
                    warnType += "[费用项名称为空]";
                    flag = true;
                } else {
                    vo.setSubName(costName);
                }
                vo.setSubFeature(feeFeature);
                vo.setSubUnit(costUnit);
                // An empty numeric cell becomes null silently. A cell that new BigDecimal cannot
                // parse becomes null and adds its column's message to warnType.
                if(StringUtils.isEmpty(costNum)){
                    vo.setSubNum(null);
                } else {
                    try{
                        vo.setSubNum(new BigDecimal(costNum));
                    } catch(Exception e){
                        vo.setSubNum(null);
                        warnType += "[工程量只能为数字或小数]";
                        flag = true;
                    }
                }
                if(StringUtils.isEmpty(costTaxRate)){
                    vo.setSubTaxRate(null);
                } else {
                    try{
                        vo.setSubTaxRate(new BigDecimal(costTaxRate));
                    } catch(Exception e){
                        vo.setSubTaxRate(null);
                        warnType += "[税率(%)只能为数字或小数]";
                        flag = true;
                    }
                }
                if(StringUtils.isEmpty(costPrice)){
                    vo.setSubPrice(null);
                } else {
                    try{
                        vo.setSubPrice(new BigDecimal(costPrice));
                    } catch(Exception e){
                        vo.setSubPrice(null);
                        warnType += "[综合单价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                if(StringUtils.isEmpty(costTaxPrice)){
                    vo.setSubTaxPrice(null);
                } else {
                    try{
                        vo.setSubTaxPrice(new BigDecimal(costTaxPrice));
                    } catch(Exception e){
                        vo.setSubTaxPrice(null);
                        warnType += "[综合单价只能为数字或小数]";
                        flag = true;
                    }
                }
                if(StringUtils.isEmpty(costMny)){
                    vo.setSubMny(null);
                } else {
                    try{
                        vo.setSubMny(new BigDecimal(costMny));
                    } catch(Exception e){
                        vo.setSubMny(null);
                        warnType += "[合价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                if(StringUtils.isEmpty(costTaxMny)){
                    vo.setSubTaxMny(null);
                } else {
                    try{
                        vo.setSubTaxMny(new BigDecimal(costTaxMny));
                    } catch(Exception e){
                        vo.setSubTaxMny(null);
                        warnType += "[合价只能为数字或小数]";
                        flag = true;
                    }
                }
                if(StringUtils.isEmpty(costTax)){
                    vo.setSubTax(null);
                } else {
                    try{
                        vo.setSubTax(new BigDecimal(costTax));
                    } catch(Exception e){
                        vo.setSubTax(null);
                        warnType += "[税额只能为数字或小数]";
                        flag = true;
                    }
                }
                vo.setSubMemo(costMemo);
                vo.setImportFlag(!flag);
                // Once one row fails, importFlag stays false for the rest of the sheet, and the
                // second pass then drops every valid row.
                if(importFlag){
                    importFlag = !flag;
                }
                vo.setWarnType(warnType);
                detailVoList.add(vo);
            }
            List<BudgetSubVO> successList = new ArrayList<>();
            for(BudgetSubVO vo : detailVoList){
                // Rows that passed their own checks are kept only when the whole sheet passed.
                // Otherwise they vanish, and only failed rows reach errorList.
                if(vo.getImportFlag()){
                    if(importFlag){
                        String indexCode = vo.getIndexCode();
                        // a row is a leaf unless another index code continues it with a separator
                        Boolean leafFlag = true;
                        for(String code : detailIndexList){
                            if(code.startsWith(indexCode) && !code.equals(indexCode)){
                                String sub = code.substring(indexCode.length(), indexCode.length() + 1);
                                if("-/.".indexOf(sub) != -1){
                                    leafFlag = false;
                                    break;
                                }
                            }
                        }
                        vo.setLeafFlag(leafFlag);
                        // parentId resolves through the tpid string. Top-level rows, and rows
                        // whose parent code is absent from the sheet, get null.
                        vo.setParentId(parentMap.get(vo.getTpid()));
                        // Parent rows are cleared of every figure, so the roll-up in
                        // excelImportInfo can set their amounts from their children.
                        if(!leafFlag){
                            vo.setSubNum(null);
                            vo.setSubTaxRate(null);
                            vo.setSubPrice(null);
                            vo.setSubTaxPrice(null);
                            vo.setSubMny(null);
                            vo.setSubTaxMny(null);
                            vo.setSubTax(null);
                        }
                        successList.add(vo);
                    }
                } else {
                    // Each error entry keeps the row id, index code, code, name, unit and
                    // accumulated messages, labelled with the sub-item sheet name.
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("分部分项清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getSubCode());
                    errorVo.setName(vo.getSubName());
                    errorVo.setUnit(vo.getSubUnit());
                    errorVo.setWarnType(vo.getWarnType());
                    errorList.add(errorVo);
                }
            }
            res.setErrorList(errorList);
            res.setSubList(successList);
        }
        return res;
    }

    // Parses imported spreadsheet rows into measure-item entries, validating each cell and collecting error entries.
    private ImportVo excelImportMeasure(List<List<String>> result, Long budgetId){
        // Same algorithm and 13-column layout as excelImportSub, but writing measure fields and
        // reporting errors under the measures sheet name. Lists are set on res only for a
        // non-empty sheet.
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<>();
        if(result != null && result.size() > 0){
            List<String> detailIndexList = new ArrayList<>();
            Map<String, Long> parentMap = new HashMap<>();
            List<BudgetMeasureVO> detailVoList = new ArrayList<>();
            boolean importFlag = true;
            for(int i = 0; i < result.size(); i ++){
                List<String> datas = result.get(i);
                BudgetMeasureVO vo = new BudgetMeasureVO();
                boolean flag = false;
                String warnType = "";
                String indexCode = datas.get(0);
                String costCode = datas.get(1);
                String costName = datas.get(2);
                String feeFeature = datas.get(3);
                String costUnit = datas.get(4);
                String costNum = datas.get(5);
                String costTaxRate = datas.get(6);
                String costPrice = datas.get(7);
                String costTaxPrice = datas.get(8);
                String costMny = datas.get(9);
                String costTaxMny = datas.get(10);
                String costTax = datas.get(11);
                String costMemo = datas.get(12);
                Long id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(budgetId);
                if(StringUtils.isNotEmpty(indexCode)){
                    indexCode = indexCode.trim();
                    vo.setIndexCode(indexCode);
                    parentMap.put(indexCode, id);
                    // Parent codes are derived as in the other parsers: 2-1 gives 2, 2-1-4 gives
                    // 2-1, and 2 has no parent.
                    String[] split = indexCode.split("[-/.]");
                    if(split.length > 1){
                        vo.setTpid(indexCode.substring(0, indexCode.length() - split[split.length - 1].length() - 1));
                    }
                    vo.setDetailIndex(i + "");
                    if(detailIndexList.contains(indexCode)){
                        warnType += "[序号重复]";
                        flag = true;
                    } else {
                        detailIndexList.add(indexCode);
                    }
                } else {
                    vo.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                }
                if(StringUtils.isEmpty(costCode)){
                    vo.setMeasureCode(null);
                    warnType += "[编码为空]";
                    flag = true;
                } else {
                    vo.setMeasureCode(costCode);
                }
                if(StringUtils.isEmpty(costName)){
                    vo.setMeasureName(null);
                    warnType += "[费用项名称为空]";
                    flag = true;
                } else {
                    vo.setMeasureName(costName);
                }
                vo.setMeasureFeature(feeFeature);
                vo.setMeasureUnit(costUnit);
                // For numeric cells, an empty cell gives null, while an unparsable cell gives null
                // plus a message and marks the row failed.
                if(StringUtils.isEmpty(costNum)){
                    vo.setMeasureNum(null);
                } else {
                    try{
                        vo.setMeasureNum(new BigDecimal(costNum));
                    } catch(Exception e){
                        vo.setMeasureNum(null);
                        warnType += "[工程量只能为数字或小数]";
                        flag = true;
                    }
                }
                if(StringUtils.isEmpty(costTaxRate)){
                    vo.setMeasureTaxRate(null);
                } else {
                    try{
                        vo.setMeasureTaxRate(new BigDecimal(costTaxRate));
                    } catch(Exception e){
                        vo.setMeasureTaxRate(null);
                        warnType += "[税率(%)只能为数字或小数]";
                        flag = true;
                    }
                }
                if(StringUtils.isEmpty(costPrice)){
                    vo.setMeasurePrice(null);
                } else {
                    try{
                        vo.setMeasurePrice(new BigDecimal(costPrice));
                    } catch(Exception e){
                        vo.setMeasurePrice(null);
                        warnType += "[综合单价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                if(StringUtils.isEmpty(costTaxPrice)){
                    vo.setMeasureTaxPrice(null);
                } else {
                    try{
                        vo.setMeasureTaxPrice(new BigDecimal(costTaxPrice));
                    } catch(Exception e){
                        vo.setMeasureTaxPrice(null);
                        warnType += "[综合单价只能为数字或小数]";
                        flag = true;
                    }
                }
                if(StringUtils.isEmpty(costMny)){
                    vo.setMeasureMny(null);
                } else {
                    try{
                        vo.setMeasureMny(new BigDecimal(costMny));
                    } catch(Exception e){
                        vo.setMeasureMny(null);
                        warnType += "[合价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                if(StringUtils.isEmpty(costTaxMny)){
                    vo.setMeasureTaxMny(null);
                } else {
                    try{
                        vo.setMeasureTaxMny(new BigDecimal(costTaxMny));
                    } catch(Exception e){
                        vo.setMeasureTaxMny(null);
                        warnType += "[合价只能为数字或小数]";
                        flag = true;
                    }
                }
                if(StringUtils.isEmpty(costTax)){
                    vo.setMeasureTax(null);
                } else {
                    try{
                        vo.setMeasureTax(new BigDecimal(costTax));
                    } catch(Exception e){
                        vo.setMeasureTax(null);
                        warnType += "[税额只能为数字或小数]";
                        flag = true;
                    }
                }
                vo.setMeasureMemo(costMemo);
                vo.setImportFlag(!flag);
                // The sheet-wide flag falls to false at the first failed row and stays there.
                if(importFlag){
                    importFlag = !flag;
                }
                vo.setWarnType(warnType);
                detailVoList.add(vo);
            }
            List<BudgetMeasureVO> successList = new ArrayList<>();
            for(BudgetMeasureVO vo : detailVoList){
                if(vo.getImportFlag()){
                    if(importFlag){
                        String indexCode = vo.getIndexCode();
                        Boolean leafFlag = true;
                        // Leaf test: another code must extend this one by a separator. With 3 and
                        // 3.1 present, 3 is a parent; with 3 and 31, 3 stays a leaf.
                        for(String code : detailIndexList){
                            if(code.startsWith(indexCode) && !code.equals(indexCode)){
                                String sub = code.substring(indexCode.length(), indexCode.length() + 1);
                                if("-/.".indexOf(sub) != -1){
                                    leafFlag = false;
                                    break;
                                }
                            }
                        }
                        vo.setLeafFlag(leafFlag);
                        vo.setParentId(parentMap.get(vo.getTpid()));
                        // Parent figures are wiped, so only child amounts count after the roll-up
                        // in excelImportInfo.
                        if(!leafFlag){
                            vo.setMeasureNum(null);
                            vo.setMeasureTaxRate(null);
                            vo.setMeasurePrice(null);
                            vo.setMeasureTaxPrice(null);
                            vo.setMeasureMny(null);
                            vo.setMeasureTaxMny(null);
                            vo.setMeasureTax(null);
                        }
                        successList.add(vo);
                    }
                } else {
                    // Failed rows become error entries labelled with the measures sheet name.
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("措施项清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getMeasureCode());
                    errorVo.setName(vo.getMeasureName());
                    errorVo.setUnit(vo.getMeasureUnit());
                    errorVo.setWarnType(vo.getWarnType());
                    errorList.add(errorVo);
                }
            }
            res.setErrorList(errorList);
            res.setMeasureList(successList);
        }
        return res;
    }

    /**
     * Third sheet of the four-sheet import. It has the same columns, duplicate rule, leaf rule and
     * all-or-nothing behaviour as the sub-item parser, but writes other-item fields.
     */
    private ImportVo excelImportOther(List<List<String>> result, Long budgetId) {
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList();
        //将list数据逐条读取
        if(result!=null && result.size()>0){
            //明细序号记录值,父节点映射
            List<String> detailIndexList = new ArrayList<>();
            Map<String,Long> parentMap = new HashMap<>();
            //明细数据集合
            List<BudgetOtherVO> detailVoList = new ArrayList<>();
            //错误记录状态
            boolean importFlag = true;
            for (int i = 0;i< result.size();i++) {
                //遍历
                List<String> datas = result.get(i);
                BudgetOtherVO vo = new BudgetOtherVO();
                boolean flag = false; //记录整行值转换是否有异常
                String warnType = ""; //每行异常记录字符串累加
                //将同行的每一列依次读取出来
                String indexCode = datas.get(0); //序号[0]
                String costCode = datas.get(1); //费用项编码[1]
                String costName = datas.get(2); //费用项名称[2]
                String feeFeature = datas.get(3); //费用特征[3]
                String costUnit = datas.get(4); //工程单位[4]
                String costNum = datas.get(5); //工程量[5]
                String costTaxRate = datas.get(6); //税率(%)[6]
                String costPrice = datas.get(7); //综合单价[7]
                String costTaxPrice = datas.get(8); //综合单价(含税)[8]
                String costMny = datas.get(9); //合计[9]
                String costTaxMny = datas.get(10); //合计(含税)[10]
                String costTax = datas.get(11); //税额[11]
                String costMemo = datas.get(12); //备注信息[12]
                //主键
                Long id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(budgetId);
                if(StringUtils.isNotEmpty(indexCode)){
                    indexCode = indexCode.trim();
                    vo.setIndexCode(indexCode);
                    //序号[0]
                    parentMap.put(indexCode,id);
                    // For 3.2.1 the last segment 1 is cut along with its dot, giving 3.2 as the
                    // parent code.
                    String[] split = indexCode.split("[-/.]");
                    if(split.length > 1){
                        vo.setTpid(indexCode.substring(0,indexCode.length()-split[split.length-1].length()-1));
                    }
                    vo.setDetailIndex(i+"");
                    //检查明细工程量序号重复
                    if(detailIndexList.contains(indexCode)){
                        warnType += "[序号重复]";
                        flag = true;
                    }else{
                        detailIndexList.add(indexCode);
                    }
                }else{
                    vo.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                }
                //编码[1]
                if(StringUtils.isEmpty(costCode)){
                    vo.setOtherCode(null);
                    warnType += "[编码为空]";
                    flag = true;
                }else{
                    vo.setOtherCode(costCode);
                }
                //名称[2]
                if(StringUtils.isEmpty(costName)){
                    vo.setOtherName(null);
                    warnType += "[费用项名称为空]";
                    flag = true;
                }else{
                    vo.setOtherName(costName);
                }
                //特征[3]
                vo.setOtherFeature(feeFeature);
                //单位[4]
                vo.setOtherUnit(costUnit);
                //工程量[5]
                if(StringUtils.isEmpty(costNum)){
                    vo.setOtherNum(null);
                }else{
                    try{
                        vo.setOtherNum(new BigDecimal(costNum));
                    }catch (Exception e){
                        vo.setOtherNum(null);
                        warnType += "[工程量只能为数字或小数]";
                        flag = true;
                    }
                }
                //税率(%)[6]
                if(StringUtils.isEmpty(costTaxRate)){
                    vo.setOtherTaxRate(null);
                }else{
                    try{
                        vo.setOtherTaxRate(new BigDecimal(costTaxRate));
                    }catch (Exception e){
                        vo.setOtherTaxRate(null);
                        warnType += "[税率(%)只能为数字或小数]";
                        flag = true;
                    }
                }
                //综合单价[7]
                if(StringUtils.isEmpty(costPrice)){
                    vo.setOtherPrice(null);
                }else{
                    try{
                        vo.setOtherPrice(new BigDecimal(costPrice));
                    }catch (Exception e){
                        vo.setOtherPrice(null);
                        warnType += "[综合单价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                //综合单价(含税)[8]
                if(StringUtils.isEmpty(costTaxPrice)){
                    vo.setOtherTaxPrice(null);
                }else{
                    try{
                        vo.setOtherTaxPrice(new BigDecimal(costTaxPrice));
                    }catch (Exception e){
                        vo.setOtherTaxPrice(null);
                        warnType += "[综合单价只能为数字或小数]";
                        flag = true;
                    }
                }
                //合计[9]
                if(StringUtils.isEmpty(costMny)){
                    vo.setOtherMny(null);
                }else{
                    try{
                        vo.setOtherMny(new BigDecimal(costMny));
                    }catch (Exception e){
                        vo.setOtherMny(null);
                        warnType += "[合价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                //合计(含税)[10]
                if(StringUtils.isEmpty(costTaxMny)){
                    vo.setOtherTaxMny(null);
                }else{
                    try{
                        vo.setOtherTaxMny(new BigDecimal(costTaxMny));
                    }catch (Exception e){
                        vo.setOtherTaxMny(null);
                        warnType += "[合价只能为数字或小数]";
                        flag = true;
                    }
                }
                //税额[11]
                if(StringUtils.isEmpty(costTax)){
                    vo.setOtherTax(null);
                }else{
                    try{
                        vo.setOtherTax(new BigDecimal(costTax));
                    }catch (Exception e){
                        vo.setOtherTax(null);
                        warnType += "[税额只能为数字或小数]";
                        flag = true;
                    }
                }
                //备注信息[12]
                vo.setOtherMemo(costMemo);
                //是否导入(true导入/false不导入)
                vo.setImportFlag(!flag);
                // A single failed row leaves importFlag false, which empties successList in the
                // second pass.
                if(importFlag){
                    importFlag = !flag;
                }
                //错误类型
                vo.setWarnType(warnType);
                //将明细导入数据放入detailList
                detailVoList.add(vo);
            }
            List<BudgetOtherVO> successList = new ArrayList<>();
            //遍历明细VO
            for(BudgetOtherVO vo:detailVoList){
                if(vo.getImportFlag()){
                    // Valid rows are kept only when the whole sheet passed.
                    if (importFlag){
                        String indexCode = vo.getIndexCode();
                        //判定最底层明细表
                        Boolean leafFlag = true;
                        for(String code:detailIndexList){
                            if(code.startsWith(indexCode) && !code.equals(indexCode)){
                                String sub = code.substring(indexCode.length(),indexCode.length()+1);
                                if("-/.".indexOf(sub) != -1){
                                    leafFlag = false;
                                    break;
                                }
                            }
                        }
                        vo.setLeafFlag(leafFlag);
                        //处理parent_id外键
                        vo.setParentId(parentMap.get(vo.getTpid()));
                        //清空非末级节点工程量/税率/单价/合价/税额
                        if(!leafFlag){
                            vo.setOtherNum(null);
                            vo.setOtherTaxRate(null);
                            vo.setOtherPrice(null);
                            vo.setOtherTaxPrice(null);
                            vo.setOtherMny(null);
                            vo.setOtherTaxMny(null);
                            vo.setOtherTax(null);
                        }
                        successList.add(vo);
                    }
                }else{
                    ImportErrorVo errorVo = new ImportErrorVo();
                    // Errors from this sheet carry their own sheet name, so the merged list in
                    // excelImportInfo shows where each row came from.
                    errorVo.setPageName("其它清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getOtherCode());
                    errorVo.setName(vo.getOtherName());
                    errorVo.setUnit(vo.getOtherUnit());
                    errorVo.setWarnType(vo.getWarnType());
                    //添加到错误集合
                    errorList.add(errorVo);
                }
            }
            //将所有有效清单和错误清单放入返回对象
            res.setErrorList(errorList);

            res.setOtherList(successList);
        }
        return res;
    }

    /**
     * Fourth sheet, with nine columns and no unit, quantity or price. Only tax rate, the two
     * amounts and the tax are numeric. The parsing, duplicate and leaf rules match the other three
     * parsers.
     */
    private ImportVo excelImportFee(List<List<String>> result, Long budgetId) {
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList();
        //将list数据逐条读取
        if(result!=null && result.size()>0){
            //明细序号记录值,父节点映射
            List<String> detailIndexList = new ArrayList<>();
            Map<String,Long> parentMap = new HashMap<>();
            //明细数据集合
            List<BudgetFeeVO> detailVoList = new ArrayList<>();
            //错误记录状态
            boolean importFlag = true;
            for (int i = 0;i< result.size();i++) {
                //遍历
                List<String> datas = result.get(i);
                BudgetFeeVO vo = new BudgetFeeVO();
                boolean flag = false; //记录整行值转换是否有异常
                String warnType = ""; //每行异常记录字符串累加
                //将同行的每一列依次读取出来
                String indexCode = datas.get(0); //序号[0]
                String costCode = datas.get(1); //费用项编码[1]
                String costName = datas.get(2); //费用项名称[2]
                String feeFeature = datas.get(3); //费用特征[3]
                String costTaxRate = datas.get(4); //税率(%)[4]
                String costMny = datas.get(5); //金额(无税)[5]
                String costTaxMny = datas.get(6); //金额(含税)[6]
                String costTax = datas.get(7); //税额[7]
                String costMemo = datas.get(8); //备注信息[8]
                //主键
                Long id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(budgetId);
                if(StringUtils.isNotEmpty(indexCode)){
                    indexCode = indexCode.trim();
                    vo.setIndexCode(indexCode);
                    //序号[0]
                    parentMap.put(indexCode,id);
                    // Parent codes are derived as elsewhere: 4.1 gives 4, and 4 has none.
                    String[] split = indexCode.split("[-/.]");
                    if(split.length > 1){
                        vo.setTpid(indexCode.substring(0,indexCode.length()-split[split.length-1].length()-1));
                    }
                    vo.setDetailIndex(i+"");
                    //检查明细工程量序号重复
                    if(detailIndexList.contains(indexCode)){
                        warnType += "[序号重复]";
                        flag = true;
                    }else{
                        detailIndexList.add(indexCode);
                    }
                }else{
                    vo.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                }
                //编码[1]
                if(StringUtils.isEmpty(costCode)){
                    vo.setFeeCode(null);
                    warnType += "[编码为空]";
                    flag = true;
                }else{
                    vo.setFeeCode(costCode);
                }
                //名称[2]
                if(StringUtils.isEmpty(costName)){
                    vo.setFeeName(null);
                    warnType += "[费用项名称为空]";
                    flag = true;
                }else{
                    vo.setFeeName(costName);
                }
                //特征[3]
                vo.setFeeFeature(feeFeature);
                //税率(%)[4]
                if(StringUtils.isEmpty(costTaxRate)){
                    vo.setFeeTaxRate(null);
                }else{
                    try{
                        vo.setFeeTaxRate(new BigDecimal(costTaxRate));
                    }catch (Exception e){
                        vo.setFeeTaxRate(null);
                        warnType += "[税率(%)只能为数字或小数]";
                        flag = true;
                    }
                }
                //金额(无税)[5]
                if(StringUtils.isEmpty(costMny)){
                    vo.setFeeMny(null);
                }else{
                    try{
                        vo.setFeeMny(new BigDecimal(costMny));
                    }catch (Exception e){
                        vo.setFeeMny(null);
                        warnType += "[金额(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                //金额(含税)[6]
                if(StringUtils.isEmpty(costTaxMny)){
                    vo.setFeeTaxMny(null);
                }else{
                    try{
                        vo.setFeeTaxMny(new BigDecimal(costTaxMny));
                    }catch (Exception e){
                        vo.setFeeTaxMny(null);
                        warnType += "[金额只能为数字或小数]";
                        flag = true;
                    }
                }
                //税额[7]
                if(StringUtils.isEmpty(costTax)){
                    vo.setFeeTax(null);
                }else{
                    try{
                        vo.setFeeTax(new BigDecimal(costTax));
                    }catch (Exception e){
                        vo.setFeeTax(null);
                        warnType += "[税额只能为数字或小数]";
                        flag = true;
                    }
                }
                //备注信息[8]
                vo.setFeeMemo(costMemo);
                //是否导入(true导入/false不导入)
                vo.setImportFlag(!flag);
                // The first failed row turns the sheet-wide flag false for good.
                if(importFlag){
                    importFlag = !flag;
                }
                //错误类型
                vo.setWarnType(warnType);
                //将明细导入数据放入detailList
                detailVoList.add(vo);
            }
            List<BudgetFeeVO> successList = new ArrayList<>();
            //遍历明细VO
            for(BudgetFeeVO vo:detailVoList){
                if(vo.getImportFlag()){
                    if (importFlag){
                        String indexCode = vo.getIndexCode();
                        //判定最底层明细表
                        Boolean leafFlag = true;
                        for(String code:detailIndexList){
                            if(code.startsWith(indexCode) && !code.equals(indexCode)){
                                String sub = code.substring(indexCode.length(),indexCode.length()+1);
                                if("-/.".indexOf(sub) != -1){
                                    leafFlag = false;
                                    break;
                                }
                            }
                        }
                        // Parents lose rate, amounts and tax, so the roll-up in excelImportInfo
                        // can supply them. Leaves keep what the sheet gave.
                        vo.setLeafFlag(leafFlag);
                        //处理parent_id外键
                        vo.setParentId(parentMap.get(vo.getTpid()));
                        //清空非末级节点税率/金额/税额
                        if(!leafFlag){
                            vo.setFeeTaxRate(null);
                            vo.setFeeMny(null);
                            vo.setFeeTaxMny(null);
                            vo.setFeeTax(null);
                        }
                        successList.add(vo);
                    }
                }else{
                    // Fee errors carry no unit, because the fee layout has no unit column.
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("费税项清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getFeeCode());
                    errorVo.setName(vo.getFeeName());
                    errorVo.setWarnType(vo.getWarnType());
                    //添加到错误集合
                    errorList.add(errorVo);
                }
            }
            //将所有有效清单和错误清单放入返回对象
            res.setErrorList(errorList);

            res.setFeeList(successList);
        }
        return res;
    }

    /**
     * Writes the four item sections and their detail rows from the flat lists posted back. Each
     * row carries a rowState: add rows are inserted, edit rows updated, and del rows removed
     * together with their saved detail rows. Parents are linked in two passes per section, because
     * a new parent has no id until its first save. idMap collects tid-to-id pairs for all four
     * sections, so detail rows can find their owners at the end.
     */
    private void detailInfo(BudgetVO saveorUpdateVO, Long budgetId){
        List<BudgetDetailEntity> saveOrUpldates = new ArrayList<>() ;
        List<Long> deleteIds = new ArrayList<>() ;
        // idMap spans all four sections, so tids must be unique across sub-items, measures, other
        // items and fees. detailIdMap plays the same role for detail rows among themselves.
        Map<String,Long> idMap = new HashMap<>() ;
        Map<String,Long> detailIdMap = new HashMap<>() ;
        List<BudgetSubVO> detailsVos = saveorUpdateVO.getSubVos() ;
        List<BudgetSubEntity> saveOrUpldates1 = new ArrayList<>() ;
        List<Long> deleteIds1 = new ArrayList<>() ;
        for(BudgetSubVO detailsVo : detailsVos){
            // A new row's detail rows cannot know its id yet. They keep its tid in tbid and
            // receive budgetBid at the end, through idMap.
            if(("add").equals(detailsVo.getRowState())){
                BudgetSubEntity details = BeanMapper.map(detailsVo,BudgetSubEntity.class) ;
                details.setBudgetId(budgetId);
                saveOrUpldates1.add(details);
                List<BudgetDetailEntity> budgetDetailEntities = BeanMapper.mapList(detailsVo.getDetailVos(),BudgetDetailEntity.class) ;
                for(BudgetDetailEntity bde : budgetDetailEntities){
                    bde.setBudgetId(budgetId);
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
                        // Detail rows marked del under an edited row are deleted by id; all others
                        // are saved.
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
                deleteIds1.add(detailsVo.getId()) ;
                List<BudgetDetailVO> budgetDetailVos = detailsVo.getDetailVos() == null ? new ArrayList<>() : detailsVo.getDetailVos() ;
                for(BudgetDetailVO bdv : budgetDetailVos){
                    if(bdv.getId() != null && bdv.getId()>0){
                        deleteIds.add(bdv.getId()) ;
                    }
                }
            }
        }
        // The first save inserts new rows and updates edited ones, after which the saved entities
        // carry their ids. The map then turns every tid into that id.
        if(saveOrUpldates1.size()>0){
            budgetSubService.saveOrUpdateBatch(saveOrUpldates1,saveOrUpldates1.size(),false) ;
            for(BudgetSubEntity cdEntity : saveOrUpldates1){
                idMap.put(cdEntity.getTid(),cdEntity.getId()) ;
            }
            // A row with a tpid gets the id of the row whose tid matches it. A tpid not found in
            // idMap gives a null parentId. The second save then writes these parent links.
            for(BudgetSubEntity cdEntity : saveOrUpldates1){
                if(StringUtils.isNotEmpty(cdEntity.getTpid())){
                    cdEntity.setParentId(idMap.get(cdEntity.getTpid())); ;
                }
            }
            budgetSubService.saveOrUpdateBatch(saveOrUpldates1,saveOrUpldates1.size(),false) ;
        }
        // Section rows marked del are removed only after both saves.
        if(deleteIds1.size()>0){
            budgetSubService.removeByIds(deleteIds1,false) ;
        }

        // Measures use the same add, edit and del handling and the same two-pass save, adding
        // their tids to the shared idMap.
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
                List<BudgetDetailVO> budgetDetailVos = detailsVo.getDetailVos() == null ? new ArrayList<>() : detailsVo.getDetailVos() ;
                for(BudgetDetailVO bdv : budgetDetailVos){
                    if(bdv.getId() != null && bdv.getId()>0){
                        deleteIds.add(bdv.getId()) ;
                    }
                }
            }
        }
        if(saveOrUpldates2.size()>0){
            budgetMeasureService.saveOrUpdateBatch(saveOrUpldates2,saveOrUpldates2.size(),false) ;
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

        // Other items repeat the same steps, again feeding the shared idMap.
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
                List<BudgetDetailVO> budgetDetailVos = detailsVo.getDetailVos() == null ? new ArrayList<>() : detailsVo.getDetailVos() ;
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

        // Fee rows repeat the same steps. After this block, idMap holds the ids of every saved row
        // in all four sections.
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
                List<BudgetDetailVO> budgetDetailVos = detailsVo.getDetailVos() == null ? new ArrayList<>() : detailsVo.getDetailVos() ;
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
        // Detail rows are saved last, once every section id is known. First budgetBid is set from
        // tbid; then the same two-pass link runs for their own parents through detailIdMap. A tbid
        // missing from idMap leaves budgetBid null.
        if(saveOrUpldates.size()>0){
            // link each detail row to its saved parent row through the parent's temporary id
            for(BudgetDetailEntity bdv : saveOrUpldates){
                bdv.setBudgetBid(idMap.get(bdv.getTbid())) ;
            }
            budgetDetailService.saveOrUpdateBatch(saveOrUpldates,saveOrUpldates.size(),false) ;
            for(BudgetDetailEntity cdEntity : saveOrUpldates){
                detailIdMap.put(cdEntity.getTid(),cdEntity.getId()) ;
            }
            for(BudgetDetailEntity cdEntity : saveOrUpldates){
                if(StringUtils.isNotEmpty(cdEntity.getTpid())){
                    cdEntity.setParentId(detailIdMap.get(cdEntity.getTpid())); ;
                }
            }
            budgetDetailService.saveOrUpdateBatch(saveOrUpldates,saveOrUpldates.size(),false) ;
        }
        // Removed detail rows are deleted after the saves.
        if(deleteIds.size()>0){
            budgetDetailService.removeByIds(deleteIds,false) ;
        }
    }

    /**
     * Writes the flat-cost rows of models other than 0 and 2. It uses the same rowState protocol
     * and two-pass parent linking as detailInfo, but there are no detail rows. The tid map is
     * local, since only cost rows can be parents here.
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
        // Cost rows marked del go last; their child rows are not touched here.
        if(deleteIds1.size()>0){
            budgetCostService.removeByIds(deleteIds1,false) ;
        }
    }

    /**
     * Parses the first sheet of the layered workbook into detail VOs. Index codes may have one to
     * three segments: level 1 rows later become sub-item rows, and levels 2 and 3 become detail
     * rows under them. Subject names come from a text column or from known subject codes, and are
     * resolved to ids in one remote query. Each row is judged on its own, and the processed list
     * is returned only when no row failed.
     */
    private ImportVo excelImportZzyj(List<List<String>> result, BudgetEntity entity) {
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<>();
        if (result != null && result.size() > 0) {
            List<String> detailIndexList = new ArrayList<>();
            Map<String, Long> parentMap = new HashMap<>();
            List<BudgetDetailVO> detailVoList = new ArrayList<>();
            List<String> subjectList = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                List<String> datas = result.get(i);
                BudgetDetailVO detailVO = new BudgetDetailVO();
                //判断是否存在未通过的数据
                boolean flag = false;
                String warnType = "";
                String indexCode = datas.get(0);
                // Index codes that arrived in scientific notation are written out in full: 1.2E+1
                // becomes 12 and 1E2 becomes 100. Other codes, including 1.2.3, do not match the
                // pattern and are left alone.
                Pattern pattern = Pattern.compile("(-?\\d+\\.?\\d*)[Ee]{1}[\\+-]?[0-9]*");
                boolean isMache = pattern.matcher(indexCode.trim()).matches();
                if (isMache) {
                    indexCode = new BigDecimal(indexCode).toPlainString();
                }
                // Columns by position: index code, code, name, feature, unit, content, quantity,
                // price, amount and a subject text.
                String code = datas.get(1);
                String name = datas.get(2);
                String feature = datas.get(3);
                String unit = datas.get(4);
                String content = datas.get(5);
                String num = datas.get(6);
                String price = datas.get(7);
                String mny = datas.get(8);
                String str = datas.get(9);
                // The subject text loses its leading digits, so 0301Labour gives Labour after
                // trimming. A text made only of digits never finds a non-digit, so index stays 0
                // and the whole text is kept as the name.
                if (StringUtils.isNotEmpty(str)) {
                    int index = 0;
                    for (int j = 0; j < str.length(); j++) {
                        if (!Character.isDigit(str.charAt(j))) {
                            index = j;
                            break;
                        }
                    }
                    String subject = str.substring(index).trim();
                    if (StringUtils.isNotEmpty(subject)) {
                        detailVO.setDetailSubjectName(subject);
                    }
                }
                Long id = IdWorker.getId();
                detailVO.setId(id);
                detailVO.setBudgetId(entity.getId());
                if (StringUtils.isEmpty(code)) { // 判断编码为空
                    detailVO.setDetailCode(null);
                    warnType += "[编码为空]";
                    flag = true;
                } else {
                    // Rows coded with the value-added tax subject are dropped at once: no entry,
                    // no error, and no index code registered. Rows numbered beneath such a row are
                    // therefore reported later as lacking a parent.
                    if (SubjectEnum.增值税.getSubjectCode().equals(code)) {
                        continue;
                    } else if (SubjectEnum.getCodeList().contains(code)) { // 编码查询名称
                        // A known subject code replaces whatever name the subject column gave.
                        detailVO.setDetailSubjectName(SubjectEnum.getNameByCode(code));
                    }
                    detailVO.setDetailCode(code);
                }
                if (StringUtils.isNotEmpty(indexCode)) { // 判断序号为空
                    indexCode = indexCode.trim();
                    detailVO.setIndexCode(indexCode);
                    parentMap.put(indexCode, id);
                    String[] split = indexCode.split("[-/.]");
                    // nodeLevel is the segment count: 1 gives 1, 1.2 gives 2 and 1.2.3 gives 3.
                    // Four or more segments are rejected.
                    detailVO.setNodeLevel(split.length); // 设置节点层级
                    if (split.length > 1) {
                        detailVO.setTpid(indexCode.substring(0, indexCode.length() - split[split.length - 1].length() - 1));
                    }
                    detailVO.setDetailIndex(i + "");
                    if (split.length > 3) { // 序号只支持三级结构
                        warnType += "[序号只支持三级结构]";
                        flag = true;
                    }
                    if (detailIndexList.contains(indexCode)) { // 序号重复
                        warnType += "[序号重复]";
                        flag = true;
                    } else {
                        detailIndexList.add(indexCode);
                    }
                } else {
                    detailVO.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                    detailVO.setNodeLevel(0);
                }
                if (StringUtils.isEmpty(name)) { // 名称为空
                    detailVO.setDetailName(null);
                    warnType += "[名称为空]";
                    flag = true;
                } else {
                    detailVO.setDetailName(name);
                }
                detailVO.setDetailSpec(feature);
                detailVO.setDetailUnit(unit);
                // An empty content defaults to 0 on level 3 and to 1 elsewhere. dealContent
                // multiplies the level 1 quantity by it.
                if (StringUtils.isEmpty(content)) {
                    if (detailVO.getNodeLevel() == 3) {
                        detailVO.setContent(BigDecimal.ZERO);
                    } else {
                        detailVO.setContent(BigDecimal.ONE);
                    }
                } else { // 含量
                    try {
                        detailVO.setContent(new BigDecimal(content));
                    } catch (Exception e) {
                        detailVO.setContent(null);
                        warnType += "[含量只能为数字或小数]";
                        flag = true;
                    }
                }
                // Only level 1 rows must give a quantity. Deeper rows may leave it empty, because
                // dealContent derives theirs.
                if (StringUtils.isEmpty(num)) {
                    detailVO.setDetailNum(null);
                    if (detailVO.getNodeLevel() == 1) {
                        warnType += "[一级工程量不能为空]";
                        flag = true;
                    }
                } else { // 工程量
                    try {
                        detailVO.setDetailNum(new BigDecimal(num));
                    } catch (Exception e) {
                        detailVO.setDetailNum(null);
                        warnType += "[工程量只能为数字或小数]";
                        flag = true;
                    }
                }
                // Empty price and amount cells become zero rather than null, so the later null
                // checks on leaf rows only catch cells that failed to parse.
                if (StringUtils.isEmpty(price)) { // 综合单价
                    detailVO.setDetailPrice(BigDecimal.ZERO);
                } else {
                    try {
                        detailVO.setDetailPrice(new BigDecimal(price));
                    } catch (Exception e) {
                        detailVO.setDetailPrice(null);
                        warnType += "[综合单价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                if (StringUtils.isEmpty(mny)) { // 合价
                    detailVO.setDetailMny(BigDecimal.ZERO);
                } else {
                    try {
                        detailVO.setDetailMny(new BigDecimal(mny));
                    } catch (Exception e) {
                        detailVO.setDetailMny(null);
                        warnType += "[合价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                detailVO.setImportFlag(!flag);
                detailVO.setWarnType(warnType);
                detailVoList.add(detailVO);
                // 成本科目名称集合
                if (StringUtils.isNotEmpty(detailVO.getDetailSubjectName())) {
                    subjectList.add(detailVO.getDetailSubjectName());
                }
            }
            // 查询成本科目
            Map<String, Long> subjectMap = new HashMap<>();
            // All subject names go to the subject service in one in-query, and a failed response
            // throws and ends the import. When the answer repeats a name, the last id wins.
            if (subjectList.size() > 0) {
                QueryParam param = new QueryParam();
                param.getParams().put("subjectName", new Parameter("in", subjectList));
                CommonResponse<List<SubjectOrgVO>> commonResponse = subjectOrgApi.querySubjectOrg(param);
                if (!commonResponse.isSuccess()) {
                    throw new BusinessException("成本科目查询失败!");
                }
                List<SubjectOrgVO> data = commonResponse.getData();
                for (SubjectOrgVO subjectOrgVO : data) {
                    subjectMap.put(subjectOrgVO.getSubjectName(), subjectOrgVO.getId());
                }
            }
            List<BudgetDetailVO> successList = new ArrayList<>();
            for (BudgetDetailVO vo : detailVoList) {
                String indexCode = vo.getIndexCode();
                Boolean leafFlag = true;
                // Level 1 rows skip the test and stay leaves, so they keep their quantity and
                // amounts and get the budget tax rate below. Rows without a code also stay leaves.
                if (vo.getNodeLevel() != 1 && indexCode != null) {
                    for (String code : detailIndexList) {
                        if (code.startsWith(indexCode) && !code.equals(indexCode)) {
                            String sub = code.substring(indexCode.length(), indexCode.length() + 1);
                            if ("-/.".indexOf(sub) != -1) { // 存在子节点
                                leafFlag = false;
                                break;
                            }
                        }
                    }
                }
                vo.setLeafFlag(leafFlag);
                // A row below level 1 whose parent code is not in the sheet fails. Rows with no
                // index code arrive here with level 0 and a null tpid. They fail too, without the
                // extra message, since they already carry one.
                if (!parentMap.containsKey(vo.getTpid()) && vo.getNodeLevel() != 1) { // 序号无法形成三级结构
                    if (vo.getTpid() != null) {
                        vo.setWarnType(vo.getWarnType() + "[缺少序号'" + vo.getTpid() + "'无法形成三级结构]");
                    }
                    vo.setImportFlag(false);
                }
                // Leaf rows below level 1 need a price and an amount. Both were defaulted to zero
                // when empty, so null here means a value that could not be parsed.
                if (leafFlag && vo.getNodeLevel() != 1) { // 末级判断
                    if (vo.getDetailPrice() == null) {
                        vo.setWarnType(vo.getWarnType() + "[清单明细末级综合单价(无税)不能为空]");
                        vo.setImportFlag(false);
                    }
                    if (vo.getDetailMny() == null) {
                        vo.setWarnType(vo.getWarnType() + "[清单明细末级合价(无税)不能为空]");
                        vo.setImportFlag(false);
                    }
                }
                // A subject name the service did not recognise is cleared, along with its id.
                if (StringUtils.isNotEmpty(vo.getDetailSubjectName())) {
                    if (subjectMap.containsKey(vo.getDetailSubjectName())) {
                        vo.setDetailSubjectId(subjectMap.get(vo.getDetailSubjectName()));
                    } else {
                        vo.setDetailSubjectId(null);
                        vo.setDetailSubjectName(null);
                    }
                }
                // 判断是否存在错误数据
                if (!vo.getImportFlag()) {
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("分部分项清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getDetailCode());
                    errorVo.setName(vo.getDetailName());
                    errorVo.setUnit(vo.getDetailUnit());
                    errorVo.setWarnType(vo.getWarnType());
                    errorList.add(errorVo);
                } else {
                    // Valid parent rows are cleared of content, quantity, price and amount, so the
                    // roll-up in dealContent supplies their amounts. Valid leaves get the budget's
                    // tax rate instead.
                    vo.setParentId(parentMap.get(vo.getTpid()));
                    if (!leafFlag) {
                        vo.setContent(null);
                        vo.setDetailNum(null);
                        vo.setDetailPrice(null);
                        vo.setDetailMny(null);
                    } else {
                        // 设置税率
                        vo.setDetailTaxRate(entity.getTaxRate());
                    }
                    successList.add(vo);
                }
            }
            res.setErrorList(errorList);
            // The list is post-processed only when the sheet is free of errors, since dealContent
            // relies on every parent code being present.
            if (errorList.size() <= 0) {
                res.setDetailList(dealContent(successList));
            }
        }
        return res;
    }

    /**
     * Parses the measures sheet of the layered workbook, nine columns: index code, code, name,
     * feature, unit, quantity, price, amount and subject text. The tax rate comes from the budget
     * header, not the sheet, and leaf rows get their tax-inclusive figures computed here. Index,
     * subject and leaf rules follow excelImportZzyj, but rows are not limited to three levels.
     */
    private ImportVo excelImportMeasure(List<List<String>> result, BudgetEntity entity) {
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<>();
        if (result != null && result.size() > 0) {
            List<String> detailIndexList = new ArrayList<>();
            Map<String, Long> parentMap = new HashMap<>();
            List<BudgetMeasureVO> detailVoList = new ArrayList<>();
            List<String> subjectList = new ArrayList<>();
            boolean importFlag = true;
            for (int i = 0; i < result.size(); i++) {
                List<String> datas = result.get(i);
                BudgetMeasureVO vo = new BudgetMeasureVO();
                //判断是否存在未通过的数据
                boolean flag = false;
                String warnType = "";
                String indexCode = datas.get(0);
                String costCode = datas.get(1);
                String costName = datas.get(2);
                String feeFeature = datas.get(3);
                String costUnit = datas.get(4);
                String costNum = datas.get(5);
                String costPrice = datas.get(6);
                String costMny = datas.get(7);
                BigDecimal costTaxRate = entity.getTaxRate();
                String str = datas.get(8);
                if (StringUtils.isNotEmpty(str)) {
                    int index = 0;
                    for (int j = 0; j < str.length(); j++) {
                        if (!Character.isDigit(str.charAt(j))) {
                            index = j;
                            break;
                        }
                    }
                    String subject = str.substring(index).trim();
                    if (StringUtils.isNotEmpty(subject)) {
                        vo.setMeasureSubjectName(subject);
                    }
                }
                Long id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(entity.getId());
                if (StringUtils.isNotEmpty(indexCode)) { // 判断序号为空
                    indexCode = indexCode.trim();
                    vo.setIndexCode(indexCode);
                    parentMap.put(indexCode, id);
                    String[] split = indexCode.split("[-/.]");
                    if (split.length > 1) {
                        vo.setTpid(indexCode.substring(0, indexCode.length() - split[split.length - 1].length() - 1));
                    }
                    vo.setDetailIndex(i + "");
                    if (detailIndexList.contains(indexCode)) { // 序号重复
                        warnType += "[序号重复]";
                        flag = true;
                    } else {
                        detailIndexList.add(indexCode);
                    }
                } else {
                    vo.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                }
                if (StringUtils.isEmpty(costCode)) { // 判断编码为空
                    vo.setMeasureCode(null);
                    warnType += "[编码为空]";
                    flag = true;
                } else {
                    // Rows with the value-added tax subject code are skipped without an entry or
                    // an error.
                    if (SubjectEnum.增值税.getSubjectCode().equals(costCode)) {
                        continue;
                    } else if (SubjectEnum.getCodeList().contains(costCode)) { // 编码查询名称
                        vo.setMeasureSubjectName(SubjectEnum.getNameByCode(costCode));
                    }
                    vo.setMeasureCode(costCode);
                }
                if (StringUtils.isEmpty(costName)) { // 名称为空
                    vo.setMeasureName(null);
                    warnType += "[费用项名称为空]";
                    flag = true;
                } else {
                    vo.setMeasureName(costName);
                }
                vo.setMeasureFeature(feeFeature);
                vo.setMeasureUnit(costUnit);

                if (StringUtils.isEmpty(costNum)) { // 工程量
                    vo.setMeasureNum(null);
                } else {
                    try {
                        vo.setMeasureNum(new BigDecimal(costNum));
                    } catch (Exception e) {
                        vo.setMeasureNum(null);
                        warnType += "[工程量只能为数字或小数]";
                        flag = true;
                    }
                }
                vo.setMeasureTaxRate(costTaxRate);
                if (StringUtils.isEmpty(costPrice)) { // 综合单价
                    vo.setMeasurePrice(null);
                } else {
                    try {
                        vo.setMeasurePrice(new BigDecimal(costPrice));
                    } catch (Exception e) {
                        vo.setMeasurePrice(null);
                        warnType += "[综合单价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                if (StringUtils.isEmpty(costMny)) { // 合价
                    vo.setMeasureMny(null);
                } else {
                    try {
                        vo.setMeasureMny(new BigDecimal(costMny));
                    } catch (Exception e) {
                        vo.setMeasureMny(null);
                        warnType += "[合价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                vo.setImportFlag(!flag);
                if (importFlag) {
                    importFlag = !flag;
                }
                vo.setWarnType(warnType);
                detailVoList.add(vo);
                // 成本科目名称集合
                if (StringUtils.isNotEmpty(vo.getMeasureSubjectName())) {
                    subjectList.add(vo.getMeasureSubjectName());
                }
            }
            // 查询成本科目
            Map<String, Long> subjectMap = new HashMap<>();
            if (subjectList.size() > 0) {
                QueryParam param = new QueryParam();
                param.getParams().put("subjectName", new Parameter("in", subjectList));
                CommonResponse<List<SubjectOrgVO>> commonResponse = subjectOrgApi.querySubjectOrg(param);
                if (!commonResponse.isSuccess()) {
                    throw new BusinessException("成本科目查询失败!");
                }
                List<SubjectOrgVO> data = commonResponse.getData();
                for (SubjectOrgVO subjectOrgVO : data) {
                    subjectMap.put(subjectOrgVO.getSubjectName(), subjectOrgVO.getId());
                }
            }
            List<BudgetMeasureVO> successList = new ArrayList<>();
            for (BudgetMeasureVO vo : detailVoList) {
                String indexCode = vo.getIndexCode();
                Boolean leafFlag = true;
                // A row without an index code cannot be anyone's parent, so it stays a leaf.
                if (indexCode != null) {
                    for (String code : detailIndexList) {
                        if (code.startsWith(indexCode) && !code.equals(indexCode)) {
                            String sub = code.substring(indexCode.length(), indexCode.length() + 1);
                            if ("-/.".indexOf(sub) != -1) { // 存在子节点
                                leafFlag = false;
                                break;
                            }
                        }
                    }
                }
                vo.setLeafFlag(leafFlag);
                vo.setParentId(parentMap.get(vo.getTpid()));
                // For leaf figures, the rate becomes 1 plus the header rate divided by 100. With a
                // rate of 9, a price of 100 gives a tax price of 109, and an amount of 200 gives a
                // tax amount of 218 and a tax of 18.
                if (leafFlag) { // 叶子节点计算
                    vo.setMeasureNum(vo.getMeasureNum() == null ? BigDecimal.ZERO : vo.getMeasureNum());
                    BigDecimal taxRate = MathUtil.safeDiv(vo.getMeasureTaxRate(), new BigDecimal("100"));
                    BigDecimal rate = MathUtil.safeAdd(taxRate, BigDecimal.ONE);
                    // An empty price or amount becomes zero, and its tax-inclusive counterpart is
                    // then left unset.
                    if (vo.getMeasurePrice() == null) {
                        vo.setMeasurePrice(BigDecimal.ZERO);
                    } else {
                        vo.setMeasureTaxPrice(MathUtil.safeMultiply(rate, vo.getMeasurePrice())); // 含税单价
                    }
                    if (vo.getMeasureMny() == null) {
                        vo.setMeasureMny(BigDecimal.ZERO);
                    } else {
                        vo.setMeasureTaxMny(MathUtil.safeMultiply(rate, vo.getMeasureMny())); // 含税合价
                        vo.setMeasureTax(MathUtil.safeSub(vo.getMeasureTaxMny(), vo.getMeasureMny())); // 增值税
                    }
                } else {
                    // Parents lose all figures, rate included, so the roll-up in
                    // excelImportZzyjInfo fills only their amounts.
                    vo.setMeasureNum(null);
                    vo.setMeasureTaxRate(null);
                    vo.setMeasurePrice(null);
                    vo.setMeasureTaxPrice(null);
                    vo.setMeasureMny(null);
                    vo.setMeasureTaxMny(null);
                    vo.setMeasureTax(null);
                }
                if (StringUtils.isNotEmpty(vo.getMeasureSubjectName())) {
                    if (subjectMap.containsKey(vo.getMeasureSubjectName())) {
                        vo.setMeasureSubjectId(subjectMap.get(vo.getMeasureSubjectName()));
                    } else {
                        vo.setMeasureSubjectId(null);
                        vo.setMeasureSubjectName(null);
                    }
                }
                // Valid rows are kept here even when other rows failed. The caller writes nothing
                // once any sheet reports an error.
                if (vo.getImportFlag()) {
                    successList.add(vo);
                } else {
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("措施项清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getMeasureCode());
                    errorVo.setName(vo.getMeasureName());
                    errorVo.setUnit(vo.getMeasureUnit());
                    errorVo.setWarnType(vo.getWarnType());
                    errorList.add(errorVo);
                }

            }
            res.setErrorList(errorList);
            res.setMeasureList(successList);
        }
        return res;
    }

    /**
     * Finishes the layered detail rows. Each row's budgetBid becomes the id of its level 1
     * ancestor, found from the first segment of its code; for a level 1 row, that is its own id.
     * Leaf rows below level 1 get their quantity as the ancestor quantity times content, plus
     * tax-inclusive price and amount at the row's tax rate. The list is then nested, rolled up on
     * amount, tax amount and tax, and flattened.
     */
    private List<BudgetDetailVO> dealContent(List<BudgetDetailVO> list) {
        Map<String, BudgetDetailVO> map = new HashMap<>();
        for (BudgetDetailVO vo : list) {
            map.put(vo.getIndexCode(), vo);
        }
        for (BudgetDetailVO vo : list) {
            String[] split = vo.getIndexCode().split("[-/.]");
            // The ancestor lookup cannot miss. This runs only when no row failed, and the
            // missing-parent check has ensured every chain reaches its level 1 row.
            BudgetDetailVO detailVO = map.get(split[0]);
            vo.setBudgetBid(detailVO.getId());
            if (vo.getNodeLevel() != 1 && vo.getLeafFlag()) {
                // Example: an ancestor quantity of 50 and content of 0.2 give a quantity of 10.
                // With price 30, amount 300 and rate 13, the tax price is 33.9, the tax amount 339
                // and the tax 39. The amount itself stays as imported and is not recomputed from
                // quantity and price.
                BigDecimal pnum = detailVO.getDetailNum();
                BigDecimal num = MathUtil.safeMultiply(pnum, vo.getContent());
                BigDecimal taxRate = MathUtil.safeDiv(vo.getDetailTaxRate(), new BigDecimal("100"));
                BigDecimal taxPrice = MathUtil.safeAdd(MathUtil.safeMultiply(vo.getDetailPrice(), taxRate), vo.getDetailPrice());
                BigDecimal taxMny = MathUtil.safeAdd(MathUtil.safeMultiply(vo.getDetailMny(), taxRate), vo.getDetailMny());
                BigDecimal tax = MathUtil.safeSub(taxMny, vo.getDetailMny());
                vo.setDetailNum(num);
                vo.setDetailTaxPrice(taxPrice);
                vo.setDetailTaxMny(taxMny);
                vo.setDetailTax(tax);
            }
        }
        List<BudgetDetailVO> subVOS = TreeNodeBUtil.buildTree(list);
        new UpSumUtil<BudgetDetailVO>().upSum(subVOS, "detailMny", "detailTaxMny", "detailTax");
        return new UpSumUtil<BudgetDetailVO>().treeToList(subVOS);
    }

    /**
     * Parses the other-items sheet of the layered workbook. It uses the same nine columns, header
     * tax rate, subject handling and leaf calculation as the measure parser, writing other-item
     * fields.
     */
    private ImportVo excelImportOther(List<List<String>> result, BudgetEntity entity){
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<>();
        if(result!=null && result.size()>0) {
            List<String> detailIndexList = new ArrayList<>();
            Map<String, Long> parentMap = new HashMap<>();
            List<BudgetOtherVO> detailVoList = new ArrayList<>();
            List<String> subjectList = new ArrayList<>();
            boolean importFlag = true;
            for(int i=0;i<result.size();i++){
                List<String> datas = result.get(i);
                BudgetOtherVO vo=new BudgetOtherVO();
                boolean flag = false;
                String warnType = "";
                String indexCode = datas.get(0);
                String costCode = datas.get(1);
                String costName = datas.get(2);
                String feeFeature = datas.get(3);
                String costUnit = datas.get(4);
                String costNum = datas.get(5);
                String costPrice = datas.get(6);
                String costMny = datas.get(7);
                BigDecimal costTaxRate = entity.getTaxRate();
                String str = datas.get(8);
                if(StringUtils.isNotEmpty(str)){
                    int index = 0;
                    for (int j = 0; j < str.length(); j++) {
                        if (!Character.isDigit(str.charAt(j))) {
                            index = j;
                            break;
                        }
                    }
                    String subject = str.substring(index).trim();
                    if(StringUtils.isNotEmpty(subject)) {
                        vo.setOtherSubjectName(subject);
                    }
                }
                Long id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(entity.getId());
                if(StringUtils.isNotEmpty(indexCode)){
                    indexCode = indexCode.trim();
                    vo.setIndexCode(indexCode);
                    parentMap.put(indexCode, id);
                    String[] split = indexCode.split("[-/.]");
                    if(split.length>1){
                        vo.setTpid(indexCode.substring(0, indexCode.length() - split[split.length - 1].length() -1));
                    }
                    vo.setDetailIndex(i+"");
                    if(detailIndexList.contains(indexCode)){
                        warnType += "[序号重复]";
                        flag = true;
                    }else{
                        detailIndexList.add(indexCode);
                    }
                }else{
                    vo.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                }
                if(StringUtils.isEmpty(costCode)){
                    vo.setOtherCode(null);
                    warnType += "[编码为空]";
                    flag = true;
                }else{
                    // Value-added tax rows are skipped silently, before their subject name is
                    // recorded.
                    if(SubjectEnum.增值税.getSubjectCode().equals(costCode)){
                        continue;
                    }
                    if(SubjectEnum.getCodeList().contains(costCode)){
                        vo.setOtherSubjectName(SubjectEnum.getNameByCode(costCode));
                    }
                    vo.setOtherCode(costCode);
                }
                if(StringUtils.isEmpty(costName)){
                    vo.setOtherName(null);
                    warnType += "[费用项名称为空]";
                    flag = true;
                }else{
                    vo.setOtherName(costName);
                }
                vo.setOtherFeature(feeFeature);
                vo.setOtherUnit(costUnit);
                if(StringUtils.isEmpty(costNum)){
                    vo.setOtherNum(null);
                }else{
                    try {
                        vo.setOtherNum(new BigDecimal(costNum));
                    }catch (Exception e){
                        vo.setOtherNum(null);
                        warnType += "[工程量只能为数字或小数]";
                        flag = true;
                    }
                }
                vo.setOtherTaxRate(costTaxRate);
                if(StringUtils.isEmpty(costPrice)){
                    vo.setOtherPrice(null);
                }else{
                    try {
                        vo.setOtherPrice(new BigDecimal(costPrice));
                    }catch (Exception e){
                        vo.setOtherPrice(null);
                        warnType += "[综合单价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                if(StringUtils.isEmpty(costMny)){
                    vo.setOtherMny(null);
                }else{
                    try {
                        vo.setOtherMny(new BigDecimal(costMny));
                    }catch (Exception e){
                        vo.setOtherMny(null);
                        warnType += "[合价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                vo.setImportFlag(!flag);
                if(importFlag){
                    importFlag = !flag;
                }
                vo.setWarnType(warnType);
                detailVoList.add(vo);
                if(StringUtils.isNotEmpty(vo.getOtherSubjectName())){
                    subjectList.add(vo.getOtherSubjectName());
                }
            }
            Map<String, Long> subjectMap = new HashMap<>();
            if(subjectList.size()>0) {
                QueryParam param = new QueryParam();
                param.getParams().put("subjectName", new Parameter("in", subjectList));
                CommonResponse<List<SubjectOrgVO>> commonResponse = subjectOrgApi.querySubjectOrg(param);
                if (!commonResponse.isSuccess()) {
                    throw new BusinessException("成本科目查询失败!");
                }
                List<SubjectOrgVO> data = commonResponse.getData();
                for(SubjectOrgVO subjectOrgVO : data){
                    subjectMap.put(subjectOrgVO.getSubjectName(), subjectOrgVO.getId());
                }
            }
            List<BudgetOtherVO> successList = new ArrayList<>();
            for(BudgetOtherVO vo: detailVoList){
                String indexCode = vo.getIndexCode();
                Boolean leafFlag = true;
                for(String code : detailIndexList){
                    // rows without an index code have no children
                    if(indexCode != null && code.startsWith(indexCode) && !code.equals(indexCode)){
                        String sub = code.substring(indexCode.length(), indexCode.length()+1);
                        if("-/.".indexOf(sub)!=-1){
                            leafFlag = false;
                            break;
                        }
                    }
                }
                vo.setLeafFlag(leafFlag);
                vo.setParentId(parentMap.get(vo.getTpid()));
                // With a header rate of 13, an amount of 1000 gives a tax amount of 1130 and a tax
                // of 130. The tax price is built the same way from the price.
                if(leafFlag){
                    vo.setOtherNum(vo.getOtherNum()==null?BigDecimal.ZERO:vo.getOtherNum());
                    BigDecimal taxRate = MathUtil.safeDiv(vo.getOtherTaxRate(), new BigDecimal("100"));
                    BigDecimal rate = MathUtil.safeAdd(taxRate, BigDecimal.ONE);
                    if(vo.getOtherPrice()==null){
                        vo.setOtherPrice(BigDecimal.ZERO);
                    }else{
                        vo.setOtherTaxPrice(MathUtil.safeMultiply(rate, vo.getOtherPrice()));
                    }
                    if(vo.getOtherMny()==null){
                        vo.setOtherMny(BigDecimal.ZERO);
                    }else{
                        vo.setOtherTaxMny(MathUtil.safeMultiply(rate, vo.getOtherMny()));
                        vo.setOtherTax(MathUtil.safeSub(vo.getOtherTaxMny(), vo.getOtherMny()));
                    }
                }else{
                    vo.setOtherNum(null);
                    vo.setOtherTaxRate(null);
                    vo.setOtherPrice(null);
                    vo.setOtherTaxPrice(null);
                    vo.setOtherMny(null);
                    vo.setOtherTaxMny(null);
                    vo.setOtherTax(null);
                }
                if(StringUtils.isNotEmpty(vo.getOtherSubjectName())){
                    if(subjectMap.containsKey(vo.getOtherSubjectName())){
                        vo.setOtherSubjectId(subjectMap.get(vo.getOtherSubjectName()));
                    }else{
                        vo.setOtherSubjectId(null);
                        vo.setOtherSubjectName(null);
                    }
                }
                // Error entries use the other-items sheet name. Valid rows are collected
                // regardless of errors elsewhere.
                if(vo.getImportFlag()){
                    successList.add(vo);
                }else{
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("其它清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getOtherCode());
                    errorVo.setName(vo.getOtherName());
                    errorVo.setUnit(vo.getOtherUnit());
                    errorVo.setWarnType(vo.getWarnType());
                    errorList.add(errorVo);
                }
            }
            res.setErrorList(errorList);
            res.setOtherList(successList);
        }
        return res;
    }

    /**
     * Parses the fee sheet of the layered workbook, six columns: index code, code, name, feature,
     * amount and subject text. The tax rate is the budget header's. A leaf with an amount gets a
     * tax amount and tax, and parents lose all figures.
     */
    private ImportVo excelImportFee(List<List<String>> result, BudgetEntity entity){
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<>();
        if(result!=null && result.size()>0) {
            List<String> detailIndexList = new ArrayList<>();
            Map<String, Long> parentMap = new HashMap<>();
            List<BudgetFeeVO> detailVoList = new ArrayList<>();
            List<String> subjectList = new ArrayList<>();
            boolean importFlag = true;
            for(int i=0;i<result.size();i++){
                List<String> datas = result.get(i);
                BudgetFeeVO vo = new BudgetFeeVO();
                boolean flag = false;
                String warnType = "";

                String indexCode = datas.get(0);
                String costCode = datas.get(1);
                String costName = datas.get(2);
                String feeFeature = datas.get(3);
                String costMny = datas.get(4);
                BigDecimal costTaxRate = entity.getTaxRate();
                String str = datas.get(5);
                if(StringUtils.isNotEmpty(str)){
                    int index = 0;
                    for (int j = 0; j < str.length(); j++) {
                        if (!Character.isDigit(str.charAt(j))) {
                            index = j;
                            break;
                        }
                    }
                    String subject = str.substring(index).trim();
                    if(StringUtils.isNotEmpty(subject)){
                        vo.setFeeSubjectName(subject);
                    }
                }
                Long id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(entity.getId());
                if(StringUtils.isNotEmpty(indexCode)){
                    indexCode = indexCode.trim();
                    vo.setIndexCode(indexCode);
                    parentMap.put(indexCode, id);
                    String[] split = indexCode.split("[-/.]");
                    if(split.length>1){
                        vo.setTpid(indexCode.substring(0, indexCode.length() - split[split.length - 1].length() -1));
                    }
                    vo.setDetailIndex(i+"");
                    if(detailIndexList.contains(indexCode)){
                        warnType += "[序号重复]";
                        flag = true;
                    }else{
                        detailIndexList.add(indexCode);
                    }
                }else{
                    vo.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                }
                if(StringUtils.isEmpty(costCode)){
                    vo.setFeeCode(null);
                    warnType += "[编码为空]";
                    flag = true;
                }else{
                    if(SubjectEnum.增值税.getSubjectCode().equals(costCode)){
                        continue;
                    }
                    if(SubjectEnum.getCodeList().contains(costCode)){
                        vo.setFeeSubjectName(SubjectEnum.getNameByCode(costCode));
                    }
                    vo.setFeeCode(costCode);
                }
                if(StringUtils.isEmpty(costName)){
                    vo.setFeeName(null);
                    warnType += "[费用项名称为空]";
                    flag = true;
                }else{
                    vo.setFeeName(costName);
                }
                vo.setFeeFeature(feeFeature);
                vo.setFeeTaxRate(costTaxRate);
                if(StringUtils.isEmpty(costMny)){
                    vo.setFeeMny(null);
                }else{
                    try {
                        vo.setFeeMny(new BigDecimal(costMny));
                    }catch (Exception e){
                        vo.setFeeMny(null);
                        warnType += "[金额(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                vo.setImportFlag(!flag);
                if(importFlag){
                    importFlag = !flag;
                }
                vo.setWarnType(warnType);
                detailVoList.add(vo);
                if(StringUtils.isNotEmpty(vo.getFeeSubjectName())){
                    subjectList.add(vo.getFeeSubjectName());
                }
            }
            Map<String, Long> subjectMap = new HashMap<>();
            if(subjectList.size()>0) {
                QueryParam param = new QueryParam();
                param.getParams().put("subjectName", new Parameter("in", subjectList));
                CommonResponse<List<SubjectOrgVO>> commonResponse = subjectOrgApi.querySubjectOrg(param);
                if (!commonResponse.isSuccess()) {
                    throw new BusinessException("成本科目查询失败!");
                }
                List<SubjectOrgVO> data = commonResponse.getData();
                for(SubjectOrgVO subjectOrgVO : data){
                    subjectMap.put(subjectOrgVO.getSubjectName(), subjectOrgVO.getId());
                }
            }
            List<BudgetFeeVO> successList = new ArrayList<>();
            for(BudgetFeeVO vo: detailVoList){
                String indexCode = vo.getIndexCode();
                Boolean leafFlag = true;
                for(String code : detailIndexList){
                    // rows without an index code have no children
                    if(indexCode != null && code.startsWith(indexCode) && !code.equals(indexCode)){
                        String sub = code.substring(indexCode.length(), indexCode.length()+1);
                        if("-/.".indexOf(sub)!=-1){
                            leafFlag = false;
                            break;
                        }
                    }
                }
                vo.setLeafFlag(leafFlag);
                vo.setParentId(parentMap.get(vo.getTpid()));
                if(leafFlag){
                    // With a rate of 6, an amount of 1000 gives a tax amount of 1060 and a tax of
                    // 60. An empty amount becomes zero and leaves both unset.
                    BigDecimal taxRate = MathUtil.safeDiv(vo.getFeeTaxRate(), new BigDecimal("100"));
                    BigDecimal rate = MathUtil.safeAdd(taxRate, BigDecimal.ONE);
                    if(vo.getFeeMny()==null){
                        vo.setFeeMny(BigDecimal.ZERO);
                    }else{
                        vo.setFeeTaxMny(MathUtil.safeMultiply(rate, vo.getFeeMny()));
                        vo.setFeeTax(MathUtil.safeSub(vo.getFeeTaxMny(), vo.getFeeMny()));
                    }
                }else{
                    vo.setFeeTaxRate(null);
                    vo.setFeeMny(null);
                    vo.setFeeTaxMny(null);
                    vo.setFeeTax(null);
                }
                if(StringUtils.isNotEmpty(vo.getFeeSubjectName())){
                    if(subjectMap.containsKey(vo.getFeeSubjectName())){
                        vo.setFeeSubjectId(subjectMap.get(vo.getFeeSubjectName()));
                    }else{
                        vo.setFeeSubjectId(null);
                        vo.setFeeSubjectName(null);
                    }
                }
                if(vo.getImportFlag()){
                    successList.add(vo);
                }else{
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("费税项清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getFeeCode());
                    errorVo.setName(vo.getFeeName());
                    errorVo.setWarnType(vo.getWarnType());
                    errorList.add(errorVo);
                }
            }
            res.setErrorList(errorList);
            res.setFeeList(successList);
        }
        return res;
    }

    /**
     * Imports the layered budget workbook. After the usual budgetId and file checks, it needs at
     * least four sheets and parses them against the budget header; it writes nothing if any row
     * failed. On success, level 1 rows become sub-item rows and deeper rows become detail rows.
     * The other three sections are rolled up, every row table of the budget is replaced, and
     * fifteen header totals are updated.
     */
    @Override
    public CommonResponse<JSONObject> excelImportZzyjInfo(HttpServletRequest request, HttpServletResponse response) {
        Long budgetId = null;
        if (StringUtils.isNotEmpty(request.getParameter("budgetId"))){
            budgetId = Long.valueOf(request.getParameter("budgetId"));
        }else{
            return CommonResponse.error("预算书主键为空！");
        }
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        boolean isFailed = false;
        MultipartFile mf = null;
        String originalFileName = null;
        for (Map.Entry<String, MultipartFile> fileEntry : fileMap.entrySet()) {
            mf = fileEntry.getValue();
            originalFileName = mf.getOriginalFilename();
            String extName = null;
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            extName = FileUtils.getFileExt(originalFileName, false);
            if (!("xls".equals(extName) || "xlsx".equals(extName))) {
                isFailed = true;
                break;
            }
        }
        JSONObject resp = new JSONObject();
        if (isFailed) {
            return CommonResponse.error("文件格式不合法！");
        }
        // A null sheet count or fewer than four sheets is treated as an outdated template. The
        // sheets are then read by position: 0 sub-items, 1 measures, 2 other items, 3 fees.
        Integer size = DetailIndexExcelReader.getNumberOfSheets(mf);
        if (size == null || size < 4) {
            return CommonResponse.error("文件页签不完整，请下载最新模板！");
        }
        List<List<List<String>>> resList = DetailIndexExcelReader.readExcel(mf);
        List<List<String>> zzyjResult = resList.get(0);
        if(zzyjResult.size()>0){
            // Width is checked on the first row only: 10 cells for the layered sheet, 9 for
            // measures and other items, and 6 for fees.
            if(zzyjResult.get(0).size()<10){
                return CommonResponse.error("[分部分项清单]数据不完整，请下载最新模板！");
            }
        }
        List<List<String>> measureResult = resList.get(1);
        if(measureResult.size()>0){
            if(measureResult.get(0).size()<9){
                return CommonResponse.error("[措施项清单]数据不完整，请下载最新模板！");
            }
        }
        List<List<String>> otherResult = resList.get(2);
        if(otherResult.size()>0){
            if(otherResult.get(0).size()<9){
                return CommonResponse.error("[其它项清单]数据不完整，请下载最新模板！");
            }
        }
        List<List<String>> feeResult = resList.get(3);
        if(feeResult.size()>0){
            if(feeResult.get(0).size()<6){
                return CommonResponse.error("[费税项清单]数据不完整，请下载最新模板！");
            }
        }
        // The header supplies the budget id and the tax rate that the parsers apply to every
        // sheet.
        BudgetEntity entity = baseMapper.selectById(budgetId);
        ImportVo zzyjVo = excelImportZzyj(zzyjResult, entity);
        ImportVo measureVo = excelImportMeasure(measureResult, entity);
        ImportVo otherVo = excelImportOther(otherResult, entity);
        ImportVo feeVo = excelImportFee(feeResult, entity);
        List<ImportErrorVo> errorList = new ArrayList();
        errorList.addAll(zzyjVo.getErrorList());
        errorList.addAll(measureVo.getErrorList());
        errorList.addAll(otherVo.getErrorList());
        errorList.addAll(feeVo.getErrorList());
        if(errorList.size()>0){
            resp.put("successList", null);
            resp.put("successNum", 0);
            resp.put("errorNum", errorList.size());
            if (errorList.size() > 100) {
                resp.put("errorList", errorList.subList(0, 100));
            } else {
                resp.put("errorList", errorList);
            }
        }else {
            List<BudgetDetailVO> successList = zzyjVo.getDetailList();
            BigDecimal subTotalMny = BigDecimal.ZERO;
            BigDecimal subTotalTaxMny = BigDecimal.ZERO;
            BigDecimal subTotalTax = BigDecimal.ZERO;
            List<BudgetSubEntity> subList =new ArrayList<>();
            List<BudgetDetailVO> detailList = new ArrayList<>();
            // Level 1 rows become sub-item rows with the same id, so the budgetBid that
            // dealContent gave their detail rows already points at the new sub row.
            for (BudgetDetailVO bv : successList) {
                if (bv.getNodeLevel() == 1) {
                    BudgetSubEntity subVo = new BudgetSubEntity();
                    subVo.setId(bv.getId());
                    subVo.setBudgetId(bv.getBudgetId());
                    subVo.setParentId(bv.getParentId());
                    subVo.setDetailIndex(bv.getDetailIndex());
                    subVo.setSubCode(bv.getDetailCode());
                    subVo.setSubName(bv.getDetailName());
                    subVo.setSubFeature(bv.getDetailSpec());
                    subVo.setSubUnit(bv.getDetailUnit());
                    subVo.setSubNum(bv.getDetailNum());
                    subVo.setSubTaxRate(bv.getDetailTaxRate());
                    // Unit prices are derived from the rolled-up totals: an amount of 5000 over a
                    // quantity of 50 gives 100.
                    subVo.setSubPrice(MathUtil.safeDiv(bv.getDetailMny(), bv.getDetailNum()));
                    subVo.setSubTaxPrice(MathUtil.safeDiv(bv.getDetailTaxMny(), bv.getDetailNum()));
                    subVo.setSubMny(bv.getDetailMny());
                    subVo.setSubTaxMny(bv.getDetailTaxMny());
                    subVo.setSubTax(bv.getDetailTax());
                    subVo.setSubMemo(bv.getDetailMemo());
                    subVo.setLeafFlag(bv.getLeafFlag());
                    subVo.setTid(bv.getTid());
                    subVo.setTpid(bv.getTpid());
                    subVo.setSubSubjectId(bv.getDetailSubjectId());
                    subVo.setSubSubjectName(bv.getDetailSubjectName());
                    subList.add(subVo);
                    // Sub-item totals add the level 1 rows only, which already hold their subtrees
                    // after the roll-up in dealContent.
                    subTotalMny = MathUtil.safeAdd(subTotalMny, subVo.getSubMny());
                    subTotalTaxMny = MathUtil.safeAdd(subTotalTaxMny, subVo.getSubTaxMny());
                    subTotalTax = MathUtil.safeAdd(subTotalTax, subVo.getSubTax());
                }else {
                    // Level 2 rows pointed at a level 1 row that is now a sub row, so their
                    // parentId is cleared. They become the top of their detail tree and stay tied
                    // to the sub row through budgetBid. Level 3 rows keep their level 2 parent.
                    if (bv.getNodeLevel() == 2) {
                        bv.setParentId(null);
                    }
                    detailList.add(bv);
                }
            }
            // Measure, other and fee rows already received their tax fields during parsing, so no
            // TaxCalculateUtil pass runs here. They are only nested, rolled up, totalled from the
            // top level and flattened.
            List<BudgetMeasureVO> measureList = measureVo.getMeasureList();
            List<BudgetMeasureVO> measureVOS = TreeNodeBUtil.buildTree(measureList);
            new UpSumUtil<BudgetMeasureVO>().upSum(measureVOS,"measureMny","measureTaxMny","measureTax");
            BigDecimal measureTotalMny = BigDecimal.ZERO;
            BigDecimal measureTotalTaxMny = BigDecimal.ZERO;
            BigDecimal measureTotalTax = BigDecimal.ZERO;
            for (BudgetMeasureVO bv : measureVOS){
                measureTotalMny = MathUtil.safeAdd(measureTotalMny, bv.getMeasureMny());
                measureTotalTaxMny = MathUtil.safeAdd(measureTotalTaxMny, bv.getMeasureTaxMny());
                measureTotalTax = MathUtil.safeAdd(measureTotalTax, bv.getMeasureTax());
            }
            List<BudgetMeasureVO> budgetMeasureVOS = new UpSumUtil<BudgetMeasureVO>().treeToList(measureVOS);
            List<BudgetOtherVO> otherList = otherVo.getOtherList();
            List<BudgetOtherVO> otherVOS = TreeNodeBUtil.buildTree(otherList);
            new UpSumUtil<BudgetOtherVO>().upSum(otherVOS,"otherMny","otherTaxMny","otherTax");
            BigDecimal otherTotalMny = BigDecimal.ZERO;
            BigDecimal otherTotalTaxMny = BigDecimal.ZERO;
            BigDecimal otherTotalTax = BigDecimal.ZERO;
            for (BudgetOtherVO bv : otherVOS){
                otherTotalMny = MathUtil.safeAdd(otherTotalMny, bv.getOtherMny());
                otherTotalTaxMny = MathUtil.safeAdd(otherTotalTaxMny, bv.getOtherTaxMny());
                otherTotalTax = MathUtil.safeAdd(otherTotalTax, bv.getOtherTax());
            }
            List<BudgetOtherVO> budgetOtherVOS = new UpSumUtil<BudgetOtherVO>().treeToList(otherVOS);
            List<BudgetFeeVO> feeList = feeVo.getFeeList();
            List<BudgetFeeVO> feeVOS = TreeNodeBUtil.buildTree(feeList);
            new UpSumUtil<BudgetFeeVO>().upSum(feeVOS,"feeMny","feeTaxMny","feeTax");
            BigDecimal feeTotalMny = BigDecimal.ZERO;
            BigDecimal feeTotalTaxMny = BigDecimal.ZERO;
            BigDecimal feeTotalTax = BigDecimal.ZERO;
            for (BudgetFeeVO bv : feeVOS){
                feeTotalMny = MathUtil.safeAdd(feeTotalMny, bv.getFeeMny());
                feeTotalTaxMny = MathUtil.safeAdd(feeTotalTaxMny, bv.getFeeTaxMny());
                feeTotalTax = MathUtil.safeAdd(feeTotalTax, bv.getFeeTax());
            }
            List<BudgetFeeVO> budgetFeeVOS = new UpSumUtil<BudgetFeeVO>().treeToList(feeVOS);
            resp.put("successList", null);
            resp.put("errorList", null);
            // successNum counts all layered rows, level 1 included, plus the flattened rows of the
            // other three sections.
            resp.put("successNum", successList.size()+budgetMeasureVOS.size()+budgetOtherVOS.size()+budgetFeeVOS.size());
            resp.put("errorNum", 0);
            //删除原有数据
            budgetDetailService.delDetailByBudgetId(budgetId);
            // Each table is cleared for this budget and refilled only when it has rows, with
            // detail rows first.
            if(detailList.size()>0){
                List<BudgetDetailEntity> detailEntities = BeanMapper.mapList(detailList, BudgetDetailEntity.class);
                budgetDetailService.saveOrUpdateBatch(detailEntities,detailEntities.size(),false);
            }
            budgetSubService.delSubByBudgetId(budgetId);
            if(subList.size()>0){
                budgetSubService.saveOrUpdateBatch(subList,subList.size(),false);
            }
            budgetMeasureService.delMeasureByBudgetId(budgetId);
            if(budgetMeasureVOS.size()>0){
                List<BudgetMeasureEntity> budgetMeasureEntities = BeanMapper.mapList(budgetMeasureVOS, BudgetMeasureEntity.class);
                budgetMeasureService.saveOrUpdateBatch(budgetMeasureEntities,budgetMeasureEntities.size(),false);
            }
            budgetOtherService.delOtherByBudgetId(budgetId);
            if(budgetOtherVOS.size()>0){
                List<BudgetOtherEntity> budgetOtherEntities = BeanMapper.mapList(budgetOtherVOS, BudgetOtherEntity.class);
                budgetOtherService.saveOrUpdateBatch(budgetOtherEntities,budgetOtherEntities.size(),false);
            }
            budgetFeeService.delFeeByBudgetId(budgetId);
            if(budgetFeeVOS.size()>0){
                List<BudgetFeeEntity> budgetFeeEntities = BeanMapper.mapList(budgetFeeVOS, BudgetFeeEntity.class);
                budgetFeeService.saveOrUpdateBatch(budgetFeeEntities,budgetFeeEntities.size(),false);
            }
            // Each grand total adds the four section totals. Here the tax totals are computed and
            // stored as well, fifteen fields in one update.
            BigDecimal budgetMny = MathUtil.safeAdd(MathUtil.safeAdd(subTotalMny,measureTotalMny), MathUtil.safeAdd(otherTotalMny,feeTotalMny));
            BigDecimal budgetTaxMny = MathUtil.safeAdd(MathUtil.safeAdd(subTotalTaxMny,measureTotalTaxMny), MathUtil.safeAdd(otherTotalTaxMny,feeTotalTaxMny));
            BigDecimal budgetTax = MathUtil.safeAdd(MathUtil.safeAdd(subTotalTax,measureTotalTax), MathUtil.safeAdd(otherTotalTax,feeTotalTax));
            LambdaUpdateWrapper<BudgetEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.set(BudgetEntity::getSubTotalMny, subTotalMny);
            updateWrapper.set(BudgetEntity::getSubTotalTaxMny, subTotalTaxMny);
            updateWrapper.set(BudgetEntity::getSubTotalTax, subTotalTax);
            updateWrapper.set(BudgetEntity::getMeasureTotalMny, measureTotalMny);
            updateWrapper.set(BudgetEntity::getMeasureTotalTaxMny, measureTotalTaxMny);
            updateWrapper.set(BudgetEntity::getMeasureTotalTax, measureTotalTax);
            updateWrapper.set(BudgetEntity::getOtherTotalMny, otherTotalMny);
            updateWrapper.set(BudgetEntity::getOtherTotalTaxMny, otherTotalTaxMny);
            updateWrapper.set(BudgetEntity::getOtherTotalTax, otherTotalTax);
            updateWrapper.set(BudgetEntity::getFeeTotalMny, feeTotalMny);
            updateWrapper.set(BudgetEntity::getFeeTotalTaxMny, feeTotalTaxMny);
            updateWrapper.set(BudgetEntity::getFeeTotalTax, feeTotalTax);
            updateWrapper.set(BudgetEntity::getBudgetMny, budgetMny);
            updateWrapper.set(BudgetEntity::getBudgetTaxMny, budgetTaxMny);
            updateWrapper.set(BudgetEntity::getBudgetTax, budgetTax);
            updateWrapper.eq(BaseEntity::getId, budgetId);
            super.update(updateWrapper);
        }
        return CommonResponse.success(resp);
    }

    /**
     * Sums the budget amounts of a project per subject and adds the matching production amounts.
     */
    @Override
    public List<BudgetReportVO> querySumBudgetMny(Long projectId, String beginPeriod, String endDate) {
        LambdaQueryWrapper<BudgetEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(BudgetEntity::getDr, 0);
        wrapper.eq(BudgetEntity::getProjectId, projectId);
        // Only undeleted budgets of the project in the passed or committed state are counted.
        wrapper.in(BudgetEntity::getBillState,BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        List<BudgetEntity> entityList =super.list(wrapper);
        if(CollectionUtils.isEmpty(entityList)){
            return  new ArrayList<>();
        }
        List<Long> budegtIds = entityList.stream().map(BaseEntity::getId).collect(Collectors.toList());

        // All six row tables are fetched for those budgets, one call each.
        List<BudgetSubEntity> subList = this.budgetSubService.querySubByBudgetIds(budegtIds);
        List<BudgetMeasureEntity> measureList = this.budgetMeasureService.queryMeasureByBudgetIds(budegtIds);
        List<BudgetOtherEntity> otherList = this.budgetOtherService.queryOtherByBudgetIds(budegtIds);
        List<BudgetFeeEntity> feeList = this.budgetFeeService.queryFeeByBudgetIds(budegtIds);
        List<BudgetCostEntity> costList = this.budgetCostService.queryCostByBudgetIds(budegtIds);
        List<BudgetDetailEntity> detailList = this.budgetDetailService.queryDetailByBudgetIds(budegtIds);

        //统计预算
        Map<Long, BudgetReportVO>  resMap = new HashMap<>();
        // subMap, and the later measure, other, fee and cost maps, keep only rows with a positive
        // subject id. Production lines are matched to budget rows through these maps, so lines
        // against rows without a subject are never counted.
        Map<Long,BudgetSubEntity> subMap = new HashMap<>();

        BigDecimal mny,taxMny,num;
        BudgetReportVO reportVO;
        // Budget figures go to the fields ending in All, in one report per subject id across all
        // sections. The first row of a subject creates its report, with that row's subject name.
        for (BudgetSubEntity entity: subList) {
            Long subjectId = entity.getSubSubjectId();
            if(null!=subjectId && subjectId>0){
                subMap.put(entity.getId(), entity);
                if(resMap.containsKey(subjectId)){
                  reportVO = resMap.get(subjectId);
                  mny =  MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getSubMny());
                  taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getSubTaxMny());
                  num = MathUtil.safeAdd(reportVO.getYsNumAll(),entity.getSubNum());
                  reportVO.setYsHappenMnyAll(mny);
                  reportVO.setYsHappenTaxMnyAll(taxMny);
                  reportVO.setYsNumAll(num);
                  resMap.put(subjectId,reportVO);
                }else {
                    reportVO = new BudgetReportVO();
                    reportVO.setSubjectId(subjectId);
                    reportVO.setSubjectName(entity.getSubSubjectName());
                    reportVO.setYsHappenMnyAll(entity.getSubMny());
                    reportVO.setYsHappenTaxMnyAll(entity.getSubTaxMny());
                    reportVO.setYsNumAll(entity.getSubNum());
                    resMap.put(subjectId,reportVO);
                }
            }
        }

        // Measure rows are summed into the same subject reports, so a subject used in several
        // sections gets one combined figure.
        Map<Long,BudgetMeasureEntity> measureMap = new HashMap<>();
        for (BudgetMeasureEntity entity: measureList) {
            Long subjectId = entity.getMeasureSubjectId();
            if(null!=subjectId &&  subjectId>0){
                measureMap.put(entity.getId(),entity);
                if(resMap.containsKey(subjectId)){
                    reportVO = resMap.get(subjectId);
                    mny =  MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getMeasureMny());
                    taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getMeasureTaxMny());
                    num = MathUtil.safeAdd(reportVO.getYsNumAll(),entity.getMeasureNum());
                    reportVO.setYsHappenMnyAll(mny);
                    reportVO.setYsHappenTaxMnyAll(taxMny);
                    reportVO.setYsNumAll(num);
                    resMap.put(subjectId,reportVO);
                }else {
                    reportVO = new BudgetReportVO();
                    reportVO.setSubjectId(subjectId);
                    reportVO.setSubjectName(entity.getMeasureSubjectName());
                    reportVO.setYsHappenMnyAll(entity.getMeasureMny());
                    reportVO.setYsHappenTaxMnyAll(entity.getMeasureTaxMny());
                    reportVO.setYsNumAll(entity.getMeasureNum());
                    resMap.put(subjectId,reportVO);
                }
            }
        }

        Map<Long,BudgetOtherEntity> otherMap = new HashMap<>();
        for (BudgetOtherEntity entity: otherList) {
            Long subjectId = entity.getOtherSubjectId();
            if(null!=subjectId &&  subjectId>0){
                otherMap.put(entity.getId(),entity);
                if(resMap.containsKey(subjectId)){
                    reportVO = resMap.get(subjectId);
                    mny =  MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getOtherMny());
                    taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getOtherTaxMny());
                    num = MathUtil.safeAdd(reportVO.getYsNumAll(),entity.getOtherNum());
                    reportVO.setYsHappenMnyAll(mny);
                    reportVO.setYsHappenTaxMnyAll(taxMny);
                    reportVO.setYsNumAll(num);
                    resMap.put(subjectId,reportVO);
                }else {
                    reportVO = new BudgetReportVO();
                    reportVO.setSubjectId(subjectId);
                    reportVO.setSubjectName(entity.getOtherSubjectName());
                    reportVO.setYsHappenMnyAll(entity.getOtherMny());
                    reportVO.setYsHappenTaxMnyAll(entity.getOtherTaxMny());
                    reportVO.setYsNumAll(entity.getOtherNum());
                    resMap.put(subjectId,reportVO);
                }
            }
        }

        // Fee rows add amounts only, since they have no quantity.
        Map<Long,BudgetFeeEntity> feeMap = new HashMap<>();
        for (BudgetFeeEntity entity: feeList) {
            Long subjectId = entity.getFeeSubjectId();
            if(null!=subjectId &&  subjectId>0){
                feeMap.put(entity.getId(),entity);
                if(resMap.containsKey(subjectId)){
                    reportVO = resMap.get(subjectId);
                    mny =  MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getFeeMny());
                    taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getFeeTaxMny());
                    reportVO.setYsHappenMnyAll(mny);
                    reportVO.setYsHappenTaxMnyAll(taxMny);
                    resMap.put(subjectId,reportVO);
                }else {
                    reportVO = new BudgetReportVO();
                    reportVO.setSubjectId(subjectId);
                    reportVO.setSubjectName(entity.getFeeSubjectName());
                    reportVO.setYsHappenMnyAll(entity.getFeeMny());
                    reportVO.setYsHappenTaxMnyAll(entity.getFeeTaxMny());
                    resMap.put(subjectId,reportVO);
                }
            }
        }

        // Cost rows, present in flat-cost budgets, join the same per-subject totals.
        Map<Long,BudgetCostEntity> costMap = new HashMap<>();
        for (BudgetCostEntity entity: costList) {
            Long subjectId = entity.getCostSubjectId();
            if(null!=subjectId &&  subjectId>0){
                costMap.put(entity.getId(),entity);
                if(resMap.containsKey(subjectId)){
                    reportVO = resMap.get(subjectId);
                    mny =  MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getCostMny());
                    taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getCostTaxMny());
                    num = MathUtil.safeAdd(reportVO.getYsNumAll(),entity.getCostNum());
                    reportVO.setYsHappenMnyAll(mny);
                    reportVO.setYsHappenTaxMnyAll(taxMny);
                    reportVO.setYsNumAll(num);
                    resMap.put(subjectId,reportVO);
                }else {
                    reportVO = new BudgetReportVO();
                    reportVO.setSubjectId(subjectId);
                    reportVO.setSubjectName(entity.getCostSubjectName());
                    reportVO.setYsHappenMnyAll(entity.getCostMny());
                    reportVO.setYsHappenTaxMnyAll(entity.getCostTaxMny());
                    reportVO.setYsNumAll(entity.getCostNum());
                    resMap.put(subjectId,reportVO);
                }
            }
        }


        BudgetSubEntity tmpSub = null;
        BudgetMeasureEntity tmpMeasure = null;
        BudgetReportVO tmpReport = null;
        BigDecimal newMny,newTaxMny,newNum;
        // Holds the ids of parent rows already subtracted by the detail loop below.
        Set<Long> deductedBids = new HashSet<>();

        // Detail rows move budget totals between subjects. Each detail's amounts are added to its
        // own subject. The full amounts of the parent sub or measure row it names through
        // budgetBid are then subtracted from the parent's subject. Example: a sub row of 100 under
        // subject A with one detail of 100 under subject B leaves A at 0 and B at 100. The
        // subtraction runs once per parent, however many details name it. This loop must follow
        // the five loops above, because it reads subMap,
        // measureMap and the totals they built.
        for (BudgetDetailEntity entity: detailList) {
            Long subjectId = entity.getDetailSubjectId();
            if(null!=subjectId &&  subjectId>0){
               if(resMap.containsKey(subjectId)){
                    reportVO = resMap.get(subjectId);
                    mny =  MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getDetailMny());
                    taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getDetailTaxMny());
                    num = MathUtil.safeAdd(reportVO.getYsNumAll(),entity.getDetailNum());

                    reportVO.setYsHappenMnyAll(mny);
                    reportVO.setYsHappenTaxMnyAll(taxMny);
                    reportVO.setYsNumAll(num);

                    resMap.put(subjectId,reportVO);
               }else {
                    reportVO = new BudgetReportVO();
                    reportVO.setSubjectId(subjectId);
                    reportVO.setSubjectName(entity.getDetailSubjectName());
                    reportVO.setYsHappenMnyAll(entity.getDetailMny());
                    reportVO.setYsHappenTaxMnyAll(entity.getDetailTaxMny());
                    reportVO.setYsNumAll(entity.getDetailNum());
                    resMap.put(subjectId,reportVO);
               }
               //从已经统计成的三级科目减去
                if(subMap.containsKey(entity.getBudgetBid()) && deductedBids.add(entity.getBudgetBid())){
                    tmpSub = subMap.get(entity.getBudgetBid());
                    if(null!=tmpSub.getSubSubjectId() && resMap.containsKey(tmpSub.getSubSubjectId())){
                        tmpReport = resMap.get(tmpSub.getSubSubjectId());
                        newMny =  MathUtil.safeSub(tmpReport.getYsHappenMnyAll(),tmpSub.getSubMny());
                        newTaxMny = MathUtil.safeSub(tmpReport.getYsHappenTaxMnyAll(),tmpSub.getSubTaxMny());
                        newNum = MathUtil.safeSub(tmpReport.getYsNumAll(),tmpSub.getSubNum());
                        tmpReport.setYsHappenMnyAll(newMny);
                        tmpReport.setYsHappenTaxMnyAll(newTaxMny);
                        tmpReport.setYsNumAll(newNum);
                        resMap.put(tmpSub.getSubSubjectId(),tmpReport);
                    }
                }else if(measureMap.containsKey(entity.getBudgetBid()) && deductedBids.add(entity.getBudgetBid())){
                    tmpMeasure = measureMap.get(entity.getBudgetBid());
                    if(null!=tmpMeasure.getMeasureSubjectId()&& resMap.containsKey(tmpMeasure.getMeasureSubjectId())){
                        tmpReport = resMap.get(tmpMeasure.getMeasureSubjectId());
                        newMny =  MathUtil.safeSub(tmpReport.getYsHappenMnyAll(),tmpMeasure.getMeasureMny());
                        newTaxMny = MathUtil.safeSub(tmpReport.getYsHappenTaxMnyAll(),tmpMeasure.getMeasureTaxMny());
                        newNum = MathUtil.safeSub(tmpReport.getYsNumAll(),tmpMeasure.getMeasureNum());
                        tmpReport.setYsHappenMnyAll(newMny);
                        tmpReport.setYsHappenTaxMnyAll(newTaxMny);
                        tmpReport.setYsNumAll(newNum);
                        resMap.put(tmpMeasure.getMeasureSubjectId(),tmpReport);
                    }
                }

            }
        }

        //生产开始
        LambdaQueryWrapper<ProductionEntity> peoductionLambd = new LambdaQueryWrapper<>();
        peoductionLambd.eq(ProductionEntity::getDr, 0);
        peoductionLambd.eq(ProductionEntity::getProjectId,projectId);
        peoductionLambd.in(ProductionEntity::getBillState,BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        // The production filter applies only when endDate is given. Month values get a day
        // appended, so YYYY-MM becomes YYYY-MM-1 and YYYY-MM-31, and these are compared with
        // productionDate as passed.
        if(StringUtils.isNotEmpty(endDate)){
            beginPeriod = beginPeriod+"-"+1;
            endDate = endDate+"-"+31;
            peoductionLambd.ge(ProductionEntity::getProductionDate,beginPeriod);
            peoductionLambd.le(ProductionEntity::getProductionDate,endDate);
        }

        List<ProductionEntity> productionEntities = this.productionService.list(peoductionLambd);
        // Without production bills or production lines, the report holds budget figures only, and
        // the fields without All are never written.
        if(CollectionUtils.isEmpty(productionEntities)){
            return new ArrayList<>(resMap.values());
        }

        List<Long> productionIds = productionEntities.stream().map(BaseEntity::getId).collect(Collectors.toList());

        LambdaQueryWrapper<ProductionDetailEntity> peoduDetailLambd = new LambdaQueryWrapper<>();
        peoduDetailLambd.eq(ProductionDetailEntity::getDr, 0);
        peoduDetailLambd.in(ProductionDetailEntity::getProductionId,productionIds);
        List<ProductionDetailEntity> productionDetails = this.productionDetailService.list(peoduDetailLambd);
        if(CollectionUtils.isEmpty(productionDetails)){
            return new ArrayList<>(resMap.values());
        }

        List<Long> proDetailIds = productionDetails.stream().map(BaseEntity::getId).collect(Collectors.toList());

        // The five production line tables are read for all production lines at once, each filtered
        // to undeleted rows.
        LambdaQueryWrapper<ProductionDetailSubEntity> proSubLambd = new LambdaQueryWrapper<>();
        proSubLambd.eq(ProductionDetailSubEntity::getDr, 0);
        proSubLambd.in(ProductionDetailSubEntity::getDetailId,proDetailIds);
        List<ProductionDetailSubEntity> subDetails = this.productionDetailSubService.list(proSubLambd);

        LambdaQueryWrapper<ProductionDetailMeasureEntity> proMeasureLambd = new LambdaQueryWrapper<>();
        proMeasureLambd.eq(ProductionDetailMeasureEntity::getDr, 0);
        proMeasureLambd.in(ProductionDetailMeasureEntity::getDetailId,proDetailIds);
        List<ProductionDetailMeasureEntity> measureDetails = this.productionDetailMeasureService.list(proMeasureLambd);


        LambdaQueryWrapper<ProductionDetailOtherEntity> proOtherLambd = new LambdaQueryWrapper<>();
        proOtherLambd.eq(ProductionDetailOtherEntity::getDr, 0);
        proOtherLambd.in(ProductionDetailOtherEntity::getDetailId,proDetailIds);
        List<ProductionDetailOtherEntity> otherDetails = this.productionDetailOtherService.list(proOtherLambd);


        LambdaQueryWrapper<ProductionDetailFeeEntity> proFeeLambd = new LambdaQueryWrapper<>();
        proFeeLambd.eq(ProductionDetailFeeEntity::getDr, 0);
        proFeeLambd.in(ProductionDetailFeeEntity::getDetailId,proDetailIds);
        List<ProductionDetailFeeEntity> feeDetails = this.productionDetailFeeService.list(proFeeLambd);

        LambdaQueryWrapper<ProductionDetailCostEntity> proCostLambd = new LambdaQueryWrapper<>();
        proCostLambd.eq(ProductionDetailCostEntity::getDr, 0);
        proCostLambd.in(ProductionDetailCostEntity::getDetailId,proDetailIds);
        List<ProductionDetailCostEntity> costDetails = this.productionDetailCostService.list(proCostLambd);


        // Production sub lines are also grouped by the budget row they reference, for the detail
        // pass at the end. The grouping includes lines whose budget row has no subject.
        Map<Long,List<ProductionDetailSubEntity>> proSubMap = new HashMap<>();
        List<ProductionDetailSubEntity> plist = null;
        Long budgetDetailId;
        // Production figures go to the fields without All, under the subject of the budget row the
        // line references.
        for (ProductionDetailSubEntity entity: subDetails) {
            if(subMap.containsKey(entity.getBudgetDetailId())){
                BudgetSubEntity bentity = subMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getSubSubjectId();
                if(resMap.containsKey(subjectId)){
                    reportVO = resMap.get(subjectId);
                    mny =  MathUtil.safeAdd(reportVO.getYsHappenMny(),entity.getProductionMny());
                    taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),entity.getProductionTaxMny());
                    num = MathUtil.safeAdd(reportVO.getYsNum(),entity.getProductionNum());
                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    resMap.put(subjectId,reportVO);
                }
            }
            budgetDetailId = entity.getBudgetDetailId();
            if(proSubMap.containsKey(budgetDetailId)){
                plist = proSubMap.get(budgetDetailId);
                plist.add(entity);
                proSubMap.put(budgetDetailId,plist);
            }else {
                plist = new ArrayList<>();
                plist.add(entity);
                proSubMap.put(budgetDetailId,plist);
            }
        }

        // proMeasureMap groups measure production lines by budget row, in the same way as
        // proSubMap.
        Map<Long,List<ProductionDetailMeasureEntity>> proMeasureMap = new HashMap<>();
        List<ProductionDetailMeasureEntity> mlist = null;
        for (ProductionDetailMeasureEntity entity: measureDetails) {
            if(measureMap.containsKey(entity.getBudgetDetailId())){
                BudgetMeasureEntity bentity = measureMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getMeasureSubjectId();
                if(resMap.containsKey(subjectId)){
                    reportVO = resMap.get(subjectId);
                    mny =  MathUtil.safeAdd(reportVO.getYsHappenMny(),entity.getProductionMny());
                    taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),entity.getProductionTaxMny());
                    num = MathUtil.safeAdd(reportVO.getYsNum(),entity.getProductionNum());
                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    resMap.put(subjectId,reportVO);
                }
            }
            budgetDetailId = entity.getBudgetDetailId();
            if(proMeasureMap.containsKey(budgetDetailId)){
                mlist = proMeasureMap.get(budgetDetailId);
                mlist.add(entity);
                proMeasureMap.put(budgetDetailId,mlist);
            }else {
                mlist = new ArrayList<>();
                mlist.add(entity);
                proMeasureMap.put(budgetDetailId,mlist);
            }

        }


        // Other, fee and cost production lines are added the same way but are not grouped, so the
        // detail pass at the end follows only sub and measure lines.
        for (ProductionDetailOtherEntity entity: otherDetails) {
            if(otherMap.containsKey(entity.getBudgetDetailId())){
                BudgetOtherEntity bentity = otherMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getOtherSubjectId();
                if(resMap.containsKey(subjectId)){
                    reportVO = resMap.get(subjectId);
                    mny =  MathUtil.safeAdd(reportVO.getYsHappenMny(),entity.getProductionMny());
                    taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),entity.getProductionTaxMny());
                    num = MathUtil.safeAdd(reportVO.getYsNum(),entity.getProductionNum());
                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    resMap.put(subjectId,reportVO);
                }
            }
        }


        for (ProductionDetailFeeEntity entity: feeDetails) {
            if(feeMap.containsKey(entity.getBudgetDetailId())){
                BudgetFeeEntity bentity = feeMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getFeeSubjectId();
                if(resMap.containsKey(subjectId)){
                    reportVO = resMap.get(subjectId);
                    mny =  MathUtil.safeAdd(reportVO.getYsHappenMny(),entity.getProductionMny());
                    taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),entity.getProductionTaxMny());
                    num = MathUtil.safeAdd(reportVO.getYsNum(),entity.getProductionNum());
                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    resMap.put(subjectId,reportVO);
                }
            }
        }


        // A flat-cost budget's production is counted against the subject of the cost row each line
        // references.
        for (ProductionDetailCostEntity entity: costDetails) {
            if(costMap.containsKey(entity.getBudgetDetailId())){
                BudgetCostEntity  bentity= costMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getCostSubjectId();
                if(resMap.containsKey(subjectId)){
                    reportVO = resMap.get(subjectId);
                    mny =  MathUtil.safeAdd(reportVO.getYsHappenMny(),entity.getProductionMny());
                    taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),entity.getProductionTaxMny());
                    num = MathUtil.safeAdd(reportVO.getYsNum(),entity.getProductionNum());
                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    resMap.put(subjectId,reportVO);
                }
            }
        }


        //统计材料费、机械费、措施费的三级科目数据
        BigDecimal content;
        BigDecimal detailPrice,detailTaxPrice;
        BigDecimal useNum;
        BigDecimal dnum,dmny,dtaxMny;

        List<ProductionDetailSubEntity> pdList = null;
        List<ProductionDetailMeasureEntity> pdMeasureList = null;

        // Detail rows also collect production. Each production line of the detail row's parent
        // adds its quantity times content to the detail row's subject, priced at the detail
        // prices. A line of 10, with content 0.5, price 20 and tax price 22.6, adds 5, 100 and
        // 113.
        for (BudgetDetailEntity entity: detailList) {
            Long subjectId = entity.getDetailSubjectId();
            if(null!=subjectId &&  subjectId>0){
                content = entity.getContent();
                detailPrice = entity.getDetailPrice();
                detailTaxPrice = entity.getDetailTaxPrice();

                budgetDetailId = entity.getBudgetBid();
                if(proSubMap.containsKey(budgetDetailId)){
                    pdList = proSubMap.get(budgetDetailId);
                    for (ProductionDetailSubEntity pdd: pdList) {
                        if(resMap.containsKey(subjectId)){
                            reportVO = resMap.get(subjectId);
                            useNum = pdd.getProductionNum();
                            dnum = MathUtil.safeMultiply(useNum,content);
                            dmny = MathUtil.safeMultiply(dnum,detailPrice);
                            dtaxMny = MathUtil.safeMultiply(dnum,detailTaxPrice);
                            mny =  MathUtil.safeAdd(reportVO.getYsHappenMny(),dmny);
                            taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),dtaxMny);
                            num = MathUtil.safeAdd(reportVO.getYsNum(),dnum);
                            reportVO.setYsHappenMny(mny);
                            reportVO.setYsHappenTaxMny(taxMny);
                            reportVO.setYsNum(num);
                            resMap.put(subjectId,reportVO);
                        }
                    }
                }

                if(proMeasureMap.containsKey(budgetDetailId)){
                    pdMeasureList = proMeasureMap.get(budgetDetailId);
                    for (ProductionDetailMeasureEntity pdd: pdMeasureList) {
                        if(resMap.containsKey(subjectId)){
                            reportVO = resMap.get(subjectId);
                            useNum = pdd.getProductionNum();
                            dnum = MathUtil.safeMultiply(useNum,content);
                            dmny = MathUtil.safeMultiply(dnum,detailPrice);
                            dtaxMny = MathUtil.safeMultiply(dnum,detailTaxPrice);
                            mny =  MathUtil.safeAdd(reportVO.getYsHappenMny(),dmny);
                            taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),dtaxMny);
                            num = MathUtil.safeAdd(reportVO.getYsNum(),dnum);
                            reportVO.setYsHappenMny(mny);
                            reportVO.setYsHappenTaxMny(taxMny);
                            reportVO.setYsNum(num);
                            resMap.put(subjectId,reportVO);
                        }
                    }
                }
            }
        }

        // Reports come back in HashMap order, one per subject.
        return new ArrayList<>(resMap.values());
    }

	/**
	 * Revenue-materials paging query: builds filter parameters, runs count and calculation queries,
	 * and attaches percentage ratios to each returned row.
	 */
	@Override
	public JSONObject pageRevenueMaterials(QueryParam queryParam) {
		JSONObject resp = new JSONObject();
		Map<String, Object> param = new HashMap<>();
		if (null != queryParam.getParams().get("projectId")) {
			param.put("projectId", queryParam.getParams().get("projectId").getValue());
		}
		// subjectIds is copied unconditionally; every other filter is copied only when present.
		param.put("subjectIds", queryParam.getParams().get("subjectIds").getValue());

		if (null != queryParam.getParams().get("reportDate")
				&& StringUtils.isNotBlank(queryParam.getParams().get("reportDate").getValue().toString())) {
			// reportDate is a comma-separated pair of start and end.
			String[] dateArr = queryParam.getParams().get("reportDate").getValue().toString().split(",");
			param.put("reportStartDate", dateArr[0]);
			param.put("reportEndDate", dateArr[1]);
		}
		if (null != queryParam.getParams().get("itemName")) {
			param.put("itemName", queryParam.getParams().get("itemName").getValue());
		}
		if (null != queryParam.getParams().get("itemUnit")) {
			param.put("itemUnit", queryParam.getParams().get("itemUnit").getValue());
		}
		if (MapUtils.isNotEmpty(queryParam.getOrderMap())) {
			LinkedHashMap<String, String> orderMap = queryParam.getOrderMap();
			// Each accepted key is written as t1.key with its direction, so {itemMny: desc, bad
			// key: asc} yields ORDER BY t1.itemMny desc. The trailing comma is then cut.
			StringBuilder sp = new StringBuilder(" ORDER BY ");
			// only plain column names and asc/desc directions go into the SQL text
			orderMap.keySet().stream()
					.filter(key -> key != null && key.matches("\\w+")
							&& ("asc".equalsIgnoreCase(orderMap.get(key)) || "desc".equalsIgnoreCase(orderMap.get(key))))
					.forEach(key -> sp.append("t1.").append(key).append(" ").append(orderMap.get(key)).append(","));
			// If no key passed the filter, the builder still holds only the prefix, and no
			// orderFields is set.
			if (sp.length() > " ORDER BY ".length()) {
				param.put("orderFields", sp.substring(0, sp.length() - 1));
			}
		}
		if (null != queryParam.getParams().get("reportNum")
				&& StringUtils.isNotBlank(queryParam.getParams().get("reportNum").getValue().toString())) {
			// reportNum is a min,max pair in either order, so 500,100 sorts to 100 and 500. For
			// ,500 the blank first part is filtered out: numArr is [500], no minimum is set, and
			// the maximum is 500. For 100, Java's split drops the trailing empty string, leaving
			// one part and a minimum of 100.
			String[] reportNum = queryParam.getParams().get("reportNum").getValue().toString().split(",");
			List<BigDecimal> numArr = Arrays.stream(reportNum).filter(item -> StringUtils.isNotBlank(item)).map(item -> new BigDecimal(item)).collect(Collectors.toList());
			numArr.sort(new Comparator<BigDecimal>() {
				@Override
				public int compare(BigDecimal o1, BigDecimal o2) {
					return o1.compareTo(o2);
				}
			});
			if (numArr.size() == 2) {
				param.put("minReportNum", numArr.get(0));
				param.put("maxReportNum", numArr.get(1));
			} else {
				if (StringUtils.isNotBlank(reportNum[0])) {
					param.put("minReportNum", numArr.get(0));
				}
				if (reportNum.length == 2 && StringUtils.isNotBlank(reportNum[1])) {
					param.put("maxReportNum", numArr.get(0));
				}
			}
		}
		if (null != queryParam.getParams().get("reportMny")
				&& StringUtils.isNotBlank(queryParam.getParams().get("reportMny").getValue().toString())) {
			// reportMny follows the same pair rules as reportNum.
			String[] reportMny = queryParam.getParams().get("reportMny").getValue().toString().split(",");
			List<BigDecimal> numArr = Arrays.stream(reportMny).filter(item -> StringUtils.isNotBlank(item)).map(item -> new BigDecimal(item)).collect(Collectors.toList());
			numArr.sort(new Comparator<BigDecimal>() {
				@Override
				public int compare(BigDecimal o1, BigDecimal o2) {
					return o1.compareTo(o2);
				}
			});
			if (numArr.size() == 2) {
				param.put("minReportMny", numArr.get(0));
				param.put("maxReportMny", numArr.get(1));
			} else {
				if (StringUtils.isNotBlank(reportMny[0])) {
					param.put("minReportMny", numArr.get(0));
				}
				if (reportMny.length == 2 && StringUtils.isNotBlank(reportMny[1])) {
					param.put("maxReportMny", numArr.get(0));
				}
			}
		}
		IPage<RevenueMaterialsVO> page = new Page<>();
		page.setCurrent(queryParam.getPageIndex());
		page.setSize(queryParam.getPageSize());
		// The count runs first. With no match, the empty page is returned without totals or
		// records.
		Long count = budgetMapper.countRevenueMaterials(param);
		page.setTotal(count);
		if (count == 0) {
			resp = BeanMapper.map(page, JSONObject.class);
			return resp;
		}
		// Totals cover the whole filter, not just the page, and a null total becomes zero.
		Map<String, Object> calcMap = budgetMapper.calcRevenueMaterials(param);
		Map<String, BigDecimal> calcRsMap = new HashMap<>();
		calcRsMap.put("totalItemMny", null != calcMap.get("totalItemMny") ? new BigDecimal(calcMap.get("totalItemMny").toString()) : BigDecimal.ZERO);
		calcRsMap.put("totalItemTaxMny", null != calcMap.get("totalItemTaxMny") ? new BigDecimal(calcMap.get("totalItemTaxMny").toString()) : BigDecimal.ZERO);
		calcRsMap.put("totalItemNum", null != calcMap.get("totalItemNum") ? new BigDecimal(calcMap.get("totalItemNum").toString()) : BigDecimal.ZERO);
		calcRsMap.put("totalPMny", null != calcMap.get("totalPMny") ? new BigDecimal(calcMap.get("totalPMny").toString()) : BigDecimal.ZERO);
		calcRsMap.put("totalPTaxMny", null != calcMap.get("totalPTaxMny") ? new BigDecimal(calcMap.get("totalPTaxMny").toString()) : BigDecimal.ZERO);
		calcRsMap.put("totalPNum", null != calcMap.get("totalPNum") ? new BigDecimal(calcMap.get("totalPNum").toString()) : BigDecimal.ZERO);
		param.put("size", page.getSize());
		// startLine is the zero-based offset: page 3 of size 20 starts at 40, and a page index
		// below 1 starts at 0.
		param.put("startLine", (page.getCurrent() < 1 ? 0 : page.getCurrent() - 1 ) * page.getSize());
		List<RevenueMaterialsVO> pageList = budgetMapper.pageRevenueMaterials(param);
		resp = BeanMapper.map(page, JSONObject.class);
		// Each ratio is the row's share of the matching total, in percent: 250 of 1000 gives 25.
		pageList.stream().forEach(item -> {
			item.setItemMnyRatio(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(item.getItemMny(), calcRsMap.get("totalItemMny")), new BigDecimal("100")));
			item.setItemTaxMnyRatio(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(item.getItemTaxMny(), calcRsMap.get("totalItemTaxMny")), new BigDecimal("100")));
			item.setTotalPMnyRatio(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(item.getTotalPMny(), calcRsMap.get("totalPMny")), new BigDecimal("100")));
			item.setTotalPTaxMnyRatio(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(item.getTotalPTaxMny(), calcRsMap.get("totalPTaxMny")), new BigDecimal("100")));
		});
		resp.put("records", pageList);
		resp.put("calc", calcRsMap);
		return resp;
	}



    /**
     * 数量*单价 处理
     */
    @Override
    public List<BudgetReportVO> querySumBudgetMnyNew(Long projectId, String beginPeriod, String endDate) {
        //查询所有预算单，科目，单位维度的数据
        LambdaQueryWrapper<BudgetEntity> wrapper = new LambdaQueryWrapper<>();
        // Same budget filter as querySumBudgetMny: undeleted, passed or committed budgets of the
        // project.
        wrapper.eq(BudgetEntity::getDr, 0);
        wrapper.eq(BudgetEntity::getProjectId, projectId);
        wrapper.in(BudgetEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        List<BudgetEntity> entityList = super.list(wrapper);
        if (CollectionUtils.isEmpty(entityList)){
            return new ArrayList<>();
        }
        //预算设备
        List<Long> budegtIds = entityList.stream().map(BudgetEntity::getId).collect(Collectors.toList());
        List<BudgetSubEntity> subList = budgetSubService.querySubByBudgetIds(budegtIds);
        //预算备件
        List<BudgetMeasureEntity> measureList = budgetMeasureService.queryMeasureByBudgetIds(budegtIds);
        //预算其他费用
        List<BudgetOtherEntity> otherList = budgetOtherService.queryOtherByBudgetIds(budegtIds);
        //预算管理费用
        List<BudgetFeeEntity> feeList = budgetFeeService.queryFeeByBudgetIds(budegtIds);
        //预算进项税金
        List<BudgetCostEntity> costList = budgetCostService.queryCostByBudgetIds(budegtIds);
        //纯人工费用
        List<BudgetDetailEntity> detailList = budgetDetailService.queryDetailByBudgetIds(budegtIds);

        // Reports are keyed by subject id and unit joined with a comma, so one subject measured in
        // two units gives two reports. A null unit counts as empty.
        Map<String, BudgetReportVO> resMap = new HashMap<>();
        //设备维度：按照subject_id,unitName
        Map<Long, BudgetSubEntity> subMap = new HashMap<>();
        for (BudgetSubEntity entity:subList){
            Long subjectId = entity.getSubSubjectId();
            String unitName = (entity.getSubUnit() == null)?"":entity.getSubUnit();
            if (subjectId == null || subjectId <= 0){
                continue;
            }
            String key = subjectId.toString()+","+unitName;
            subMap.put(entity.getId(), entity);
            if (resMap.containsKey(key)){
                BudgetReportVO reportVO = resMap.get(key);
                BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(), entity.getSubMny());
                BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(), entity.getSubTaxMny());
                BigDecimal num = MathUtil.safeAdd(reportVO.getYsNumAll(), entity.getSubNum());
                reportVO.setYsHappenMnyAll(mny);
                reportVO.setYsHappenTaxMnyAll(taxMny);
                reportVO.setYsNumAll(num);
                reportVO.setYsUnitName(unitName);
                resMap.put(key, reportVO);
            }else {
                BudgetReportVO reportVO = new BudgetReportVO();
                reportVO.setSubjectId(subjectId);
                reportVO.setSubjectName(entity.getSubSubjectName());
                reportVO.setYsHappenMnyAll(entity.getSubMny());
                reportVO.setYsHappenTaxMnyAll(entity.getSubTaxMny());
                reportVO.setYsNumAll(entity.getSubNum());
                reportVO.setYsUnitName(unitName);
                resMap.put(key, reportVO);
            }
        }
        //备件维度：按照subject_id,unitName
        Map<Long, BudgetMeasureEntity> measureMap = new HashMap<>();
        // Measures use the same subject-and-unit key as sub-items. measureMap keeps the registered
        // rows for matching production lines later.
        for (BudgetMeasureEntity entity:measureList){
            Long subjectId = entity.getMeasureSubjectId();
            String unitName = (entity.getMeasureUnit() == null)?"":entity.getMeasureUnit();
            if (subjectId == null || subjectId <= 0){
                continue;
            }
            String key = subjectId.toString()+","+unitName;
            measureMap.put(entity.getId(), entity);
            if (resMap.containsKey(key)){
                BudgetReportVO reportVO = resMap.get(key);
                BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(), entity.getMeasureMny());
                BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(), entity.getMeasureTaxMny());
                BigDecimal num = MathUtil.safeAdd(reportVO.getYsNumAll(), entity.getMeasureNum());
                reportVO.setYsHappenMnyAll(mny);
                reportVO.setYsHappenTaxMnyAll(taxMny);
                reportVO.setYsNumAll(num);
                reportVO.setYsUnitName(unitName);
                resMap.put(key, reportVO);
            }else {
                BudgetReportVO reportVO = new BudgetReportVO();
                reportVO.setSubjectId(subjectId);
                reportVO.setSubjectName(entity.getMeasureSubjectName());
                reportVO.setYsHappenMnyAll(entity.getMeasureMny());
                reportVO.setYsHappenTaxMnyAll(entity.getMeasureTaxMny());
                reportVO.setYsNumAll(entity.getMeasureNum());
                reportVO.setYsUnitName(unitName);
                resMap.put(key, reportVO);
            }
        }
        //其他费用维度：按照subject_id,unitName
        Map<Long, BudgetOtherEntity> otherMap = new HashMap<>();
        // Other items are keyed and registered the same way.
        for (BudgetOtherEntity entity:otherList){
            Long subjectId = entity.getOtherSubjectId();
            String unitName = (entity.getOtherUnit() == null)?"":entity.getOtherUnit();
            if (subjectId == null || subjectId <= 0){
                continue;
            }
            String key = subjectId.toString()+","+unitName;
            otherMap.put(entity.getId(), entity);
            if (resMap.containsKey(key)){
                BudgetReportVO reportVO = resMap.get(key);
                BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(), entity.getOtherMny());
                BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(), entity.getOtherTaxMny());
                BigDecimal num = MathUtil.safeAdd(reportVO.getYsNumAll(), entity.getOtherNum());
                reportVO.setYsHappenMnyAll(mny);
                reportVO.setYsHappenTaxMnyAll(taxMny);
                reportVO.setYsNumAll(num);
                reportVO.setYsUnitName(unitName);
                resMap.put(key, reportVO);
            }else {
                BudgetReportVO reportVO = new BudgetReportVO();
                reportVO.setSubjectId(subjectId);
                reportVO.setSubjectName(entity.getOtherSubjectName());
                reportVO.setYsHappenMnyAll(entity.getOtherMny());
                reportVO.setYsHappenTaxMnyAll(entity.getOtherTaxMny());
                reportVO.setYsNumAll(entity.getOtherNum());
                reportVO.setYsUnitName(unitName);
                resMap.put(key, reportVO);
            }
        }
        //管理费用维度：按照subject_id
        Map<Long, BudgetFeeEntity> feeMap = new HashMap<>();
        // Fee rows have no unit and use the key of the subject with an empty unit, so they share a
        // report with unit-less rows of the same subject.
        for (BudgetFeeEntity entity:feeList){
            Long subjectId = entity.getFeeSubjectId();
            if (subjectId == null || subjectId <= 0){
                continue;
            }
            String key = subjectId.toString()+",";
            feeMap.put(entity.getId(), entity);
            if (resMap.containsKey(key)){
                BudgetReportVO reportVO = resMap.get(key);
                BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(), entity.getFeeMny());
                BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(), entity.getFeeTaxMny());
                reportVO.setYsHappenMnyAll(mny);
                reportVO.setYsHappenTaxMnyAll(taxMny);
                resMap.put(key, reportVO);
            }else {
                BudgetReportVO reportVO = new BudgetReportVO();
                reportVO.setSubjectId(subjectId);
                reportVO.setSubjectName(entity.getFeeSubjectName());
                reportVO.setYsHappenMnyAll(entity.getFeeMny());
                reportVO.setYsHappenTaxMnyAll(entity.getFeeTaxMny());
                resMap.put(key, reportVO);
            }
        }
        //进项税金维度：按照subject_id,unitName
        Map<Long, BudgetCostEntity> costMap = new HashMap<>();
        // Cost rows are keyed by subject and their own unit.
        for (BudgetCostEntity entity:costList){
            Long subjectId = entity.getCostSubjectId();
            String unitName = (entity.getCostUnit() == null)?"":entity.getCostUnit();
            if (subjectId == null || subjectId <= 0){
                continue;
            }
            String key = subjectId.toString()+","+unitName;
            costMap.put(entity.getId(), entity);
            if (resMap.containsKey(key)){
                BudgetReportVO reportVO = resMap.get(key);
                BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(), entity.getCostMny());
                BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(), entity.getCostTaxMny());
                BigDecimal num = MathUtil.safeAdd(reportVO.getYsNumAll(), entity.getCostNum());
                reportVO.setYsHappenMnyAll(mny);
                reportVO.setYsHappenTaxMnyAll(taxMny);
                reportVO.setYsNumAll(num);
                reportVO.setYsUnitName(unitName);
                resMap.put(key, reportVO);
            }else {
                BudgetReportVO reportVO = new BudgetReportVO();
                reportVO.setSubjectId(subjectId);
                reportVO.setSubjectName(entity.getCostSubjectName());
                reportVO.setYsHappenMnyAll(entity.getCostMny());
                reportVO.setYsHappenTaxMnyAll(entity.getCostTaxMny());
                reportVO.setYsNumAll(entity.getCostNum());
                reportVO.setYsUnitName(unitName);
                resMap.put(key, reportVO);
            }
        }
        //人工费用的维度：按照subject_id,unitName
        for (BudgetDetailEntity entity:detailList){
            // Detail rows add to their own subject-and-unit key. Unlike querySumBudgetMny, their
            // parent rows are not subtracted.
            Long subjectId = entity.getDetailSubjectId();
            String unitName = (entity.getDetailUnit() == null)?"":entity.getDetailUnit();
            if (subjectId == null || subjectId <= 0){
                continue;
            }
            String key = subjectId.toString()+","+unitName;
            if (resMap.containsKey(key)){
                BudgetReportVO reportVO = resMap.get(key);
                BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(), entity.getDetailMny());
                BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(), entity.getDetailTaxMny());
                BigDecimal num = MathUtil.safeAdd(reportVO.getYsNumAll(), entity.getDetailNum());
                reportVO.setYsHappenMnyAll(mny);
                reportVO.setYsHappenTaxMnyAll(taxMny);
                reportVO.setYsNumAll(num);
                reportVO.setYsUnitName(unitName);
                resMap.put(key, reportVO);
            }else {
                BudgetReportVO reportVO = new BudgetReportVO();
                reportVO.setSubjectId(subjectId);
                reportVO.setSubjectName(entity.getDetailSubjectName());
                reportVO.setYsHappenMnyAll(entity.getDetailMny());
                reportVO.setYsHappenTaxMnyAll(entity.getDetailTaxMny());
                reportVO.setYsNumAll(entity.getDetailNum());
                reportVO.setYsUnitName(unitName);
                resMap.put(key, reportVO);
            }
        }

        //查询生产任务单数据
        LambdaQueryWrapper<ProductionEntity> peoductionLambd = new LambdaQueryWrapper<>();
        peoductionLambd.eq(ProductionEntity::getDr, 0);
        peoductionLambd.eq(ProductionEntity::getProjectId, projectId);
        peoductionLambd.in(ProductionEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        // Month bounds are formed as in querySumBudgetMny.
        if (StringUtils.isNotEmpty(endDate)){
            //按月份拼接起止日期
            beginPeriod = beginPeriod+"-1";
            endDate = endDate+"-31";
            peoductionLambd.ge(ProductionEntity::getProductionDate,beginPeriod);
            peoductionLambd.le(ProductionEntity::getProductionDate,endDate);
        }
        List<ProductionEntity> productionEntities = productionService.list(peoductionLambd);
        if (CollectionUtils.isEmpty(productionEntities)){
            return new ArrayList<>(resMap.values());
        }
        List<Long> productionIds = productionEntities.stream().map(ProductionEntity::getId).collect(Collectors.toList());
        LambdaQueryWrapper<ProductionDetailEntity> peoduDetailLambd = new LambdaQueryWrapper<>();
        peoduDetailLambd.eq(ProductionDetailEntity::getDr, 0);
        peoduDetailLambd.in(ProductionDetailEntity::getProductionId, productionIds);
        List<ProductionDetailEntity> productionDetails = productionDetailService.list(peoduDetailLambd);
        if (CollectionUtils.isEmpty(productionDetails)){
            return new ArrayList<>(resMap.values());
        }

        List<Long> proDetailIds = productionDetails.stream().map(ProductionDetailEntity::getId).collect(Collectors.toList());
        //查询生产任务单明细-设备
        LambdaQueryWrapper<ProductionDetailSubEntity> proSubLambd = new LambdaQueryWrapper<>();
        proSubLambd.eq(ProductionDetailSubEntity::getDr, 0);
        proSubLambd.in(ProductionDetailSubEntity::getDetailId, proDetailIds);
        List<ProductionDetailSubEntity> subDetails = productionDetailSubService.list(proSubLambd);
        //查询生产任务单明细-备件
        LambdaQueryWrapper<ProductionDetailMeasureEntity> proMeasureLambd = new LambdaQueryWrapper<>();
        proMeasureLambd.eq(ProductionDetailMeasureEntity::getDr, 0);
        proMeasureLambd.in(ProductionDetailMeasureEntity::getDetailId, proDetailIds);
        List<ProductionDetailMeasureEntity> measureDetails = productionDetailMeasureService.list(proMeasureLambd);
        //查询生产任务单明细-其他费用
        LambdaQueryWrapper<ProductionDetailOtherEntity> proOtherLambd = new LambdaQueryWrapper<>();
        proOtherLambd.eq(ProductionDetailOtherEntity::getDr, 0);
        proOtherLambd.in(ProductionDetailOtherEntity::getDetailId, proDetailIds);
        List<ProductionDetailOtherEntity> otherDetails = productionDetailOtherService.list(proOtherLambd);
        //查询生产任务单明细-管理费用
        LambdaQueryWrapper<ProductionDetailFeeEntity> proFeeLambd = new LambdaQueryWrapper<>();
        proFeeLambd.eq(ProductionDetailFeeEntity::getDr, 0);
        proFeeLambd.in(ProductionDetailFeeEntity::getDetailId, proDetailIds);
        List<ProductionDetailFeeEntity> feeDetails = productionDetailFeeService.list(proFeeLambd);
        //查询生产任务单明细-进项税金
        LambdaQueryWrapper<ProductionDetailCostEntity> proCostLambd = new LambdaQueryWrapper<>();
        proCostLambd.eq(ProductionDetailCostEntity::getDr, 0);
        proCostLambd.in(ProductionDetailCostEntity::getDetailId, proDetailIds);
        List<ProductionDetailCostEntity> costDetails = productionDetailCostService.list(proCostLambd);

        // proSubMap groups production sub lines by budget row for the detail pass, whether or not
        // that row was registered.
        Map<Long, List<ProductionDetailSubEntity>> proSubMap = new HashMap<>();
        //设备维度：按照科目，单位分组
        for (ProductionDetailSubEntity entity:subDetails){
            // A production line takes the subject and unit of the budget row it references. The
            // key always exists, because that row was registered in the budget pass with the same
            // key.
            if (subMap.containsKey(entity.getBudgetDetailId())){
                BudgetSubEntity bentity = subMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getSubSubjectId();
                String unitName = (bentity.getSubUnit() == null)?"":bentity.getSubUnit();
                String key = subjectId.toString()+","+unitName;
                if (resMap.containsKey(key)){
                    BudgetReportVO reportVO = resMap.get(key);
                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(), entity.getProductionMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(), entity.getProductionTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(), entity.getProductionNum());
                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    reportVO.setYsUnitName(unitName);
                    resMap.put(key, reportVO);
                }
            }
            Long budgetDetailId = entity.getBudgetDetailId();
            if (proSubMap.containsKey(budgetDetailId)){
                List<ProductionDetailSubEntity> plist = proSubMap.get(budgetDetailId);
                plist.add(entity);
                proSubMap.put(budgetDetailId, plist);
            }else {
                List<ProductionDetailSubEntity> plist = new ArrayList<>();
                plist.add(entity);
                proSubMap.put(budgetDetailId, plist);
            }
        }

        Map<Long, List<ProductionDetailMeasureEntity>> proMeasureMap = new HashMap<>();
        //备件维度：按照科目，单位分组
        for (ProductionDetailMeasureEntity entity:measureDetails){
            // Measure production lines follow the same key rule and are grouped into
            // proMeasureMap.
            if (measureMap.containsKey(entity.getBudgetDetailId())){
                BudgetMeasureEntity bentity = measureMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getMeasureSubjectId();
                String unitName = (bentity.getMeasureUnit() == null)?"":bentity.getMeasureUnit();
                String key = subjectId.toString()+","+unitName;
                if (resMap.containsKey(key)){
                    BudgetReportVO reportVO = resMap.get(key);
                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(), entity.getProductionMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(), entity.getProductionTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(), entity.getProductionNum());
                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    reportVO.setYsUnitName(unitName);
                    resMap.put(key, reportVO);
                }
            }
            Long budgetDetailId = entity.getBudgetDetailId();
            if (proMeasureMap.containsKey(budgetDetailId)){
                List<ProductionDetailMeasureEntity> plist = proMeasureMap.get(budgetDetailId);
                plist.add(entity);
                proMeasureMap.put(budgetDetailId, plist);
            }else {
                List<ProductionDetailMeasureEntity> plist = new ArrayList<>();
                plist.add(entity);
                proMeasureMap.put(budgetDetailId, plist);
            }
        }

        //其他费用维度：按照科目，单位分组
        for (ProductionDetailOtherEntity entity:otherDetails){
            // Other production lines add under their budget row's subject and unit.
            if (otherMap.containsKey(entity.getBudgetDetailId())){
                BudgetOtherEntity bentity = otherMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getOtherSubjectId();
                String unitName = (bentity.getOtherUnit() == null)?"":bentity.getOtherUnit();
                String key = subjectId.toString()+","+unitName;
                if (resMap.containsKey(key)){
                    BudgetReportVO reportVO = resMap.get(key);
                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(), entity.getProductionMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(), entity.getProductionTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(), entity.getProductionNum());
                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    reportVO.setYsUnitName(unitName);
                    resMap.put(key, reportVO);
                }
            }
        }
        //管理费用维度：按照科目分组
        for (ProductionDetailFeeEntity entity:feeDetails){
            // Fee production uses the subject-only key, matching the fee budget pass.
            if (feeMap.containsKey(entity.getBudgetDetailId())){
                BudgetFeeEntity bentity = feeMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getFeeSubjectId();
                String key = subjectId.toString()+",";
                if (resMap.containsKey(key)){
                    BudgetReportVO reportVO = resMap.get(key);
                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(), entity.getProductionMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(), entity.getProductionTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(), entity.getProductionNum());
                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    resMap.put(key, reportVO);
                }
            }
        }
        //进项税金维度：按照科目，单位分组
        for (ProductionDetailCostEntity entity:costDetails){
            // Cost production lines add under their cost row's subject and unit.
            if (costMap.containsKey(entity.getBudgetDetailId())){
                BudgetCostEntity bentity = costMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getCostSubjectId();
                String unitName = (bentity.getCostUnit() == null)?"":bentity.getCostUnit();
                String key = subjectId.toString()+","+unitName;
                if (resMap.containsKey(key)){
                    BudgetReportVO reportVO = resMap.get(key);
                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(), entity.getProductionMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(), entity.getProductionTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(), entity.getProductionNum());
                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    reportVO.setYsUnitName(unitName);
                    resMap.put(key, reportVO);
                }
            }
        }

        //人工费用维度：按照bid匹配预算明细数量*任务单生产数量
        for (BudgetDetailEntity entity:detailList){
            // Each production line of a detail row's parent adds quantity times content to the
            // detail row's key, priced at the detail prices. A quantity of 10 times 0.5 at a price
            // of 20 adds a quantity of 5 and an amount of 100.
            Long subjectId = entity.getDetailSubjectId();
            String unitName = (entity.getDetailUnit() == null)?"":entity.getDetailUnit();
            if (subjectId == null || subjectId <= 0){
                continue;
            }
            String key = subjectId.toString()+","+unitName;
            BigDecimal content = entity.getContent();
            BigDecimal detailPrice = entity.getDetailPrice();
            BigDecimal detailTaxPrice = entity.getDetailTaxPrice();
            Long budgetBid = entity.getBudgetBid();

            if (proSubMap.containsKey(budgetBid)){
                List<ProductionDetailSubEntity> pdList = proSubMap.get(budgetBid);
                for (ProductionDetailSubEntity pdd:pdList){
                    if (resMap.containsKey(key)){
                        BudgetReportVO reportVO = resMap.get(key);
                        BigDecimal useNum = pdd.getProductionNum();//任务单数量
                        BigDecimal dnum = MathUtil.safeMultiply(useNum, content);
                        BigDecimal dmny = MathUtil.safeMultiply(dnum, detailPrice);
                        BigDecimal dtaxMny = MathUtil.safeMultiply(dnum, detailTaxPrice);

                        BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(), dmny);
                        BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(), dtaxMny);
                        BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(), dnum);
                        reportVO.setYsHappenMny(mny);
                        reportVO.setYsHappenTaxMny(taxMny);
                        reportVO.setYsNum(num);
                        reportVO.setYsUnitName(unitName);
                        resMap.put(key, reportVO);
                    }
                }
            }
            // Measure production lines feed the detail rows under measure rows in the same way.
            if (proMeasureMap.containsKey(budgetBid)){
                List<ProductionDetailMeasureEntity> pdList = proMeasureMap.get(budgetBid);
                for (ProductionDetailMeasureEntity pdd:pdList){
                    if (resMap.containsKey(key)){
                        BudgetReportVO reportVO = resMap.get(key);
                        BigDecimal useNum = pdd.getProductionNum();
                        BigDecimal dnum = MathUtil.safeMultiply(useNum, content);
                        BigDecimal dmny = MathUtil.safeMultiply(dnum, detailPrice);
                        BigDecimal dtaxMny = MathUtil.safeMultiply(dnum, detailTaxPrice);

                        BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(), dmny);
                        BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(), dtaxMny);
                        BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(), dnum);
                        reportVO.setYsHappenMny(mny);
                        reportVO.setYsHappenTaxMny(taxMny);
                        reportVO.setYsNum(num);
                        reportVO.setYsUnitName(unitName);
                        resMap.put(key, reportVO);
                    }
                }
            }
        }
        return new ArrayList<>(resMap.values());
    }

    /**
     * Moves a use reference onto a new set of budgets. First every budget currently held by useId
     * is released; then each listed budget gets useId and useType in its own update. Budgets
     * dropped from the list end up free, and with a null or empty list the call only releases.
     */
    @Override
    public void updateUseId(Long useId, String useType, List<Long> budgetIds) {
        LambdaUpdateWrapper<BudgetEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.eq(BudgetEntity::getUseId, useId);
        wrapper.set(BudgetEntity::getUseType, null);
        wrapper.set(BudgetEntity::getUseId, null);

        update(wrapper);

        if (CollectionUtils.isNotEmpty(budgetIds)) {
            budgetIds.forEach(e -> {
                LambdaUpdateWrapper<BudgetEntity> lambda = new LambdaUpdateWrapper<>();
                lambda.eq(BudgetEntity::getId, e);
                lambda.set(BudgetEntity::getUseType, useType);
                lambda.set(BudgetEntity::getUseId, useId);

                update(lambda);
            });
        }
    }

    /**
     * Reads the budgets held by useId for the current tenant, undeleted only. The update wrapper
     * serves here only as a query condition.
     */
    @Override
    public List<BudgetVO> selectByUseId(Long useId) {
        LambdaUpdateWrapper<BudgetEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.eq(BudgetEntity::getUseId, useId);
        wrapper.eq(BaseEntity::getDr, 0);
        wrapper.eq(BaseEntity::getTenantId, InvocationInfoProxy.getTenantid());
        List<BudgetEntity> list = list(wrapper);
        return BeanMapper.mapList(list, BudgetVO.class);
    }

    /**
     * Releases every budget held by each given use id, one update per id.
     */
    @Override
    public void deleteUseId(List<Long> useId) {
        useId.forEach(e -> {
            LambdaUpdateWrapper<BudgetEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(BudgetEntity::getUseId, e);
            wrapper.set(BudgetEntity::getUseType, null);
            wrapper.set(BudgetEntity::getUseId, null);

            update(wrapper);
        });

    }

    /**
     * Builds a summary for a contract register row: its status flags, plus the totals of all its
     * undeleted budgets in bill state 1 or 3. id is the register id, and it also becomes the
     * summary's id.
     */
    @Override
    public BudgetHistoryVO queryBudgetHistory(Long id, Long accountingId){
        ContractRegisterEntity entity = contractService.selectById(id);
        BudgetHistoryVO historyVO = new BudgetHistoryVO();
        historyVO.setId(entity.getId());
        historyVO.setRegisterId(entity.getId());
        historyVO.setChangeStatus(entity.getChangeStatus());
        historyVO.setIsFinish(entity.getIsFinish());
        historyVO.setIsRelieve(entity.getIsRelieve());
        historyVO.setProjectId(entity.getProjectId());
        historyVO.setIsSuspend(entity.getIsSuspend());
        LambdaQueryWrapper<BudgetEntity> lambd = new LambdaQueryWrapper<>();
        lambd.eq(BaseEntity::getDr, 0);
        lambd.eq(BudgetEntity::getContractId, id);
        lambd.in(BudgetEntity::getBillState, new Object[]{Integer.valueOf(1), Integer.valueOf(3)});

        List<BudgetEntity> allList = super.list(lambd);
        BigDecimal allTaxMny = BigDecimal.ZERO;
        BigDecimal allMny = BigDecimal.ZERO;
        BigDecimal allTax = BigDecimal.ZERO;
        // The three totals add the budgets' tax-inclusive amount, amount and tax. With no budgets,
        // all three stay zero.
        if (allList != null && allList.size() > 0){
            for (BudgetEntity be:allList) {
                allTaxMny = MathUtil.safeAdd(allTaxMny,be.getBudgetTaxMny());
                allMny = MathUtil.safeAdd(allMny,be.getBudgetMny());
                allTax = MathUtil.safeAdd(allTax,be.getBudgetTax());
            }
        }
        historyVO.setAllTaxMny(allTaxMny);
        historyVO.setAllMny(allMny);
        historyVO.setAllTax(allTax);
        return historyVO;
    }


    /**
     * Sets useId and useType on all given budgets in one update. Unlike updateUseId, it does not
     * first release budgets already held by useId.
     */
    @Override
    public void relevanceBudget(Long useId, List<Long> ids,String useType){
        LambdaUpdateWrapper<BudgetEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.in(BudgetEntity::getId, ids);

        wrapper.set(BudgetEntity::getUseId, useId);
        wrapper.set(BudgetEntity::getUseType, useType);
        update(wrapper);

    }

    /**
     * Clears the use reference on the given budgets in one update.
     */
    @Override
    public void deleteRelevanceBudget(List<Long> ids){
        LambdaUpdateWrapper<BudgetEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.in(BudgetEntity::getId, ids);

        wrapper.set(BudgetEntity::getUseId, null);
        wrapper.set(BudgetEntity::getUseType, null);

        update(wrapper);

    }
    /**
     * Sends the revision warning WARNBUDGET001 for the budget's parent organisation. Nothing is
     * sent when the warning setting cannot be fetched. Otherwise the message names the module and
     * bill code, and the template's placeholders are filled in. The response of the send is only
     * logged.
     */
    private void sendMsg(BudgetEntity entity, BigDecimal oldbudgetTaxMny, BigDecimal newbudgetTaxMny) {
        String CODE = "WARNBUDGET001";
        CommonResponse<WarningDTO> response = warnCenterApi.getWarnSet(CODE, entity.getParentOrgId());
        logger.info("查询预警中心设置：{} ", JSONObject.toJSONString(response));
        if (response.isSuccess()) {
            WarningDTO orgSet = response.getData();
            EarlyWarnTransVO vo = new EarlyWarnTransVO();
            vo.setBillName(orgSet.getModuleName() + "-" + entity.getBillCode());
            vo.setPcTitle("项目预算书修订");
            vo.setOrgId(entity.getParentOrgId());
            CommonResponse<OrgVO> orgVOCommonResponse = iOrgApi.getOneById(entity.getParentOrgId());
            OrgVO orgVO = orgVOCommonResponse.getData();
            vo.setOrgName(orgVO == null ? "" : orgVO.getName());
            vo.setSendOrgId(entity.getParentOrgId() + "");
            vo.setSourceId(entity.getId().toString());
            vo.setTenantId(InvocationInfoProxy.getTenantid());
            vo.setWarnSetId(orgSet.getId());
            vo.setEarlywarnName(orgSet.getName());
            vo.setWarnType(orgSet.getWarnType() + "");
            // Level and parameter id come from the first entry of the setting's level list.
            vo.setWarnLevel(orgSet.getWarningSetings().get(0).getWarningLevel());
            vo.setWarnSetParamId(orgSet.getWarningSetings().get(0).getId());
            // The placeholders #projectName#, #budgetName#, #oldbudgetTaxMny# and
            // #newbudgetTaxMny# are replaced. Amounts are shown with two decimals, rounded half
            // up, so 1234.565 shows as 1234.57.
            vo.setEarlywarnContent(orgSet.getWarningContentTemplate().replaceAll("#projectName#", entity.getProjectName()).replaceAll("#budgetName#", entity.getBudgetName())
                    .replaceAll("#oldbudgetTaxMny#", oldbudgetTaxMny.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString())
                    .replaceAll("#newbudgetTaxMny#", newbudgetTaxMny.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()));
            List<EarlyWarnTransVO> earlyWarnTransVOS = new ArrayList<>();
            earlyWarnTransVOS.add(vo);
            logger.info("预警中心：{} ", JSONObject.toJSONString(earlyWarnTransVOS));
            CommonResponse<String> warnCenterByCode = warnCenterApi.sendToWarnCenterByCode(earlyWarnTransVOS, CODE);
            logger.info("预警中心响应：{}", JSONObject.toJSONString(warnCenterByCode));
        }

    }

	/**
	 * Pages the budget detail report. Project, subject, bill state and search text become mapper
	 * parameters. A subject value other than 8888 is widened to every enabled subject whose inner
	 * code matches it by like, while 8888 is passed through as a one-element list. The count comes
	 * first, and an export omits the page size.
	 */
	@Override
	public IPage<BudgetDetailReportVO> getBudgetReport(QueryParam queryParam, Boolean isExport) {
		Map<String, Object> param = new HashMap<>();

		if (null != queryParam.getParams().get("projectId")) {
			param.put("projectId", queryParam.getParams().get("projectId").getValue());
		}

		Object obj = queryParam.getParams().get("subjectId");
		if (null != obj) {
			List<Long> subjectIdList = null;
			Object objValue = ((Parameter) obj).getValue();
			if (!"8888".equals(objValue)) {
				QueryParam query = new QueryParam();
				query.getParams().put("enabled", new Parameter("eq", 1));
				query.getParams().put("innerCode", new Parameter("like", objValue));
				CommonResponse<List<SubjectOrgVO>> resDate = shareSubjectOrgApi.querySubjectOrg(query);
				subjectIdList = resDate.getData().stream().map(SubjectOrgVO::getId).collect(Collectors.toList());
				param.put("subjectIds", subjectIdList);
			} else {
				param.put("subjectIds", Arrays.asList(objValue));
			}
		}

		Object billStateObj = queryParam.getParams().get("billState");
		if (null != billStateObj) {
			param.put("billState", ((Parameter) billStateObj).getValue());
		}

		if (StringUtils.isNotBlank(queryParam.getSearchText())) {
			param.put("searchText", queryParam.getSearchText());
		}

		IPage<BudgetDetailReportVO> page = new Page<>();
		page.setCurrent(queryParam.getPageIndex());
		page.setSize(queryParam.getPageSize());
		Long count = budgetMapper.countGetBudgetReport(param);
		page.setTotal(count);
		// With no match, the page returns with its total and no records.
		if (count == 0) return page;

		// Exports leave size out of the parameters, while startLine is still computed from the
		// page index.
		if(!isExport){
			param.put("size", page.getSize());
		}
		param.put("startLine", (page.getCurrent() < 1 ? 0 : page.getCurrent() - 1) * page.getSize());
		List<BudgetDetailReportVO> pageList = baseMapper.getBudgetReport(param);
		page.setRecords(pageList);

		return page;
	}

	/**
	 * Builds the subject tree with the amount reported under each subject. All enabled, undeleted
	 * subjects form the tree, and mapper rows are summed per subject id. Parents are rolled up
	 * from their children, and an extra top-level node with id 8888 carries the amount reported
	 * under that id.
	 */
	@Override
	public List<SubjectReportVO> getCostAllDetails(QueryParam param) {

		QueryParam subjectQuery = new QueryParam();
		subjectQuery.getParams().put("enabled", new Parameter("eq", 1));
		subjectQuery.getParams().put("dr", new Parameter("eq", BaseVO.DR_UNDELETE));
		CommonResponse<List<SubjectOrgVO>> subjectOrgIds = shareSubjectOrgApi.querySubjectOrg(subjectQuery);
		List<SubjectOrgVO> subjectList = subjectOrgIds.getData();

		Map<String, Object> queryParam = new HashMap<>();

		if (null != param.getParams().get("projectId")) {
			queryParam.put("projectId", param.getParams().get("projectId").getValue());
		}

		Object billStateObj = param.getParams().get("billState");
		if (null != billStateObj) {
			queryParam.put("billState", ((Parameter) billStateObj).getValue());
		}

		if (StringUtils.isNotBlank(param.getSearchText())) {
			queryParam.put("searchText", param.getSearchText());
		}

		List<SubjectReportVO> list = baseMapper.getBudgetReportAll(queryParam);
		Map<Long, BigDecimal> map = new HashMap<>();

		if (CollectionUtils.isNotEmpty(list)) {
			for (SubjectReportVO reportVO : list) {
				BigDecimal addMny = map.containsKey(reportVO.getSubjectId()) ? map.get(reportVO.getSubjectId()) : BigDecimal.ZERO;
				// Rows of the same subject add up: 40 and 60 under one id give 100.
				map.put(reportVO.getSubjectId(), ComputeUtil.safeAdd(reportVO.getHappenMny(), addMny));
			}
		}
		List<SubjectReportVO> allList = new ArrayList<>();
		if (CollectionUtils.isNotEmpty(subjectList)) {
			for (SubjectOrgVO subjectOrgVO : subjectList) {
				SubjectReportVO vo = new SubjectReportVO();
				vo.setId(subjectOrgVO.getId());
				vo.setSubjectId(subjectOrgVO.getId());
				vo.setSubjectCode(subjectOrgVO.getSubjectCode());
				vo.setSubjectName(subjectOrgVO.getSubjectName());
				vo.setParentId(subjectOrgVO.getParentId());
				// A subject without report rows starts with a null amount.
				vo.setHappenMny(map.get(subjectOrgVO.getId()));
				allList.add(vo);
			}
		}
		List<SubjectReportVO> subjectReportVOS = TreeNodeBUtil.buildTree(allList);
		// Top-level call: the null node only starts the recursion. The 8888 node is appended
		// afterwards, so it is not part of the roll-up.
		gatherMnyAndNum(null, subjectReportVOS);

		SubjectReportVO vo = new SubjectReportVO();
		vo.setId(8888L);
		vo.setSubjectId(8888L);
		vo.setSubjectCode("WGL");
		vo.setSubjectName("未关联科目");
		vo.setParentId(null);
		vo.setHappenMny(map.get(vo.getId()));
		subjectReportVOS.add(vo);
		return subjectReportVOS;
	}

	/**
	 * Returns all matching revenue-material rows without paging. It applies the same subject,
	 * date, quantity and amount filters as pageRevenueMaterials, but no name, unit or order
	 * filters, and no size or startLine.
	 */
	@Override
	public List<RevenueMaterialsVO> getMaterialSummarylist(QueryParam queryParam) {
		Map<String, Object> param = new HashMap<>();

		if (null != queryParam.getParams().get("projectId")) {
			param.put("projectId", queryParam.getParams().get("projectId").getValue());
		}

		param.put("subjectIds", queryParam.getParams().get("subjectIds").getValue());

		if (null != queryParam.getParams().get("reportDate") && StringUtils.isNotBlank(queryParam.getParams().get("reportDate").getValue().toString())) {
			String[] dateArr = queryParam.getParams().get("reportDate").getValue().toString().split(",");
			param.put("reportStartDate", dateArr[0]);
			param.put("reportEndDate", dateArr[1]);
		}

		if (null != queryParam.getParams().get("reportNum") && StringUtils.isNotBlank(queryParam.getParams().get("reportNum").getValue().toString())) {
			// Quantity and amount ranges follow the same pair rules as in pageRevenueMaterials.
			String[] reportNum = queryParam.getParams().get("reportNum").getValue().toString().split(",");
			List<BigDecimal> numArr = Arrays.stream(reportNum).filter(item -> StringUtils.isNotBlank(item)).map(item -> new BigDecimal(item)).collect(Collectors.toList());
			numArr.sort(new Comparator<BigDecimal>() {
				@Override
				public int compare(BigDecimal o1, BigDecimal o2) {
					return o1.compareTo(o2);
				}
			});
			if (numArr.size() == 2) {
				param.put("minReportNum", numArr.get(0));
				param.put("maxReportNum", numArr.get(1));
			} else {
				if (StringUtils.isNotBlank(reportNum[0])) {
					param.put("minReportNum", numArr.get(0));
				}

				if (reportNum.length == 2 && StringUtils.isNotBlank(reportNum[1])) {
					param.put("maxReportNum", numArr.get(0));
				}
			}
		}

		if (null != queryParam.getParams().get("reportMny") && StringUtils.isNotBlank(queryParam.getParams().get("reportMny").getValue().toString())) {
			String[] reportMny = queryParam.getParams().get("reportMny").getValue().toString().split(",");
			List<BigDecimal> numArr = Arrays.stream(reportMny).filter(item -> StringUtils.isNotBlank(item)).map(item -> new BigDecimal(item)).collect(Collectors.toList());
			numArr.sort(new Comparator<BigDecimal>() {
				@Override
				public int compare(BigDecimal o1, BigDecimal o2) {
					return o1.compareTo(o2);
				}
			});
			if (numArr.size() == 2) {
				param.put("minReportMny", numArr.get(0));
				param.put("maxReportMny", numArr.get(1));
			} else {
				if (StringUtils.isNotBlank(reportMny[0])) {
					param.put("minReportMny", numArr.get(0));
				}

				if (reportMny.length == 2 && StringUtils.isNotBlank(reportMny[1])) {
					param.put("maxReportMny", numArr.get(0));
				}
			}
		}
		return budgetMapper.pageRevenueMaterials(param);
	}

	/**
	 * 逐级汇总下级科目的发生金额
	 */
	private void gatherMnyAndNum(SubjectReportVO now, List<SubjectReportVO> list) {

		// The node's own amount is the starting value. Children are recursed into before being
		// added, so each child already holds its subtree total. A parent of 10 with child A of 5,
		// which has a grandchild of 3, and child B of 2, ends with A at 8 and itself at 20.
		BigDecimal happenMny = null != now ? now.getHappenMny() : null;
		for (SubjectReportVO ypd : list) {
			if (CollectionUtils.isNotEmpty(ypd.getChildren())) {
				gatherMnyAndNum(ypd, ypd.getChildren());
			}
			happenMny = ComputeUtil.safeAdd(happenMny, ypd.getHappenMny());
		}
		// The top-level call passes null and only updates the children.
		if (null != now) {
			now.setHappenMny(happenMny);
		}
	}
}
