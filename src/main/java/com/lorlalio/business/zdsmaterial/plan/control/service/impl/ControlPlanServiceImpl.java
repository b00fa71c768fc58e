/*
 * Saves, deletes and checks total control plan bills for a project, each holding detail rows of
 * materials, and keeps a per-project sum row that points at the latest change bill. saveOrUpdate
 * fills the executing org, stamps each detail row with its second-level parent category, runs the
 * new-bill or change-bill checks plus the duplicate-material check, then sets the bill code,
 * material ids and category codes and saves. Saving a change bill marks the sum row as changing.
 * deleteByIds moves that pointer back to the newest remaining change bill.
 */
package com.lorlalio.business.zdsmaterial.plan.control.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.cons.PlanConstant;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialCategoryEntity;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialCategoryService;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryVO;
import com.lorlalio.business.zdsmaterial.plan.conjecture.service.IMaterialConjectureService;
import com.lorlalio.business.zdsmaterial.plan.control.bean.ControlPlanDetailEntity;
import com.lorlalio.business.zdsmaterial.plan.control.bean.ControlPlanEntity;
import com.lorlalio.business.zdsmaterial.plan.control.bean.ControlPlanSumEntity;
import com.lorlalio.business.zdsmaterial.plan.control.mapper.ControlPlanMapper;
import com.lorlalio.business.zdsmaterial.plan.control.service.IControlPlanDetailService;
import com.lorlalio.business.zdsmaterial.plan.control.service.IControlPlanService;
import com.lorlalio.business.zdsmaterial.plan.control.service.IControlPlanSumService;
import com.lorlalio.business.zdsmaterial.plan.control.vo.ControlPlanDetailVO;
import com.lorlalio.business.zdsmaterial.plan.control.vo.ControlPlanVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("controlPlanService")
public class ControlPlanServiceImpl extends BaseServiceImpl<ControlPlanMapper, ControlPlanEntity> implements IControlPlanService {

    /**
     * Used only by validateParentTypeId to report why a check was skipped or passed.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Rule code sent to the bill code service for plan bills; CHANGE_BILL_CODE is used instead
     * when the bill type is a change.
     */
    private static final String BILL_CODE = "ZDS_MATERIAL_CONTROL_PLAN";
    private static final String CHANGE_BILL_CODE = "ZDS_MATERIAL_CONTROL_PLAN_CHANGE";

    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IMaterialCategoryService categoryService;
    @Autowired
    private IControlPlanDetailService detailService;
    @Autowired
    private IControlPlanSumService sumService;
    @Autowired
    private IMaterialCategoryService materialCategoryService;
    @Autowired
    private IOrgApi orgApi;
    @Autowired
    private IMaterialConjectureService materialConjectureService;

