/*
 * Stores synced purchase-order bills as one row per detail line, after checking them against
 * project budgets. savePurchaseDate finds each detail's project and work position from their
 * codes. It copies the bill header onto every row, groups the rows by project and passes each
 * group to checkPurchaseDate. The bill's old rows are deleted and the new ones saved only when
 * every group passes. checkPurchaseDate adds up budget and spent amounts per work position and
 * material type, then throws one exception that lists every overrun. delPurchaseDate removes rows
 * by source id.
 */
package com.lorlalio.business.basedata.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.basedata.bean.MaterialTypeEntity;
import com.lorlalio.business.basedata.bean.OutStoreEntity;
import com.lorlalio.business.basedata.bean.ProjectRegisterEntity;
import com.lorlalio.business.basedata.bean.ProjectWbsEntity;
import com.lorlalio.business.basedata.bean.PurchaseOrderEntity;
import com.lorlalio.business.basedata.mapper.PurchaseOrderMapper;
import com.lorlalio.business.basedata.service.IMaterialTypeService;
import com.lorlalio.business.basedata.service.IOutStoreService;
import com.lorlalio.business.basedata.service.IProjectRegisterService;
import com.lorlalio.business.basedata.service.IProjectWbsService;
import com.lorlalio.business.basedata.service.IPurchaseOrderService;
import com.lorlalio.business.basedata.vo.PurchaseOrderVO;
import com.lorlalio.business.budget.bean.BudgetEntity;
import com.lorlalio.business.budget.bean.BudgetMaterialEntity;
import com.lorlalio.business.budget.service.IBudgetService;
import com.lorlalio.business.report.bean.BudgetReportMaterialEntity;
import com.lorlalio.business.sync.vo.SyncPurchaseOrderDetailVO;
import com.lorlalio.business.sync.vo.SyncPurchaseOrderVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.CollectionUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.logstash.logback.encoder.org.apache.commons.lang.StringUtils;

