/*
 * Handles the workflow callbacks for a brand application bill: it validates the bill and records
 * who committed it, and on final approval it turns the bill's detail lines into new brands, brand
 * relations and relation history entries. Submission and approval both run doValidDate, which
 * calls setBrandApproveUser to fill each detail with its category's approver and parent-category
 * data before checking that an approver was found. Approval then calls pushToArrchive, which
 * rejects brand names or relations that already exist, saves the new records and pushes brands and
 * relations to the ERP. Undoing an approval is always refused, and the remaining hooks simply
 * succeed.
 */
package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.cons.PlanConstant;
import com.lorlalio.business.zdsmaterial.erp.bean.BrandApplyDetailEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.BrandApplyEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.BrandEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.BrandRelationEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.BrandRelationFlowEntity;
import com.lorlalio.business.zdsmaterial.erp.service.IBrandApplyService;
import com.lorlalio.business.zdsmaterial.erp.service.IBrandRelationFlowService;
import com.lorlalio.business.zdsmaterial.erp.service.IBrandRelationService;
import com.lorlalio.business.zdsmaterial.erp.service.IBrandService;
import com.lorlalio.business.zdsmaterial.erp.vo.BrandRelationVO;
import com.lorlalio.business.zdsmaterial.erp.vo.DataPushErpParam;
import com.lorlalio.business.zdsmaterial.material.bean.MatSupplierManagerEntity;
import com.lorlalio.business.zdsmaterial.material.service.IMatSupplierManagerService;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialCategoryService;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryVO;
import com.lorlalio.business.zdsmaterial.util.ZDSInterfaceCommonUtil;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registered under the bean name brandApply so the bill-state framework can dispatch this bill
 * type's callbacks to it.
 */