    /**
     * Order matters here. Parent category fields must be set on the VO rows before the checks run,
     * and the checks must pass before a bill code is drawn or anything is written.
     */
    public ControlPlanVO saveOrUpdate(ControlPlanVO saveOrUpdateVO) {
        if (null == saveOrUpdateVO.getExeOrgId()) {
            // Only runs when no executing org was sent. The org's inner code is read as
            // pipe-separated ids, and its second segment is taken as the executing org.
            CommonResponse<OrgVO> commonResponse = orgApi.getOneById(saveOrUpdateVO.getOrgId());
            if (commonResponse.isSuccess() && null != commonResponse.getData()) {
                // split takes a regex, so the pipe is escaped. For example, inner code
                // "100|205|317" gives ["100","205","317"], so exeOrgId = 205; a single segment
                // such as "100" leaves the executing org unset.
                String[] split = commonResponse.getData().getInnerCode().split("\\|");
                Long exeOrgId = split.length > 1 ? Long.valueOf(split[1]) : null;
                if (null != exeOrgId) {
                    // A second lookup fetches the code and name of the org found in the inner
                    // code.
                    OrgVO orgVO = orgApi.getOneById(exeOrgId).getData();
                    saveOrUpdateVO.setExeOrgId(exeOrgId);
                    saveOrUpdateVO.setExeOrgCode(orgVO.getCode());
                    saveOrUpdateVO.setExeOrgName(orgVO.getName());
                }
            }
        }

        List<ControlPlanDetailVO> detailList = saveOrUpdateVO.getDetailList();
        // 给子表赋值二级主分类ParentMaterialTypeId(以便校验使用)
        dealParentTypeId(detailList);
        // 校验物资分类下型号重复性
        if (PlanConstant.BILL_TYPE_NEW.equals(saveOrUpdateVO.getBillType())) {
            // 计划编制
            validateParentTypeId(saveOrUpdateVO, false);
        } else {
            // 计划变更
            validateChange(saveOrUpdateVO);
        }
        // 总控计划明细校验物料重复性
        validateSame(detailList, saveOrUpdateVO.getProjectId());

        // From here on, work is done on the mapped entity and its own detail list. The VO detail
        // rows were only used for the checks and for the category name summary.
        ControlPlanEntity entity = BeanMapper.map(saveOrUpdateVO, ControlPlanEntity.class);

        // 保存前生成单号
        if (entity.getId() == null || entity.getId() == 0) {
            String ruleCode = BILL_CODE;
            if (PlanConstant.BILL_TYPE_CHANGE.equals(saveOrUpdateVO.getBillType())) {
                ruleCode = CHANGE_BILL_CODE;
            }
            // The code is generated from the rule code, the current tenant and the submitted VO. A
            // failed response stops the save before anything is written.
            BillCodeParam billCodeParam = BillCodeParam.build(ruleCode, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            entity.setCreateUserName(sessionManager.getUserContext().getUserName());
        }

        // 汇总明细中的物料分类名称
        String materialTypeNames =
            detailList.stream().filter(x -> !"del".equals(x.getRowState()) && StringUtils.isNotEmpty(x.getMaterialTypeName()))
                .map(x -> x.getMaterialTypeName()).distinct().collect(Collectors.joining(","));
        entity.setMaterialTypeNames(materialTypeNames);
        if (entity.getCreateUserId() == null) {
            entity.setCreateUserId(InvocationInfoProxy.getUserid());
        }
        //给表体数据填充物料Id
        entity.getDetailList().stream().filter(item -> null == item.getMaterialId()).forEach(item -> item.setMaterialId(IdWorker.getId()));
        // Only rows with a blank category code are looked up. Their category ids are deduplicated
        // through a set before a single batch query.
        List<ControlPlanDetailEntity> emptyTypeCodeList = entity.getDetailList().stream().filter(item -> StringUtils.isBlank(item.getMaterialTypeCode())).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(emptyTypeCodeList)) {
            List<Long> materialTypeIds = new ArrayList<>(emptyTypeCodeList.stream().map(ControlPlanDetailEntity::getMaterialTypeId).collect(Collectors.toSet()));
            if (CollectionUtils.isNotEmpty(materialTypeIds)) {
                //填充分类编码
                Map<Long, String> categoryCodeMap = new HashMap<>();
                List<MaterialCategoryVO> materialCategorys = materialCategoryService.getAllByIds(materialTypeIds);
                categoryCodeMap.putAll(materialCategorys.stream().collect(Collectors.toMap(item -> item.getId(), item -> item.getCode())));
                // Rows whose category id was not returned by the lookup keep their blank code.
                emptyTypeCodeList.stream().filter(item -> categoryCodeMap.containsKey(item.getMaterialTypeId())).forEach(item -> item.setMaterialTypeCode(categoryCodeMap.get(item.getMaterialTypeId())));
            }
        }

        // Saves the bill and its details before the sum row and the conjecture records are
        // touched. Those steps read the entity's id, create time and bill code as they stand after
        // this call.
        super.saveOrUpdate(entity, false);

        if (PlanConstant.BILL_TYPE_CHANGE.equals(entity.getBillType())) {
            // 计划变更：修改汇总表最新引用单据及时间、变更状态
            QueryParam param = new QueryParam();
            param.getParams().put("projectId", new Parameter("eq", entity.getProjectId()));
            // Expects the project to already have a sum row, since get(0) is taken without a
            // check. The row is set to the changing status and pointed at this change bill.
            ControlPlanSumEntity sum = sumService.queryList(param).get(0);
            sum.setChangeStatus(PlanConstant.CHANGE_ING);
            sum.setChangeId(entity.getId());
            sum.setChangeTime(entity.getCreateTime());
            sumService.saveOrUpdate(sum);
        }
        //回填物料推测记录的单据信息
        if (StringUtils.isNotBlank(entity.getCurIdentifyId())) {
            // Only done when the bill carries a current identify id. That record gets this bill's
            // id and code together with a fixed string.
            materialConjectureService.fillBillInfo(Collections.singleton(entity.getCurIdentifyId()),
                    entity.getId(), entity.getBillCode(), "EJCBT202311000004");
        }
        return BeanMapper.map(entity, ControlPlanVO.class);
    }