import org.apache.commons.collections.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseOrderService")
public class PurchaseOrderServiceImpl extends BaseServiceImpl<PurchaseOrderMapper, PurchaseOrderEntity> implements IPurchaseOrderService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private PurchaseOrderMapper purchaseOrderMapper;

    @Autowired
    private IProjectRegisterService projectRegisterService;

    @Autowired
    private IProjectWbsService wbsService;

    @Autowired
    private IMaterialTypeService materialTypeService;

    /**
     * Injected service view of this same class. checkPurchaseDate uses it to list purchase rows
     * that are already stored.
     */
    @Autowired
    private IPurchaseOrderService purchaseOrderService;

    @Autowired
    private IOutStoreService outStoreService;

    @Autowired
    private IBudgetService budgetService;


    /**
     * A bill code is required. An empty detail list still deletes the bill's stored rows, which
     * lets a sync clear a bill. Any failed lookup or budget check throws before anything is
     * deleted or saved.
     */
    @Override
    public void savePurchaseDate(SyncPurchaseOrderVO syncData) {
        List<String> projectWbsCodes = new ArrayList<>();
        List<String> projectCodes = new ArrayList<>();
        logger.info("传参：{}", JSONObject.toJSONString(syncData));
        if (StringUtils.isBlank(syncData.getBillCode())) {
            logger.info("缺少单据编码，请传参");
            logger.info("传参：{}", JSONObject.toJSONString(syncData));
            throw new BusinessException("缺少单据编码，请传参");
        }
        // A missing source id falls back to the bill code, so delPurchaseDate can still find these
        // rows later by source id.
        if (StringUtils.isBlank(syncData.getSourceId())) {
            syncData.setSourceId(syncData.getBillCode());
        }
        // Each detail needs both a work position code and a project code. If either is blank, the
        // whole bill is rejected at the first bad line.
        if (syncData.getDetailList() != null && syncData.getDetailList().size() > 0) {
            List<PurchaseOrderEntity> saveData =  new ArrayList<>();
            Map<Long, List<PurchaseOrderEntity>> projectDataMap = new HashMap<>();
            for (SyncPurchaseOrderDetailVO dvo : syncData.getDetailList()) {
                if (StringUtils.isBlank(dvo.getWbsCode())) {
                    logger.info("缺少项目工位编码，请传参");
                    logger.info("传参：{}", JSONObject.toJSONString(dvo));
                    throw new BusinessException("缺少项目wbsCode，请传参");
                }
                if (StringUtils.isBlank(dvo.getProjectCode())) {
                    logger.info("子表缺少项目code，请传参");
                    logger.info("传参：{}", JSONObject.toJSONString(syncData));
                    throw new BusinessException("子表缺少项目code，请传参");
                }
                // The project is looked up by code among rows with dr = 0. If several match, the
                // first one returned is used.
                ProjectRegisterEntity projectRegisterEntity = null;
                QueryWrapper<ProjectRegisterEntity> projectRegisterlqw = new QueryWrapper<>();
                projectRegisterlqw.eq("code", dvo.getProjectCode());
                projectRegisterlqw.eq("dr", 0);
                List<ProjectRegisterEntity> projectRegisterList = projectRegisterService.list(projectRegisterlqw);
                if (projectRegisterList != null && projectRegisterList.size() > 0) {
                    projectRegisterEntity = projectRegisterList.get(0);
                } else {
                    throw new BusinessException("未查询到项目【" + dvo.getProjectCode() + "】！请确认项目编码是否正确");
                }
                // The work position has to belong to the resolved project. The same code under a
                // different project does not match.
                ProjectWbsEntity projectWbsEntity = null;
                QueryWrapper<ProjectWbsEntity> wbslqw = new QueryWrapper<>();
                wbslqw.eq("code", dvo.getWbsCode());
                wbslqw.eq("project_id", projectRegisterEntity.getId());
                wbslqw.eq("dr", 0);
                List<ProjectWbsEntity> projectWbsList = wbsService.list(wbslqw);
                if (projectWbsList != null && projectWbsList.size() > 0) {
                    projectWbsEntity = projectWbsList.get(0);
                } else {
                    logger.info("项目code:{}，项目id:{}，工位code:{},projectWbsList:{}", dvo.getProjectCode(), projectRegisterEntity.getId(), dvo.getWbsCode(), projectRegisterList != null ? projectRegisterList.size() : projectRegisterList);
                    throw new BusinessException("未查询到项目下工位【" + dvo.getWbsCode() + "】！请确认工位编码是否正确");
                }

                // BeanMapper copies the matching fields first. The setters below then pin the
                // detail values, and the header values override any field with the same name.
                PurchaseOrderEntity item = BeanMapper.map(dvo, PurchaseOrderEntity.class);
                projectWbsCodes.add(dvo.getWbsCode());
                projectCodes.add(dvo.getProjectCode());
                if (projectWbsEntity != null) {
                    item.setWbsId(projectWbsEntity.getId());
                }
                item.setWbsCode(dvo.getWbsCode());
                item.setWbsName(dvo.getWbsName());
                item.setProjectCode(dvo.getProjectCode());
                item.setProjectName(dvo.getProjectName());
                item.setMaterialCode(dvo.getMaterialCode());
                item.setMaterialName(dvo.getMaterialName());
                item.setNum(dvo.getNum());
                item.setPrice(dvo.getPrice());
                item.setMny(dvo.getMny());

                // Header fields are the same on every row, so a bill with three details gives
                // three rows that share bill code, date, purchase type, state and source id.
                item.setBillCode(syncData.getBillCode());
                item.setBillDate(syncData.getBillDate());
                item.setPurchaseType(syncData.getPurchaseType());
                item.setState(syncData.getState());
                item.setSourceId(syncData.getSourceId());

                item.setEmployeeId(syncData.getEmployeeId());
                item.setEmployeeName(syncData.getEmployeeName());

                // The project name comes from the project register and replaces the name sent in
                // the detail. The org id comes from the project's department.
                item.setProjectId(projectRegisterEntity.getId());
                item.setProjectName(projectRegisterEntity.getName());
                item.setOrgId(projectRegisterEntity.getProjectDepartmentId());


                // Groups the rows by project id so that each project is checked against its own
                // budget.
                if (projectDataMap.get(item.getProjectId()) != null) {
                    List<PurchaseOrderEntity> pl = projectDataMap.get(item.getProjectId());
                    pl.add(item);
                    projectDataMap.put(item.getProjectId(), pl);
                } else {
                    List<PurchaseOrderEntity> pl = new ArrayList<>();
                    pl.add(item);
                    projectDataMap.put(item.getProjectId(), pl);
                }


                saveData.add(item);
            }
            // A budget overrun in any project throws here, before the delete below, so the stored
            // rows of the bill stay as they were.
            for(Long projectId : projectDataMap.keySet()){
                List<PurchaseOrderEntity> pl = projectDataMap.get(projectId);
                checkPurchaseDate(pl);
            }
            // Replaces the bill: every stored row with this bill code is deleted and the new rows
            // are saved in one batch the size of the list.
            purchaseOrderMapper.deleteByBillCode(syncData.getBillCode());
            this.saveOrUpdateBatch(saveData, saveData.size(), false);
        } else {
            purchaseOrderMapper.deleteByBillCode(syncData.getBillCode());
        }
    }

    /**
     * Only non-null source ids are used. If none remain the call throws; otherwise every row whose
     * source id is in the list is removed.
     */
    @Override
    public void delPurchaseDate(List<PurchaseOrderVO> delData) {
        List<String> delIds = delData.stream().filter(item->null != item.getSourceId()).map(PurchaseOrderVO::getSourceId).collect(Collectors.toList());
        if(CollectionUtil.isEmpty(delIds)){
            logger.info("缺少sourceId，请传参");
            logger.info("传参：{}", JSONObject.toJSONString(delData));
            throw new BusinessException("缺少sourceId，请传参");
        }

        LambdaQueryWrapper<PurchaseOrderEntity> lambdaQueryWrapper = Wrappers.lambdaQuery();
        lambdaQueryWrapper.in(PurchaseOrderEntity::getSourceId, delIds);
        super.remove(lambdaQueryWrapper, false);
    }

    /**
     * Expects a non-empty list of rows for one project, which savePurchaseDate's grouping always
     * provides. Builds two maps keyed by work position code and then by material type id. map
     * holds the budget total and the amount already spent; nowMap holds this bill's amounts. All
     * overruns are gathered into one message.
     */
    public void checkPurchaseDate(List<PurchaseOrderEntity> saveData){
        logger.info("------------检验开始");
        //进行校验
        String projectCode = saveData.get(0).getProjectCode();
        String errorStr = "";
        //查询项目id
        LambdaQueryWrapper<ProjectRegisterEntity> projectRegisterlqw = Wrappers.lambdaQuery();
        // Looks up the project again by the first row's code, so every row in the list is checked
        // against that project.
        projectRegisterlqw.in(ProjectRegisterEntity::getCode, projectCode).eq(ProjectRegisterEntity::getDr, 0);
        List<ProjectRegisterEntity> projectRegisterList = projectRegisterService.list(projectRegisterlqw);
        if(CollectionUtil.isEmpty(projectRegisterList)){
            throw new BusinessException("未获取到项目编码为：【"+projectCode+"】的项目数据");
        }
        ProjectRegisterEntity project = projectRegisterList.get(0);
        //查询预算单
        LambdaQueryWrapper<BudgetEntity> bclqw = Wrappers.lambdaQuery();
        // Only budgets with bill state 1 or 3 count. If the project has none, no check is made and
        // the method returns without error.
        bclqw.eq(BudgetEntity::getProjectId, project.getId())
        .in(BudgetEntity::getBillState, Arrays.asList(1, 3))
        .eq(BudgetEntity::getDr, 0);
        List<BudgetEntity> budgetList = budgetService.list(bclqw);
        if(CollectionUtil.isNotEmpty(budgetList)){
            // The first budget found is loaded again by id, because its material lines come with
            // the full record.
            BudgetEntity budgetEntity = budgetService.selectById(budgetList.get(0).getId());
            //1-获取预算材料
            List<BudgetMaterialEntity>  materialList = budgetEntity.getBudgetMaterialList();
            //工位-物资-总金额
            Map<String, Map<Long, BudgetReportMaterialEntity>> map = new HashMap<>();
            //工位-物资-本次金额
            Map<String, Map<Long, BudgetReportMaterialEntity>> nowMap = new HashMap<>();

            if(materialList != null && materialList.size()>0){
                for(BudgetMaterialEntity et :materialList){
                    // Sums budget material lines per work number and material type. A new bucket
                    // with a null total starts at 0, so two lines of 100 and 50 for the same pair
                    // give 150.
                    Map<Long, BudgetReportMaterialEntity> wmap = map.get(et.getWorkNum());
                    if(wmap != null){
                        if(wmap.get(et.getMaterialType())!=null){
                            BudgetReportMaterialEntity en = wmap.get(et.getMaterialType());
                            if(en.getMaterialTaxTotalPrice()!=null && et.getMaterialTaxTotalPrice()!=null){
                                en.setMaterialTaxTotalPrice(en.getMaterialTaxTotalPrice().add(et.getMaterialTaxTotalPrice()));
                            }else if(en.getMaterialTaxTotalPrice()==null && et.getMaterialTaxTotalPrice()!=null){
                                en.setMaterialTaxTotalPrice(et.getMaterialTaxTotalPrice());
                            }
                            wmap.put(et.getMaterialType(), en);
                        }else{
                            BudgetReportMaterialEntity en =  BeanMapper.map(et ,BudgetReportMaterialEntity.class);
                            if(en.getMaterialTaxTotalPrice()==null){
                                en.setMaterialTaxTotalPrice(new BigDecimal(0));
                            }
                            wmap.put(en.getMaterialType(), en);
                        }
                    }else{
                        wmap = new HashMap<>();
                        BudgetReportMaterialEntity en =  BeanMapper.map(et ,BudgetReportMaterialEntity.class);
                        if(en.getMaterialTaxTotalPrice()==null){
                            en.setMaterialTaxTotalPrice(new BigDecimal(0));
                        }
                        wmap.put(en.getMaterialType(), en);
                    }
                    map.put(et.getWorkNum(), wmap);
                }
                //查询物资类型字典
                QueryWrapper<MaterialTypeEntity> mwrapper = new QueryWrapper<>();
                // Builds the material type dictionary. Each type's firstRelation text is later
                // matched against the first character of a material code.
                mwrapper.eq("dr", 0);
                List<MaterialTypeEntity> materialTypeList  =materialTypeService.list(mwrapper);
                Map<String, Long> materialTypeMap = new HashMap<>();
                Map<Long, String> materialTypeNameMap = new HashMap<>();
                List<String> materialTypeNameList = new ArrayList<>();
                for(MaterialTypeEntity en : materialTypeList){
                    materialTypeNameMap.put(en.getId(), en.getName());
                    // Types with a blank firstRelation can still name a type in messages, but they
                    // can never be matched by a material code.
                    if(org.apache.commons.lang3.StringUtils.isNotBlank(en.getFirstRelation())){
                        materialTypeNameList.add(en.getFirstRelation());
                        materialTypeMap.put(en.getFirstRelation(), en.getId());
                    }
                }
                //2-获取已存在的采购数据
                QueryWrapper<PurchaseOrderEntity> pwrapper = new QueryWrapper<>();
                // Already spent amounts come from state 1 rows of the same project. The bill being
                // saved is left out, because its old rows are about to be replaced.
                pwrapper.eq("project_code", project.getCode());
                pwrapper.eq("state", "1");
                pwrapper.ne("bill_code", saveData.get(0).getBillCode());
                List<PurchaseOrderEntity> purchaseList = purchaseOrderService.list(pwrapper);
                if(purchaseList!=null && purchaseList.size()>0){
                    //物料编码-物料分类id
                    Map<String, Long> materialFirstMap = new HashMap<>();
                    // A material code is classed by its first character. The first firstRelation
                    // string in list order that contains it wins, so "A17" matches a type whose
                    // firstRelation is "A,B". Codes that match nothing get no type.
                    for(PurchaseOrderEntity et : purchaseList){
                        for(String s : materialTypeNameList){
                            if(s.contains(et.getMaterialCode().substring(0,1))){
                                materialFirstMap.put(et.getMaterialCode(), materialTypeMap.get(s));
                                break;
                            }
                        }
                    }
                    // Only rows whose work position and type already have a budget bucket count.
                    // Purchase type "1" adds its amount to the spent total, type "2" subtracts it,
                    // and any other type is left out.
                    for(PurchaseOrderEntity et : purchaseList){
                        Map<Long, BudgetReportMaterialEntity> wmap = map.get(et.getWbsCode());
                        if(wmap != null){
                            Long materialType = materialFirstMap.get(et.getMaterialCode());
                            if(materialType != null && wmap.get(materialType)!=null){
                                BudgetReportMaterialEntity en = wmap.get(materialType);
                                if("1".equals(et.getPurchaseType())){
                                    if(en.getOccurMaterialTaxTotalPrice()!=null && et.getMny()!=null){
                                        en.setOccurMaterialTaxTotalPrice(en.getOccurMaterialTaxTotalPrice().add(et.getMny()));
                                    }else if(en.getOccurMaterialTaxTotalPrice() == null && et.getMny()!=null){
                                        en.setOccurMaterialTaxTotalPrice(et.getMny());
                                    }
                                }else if("2".equals(et.getPurchaseType())){
                                    if(en.getOccurMaterialTaxTotalPrice()!=null && et.getMny()!=null){
                                        en.setOccurMaterialTaxTotalPrice(en.getOccurMaterialTaxTotalPrice().subtract(et.getMny()));
                                    }else if(en.getOccurMaterialTaxTotalPrice() == null && et.getMny()!=null){
                                        en.setOccurMaterialTaxTotalPrice(new BigDecimal(0).subtract(et.getMny()));
                                    }
                                }
                                wmap.put(materialType, en);
                            }
                        }
                        map.put(et.getWbsCode(), wmap);
                    }
                }
                //3-获取出库单
                QueryWrapper<OutStoreEntity> owrapper = new QueryWrapper<>();
                // Out-store records of the project are added to the spent total for their bucket.
                // They have no purchase-type sign, so every amount is added.
                owrapper.eq("project_code", project.getCode());
                List<OutStoreEntity> outStoreList = outStoreService.list(owrapper);
                if(outStoreList!=null && outStoreList.size()>0){
                    //物料编码-物料分类id
                    Map<String, Long> materialFirstMap = new HashMap<>();
                    for(OutStoreEntity et : outStoreList){
                        for(String s : materialTypeNameList){
                            if(s.contains(et.getMaterialCode().substring(0,1))){
                                materialFirstMap.put(et.getMaterialCode(), materialTypeMap.get(s));
                                break;
                            }
                        }
                    }
                    for(OutStoreEntity et : outStoreList){
                        Map<Long, BudgetReportMaterialEntity> wmap = map.get(et.getWbsCode());
                        if(wmap != null){
                            Long materialType = materialFirstMap.get(et.getMaterialCode());
                            if(materialType != null && wmap.get(materialType)!=null){
                                BudgetReportMaterialEntity en = wmap.get(materialType);
                                // A null spent total takes the amount as it is, and a null amount
                                // leaves the total unchanged.
                                if(en.getOccurMaterialTaxTotalPrice()!=null && et.getMny()!=null){
                                    en.setOccurMaterialTaxTotalPrice(en.getOccurMaterialTaxTotalPrice().add(et.getMny()));
                                }else if(en.getOccurMaterialTaxTotalPrice() == null && et.getMny()!=null){
                                    en.setOccurMaterialTaxTotalPrice(et.getMny());
                                }
                                wmap.put(materialType, en);
                            }
                        }
                        map.put(et.getWbsCode(), wmap);
                    }
                }
                //累计最新保存数据
                //物料编码-物料分类id
                if(saveData != null && saveData.size()>0){
                    // This bill's rows are classed by the same first-character rule, but they go
                    // into nowMap, so budget and spent totals stay apart from the new amounts.
                    Map<String, Long> materialFirstMap = new HashMap<>();
                    for(PurchaseOrderEntity et : saveData){
                        for(String s : materialTypeNameList){
                            if(s.contains(et.getMaterialCode().substring(0,1))){
                                materialFirstMap.put(et.getMaterialCode(), materialTypeMap.get(s));
                                break;
                            }
                        }
                    }
                    for(PurchaseOrderEntity et : saveData){
                        Map<Long, BudgetReportMaterialEntity> wmap = nowMap.get(et.getWbsCode());
                        Long materialType = materialFirstMap.get(et.getMaterialCode());
                        // If the bucket exists, the amount is added or subtracted by purchase
                        // type, the same way as for stored purchases.
                        if(wmap != null && wmap.get(materialType)!=null){
                            BudgetReportMaterialEntity en = wmap.get(materialType);
                            if("1".equals(et.getPurchaseType())){
                                if(en.getOccurMaterialTaxTotalPrice()!=null && et.getMny()!=null){
                                    en.setOccurMaterialTaxTotalPrice(en.getOccurMaterialTaxTotalPrice().add(et.getMny()));
                                }else if(en.getOccurMaterialTaxTotalPrice() == null && et.getMny()!=null){
                                    en.setOccurMaterialTaxTotalPrice(et.getMny());
                                }
                            }else if("2".equals(et.getPurchaseType())){
                                if(en.getOccurMaterialTaxTotalPrice()!=null && et.getMny()!=null){
                                    en.setOccurMaterialTaxTotalPrice(en.getOccurMaterialTaxTotalPrice().subtract(et.getMny()));
                                }else if(en.getOccurMaterialTaxTotalPrice() == null && et.getMny()!=null){
                                    en.setOccurMaterialTaxTotalPrice(new BigDecimal(0).subtract(et.getMny()));
                                }
                            }
                            wmap.put(materialType, en);
                        }else{
                            if(wmap == null){
                                wmap = new HashMap<>();
                            }
                            // A new bucket starts from this row alone. Type "2" gives a negative
                            // value, or 0 when the amount is null. Any type other than "1" or "2"
                            // leaves the value null, and the comparison later treats it as 0.
                            BudgetReportMaterialEntity en =  new BudgetReportMaterialEntity();
                            if("1".equals(et.getPurchaseType())){
                                en.setOccurMaterialTaxTotalPrice(et.getMny());
                            }else if("2".equals(et.getPurchaseType())){
                                if(et.getMny()!=null){
                                    en.setOccurMaterialTaxTotalPrice(new BigDecimal(0).subtract(et.getMny()));
                                }else{
                                    en.setOccurMaterialTaxTotalPrice(new BigDecimal(0));
                                }
                            }
                            en.setMaterialTypeName(et.getMaterialCode());
                            en.setMaterialType((materialType));
                            wmap.put(en.getMaterialType(), en);
                        }

                        nowMap.put(et.getWbsCode(), wmap);
                    }
                }

                // For each work position in this bill, its new amounts are compared with the
                // budget buckets of the same position.
                if(MapUtils.isNotEmpty(nowMap)){
                    for(String code : nowMap.keySet()){
                        Map<Long, BudgetReportMaterialEntity> wmap = nowMap.get(code);
                        Map<Long, BudgetReportMaterialEntity> budMap = map.get(code);
                        for(Long idd : wmap.keySet()){
                            // A work position with no budget buckets at all is skipped and never
                            // reported.
                            if(MapUtils.isNotEmpty(wmap) && MapUtils.isNotEmpty(budMap)){
                                BudgetReportMaterialEntity nowEn = wmap.get(idd);
                                BudgetReportMaterialEntity budEn = budMap.get(idd);
                                // A material type with no budget line under a budgeted position
                                // gets an empty bucket. Its budget is then 0, so any positive new
                                // amount is reported as an overrun.
                                if(budEn == null){
                                    budEn =  new BudgetReportMaterialEntity();
                                }
                                if(nowEn.getOccurMaterialTaxTotalPrice() == null){
                                    nowEn.setOccurMaterialTaxTotalPrice(new BigDecimal(0));
                                }
                                if(budEn.getOccurMaterialTaxTotalPrice() == null){
                                    budEn.setOccurMaterialTaxTotalPrice(new BigDecimal(0));
                                }
                                if(budEn.getMaterialTaxTotalPrice() == null){
                                    budEn.setMaterialTaxTotalPrice(new BigDecimal(0));
                                }
                                //判断nowEn.mny + budEn.occ > budEn.mny * 10000
                                BigDecimal mny = nowEn.getOccurMaterialTaxTotalPrice();
                                BigDecimal occMny = budEn.getOccurMaterialTaxTotalPrice();
                                BigDecimal allMny = mny.add(occMny);
                                // The budget total is multiplied by 10000 before the comparison.
                                // For example, budget 1.5 gives 15000; spent 12000 plus new 4000
                                // makes 16000, which is 1000.00 over.
                                BigDecimal budMny = budEn.getMaterialTaxTotalPrice().multiply(new BigDecimal(10000));
                                StringBuffer stringBuffer = new StringBuffer();

                                // The message is built for every bucket, but it is logged and
                                // added to errorStr only when the total is strictly greater than
                                // the scaled budget. A total equal to the budget passes.
                                stringBuffer.append("项目【").append(projectCode).append("】下的工位【").append(code).append("】的物料类型【").append(materialTypeNameMap.get(nowEn.getMaterialType())).append("】超出预算（");

                                stringBuffer.append("本次金额：").append(mny.setScale(2, BigDecimal.ROUND_HALF_UP)).append("，已发生金额：").append(occMny.setScale(2, BigDecimal.ROUND_HALF_UP));
                                stringBuffer.append("，总预算金额: ").append(budMny.setScale(2, BigDecimal.ROUND_HALF_UP)).append("。超出金额：").append(allMny.subtract(budMny).setScale(2, BigDecimal.ROUND_HALF_UP)).append(");");
                                if(allMny.compareTo(budMny)>0){
                                    logger.info(stringBuffer.toString());
                                    errorStr = errorStr + stringBuffer;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every overrun message from all work positions and types is joined into one exception.
        // savePurchaseDate then stops before it deletes anything.
        if(errorStr.length()>0){
            throw new BusinessException(errorStr);
        }
    }
}