@Service("brandApply")
public class BrandApplyBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBrandApplyService service;

    @Autowired
    SessionManager sessionManager;

    @Autowired
    private IBrandService brandService;

    @Autowired
    private IMatSupplierManagerService matSupplierManagerService;

    @Autowired
    private IMaterialCategoryService materialCategoryService;

    @Autowired
    private IUserApi userApi;

    /**
     * Base host from configuration; pushToArrchive joins it with APPLY_PC_URL and the apply id to
     * build the bill link stored on each relation flow.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;

    @Autowired
    private IBrandRelationService relationService;

    @Autowired
    private IBrandRelationFlowService relationFlowService;

    /**
     * Relative page path that ends in "id=", so the apply id can be appended directly.
     */
    private final String APPLY_PC_URL = "ejc-zdsmaterial-frontend/#/brandApply/card?id=";

    /**
     * Runs before submission; a validation message stops the submit with an error, otherwise
     * commit time and user are stamped and saved.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        BrandApplyEntity e = service.selectById(billId);

        // Validation also writes approver and parent-category fields onto the detail entities, so
        // the save below persists them along with the commit stamp.
        String msg = doValidDate(e);
        if (StringUtils.isNotBlank(msg)){
            return CommonResponse.error(msg);
        }

        UserContext user = this.sessionManager.getUserContext();
        e.setCommitDate(new Date());
        e.setCommitUserCode(user.getUserCode());
        e.setCommitUserName(user.getUserName());
        service.saveOrUpdate(e, false);
        return CommonResponse.success("回调处理成功！");
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Any exception, including the BusinessException thrown by pushToArrchive, rolls back every
     * save made during approval.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        BrandApplyEntity e = service.selectById(billId);
        // Only when the incoming state is the committed state code is the bill validated again and
        // its commit user and time refreshed; other states go straight to archiving.
        if (BillStateEnum.COMMITED_STATE.getBillStateCode().equals(state)){
            String msg = doValidDate(e);
            if (StringUtils.isNotBlank(msg)){
                return CommonResponse.error(msg);
            }
            UserContext user = this.sessionManager.getUserContext();
            e.setCommitDate(new Date());
            e.setCommitUserCode(user.getUserCode());
            e.setCommitUserName(user.getUserName());
        }

        // Brands and relations are created before the effective date is set, so a duplicate-brand
        // or duplicate-relation exception leaves the bill unsaved.
        this.pushToArrchive(e);
        e.setEffectiveDate(new Date());
        service.saveOrUpdate(e, false);
        return CommonResponse.success();
    }

    /**
     * Converts the approved bill's details into brand, relation and flow records and saves them;
     * data problems end in a BusinessException instead of a partial save.
     */
    @Transactional(rollbackFor = Exception.class)
    public void pushToArrchive(BrandApplyEntity e){
        List<BrandEntity> saveBrandList = new ArrayList<>();
        List<BrandRelationEntity> saveRelations = new ArrayList<>();
        // Distinct brand names; the set doubles as a "not yet created" marker in the loop below.
        Set<String> brandNames = e.getDetailList().stream().map(BrandApplyDetailEntity::getBrandName).collect(Collectors.toSet());
        Map<String, BrandEntity> dbBrands = brandService.getAllByNames(new ArrayList<>(brandNames));
        // The application may only add brands that are new: if any requested name is already
        // stored, the whole approval fails and lists those names.
        if (MapUtils.isNotEmpty(dbBrands)){
            throw new BusinessException("品牌【" + dbBrands.keySet().stream().collect(Collectors.joining("、")) + "】已在库,请勿重复申请！");
        }
        BrandEntity brand = null;
        Map<String, BrandEntity> brandNameMap = new HashMap<>();
        // Example: details (A, cat1), (A, cat2), (B, cat1) give brandNames {A, B}; A is created on
        // the first line and reused on the second, B on the third, so 2 brands, 3 relations and 3
        // flows result.
        for (BrandApplyDetailEntity bp : e.getDetailList()){
            // Removing the name after creation makes later details with the same brand reuse the
            // entity from brandNameMap instead of creating a second one.
            if (brandNames.contains(bp.getBrandName())){
                brand = generateBrandInfo(bp);
                brandNames.remove(bp.getBrandName());
                saveBrandList.add(brand);
                brandNameMap.put(brand.getBrandName(), brand);
            }
            brand = brandNameMap.get(bp.getBrandName());
            BrandRelationEntity relation = new BrandRelationEntity();
            relation.setBrandId(brand.getId());
            relation.setBrandName(brand.getBrandName());
            relation.setBrandSid(brand.getSourceId());
            relation.setMaterialTypeCode(bp.getMaterialTypeCode());
            relation.setMaterialTypeId(bp.getMaterialTypeId());
            relation.setMaterialTypeName(bp.getMaterialTypeName());
            relation.setMaterialTypeSid(bp.getMaterialTypeSid());
            relation.setMaterialTypePid(bp.getMaterialTypePid());
            relation.setMaterialTypePname(bp.getMaterialTypePname());
            relation.setMaterialTypePsid(bp.getMaterialTypePsid());
            // Each relation gets a fresh generated id, and its source id is derived from that id
            // through the shared GUID conversion.
            relation.setId(IdWorker.getId());
            relation.setSourceId(ZDSInterfaceCommonUtil.changeLongToGUID(relation.getId()));
            relation.setBrandEnabled(1);
            relation.setSupplierName(bp.getSupplierName());
            relation.setSupplierId(bp.getSupplierId());
            relation.setSupplierCode(bp.getSupplierCode());
            // New relations start with the relation flag and the ERP-push flag set to the no
            // constant, while the brand itself is marked enabled.
            relation.setRelationEnabled(PlanConstant.INTEGER_NO);
            relation.setDbSupplierFlag(bp.getDbSupplierFlag());
            relation.setPushErpFlag(PlanConstant.INTEGER_NO);
            relation.setSupplierSid(bp.getSupplierSid());
            relation.setBrandSequence(0);
            relation.setBrandLabel(null);
            relation.setDelFlag("0");
            relation.setSourceMainId(e.getId());
            relation.setSourceDetailId(bp.getId());
            relation.setSupplierCharacter("0");
            saveRelations.add(relation);

            // One flow entry per relation records the brand-add operation with the applicant as
            // operator and the bill's creation time as operation time.
            BrandRelationFlowEntity flow = new BrandRelationFlowEntity();
            flow.setBillPcUrl(BASE_HOST + APPLY_PC_URL + e.getId());
            flow.setOperateTime(e.getCreateTime());
            flow.setOperateType("品牌新增");
            flow.setOperateUserCode(e.getApplyUserCode());
            flow.setOperateUserId(e.getApplyUserId());
            flow.setOperateUserName(e.getApplyUserName());
            flow.setRelationId(relation.getId());
            flow.setSourceBillId(e.getId());
            flow.setSourceBillDetailId(bp.getId());
            relation.getDetailList().add(flow);
        }
        // Every relation is checked against stored relations before anything is saved; any match
        // aborts with the material category, code and brand listed.
        if (CollectionUtils.isNotEmpty(saveRelations)){
            List<BrandRelationEntity> dbRelations = relationService.checkRelation(saveRelations);
            if (CollectionUtils.isNotEmpty(dbRelations)){
                throw new BusinessException("操作失败，" + dbRelations.stream().map(r -> "【物料分类】" + r.getMaterialTypeName() + ",【物料分类编码】" + r.getMaterialTypeCode() + ",【品牌】" + r.getBrandName()).collect(Collectors.joining("、")) + "已存在！");
            }
        }
        logger.info("品牌申请id-{}生效，新增品牌-{}条", e.getId(), saveBrandList.size());
        // The relation list is mapped to VOs for the brand push, and only brands created here are
        // saved and sent.
        if (CollectionUtils.isNotEmpty(saveBrandList)){
            brandService.saveOrUpdateBatch(saveBrandList, saveBrandList.size(), false);
            brandService.pushBrandToErp(new DataPushErpParam(BeanMapper.mapList(saveRelations, BrandRelationVO.class),
                    e.getApplyUserId(), "brandAdd", "EJCBT202408000001"));
        }
        logger.info("品牌申请id-{}生效，新增品牌关系-{}条", e.getId(), saveRelations.size());
        if (CollectionUtils.isNotEmpty(saveRelations)){
            // Flows are gathered from each relation's detail list, where the loop above attached
            // them.
            List<BrandRelationFlowEntity> saveFlows = saveRelations.stream().flatMap(item -> item.getDetailList().stream()).collect(Collectors.toList());
            logger.info("本次保存品牌关系流水：{}条", saveFlows.size());
            if (CollectionUtils.isNotEmpty(saveFlows)) {
                relationFlowService.saveOrUpdateBatch(saveFlows, saveFlows.size(), false);
            }
            relationService.saveOrUpdateBatch(saveRelations, saveBrandList.size(), false);
            relationService.syncRelationToErp(new DataPushErpParam(BeanMapper.mapList(saveRelations, BrandRelationVO.class),
                    e.getApplyUserId(), "brandRelationAdd", "EJCBT202408000001"));
        }
    }

    /**
     * Builds a new enabled brand from the first detail line that names it, copying that line's
     * approver and its apply and detail ids as back-references.
     */
    private BrandEntity generateBrandInfo(BrandApplyDetailEntity bp){
        BrandEntity brand = new BrandEntity();
        brand.setId(IdWorker.getId());
        brand.setSourceId(ZDSInterfaceCommonUtil.changeLongToGUID(brand.getId()));
        brand.setBrandName(bp.getBrandName());
        brand.setSourceType("2");
        brand.setEnabled(PlanConstant.INTEGER_YES);
        brand.setSequence(0);
        brand.setApproveUserId(bp.getApproveUserId());
        brand.setApproveUserCode(bp.getApproveUserCode());
        brand.setApproveUserName(bp.getApproveUserName());
        brand.setApproveUserSid(bp.getApproveUserSid());
        brand.setApplyDetailId(bp.getId());
        brand.setApplyId(bp.getApplyId());
        brand.setRelationEnabled(PlanConstant.INTEGER_NO);
        return brand;
    }

    /**
     * Reverting an approved brand application is never allowed, so this hook always returns an
     * error.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.error("操作失败，不允许弃审！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Returns null when the bill passes, otherwise a message; checking proceeds in order: empty
     * detail list, then approver lookup, then the first detail's approver.
     */
    private String doValidDate(BrandApplyEntity e){
        // 品牌不可为空
        if (CollectionUtils.isEmpty(e.getDetailList())){
            return "操作失败，品牌信息为空";
        }
        // 品牌分类、对应审核人 验证不为空
        String msg = setBrandApproveUser(e);
        // The explicit approver check looks only at the first detail; when it has no approver, its
        // own message is returned in preference to the one from setBrandApproveUser.
        BrandApplyDetailEntity brand = e.getDetailList().get(0);
        if (null == brand.getApproveUserId()){
            return "操作失败，[物料分类名称：" + brand.getMaterialTypeName() + ",品牌：" + brand.getBrandName() + "]无对应审核人！";
        }
        return msg;
    }

    /**
     * Resolves each detail's material category, its parent category and the manager configured for
     * that category, writes them onto the details, and returns null on success or a message naming
     * what is missing.
     */
    private String setBrandApproveUser(BrandApplyEntity e){
        // Material type ids are deduplicated before the category lookup; the parent ids and
        // manager lookups below use the categories that lookup returns.
        List<Long> materialTypeIds = new ArrayList<>(e.getDetailList().stream().map(BrandApplyDetailEntity::getMaterialTypeId).collect(Collectors.toSet()));
        List<MaterialCategoryVO> categorys = materialCategoryService.getAllByIds(materialTypeIds);
        List<Long> categoryPids = new ArrayList<>(categorys.stream().map(MaterialCategoryVO::getParentId).collect(Collectors.toSet()));
        List<MatSupplierManagerEntity> dbList = matSupplierManagerService.getAllByCategoryIds(categorys.stream().map(BaseVO::getId).collect(Collectors.toList()));
        // No manager for any of the categories ends here, before the details are touched.
        if (CollectionUtils.isEmpty(dbList)){
            return "操作失败，品牌对应分类未设置审核人！";
        }
        List<MaterialCategoryVO> categtoryParents = materialCategoryService.getAllByIds(categoryPids);
        Map<Long, MaterialCategoryVO> categtoryParentsMap = categtoryParents.stream().collect(Collectors.toMap(item -> item.getId(), item -> item));
        Map<Long, MaterialCategoryVO> categtoryMap = categorys.stream().collect(Collectors.toMap(item -> item.getId(), item -> item));
        Map<Long, MatSupplierManagerEntity> managerMap = new HashMap<>();
        // Keyed by category id; if two managers share a category, the later one in the list wins.
        dbList.stream().forEach(item -> managerMap.put(item.getCategoryId(), item));
        MatSupplierManagerEntity approveUser = null;
        StringBuilder sp = new StringBuilder();
        // Details whose category has no manager are collected into one message instead of stopping
        // at the first, and the parent-category fields are filled for every detail.
        for (BrandApplyDetailEntity brand : e.getDetailList()){
            approveUser = managerMap.get(brand.getMaterialTypeId());
            if (null != approveUser){
                brand.setApproveUserCode(approveUser.getManagerCode());
                brand.setApproveUserId(approveUser.getManagerId());
            }else{
                sp.append("[物料分类名称]：").append(brand.getMaterialTypeName()).append(", [分类编码]：").append(brand.getMaterialTypeCode()).append(", [品牌]：").append(brand.getBrandName()).append("、");
            }
            // The parent id, parent source id and (only if blank) parent name come from the
            // category and parent maps built above.
            brand.setMaterialTypePid(categtoryMap.get(brand.getMaterialTypeId()).getParentId());
            brand.setMaterialTypePsid(categtoryParentsMap.get(categtoryMap.get(brand.getMaterialTypeId()).getParentId()).getSourceId());
            if (StringUtils.isBlank(brand.getMaterialTypePname())){
                brand.setMaterialTypePname(categtoryParentsMap.get(categtoryMap.get(brand.getMaterialTypeId()).getParentId()).getName());
            }
        }
        // The substring drops the trailing separator, so two missing lines read
        // "[...]、[...]无对应审核人！".
        if (sp.length() > 0){
            return "操作失败，" + sp.substring(0, sp.length() - 1) + "无对应审核人！";
        }
        // Approver ids are deduplicated and passed as strings to the user API, whose results are
        // matched back by numeric id to fill each detail's approver source id and name.
        Set<String> userIdSet = e.getDetailList().stream().filter(item -> null != item.getApproveUserId()).map(item -> item.getApproveUserId().toString()).collect(Collectors.toSet());
        CommonResponse<List<UserVO>> userResp = userApi.queryListByIds(userIdSet.toArray(new String[userIdSet.size()]));
        // The user lookup must both succeed and return data; a detail whose approver is missing
        // from the result keeps its name and source id unset but still counts as valid.
        if (userResp.isSuccess() && null != userResp.getData()){
            Map<Long, UserVO> userMap = userResp.getData().stream().collect(Collectors.toMap(BaseVO::getId, Function.identity()));
            e.getDetailList().stream().filter(item -> null != item.getApproveUserId()).forEach(item -> {
                    if (userMap.containsKey(item.getApproveUserId())){
                        item.setApproveUserSid(userMap.get(item.getApproveUserId()).getSourceId());
                        item.setApproveUserName(userMap.get(item.getApproveUserId()).getUserName());
                    }
            });
            return null;
        }
        // A failed user lookup is logged with the queried ids and the full response before the
        // error message is returned.
        logger.error("查询品牌分类审核人ids-{}信息失败, {}", JSONObject.toJSONString(userIdSet), JSONObject.toJSONString(userResp));
        return "操作失败，获取审核人信息失败！";
    }
}