    /**
     * An empty or null list returns true at once. Otherwise the bills are loaded before removal,
     * because their projects and bill types decide how each project's sum row is reset.
     */
    public boolean deleteByIds(List<Long> ids) {
        if (CollectionUtils.isEmpty(ids)) {
            return true;
        }

        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("id", new Parameter("in", ids));
        List<ControlPlanEntity> list = super.queryList(queryParam);

        // 更新汇总表最新引用单据状态
        List<Long> projectIds = list.stream().map(ControlPlanEntity::getProjectId).distinct().collect(Collectors.toList());
        QueryParam param = new QueryParam();
        param.getParams().put("projectId", new Parameter("in", projectIds));
        List<ControlPlanSumEntity> sumList = sumService.queryList(param);
        // Keyed by project id with no merge function, so each project is expected to have one sum
        // row.
        Map<Long, ControlPlanSumEntity> sumMap = sumList.stream().collect(Collectors.toMap(ControlPlanSumEntity::getProjectId, x -> x));

        // Reuses the same query, whose projectId filter is still set. Adding these two filters
        // finds the change bills of the same projects that are not being deleted.
        param.getParams().put("billType", new Parameter("eq", PlanConstant.BILL_TYPE_CHANGE));
        param.getParams().put("id", new Parameter("not_in", ids));
        List<ControlPlanEntity> lastList = super.queryList(param);
        Map<Long, ControlPlanEntity> lastMap =
            lastList.stream().collect(Collectors.toMap(x -> x.getProjectId(), x -> x, (v1, v2) -> (v1.getCreateTime().getTime() > v2.getCreateTime().getTime()) ? v1 : v2));

        List<ControlPlanSumEntity> saveList = new ArrayList<>();
        // Only deleted change bills move the sum row. If another change bill remains, the pointer
        // moves to it with CHANGE_OVER. Otherwise the placeholder entity has no id, so the status
        // becomes CHANGE_NO and the id and time are taken from that empty entity.
        list.stream().filter(x -> PlanConstant.BILL_TYPE_CHANGE.equals(x.getBillType())).forEach(entity -> {
            ControlPlanSumEntity sum = sumMap.get(entity.getProjectId());
            ControlPlanEntity last = new ControlPlanEntity();
            if (lastMap.containsKey(entity.getProjectId())) {
                last = lastMap.get(entity.getProjectId());
            }
            sum.setChangeStatus(last.getId() != null ? PlanConstant.CHANGE_OVER : PlanConstant.CHANGE_NO);
            sum.setChangeId(last.getId());
            sum.setChangeTime(last.getCreateTime());
            saveList.add(sum);
        });

        if (CollectionUtils.isNotEmpty(saveList)) {
            sumService.saveOrUpdateBatch(saveList);
        }

        // Sum rows are updated first, so the remaining-bill query above could still exclude the
        // ids being deleted.
        super.removeByIds(ids, true);
        return true;
    }

    /**
     * Two checks on live rows of the new row type. The first looks for duplicates among the
     * submitted rows. The second compares them with stored details of every plan of the same
     * project, matching on category, name, property value and unit.
     */
    private void validateSame(List<ControlPlanDetailVO> detailList, Long projectId) {
        // 只校验新增行
        List<ControlPlanDetailVO> checkList =
            detailList.stream().filter(x -> !"del".equals(x.getRowState())).filter(x -> PlanConstant.ROW_TYPE_NEW.equals(x.getRowType())).collect(Collectors.toList());

        // 1. 新增明细行中，名称、特征值、单位不能重复
        Map<String, List<ControlPlanDetailVO>> map =
            checkList.stream().collect(Collectors.groupingBy(x -> x.getMaterialName() + x.getUnitId() + x.getPropertyValue()));
        // The error lists the material code of every row in each duplicated group, including the
        // first occurrence.
        List<String> codeList =
            map.entrySet().stream().filter(x -> x.getValue().size() > 1).map(x -> x.getValue()).flatMap(Collection::stream)
                .map(ControlPlanDetailVO::getMaterialCode).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(codeList)) {
            throw new BusinessException("【" + StringUtils.join(codeList, ",") + "】" + "物料重复，请检查！");
        }

        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("projectId", new Parameter("eq", projectId));
        List<ControlPlanEntity> dataList = super.queryList(queryParam);
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }

        // 2. 按物料分类与项目下已有计划明细比对
        List<Long> planIds = dataList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        Map<Long, List<ControlPlanDetailVO>> typeMap = checkList.stream().collect(Collectors.groupingBy(ControlPlanDetailVO::getMaterialTypeId));
        // Without live new rows there is nothing to compare against stored plans.
        if (typeMap.isEmpty()) {
            return;
        }
        QueryWrapper<ControlPlanDetailEntity> query = new QueryWrapper<>();
        query.eq("tenant_id", InvocationInfoProxy.getTenantid());
        query.in("plan_id", planIds);
        // Ids are taken from every submitted row, deleted ones included, so rows of this bill are
        // never matched against themselves. notIn is only added when there are ids.
        List<Long> ids = detailList.stream().map(BaseVO::getId).filter(Objects::nonNull).collect(Collectors.toList());
        query.notIn(CollectionUtils.isNotEmpty(ids), "id", ids);

        // Builds (type = t1 AND (triple1 OR triple2 ...)) OR (type = t2 AND ...), so a stored row
        // only matches a triple from its own category.
        query.and(q -> {
            for (Long materialTypeId : typeMap.keySet()) {
                q.or(qs -> qs.eq("material_type_id", materialTypeId).and(qss -> {
                    for (ControlPlanDetailVO m : typeMap.get(materialTypeId)) {
                        qss.or(qssi -> qssi.eq("material_name", m.getMaterialName()).eq("property_value", m.getPropertyValue()).eq("unit_id", m.getUnitId()));
                    }
                }));
            }
        });
        List<ControlPlanDetailEntity> list = detailService.list(query);
        Map<String, ControlPlanDetailEntity> matchMap =
            list.parallelStream().collect(Collectors.toMap(x -> x.getMaterialName() + x.getUnitId() + x.getPropertyValue(), x -> x, (v1, v2) -> v1));
        // The hit list is drawn from every submitted row, not only checkList. Any row whose name,
        // unit and property key matches a stored row is named in the error.
        List<String> codes = detailList.stream()
            .filter(x -> matchMap.containsKey(x.getMaterialName() + x.getUnitId() + x.getPropertyValue())).map(ControlPlanDetailVO::getMaterialCode).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(codes)) {
            throw new BusinessException("【" + StringUtils.join(codes, ",") + "】" + "物料已添加总控计划，不能重复添加！");
        }
    }

    /**
     * Only for change bills. Live submitted rows must not repeat the name, property value and unit
     * of rows in other change bills of the same project, apart from those whose bill state is in
     * the excluded list.
     */
    private void validateChange(ControlPlanVO saveOrUpdateVO) {
        List<ControlPlanDetailVO> detailList = saveOrUpdateVO.getDetailList().stream().filter(x -> !"del".equals(x.getRowState())).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(detailList)) { return; }

        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("projectId", new Parameter("eq", saveOrUpdateVO.getProjectId()));
        queryParam.getParams().put("billType", new Parameter("eq", PlanConstant.BILL_TYPE_CHANGE));
        queryParam.getParams().put("billState", new Parameter("not_in", "1,3"));
        // When editing, the bill itself is left out of the other change bills.
        if (saveOrUpdateVO.getId() != null) {
            queryParam.getParams().put("id", new Parameter("ne", saveOrUpdateVO.getId()));
        }
        List<ControlPlanEntity> dataList = super.queryList(queryParam);
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }

        List<Long> planIds = dataList.stream().map(x -> x.getId()).collect(Collectors.toList());

        // 对同项目下未生效的计划变更数据进行校验：物料名称、特征值、计量单位是否重复
        List<Long> ids = detailList.stream().map(BaseVO::getId).filter(Objects::nonNull).collect(Collectors.toList());
        QueryWrapper<ControlPlanDetailEntity> query = new QueryWrapper<>();
        query.eq("tenant_id", InvocationInfoProxy.getTenantid());
        query.in("plan_id", planIds);
        // Ids of submitted rows are excluded, so rows already saved under this bill do not count.
        // notIn is skipped when no row has an id.
        query.notIn(CollectionUtils.isNotEmpty(ids), "id", ids);
        // One OR branch per live row. Each branch matches name, property value and unit together.
        // The group is never empty because an empty list returned earlier.
        query.and(q -> {
            for (ControlPlanDetailVO m : detailList) {
                q.or(qs -> qs.eq("material_name", m.getMaterialName()).eq("property_value", m.getPropertyValue()).eq("unit_id", m.getUnitId()));
            }
        });
        List<ControlPlanDetailEntity> list = detailService.list(query);
        List<String> codeList = list.stream().map(ControlPlanDetailEntity::getMaterialCode).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(codeList)) {
            throw new BusinessException("【" + StringUtils.join(codeList, ",") + "】" + "物料在该项目下存在未生效变更单，不允许新增!");
        }

    }

    /**
     * With flag false, the rows must already carry parent category ids, as saveOrUpdate sets them
     * before calling; an empty map is then returned. With flag true, the parent categories are
     * resolved here and the map is returned for the caller.
     */
    @Override
    public Map<Long, MaterialCategoryEntity> validateParentTypeId(ControlPlanVO saveOrUpdateVO, Boolean flag) {
        // 过滤掉删除行的数据
        List<ControlPlanDetailVO> detailList = saveOrUpdateVO.getDetailList().stream().filter(x -> !"del".equals(x.getRowState())).collect(Collectors.toList());
        Map<Long, MaterialCategoryEntity> parentMap = new HashMap<>();
        if (flag) {
            parentMap = dealParentTypeId(detailList);
        }

        // 仅校验新增物资的二级物料分类重复性
        Map<Long, List<ControlPlanDetailVO>> typeMap =
            detailList.stream().filter(x -> PlanConstant.ROW_TYPE_NEW.equals(x.getRowType()) && x.getParentMaterialTypeId() != null).collect(Collectors.groupingBy(x -> x.getParentMaterialTypeId()));
        if (CollectionUtils.isEmpty(typeMap.keySet())) {
            logger.info("子表二级分类主键为空，不需要校验！");
            return parentMap;
        }

        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("projectId", new Parameter("eq", saveOrUpdateVO.getProjectId()));
        List<ControlPlanEntity> dataList = super.queryList(queryParam);
        // Plans of the project other than the one being saved. For a new bill the id is null, so
        // no plan is dropped.
        List<Long> ids = dataList.stream().map(BaseEntity::getId).filter(x -> !x.equals(saveOrUpdateVO.getId())).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(ids)) {
            logger.info("项目下不存在编制或变更，不需要校验！");
            return parentMap;
        }

        QueryParam param = new QueryParam();
        param.getParams().put("parentMaterialTypeId", new Parameter("in", new ArrayList<>(typeMap.keySet())));
        param.getParams().put("planId", new Parameter("in", ids));
        List<ControlPlanDetailEntity> list = detailService.queryList(param);

        List<Long> typeIds = list.stream().map(ControlPlanDetailEntity::getParentMaterialTypeId).distinct().collect(Collectors.toList());

        // Rejects every new row whose parent category already appears in any detail of another
        // plan of the project. For example, two new rows under parent 12 both fail if another plan
        // has a row with parent 12.
        List<String> codeList = typeMap.entrySet().stream().filter(x -> typeIds.contains(x.getKey())).map(x -> x.getValue()).flatMap(Collection::stream)
            .map(ControlPlanDetailVO::getMaterialCode).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(codeList)) {
            throw new BusinessException("【" + StringUtils.join(codeList, ",") + "】" + "物料所属二级物料分类在该项目下已存在计划编制或变更新增，不允许重复添加！");
        }
        logger.info("校验通过!");
        return parentMap;
    }

    /**
     * Maps each category id to its second-level parent category, using two batch queries. A null
     * or empty input gives an empty map.
     */
    @Override
    public Map<Long, MaterialCategoryEntity> getParentMaterialTypeMap(List<Long> materialTypeIds) {
        if (CollectionUtils.isEmpty(materialTypeIds)) {
            return new HashMap<>();
        }
        QueryParam param = new QueryParam();
        param.getParams().put("id", new Parameter("in", materialTypeIds));
        List<MaterialCategoryEntity> typeList = categoryService.queryList(param);
        // Inner code "5|12|40" gives parent 12, the second segment. A code with no pipe, such as
        // "5", is taken as its own parent id.
        Map<Long, Long> typeMap =
            typeList.stream().collect(Collectors.toMap(x -> x.getId(), x -> x.getInnerCode().indexOf("|") > 0 ? Long.valueOf(StringUtils.split(x.getInnerCode(), "|")[1]) : Long.valueOf(x.getInnerCode())));
        List<Long> parentIds = typeMap.values().stream().distinct().collect(Collectors.toList());
        // Overwrites the id filter on the same query to fetch the parent categories.
        param.getParams().put("id", new Parameter("in", parentIds));
        List<MaterialCategoryEntity> parentList = categoryService.queryList(param);
        Map<Long, MaterialCategoryEntity> parentMap = parentList.stream().collect(Collectors.toMap(x -> x.getId(), x -> x));

        Map<Long, MaterialCategoryEntity> result = new HashMap<>();
        for (Long materialTypeId : typeMap.keySet()) {
            // A category whose parent row was not found still gets an entry. It holds a blank
            // entity, so callers can read its fields without a null check.
            MaterialCategoryEntity parent = new MaterialCategoryEntity();
            if (parentMap.containsKey(typeMap.get(materialTypeId))) {
                parent = parentMap.get(typeMap.get(materialTypeId));
            }
            result.put(materialTypeId, parent);
        }
        return result;
    }

    /**
     * Returns only plans not marked deleted (dr flag) whose org id is in the given list.
     */
    @Override
    public List<ControlPlanEntity> getAllByOrgId(List<Long> orgIds) {
        QueryWrapper<ControlPlanEntity> query = new QueryWrapper<>();
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.in("org_id", orgIds);
        return super.list(query);
    }

    /**
     * Resolves parents from the category ids of live rows. It then writes the parent id, code and
     * name onto every row in the list, deleted rows included; rows with no parent found get the
     * blank entity's values. An empty list of live ids returns an empty map and leaves the rows
     * untouched.
     */
    private Map<Long, MaterialCategoryEntity> dealParentTypeId(List<ControlPlanDetailVO> detailList) {

        List<Long> typeIds =
            detailList.stream().filter(item -> !"del".equals(item.getRowState())).map(ControlPlanDetailVO::getMaterialTypeId).distinct().collect(Collectors.toList());
        if (CollectionUtils.isEmpty(typeIds)) {
            return new HashMap<>();
        }
        Map<Long, MaterialCategoryEntity> parentMap = getParentMaterialTypeMap(typeIds);
        detailList.forEach(x -> {
            MaterialCategoryEntity parent = new MaterialCategoryEntity();
            if (parentMap.containsKey(x.getMaterialTypeId())) {
                parent = parentMap.get(x.getMaterialTypeId());
            }
            x.setParentMaterialTypeId(parent.getId());
            x.setParentMaterialTypeCode(parent.getCode());
            x.setParentMaterialTypeName(parent.getName());
        });
        return parentMap;
    }

}
