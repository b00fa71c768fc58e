/*
 * Maintains a tenant's tree of material categories, in which each category's inner code is the
 * "|"-joined chain of ids from its root down to itself, so most subtree and ancestor queries match
 * on a prefix of that code or split it into ids. Saving a category that carries property settings
 * first reconciles its properties and property values, then asks the material service to update,
 * disable, seal or rename the materials under it, and only then stores the category and posts it
 * to the ERP. Enable/disable and coordination changes travel along the same id chain. syncToErp
 * posts rows from the mapper synchronously and only logs the outcome. pushToErp runs
 * asynchronously, restores a user context when none is present, builds the ERP fields itself and
 * sends a push record to a message queue.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdsmaterial.asynchandler.QueueUtils;
import com.lorlalio.business.zdsmaterial.asynchandler.bean.MaPushErpRecordsEntity;
import com.lorlalio.business.zdsmaterial.cons.PlanConstant;
import com.lorlalio.business.zdsmaterial.cons.enums.ZDSMaterialCommonEnums;
import com.lorlalio.business.zdsmaterial.erp.vo.DataPushErpParam;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialCategoryEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialCategoryPropertyEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialCategoryPropertySubItemEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.MaterialCategoryMapper;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialCategoryPropertyService;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialCategoryPropertySubItemService;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialCategoryService;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialService;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryPropertySubItemVO;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryVO;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialVO;
import com.lorlalio.business.zdsmaterial.util.ZDSInterfaceCommonUtil;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.http.HttpClientUtils;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;
import com.google.common.base.Stopwatch;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.map.HashedMap;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name "materialCategoryService"; plain reads and writes go through the
 * inherited BaseServiceImpl methods called via super.
 */
@Service("materialCategoryService")
public class MaterialCategoryServiceImpl extends BaseServiceImpl<MaterialCategoryMapper, MaterialCategoryEntity> implements IMaterialCategoryService {
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private MaterialCategoryMapper mapper;
    @Autowired
    private IMaterialCategoryPropertySubItemService materialCategoryPropertySubItemService;
    /**
     * Spring injects a lazy proxy here, so the material service is resolved on its first call
     * rather than while this bean is being built.
     */
    @Lazy
    @Autowired
    private IMaterialService materialService;
    @Autowired
    private IMaterialCategoryPropertyService propertyService;
    /**
     * Path appended to the ERP host by both syncToErp and pushToErp.
     */
    private final String MATERIAL_CATEGORY_SYNC_URL = "/cefoc/yql/ReceiveGoodTypeList";

    @Autowired
    private IUserApi userApi;
    @Autowired
    private EnvironmentTools environmentTools;
    @Autowired
    private QueueUtils queueUtils;
    /**
     * Active config profile, used only as the suffix of the message-queue name for push records.
     */
    @Value("${spring.cloud.config.profile}")
    private String profile;

    @Override
    public List<MaterialCategoryVO> queryList(Map<String, Object> params) {
        // Delegates to the mapper's own query; the parameter keys it accepts are defined there.
        return mapper.queryList(params);
    }

    @Override
    public List<MaterialCategoryVO> queryListAndRuledFlag(Map<String, Object> params) {
        return mapper.queryListAndRuledFlag(params);
    }

    /**
     * Matches on code alone, with no tenant or deletion filter, unlike queryByCode and
     * queryByCodes.
     */
    @Override
    public MaterialCategoryEntity selectByCode(String code) {
        QueryWrapper<MaterialCategoryEntity> query = new QueryWrapper<>();
        query.eq("code", code);
        return super.getOne(query);
    }

    /**
     * Creates or updates a category. When propertyFlag is 1 it also reconciles the submitted
     * properties and values against the stored ones and cascades the effects to materials before
     * the category row is written, then pushes the category to the ERP. propertyFlag must be set,
     * because intValue() is called on it. A duplicate value name under one property aborts with a
     * BusinessException.
     */
    @Override
    public MaterialCategoryVO saveOrUpdateCategory(MaterialCategoryEntity entity) {
        // Stays null unless a stored record exists and its name differs from the submitted one; it
        // is then passed to every material update below.
        String newCategoryName = null;
        List<MaterialCategoryPropertySubItemEntity> propertyValueList = new ArrayList<>();
        boolean newPropertyFlag = false;
        Integer enabled = null;
        Integer blockFlag = null;
        // Existing properties that this request switches to disabled; a non-empty list later
        // disables and seals the category's materials.
        List<MaterialCategoryPropertyEntity> newNotEnabledProperty = new ArrayList<>();
        List<MaterialCategoryPropertyEntity> changedProperty = new ArrayList<>();
        // Receives ids both from the values of properties marked "del" and from individual values
        // marked "del".
        List<Long> delPropertyValueIds = new ArrayList<>();
        List<MaterialCategoryPropertySubItemEntity> changeNameValues = new ArrayList<>();
        List<MaterialCategoryPropertySubItemEntity> neweValues = new ArrayList<>();

        MaterialCategoryEntity dbEntity = null;
        //表示新增
        if (null == entity.getId()) {
            // A missing id means a new category: the id is assigned first because the inner code
            // is built from it.
            entity.setId(IdWorker.getId());
            //二级分类，协同验收 继承父级
            if (null != entity.getParentId()) {
                MaterialCategoryEntity parent = super.selectById(entity.getParentId());
                // A child's inner code extends its parent's, e.g. parent "1|5" and new id 9 give
                // "1|5|9"; the parent must exist, or getInnerCode() is called on null.
                entity.setInnerCode(parent.getInnerCode() + "|" + entity.getId());
                entity.setCoordinationFlag(parent.getCoordinationFlag());
            } else {
                // A root category starts with the coordination flag off and an inner code equal to
                // its own id.
                entity.setCoordinationFlag(0);
                entity.setInnerCode(entity.getId().toString());
            }
        }

        if (entity.getPropertyFlag().intValue() == 1) {  //如果该二级分类用于设置料品档案，则要保存属性设置
            Map<Long, MaterialCategoryPropertyEntity> oldProperty = new HashMap<>();
            // For a category created in this call, nothing is found, so no rename is detected and
            // the old-property map stays empty.
            dbEntity = super.selectById(entity.getId());
            if (null != dbEntity) {
                if (!dbEntity.getName().equals(entity.getName())) {
                    newCategoryName = entity.getName();
                }
                if (CollectionUtils.isNotEmpty(dbEntity.getPropertyList())) {
                    // Stored properties keyed by id, so each submitted property can be matched to
                    // its stored copy.
                    oldProperty.putAll(dbEntity.getPropertyList().stream().collect(Collectors.toMap(property -> property.getId(), property -> property)));
                }
            }
            if (CollectionUtils.isNotEmpty(entity.getPropertyList())) {
                List<MaterialCategoryPropertyEntity> newProperty = new ArrayList<>();
                List<MaterialCategoryPropertyEntity> pList = new ArrayList<>();
                entity.getPropertyList().stream().forEach(property -> {
                    // A property that is already stored as disabled keeps its stored copy; the
                    // submitted edits to it are ignored and its values are not processed.
                    if (oldProperty.containsKey(property.getId()) &&
                            ZDSMaterialCommonEnums.停启用_停用.getCode().equals(oldProperty.get(property.getId()).getEnabled())) {
                        pList.add(oldProperty.get(property.getId()));
                    } else if ("del".equals(property.getRowState())) {   //在料品分类属性设置实体，要删除该属性
                        // Deletion marks the stored copy, so the id must be in the stored list;
                        // the ids of the submitted values are queued for removal.
                        oldProperty.get(property.getId()).setRowState("del");
                        pList.add(oldProperty.get(property.getId()));
                        delPropertyValueIds.addAll(property.getItemList().stream().map(BaseEntity::getId).collect(Collectors.toSet()));
                    } else if (ZDSMaterialCommonEnums.停启用_停用.getCode().equals(property.getEnabled())) { //停用
                        // Disabling an existing property changes only the stored copy's flag,
                        // keeps it in the show name and records it so materials get disabled and
                        // sealed.
                        if (oldProperty.containsKey(property.getId())) {
                            oldProperty.get(property.getId()).setEnabled(ZDSMaterialCommonEnums.停启用_停用.getCode());
                            pList.add(oldProperty.get(property.getId()));
                            newNotEnabledProperty.add(property);
                        } else if (null == property.getId()) {
                            // A new property submitted as disabled gets an id and uses its name as
                            // code; it counts as a new property but is not added to pList, so it
                            // is left out of the show name.
                            property.setId(IdWorker.getId());
                            property.setCode(property.getName());
                            newProperty.add(property);
                        }
                    } else {
                        // Enabled property: a new one gets an id and a code equal to its name
                        // before its values are stamped with that id below.
                        if (property.getId() == null) {
                            property.setId(IdWorker.getId());
                            property.setCode(property.getName());
                            newProperty.add(property);
                        }
                        // A property counts as changed when a name, sequence or product-code flag
                        // differs from its submitted old value; old values that are blank or null
                        // count as no change.
                        if ((StringUtils.isNotBlank(property.getOldName()) && !property.getName().equals(property.getOldName())) ||
                                (null != property.getOldSequence() && !property.getOldSequence().equals(property.getSequence())) ||
                                (null != property.getOldProductCodeFlag() && !property.getOldProductCodeFlag().equals(property.getProductCodeFlag()))
                        ) {
                            changedProperty.add(property);
                        }
                        pList.add(property);
                        // Values without an id are new and receive this category's id and the
                        // owning property's id; existing values keep theirs.
                        propertyValueList.addAll(property.getItemList().stream().map(sub -> {
                            if (null == sub.getId()) {
                                sub.setCategoryId(entity.getId());
                                sub.setPropertyId(property.getId());
                            }
                            return sub;
                        }).collect(Collectors.toList()));
                    }
                });
                // Names of the kept properties, ordered by ascending sequence and joined with "-";
                // e.g. "Color" at 2 and "Size" at 1 give "Size-Color".
                entity.setPropertyShowName(pList.stream().filter(property -> !"del".equals(property.getRowState())).sorted(new Comparator<MaterialCategoryPropertyEntity>() {
                    @Override
                    public int compare(MaterialCategoryPropertyEntity o1, MaterialCategoryPropertyEntity o2) {
                        return o1.getSequence().intValue() - o2.getSequence().intValue();
                    }
                }).map(property -> property.getName()).collect(Collectors.joining("-")));
                // Any new property, enabled or disabled, later disables and seals the materials of
                // the category.
                if (CollectionUtils.isNotEmpty(newProperty)) {
                    newPropertyFlag = true;
                }
            }

            if (CollectionUtils.isNotEmpty(propertyValueList)) {   //保存设置的属性值
                List<MaterialCategoryPropertySubItemVO> dbPropertyValues = materialCategoryPropertySubItemService.getAllByCategoryId(entity.getId());
                // Stored values for the category, grouped by property id and then keyed by value
                // name, for the per-property name checks below.
                Map<Long, Map<String, MaterialCategoryPropertySubItemVO>> propertyValueMap = dbPropertyValues.stream().collect(Collectors.groupingBy(MaterialCategoryPropertySubItemVO::getPropertyId,
                        Collectors.toMap(item -> item.getName(), item -> item)));
                Set<String> validPropertyValues = null;
                Map<String, MaterialCategoryPropertySubItemVO> propertySubItemNameMap = new HashMap<>();
                Map<Long, Set<String>> propertyValuesMap = new HashMap<>();
                // Walks the submitted values once, keeping for each property the set of names
                // already accepted in this request.
                for (MaterialCategoryPropertySubItemEntity item : propertyValueList) {
                    validPropertyValues = propertyValuesMap.get(item.getPropertyId());
                    if (null == validPropertyValues) {
                        validPropertyValues = new HashSet<>();
                        propertyValuesMap.put(item.getPropertyId(), validPropertyValues);
                    }
                    propertySubItemNameMap = propertyValueMap.get(item.getPropertyId());
                    // Values marked "del" are only queued for removal and skip the duplicate
                    // check.
                    if ("del".equals(item.getRowState())) {
                        delPropertyValueIds.add(item.getId());
                    } else {
                        // A value whose name or product code differs from its old counterpart goes
                        // to the rename list; every other kept value is treated as new or
                        // unchanged.
                        if ((null != item.getOldName() && !item.getName().equals(item.getOldName())) ||
                                (null != item.getOldProductCode() && !item.getOldProductCode().equals(item.getProductCode()))) {
                            changeNameValues.add(item);
                        } else {
                            neweValues.add(item);
                        }
                        // Two submitted values with the same name under one property, e.g. two
                        // "Red" entries for property 7, stop the save here.
                        if (validPropertyValues.contains(item.getName())) {
                            throw new BusinessException("保存失败, 属性值重复！");
                        } else if (null != propertySubItemNameMap && propertySubItemNameMap.containsKey(item.getName())
                                && !propertySubItemNameMap.get(item.getName()).getId().equals(item.getId())
                                && ZDSMaterialCommonEnums.分类设置属性值是否生效_否.getCode().equals(propertySubItemNameMap.get(item.getName()).getValidFlag())) {
                            // When a stored value with the same name but another id exists with
                            // the valid flag off, that stored record replaces the submitted one:
                            // it takes the submitted sequence, is flagged valid and is saved
                            // instead.
                            if (neweValues.contains(item)) {
                                neweValues.remove(item);
                                propertySubItemNameMap.get(item.getName()).setSequence(item.getSequence());
                                propertySubItemNameMap.get(item.getName()).setValidFlag(ZDSMaterialCommonEnums.分类设置属性值是否生效_是.getCode());
                                neweValues.add(BeanMapper.map(propertySubItemNameMap.get(item.getName()), MaterialCategoryPropertySubItemEntity.class));
                            }
                        }
                        validPropertyValues.add(item.getName());
                    }
                }
                // Writes run in this order: renamed values, then removals, then new or revived
                // values.
                if (CollectionUtils.isNotEmpty(changeNameValues)) {
                    materialCategoryPropertySubItemService.saveOrUpdateBatch(changeNameValues, changeNameValues.size(), false);
                }
                if (CollectionUtils.isNotEmpty(delPropertyValueIds)) {
                    materialCategoryPropertySubItemService.removeByIds(delPropertyValueIds);
                }
                if (CollectionUtils.isNotEmpty(neweValues)) {
                    materialCategoryPropertySubItemService.saveOrUpdateBatch(neweValues, neweValues.size(), false);
                }
            }
            // Ids of materials already handled by the property-level material updates, passed on
            // so the later status or rename update leaves them out.
            List<Long> excludeMaterialIds = new ArrayList<>();
            // A new or newly disabled property means materials must become disabled and sealed.
            if (newPropertyFlag || newNotEnabledProperty.size() > 0) {
                enabled = ZDSMaterialCommonEnums.停启用_停用.getCode();
                blockFlag = ZDSMaterialCommonEnums.封存_封存.getCode();
            }
            if (changedProperty.size() > 0 || changeNameValues.size() > 0) {
                // Renamed properties or values take precedence; this call also receives the
                // deleted value ids and any new category name.
                excludeMaterialIds.addAll(materialService.updatePropertyAndValues(changedProperty, changeNameValues, delPropertyValueIds, newCategoryName));
            } else if (delPropertyValueIds.size() > 0) {
                // Only deletions: the materials affected by the removed values are updated.
                excludeMaterialIds.addAll(materialService.updateByPropertyValueDel(delPropertyValueIds));
            }
            //如果二级分类属性设置，有新增属性或停用属性，则将该分类下料品改为停用、封存
            if (null != enabled || null != blockFlag) {
                // The status update covers just this category's id, and passes the normal seal
                // code together with the new name and the exclusion list.
                List<Long> categoryIds = new ArrayList<>();
                categoryIds.add(entity.getId());
                materialService.updateMaterialStatusByCategory(categoryIds, blockFlag, enabled, ZDSMaterialCommonEnums.封存_正常.getCode(), newCategoryName, excludeMaterialIds);
            } else if (StringUtils.isNotBlank(newCategoryName)) {
                // With no status change, a rename alone is still pushed to the category's
                // materials.
                materialService.updateCategoryName(entity.getId(), newCategoryName, excludeMaterialIds);
            }
        } else {
            // Categories without property settings carry no show name.
            entity.setPropertyShowName(null);
        }
        // The category row is written only after the property and material steps, so a
        // BusinessException above leaves it unsaved.
        super.saveOrUpdate(entity, false);

        //同步推送ERP
        Map<String, Object> syncParams = new HashedMap();
        // Narrows the mapper's sync query to this one category before posting it to the ERP.
        syncParams.put("categoryId", entity.getId());
        syncToErp(syncParams);

        return BeanMapper.map(entity, MaterialCategoryVO.class);
    }

    /**
     * Codes looked up within the current tenant, ignoring deleted rows.
     */
    @Override
    public List<MaterialCategoryEntity> queryByCodes(List<String> codes) {
        QueryWrapper<MaterialCategoryEntity> query = new QueryWrapper<>();
        query.in("code", codes);
        query.eq("tenant_id", InvocationInfoProxy.getTenantid());
        query.eq("dr", BaseVO.DR_UNDELETE);
        return super.list(query);
    }

    /**
     * Returns the category itself and every descendant, since its own inner code also matches the
     * prefix; returns an empty list when the id is unknown, and filters by enabled status only
     * when one is given.
     */
    @Override
    public List<MaterialCategoryVO> queryAllByPid(Long categoryId, Integer enabledStatus) {
        List<MaterialCategoryVO> resp = new ArrayList<>();
        MaterialCategoryEntity parent = super.selectById(categoryId);
        if (null != parent) {
            QueryWrapper<MaterialCategoryEntity> query = new QueryWrapper<>();
            query.likeRight("inner_code", parent.getInnerCode());
            query.eq("tenant_id", InvocationInfoProxy.getTenantid());
            if (null != enabledStatus) {
                query.eq("enabled", enabledStatus);
            }
            query.eq("dr", BaseVO.DR_UNDELETE);
            List<MaterialCategoryEntity> children = super.list(query);
            if (CollectionUtils.isNotEmpty(children)) {
                resp = BeanMapper.mapList(children, MaterialCategoryVO.class);
            }
        }
        return resp;
    }

    /**
     * Applies the enabled flag already set on dbEntity to the category, adjusts its parent and
     * switches the materials of the affected categories to match, leaving their seal state normal.
     */
    @Override
    public void updateEnabledStatus(MaterialCategoryEntity dbEntity) {
        List<MaterialCategoryEntity> updateList = new ArrayList<>();
        MaterialCategoryEntity parent = null;
        if (ZDSMaterialCommonEnums.停启用_停用.getCode().equals(dbEntity.getEnabled())) {
            //所有的子级分类
            List<MaterialCategoryVO> categoryVOS = queryAllByPid(dbEntity.getId(), ZDSMaterialCommonEnums.停启用_启用.getCode());

            // Ids of the category and its descendants that are still enabled in the database;
            // their materials get disabled.
            List<Long> categoryIds = categoryVOS.stream().map(BaseVO::getId).collect(Collectors.toList());
            if (null != dbEntity.getParentId()) {
                // The parent's whole subtree, itself included, that is still enabled; when at most
                // one such category remains, the parent is disabled too.
                List<MaterialCategoryVO> childsByParent = queryAllByPid(dbEntity.getParentId(), ZDSMaterialCommonEnums.停启用_启用.getCode());
                //兄弟分类全部停用，则改父级分类为停用
                if (CollectionUtils.isEmpty(childsByParent) || (null != childsByParent && childsByParent.size() <= 1)) {
                    parent = super.selectById(dbEntity.getParentId());
                    parent.setEnabled(ZDSMaterialCommonEnums.停启用_停用.getCode());
                }
            }
            materialService.updateMaterialStatusByCategory(categoryIds, null, ZDSMaterialCommonEnums.停启用_停用.getCode(), ZDSMaterialCommonEnums.封存_正常.getCode(), null, null);
        } else {
            // Enabling mirrors disabling: it collects the category and descendants currently
            // disabled and enables their materials.
            List<MaterialCategoryVO> categoryVOS = queryAllByPid(dbEntity.getId(), ZDSMaterialCommonEnums.停启用_停用.getCode());
            List<Long> categoryIds = categoryVOS.stream().map(BaseVO::getId).collect(Collectors.toList());
            if (null != dbEntity.getParentId()) {
                // Enabling a child always enables its direct parent, whatever the parent's other
                // children are.
                parent = super.selectById(dbEntity.getParentId());
                parent.setEnabled(ZDSMaterialCommonEnums.停启用_启用.getCode());
            }
            materialService.updateMaterialStatusByCategory(categoryIds, null, ZDSMaterialCommonEnums.停启用_启用.getCode(), ZDSMaterialCommonEnums.封存_正常.getCode(), null, null);
        }
        updateList.add(dbEntity);
        if (null != parent) {
            updateList.add(parent);
        }
        // Category and parent, if any, are saved together after the material update.
        super.saveOrUpdateBatch(updateList, updateList.size(), false);
    }

    /**
     * Expands the given ids to the ids of every non-deleted category in their subtrees, the given
     * ones included, by OR-ing one inner-code prefix condition per found category.
     */
    @Override
    public List<Long> queryChildrenIdsByPIds(List<Long> ids) {
        QueryWrapper<MaterialCategoryEntity> query = new QueryWrapper<>();
        query.in("id", ids);
        query.orderByDesc("inner_code");
        List<MaterialCategoryEntity> categorys = super.list(query);
        QueryWrapper<MaterialCategoryEntity> listQuery = new QueryWrapper<>();
        listQuery.select("id");
        listQuery.eq("dr", BaseVO.DR_UNDELETE);
        listQuery.and(q -> {
            for (MaterialCategoryEntity m : categorys) {
                q.or(iq -> iq.likeRight("inner_code", m.getInnerCode()));
            }
        });
        List<Object> idList = super.listObjs(listQuery);
        // listObjs returns untyped column values, so each id is converted through its string form.
        return idList.stream().map(item -> Long.valueOf(item.toString())).collect(Collectors.toList());
    }

    /**
     * Categories with the given name; when an id is passed, that record is left out of the result.
     */
    @Override
    public List<MaterialCategoryEntity> selectByName(String name, Long id) {
        QueryWrapper<MaterialCategoryEntity> query = new QueryWrapper<>();
        query.eq("name", name);
        if (null != id) {
            query.ne("id", id);
        }
        return super.list(query);
    }

    /**
     * Builds the next child code by appending a two-digit counter to the parent code. The counter
     * starts at the number of categories whose code starts with the given code and whose inner
     * code contains that category's id, which includes the category itself, plus one. E.g. "A1"
     * with children "A101" and "A102" gives 3 + 1 = 4 and returns "A104". The code must belong to
     * an existing category.
     */
    @Override
    public String generateBillCode(String code) {
        QueryWrapper<MaterialCategoryEntity> query = new QueryWrapper<>();
        query.likeRight("code", code);
        List<MaterialCategoryEntity> codeList = super.list(query);
        String billCode = null;
        List<String> codes = codeList.stream().map(MaterialCategoryEntity::getCode).collect(Collectors.toList());
        MaterialCategoryEntity codeEntity = selectByCode(code);
        long curSize = codeList.stream().filter(item -> item.getInnerCode().indexOf(codeEntity.getId().toString()) >= 0).count();
        curSize += 1;
        billCode = code + (curSize < 10 ? "0" + curSize : curSize);
        if (CollectionUtils.isNotEmpty(codes)) {
            List<String> codeStr = codes.parallelStream().map(item -> item.toString()).collect(Collectors.toList());
            // Skips forward past codes already taken: if "A104" exists, "A105" is tried next, and
            // so on; from 10 on no zero is padded.
            while (codeStr.contains(billCode)) {
                curSize += 1;
                billCode = code + (curSize < 10 ? "0" + curSize : curSize);
            }
        }
        return billCode;
    }

    /**
     * Every category with this code in the current tenant, deleted rows included.
     */
    @Override
    public List<MaterialCategoryEntity> queryByCode(String code) {
        QueryWrapper<MaterialCategoryEntity> query = new QueryWrapper<>();
        query.eq("code", code);
        query.eq("tenant_id", InvocationInfoProxy.getTenantid());
        return super.list(query);
    }

    /**
     * Returns null rather than an empty VO when the id is unknown.
     */
    @Override
    public MaterialCategoryVO queryDetail(Long id) {
        MaterialCategoryVO resp = null;
        MaterialCategoryEntity e = super.selectById(id);
        if (null != e) {
            resp = BeanMapper.map(e, MaterialCategoryVO.class);
        }
        return resp;
    }

    /**
     * Maps each material id to its category chain, from the material's own category up to the
     * root, using only enabled, non-deleted categories of the tenant. Materials whose category is
     * not among them get no entry.
     */
    @Override
    public Map<Long, List<MaterialCategoryVO>> queryCategoryListByMaterialId(List<Long> ids) {
        List<MaterialVO> materials = materialService.queryDetailList(ids, false);
        Map<Long, List<MaterialCategoryVO>> resMap = new HashMap<>();
        Map<Long, MaterialCategoryVO> keyMap = new HashMap<>();
        QueryWrapper<MaterialCategoryEntity> query = new QueryWrapper();
        query.eq("tenant_id", InvocationInfoProxy.getTenantid());
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.eq("enabled", ZDSMaterialCommonEnums.停启用_启用.getCode());

        List<MaterialCategoryEntity> materialCategoryList = super.list(query);
        if (materialCategoryList != null && materialCategoryList.size() > 0) {
            //分类的层级结构
            List<MaterialCategoryVO> materialCategoryVOS = BeanMapper.mapList(materialCategoryList, MaterialCategoryVO.class);
            // On a repeated id the later VO wins instead of toMap throwing.
            Map<Long, MaterialCategoryVO> categoryVOMap = materialCategoryVOS.stream().collect(Collectors.toMap(BaseVO::getId, Function.identity(), (key1, key2) -> key2));
            for (MaterialVO materialVO : materials) {
                Long categoryId = materialVO.getCategoryId();
                MaterialCategoryVO categoryVO = categoryVOMap.get(categoryId);
                if (null == categoryVO) {
                    continue;
                }
                String innerCode = categoryVO.getInnerCode();
                String[] keyArray = innerCode.split("\\|");

                List<MaterialCategoryVO> result = new ArrayList<>();
                // Reads the inner code from its end, so "1|5|9" yields categories 9, 5, 1; ids
                // missing from the enabled set are skipped.
                for (int i = keyArray.length - 1; i >= 0; i--) {
                    Long key = Long.valueOf(keyArray[i]);
                    if (categoryVOMap.containsKey(key)) {
                        result.add(categoryVOMap.get(key));
                    }
                }
                resMap.put(materialVO.getId(), result);
            }
        }
        return resMap;
    }

    /**
     * Looks up by id with no tenant, deletion or status filter; no match gives an empty list.
     */
    @Override
    public List<MaterialCategoryVO> queryCategoryListByIds(List<Long> ids) {
        List<MaterialCategoryVO> resp = new ArrayList<>();
        QueryWrapper<MaterialCategoryEntity> query = new QueryWrapper<>();
        query.in("id", ids);
        List<MaterialCategoryEntity> list = super.list(query);
        if (CollectionUtils.isNotEmpty(list)) {
            resp = BeanMapper.mapList(list, MaterialCategoryVO.class);
        }
        return resp;
    }

    /**
     * Collects, root first, every enabled ancestor of the given categories, each only once. E.g.
     * ids 9 ("1|5|9") and 7 ("1|5|7") give 1, 5, 9, 7. Ids that are unknown or disabled are
     * skipped.
     */
    @Override
    public List<MaterialCategoryVO> queryCategoryListByChildren(List<Long> ids) {
        List<MaterialCategoryVO> result = new ArrayList<>();
        Map<Long, MaterialCategoryVO> keyMap = new HashMap<>();
        QueryWrapper<MaterialCategoryEntity> query = new QueryWrapper();
        query.eq("tenant_id", InvocationInfoProxy.getTenantid());
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.eq("enabled", ZDSMaterialCommonEnums.停启用_启用.getCode());

        List<MaterialCategoryEntity> materialCategoryList = super.list(query);
        if (CollectionUtils.isNotEmpty(materialCategoryList)) {
            Set<Long> keySet = new HashSet<>();
            List<MaterialCategoryVO> materialCategoryVOS = BeanMapper.mapList(materialCategoryList, MaterialCategoryVO.class);
            Map<Long, MaterialCategoryVO> categoryVOMap = materialCategoryVOS.stream().collect(Collectors.toMap(BaseVO::getId, Function.identity(), (key1, key2) -> key2));
            for (Long id : ids) {
                MaterialCategoryVO categoryVO = categoryVOMap.get(id);
                if(null == categoryVO){
                    continue;
                }
                String innerCode = categoryVO.getInnerCode();
                String[] keyArray = innerCode.split("\\|");
                for (String keyStr : keyArray) {
                    Long key = Long.valueOf(keyStr);
                    if (!keySet.contains(key) && categoryVOMap.containsKey(key)) {
                        keySet.add(key);
                        result.add(categoryVOMap.get(key));
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns the whole enabled, non-deleted tree that the given category belongs to, found
     * through its root id.
     */
    @Override
    public List<MaterialCategoryEntity> getAllCategoryByLeafNodeId(Long categoryId) {
        MaterialCategoryEntity category = selectById(categoryId);
        QueryWrapper<MaterialCategoryEntity> query = new QueryWrapper<>();
        query.eq("tenant_id", InvocationInfoProxy.getTenantid());
        query.eq("dr", BaseVO.DR_UNDELETE);
        // The first segment of the inner code is the root id, so the prefix match covers the
        // entire tree.
        query.likeRight("inner_code", category.getInnerCode().split("\\|")[0]);
        query.eq("enabled", ZDSMaterialCommonEnums.停启用_启用.getCode());
        // Ascending string order puts each inner code before those that extend it, so a parent
        // comes before its descendants.
        query.orderByAsc("inner_code");
        return super.list(query);
    }

    @Override
    public long countCategory(Map<String, Object> params) {
        // Delegates to the mapper's count query.
        return mapper.countCategory(params);
    }

    @Override
    public List<Map> getSyncList(Map<String, Object> params) {
        // Rows the ERP push sends unchanged; their fields are defined by the mapper query.
        return mapper.getSyncList(params);
    }

    /**
     * Switching the coordination flag on sets it for the category and every descendant; switching
     * it off clears it for the category and every ancestor. Only rows whose flag actually changes
     * are touched. Nothing happens when the id is unknown.
     */
    @Override
    public void updateCoordination(MaterialCategoryVO materialCategoryVO) {
        MaterialCategoryEntity categoryEntity = super.selectById(materialCategoryVO.getId());
        if (null != categoryEntity) {
            UpdateWrapper<MaterialCategoryEntity> update = new UpdateWrapper<>();
            // Turning on spreads down the subtree through the inner-code prefix.
            if (ZDSMaterialCommonEnums.协同验收_是.getCode().equals(materialCategoryVO.getCoordinationFlag())) {
                update.likeRight("inner_code", categoryEntity.getInnerCode());
                update.eq("coordination_flag", ZDSMaterialCommonEnums.协同验收_否.getCode());
                update.set("coordination_flag", ZDSMaterialCommonEnums.协同验收_是.getCode());
            } else {
                // Turning off spreads up: inner code "1|5|9" clears the flag on categories 1, 5
                // and 9.
                update.in("id", Arrays.asList(categoryEntity.getInnerCode().split("\\|")).stream().map(item -> Long.valueOf(item)).collect(Collectors.toList()));
                update.eq("coordination_flag", ZDSMaterialCommonEnums.协同验收_是.getCode());
                update.set("coordination_flag", ZDSMaterialCommonEnums.协同验收_否.getCode());
            }
            // The audit columns are set explicitly because the wrapper update bypasses any
            // entity-based auto-fill.
            update.set("update_user_code", InvocationInfoProxy.getUsercode());
            update.set("update_time", new Date());
            super.update(update);
        }
    }

    /**
     * Keeps only the given categories with the given enabled status, then returns the non-deleted
     * categories in their subtrees whose property flag is on; the status filter applies to the
     * given categories only, not to the returned ones.
     */
    @Override
    public List<MaterialCategoryEntity> getAllLeafByPids(List<Long> ids, Integer enabledStatus) {
        QueryWrapper<MaterialCategoryEntity> query = new QueryWrapper<>();
        query.in("id", ids);
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.eq("enabled", enabledStatus);
        query.orderByDesc("inner_code");
        List<MaterialCategoryEntity> categorys = super.list(query);
        QueryWrapper<MaterialCategoryEntity> listQuery = new QueryWrapper<>();
        listQuery.eq("dr", BaseVO.DR_UNDELETE);
        listQuery.eq("property_flag", ZDSMaterialCommonEnums.分类设置属性_是.getCode());
        listQuery.and(q -> {
            for (MaterialCategoryEntity m : categorys) {
                q.or(iq -> iq.likeRight("inner_code", m.getInnerCode()));
            }
        });
        return super.list(listQuery);
    }

    /**
     * Posts the mapper's sync rows to the ERP in one JSON request. It returns silently when there
     * is nothing to send and catches every exception, so a failed push never reaches the caller,
     * including saveOrUpdateCategory.
     */
    @Override
    public void syncToErp(Map<String, Object> queryParams) {
        String reqUrl = ZDSInterfaceCommonUtil.getErpReqHost() + MATERIAL_CATEGORY_SYNC_URL;
        List<Map> syncList = getSyncList(queryParams);
        Map<String, String> headers = null;
        try {
            // An empty result ends the call before any headers are built or any request is sent.
            if (CollectionUtils.isEmpty(syncList)) {
                logger.info("待推送ERP物料档案分类为空，同步任务执行结束！！！");
                return;
            }
            logger.info("本次待推送ERP物料档案数据：{}条", syncList.size());
            String reqResp = null;
            logger.error("物料档案推送ERP，：请求地址-{},参数-{}", reqUrl, JSONObject.toJSONString(syncList));

            headers = ZDSInterfaceCommonUtil.getErpHeaders();
            // Both timeout arguments are 3 * 60 * 1000 = 180,000.
            reqResp = HttpTookit.postByJson(reqUrl, JSONObject.toJSONString(syncList), headers, 3 * 60 * 1000, 3 * 60 * 1000);
            logger.info("物料分类推送 ERP结果：{}", reqResp);
            JSONObject syncResultJson = JSONObject.parseObject(reqResp);
            // Only the "Status" value "ok" counts as success; any other reply is logged together
            // with the request and headers.
            if ("ok".equals(syncResultJson.getString("Status"))) {
                logger.error("物料分类推送ERP，请求结果返回成功，处理结果：{}", syncResultJson.getString("info"));
            } else {
                logger.error("物料分类推送ERP失败：请求地址-{},参数-{},header-{},结果-{}",
                        reqUrl, JSONObject.toJSONString(syncList), JSONObject.toJSONString(headers, SerializerFeature.PrettyFormat), reqResp);
            }
        } catch (Exception e) {
            // Connection errors, unparsable replies and similar failures end here.
            logger.error("物料档案推送ERP异常，：请求地址-{},参数-{},header-{}",
                    reqUrl, JSONObject.toJSONString(syncList), JSONObject.toJSONString(headers, SerializerFeature.PrettyFormat), e);
        }
    }

    @Override
    public List<MaterialCategoryVO> getAllByIds(List<Long> ids) {
        // Looks up by id with no tenant, deletion or status filter; no match gives an empty list.
        List<MaterialCategoryVO> resp = new ArrayList<>();
        QueryWrapper<MaterialCategoryEntity> query = new QueryWrapper<>();
        query.in("id", ids);
        List<MaterialCategoryEntity> dbList = super.list(query);
        if (CollectionUtils.isNotEmpty(dbList)) {
            resp = BeanMapper.mapList(dbList, MaterialCategoryVO.class);
        }
        return resp;
    }

    @Override
    public String queryPidCodeByCode(String code) {
        // Returns the parent's code; the code must belong to a category that has a parent,
        // otherwise a null is dereferenced.
        MaterialCategoryEntity codeEntity = selectByCode(code);
        MaterialCategoryEntity materialCategoryEntity = super.selectById(codeEntity.getParentId());
        return materialCategoryEntity.getCode();
    }

    @Override
    public List<MaterialCategoryVO> getAllBySourceIds(List<String> sourceIds, Integer propertyFlag) {
        // An empty or null id list returns an empty list without querying; the property flag
        // filter applies only when it is given.
        List<MaterialCategoryVO> resp = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(sourceIds)) {
            QueryWrapper<MaterialCategoryEntity> query = new QueryWrapper<>();
            query.in("source_id", sourceIds);
            if (null != propertyFlag) {
                query.eq("property_flag", propertyFlag);
            }
            List<MaterialCategoryEntity> dbList = super.list(query);
            if (CollectionUtils.isNotEmpty(dbList)) {
                resp = BeanMapper.mapList(dbList, MaterialCategoryVO.class);
            }
        }
        return resp;
    }

    @Override
    public List<MaterialCategoryEntity> getParentsByChildId(Long id) {
        MaterialCategoryEntity category = super.selectById(id);
        QueryWrapper<MaterialCategoryEntity> query = new QueryWrapper<>();
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.in("id", Arrays.stream(category.getInnerCode().split("\\|")).map(Long::parseLong).collect(Collectors.toList()));
        return super.list(query);
    }

    @Override
    public List<MaterialCategoryEntity> getChildrenByPid(Long id) {
        MaterialCategoryEntity category = super.selectById(id);
        QueryWrapper<MaterialCategoryEntity> query = new QueryWrapper<>();
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.likeRight("inner_code", category.getInnerCode());
        return super.list(query);
    }

    /**
     * Runs on the "maContextCommonTask" executor, so the caller does not wait and exceptions do
     * not reach it. Only categories that have a parent and whose property flag is not INTEGER_YES
     * are mapped to ERP fields. After the request, the record of request, reply, duration and
     * outcome is sent to the queue "ma_push_erp_record_" plus the profile.
     */
    @Override
    @Async("maContextCommonTask")
    public void pushToErp(DataPushErpParam pushParam) {
        logger.info("物料分类推送ERP-------------开始----------------");
        logger.info("本次推送ERP物料分类：{}, 推送类型: {}", JSONObject.toJSONString(pushParam.getPushCategory()), pushParam.getBillType());
        // Async threads may start without a user context; it is rebuilt from the operator id only
        // when none exists.
        if (null == InvocationInfoProxy.getUserid() && null != pushParam.getOperatorId()) {
            initContext(pushParam.getOperatorId());
        }

        String pushResult = null;
        String reqUrl = ZDSInterfaceCommonUtil.getErpReqHost() + MATERIAL_CATEGORY_SYNC_URL;
        //推送人员信息
        CommonResponse<UserVO> userResp = userApi.findUserByUserId(pushParam.getOperatorId());
        if (userResp.isSuccess() && null != userResp.getData()) {
            UserVO user = userResp.getData();
            MaPushErpRecordsEntity record = new MaPushErpRecordsEntity();
            // The record stores the original push data, not the mapped ERP fields.
            record.setData(JSONObject.toJSONString(pushParam.getPushData()));
            record.setOperatorId(pushParam.getOperatorId());
            record.setOperatorName(user.getUserName());
            record.setBillType(pushParam.getBillType());
            record.setPushDate(new Date());
            record.setUrl(reqUrl);
            //物料分类
            List<JSONObject> pushParams = new ArrayList<>();
            // A fresh JSON object is made per category so entries do not share state.
            JSONObject syncItem = null;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            for (MaterialCategoryVO categoryVO : pushParam.getPushCategory()) {
                syncItem = new JSONObject();
                // Root categories and categories with the property flag set to INTEGER_YES are
                // left out.
                if (null != categoryVO.getParentId() && !PlanConstant.INTEGER_YES.equals(categoryVO.getPropertyFlag())) {
                    syncItem.put("C_SD_GoodsTypeOID", categoryVO.getSourceId());
                    // Uses the update time when present, otherwise the create time, formatted as
                    // "yyyy-MM-dd HH:mm:ss"; with neither it is null.
                    syncItem.put("SYS_LAST_UPD", (null == categoryVO.getCreateTime() && null == categoryVO.getUpdateTime()) ? null : sdf.format(null != categoryVO.getUpdateTime() ? categoryVO.getUpdateTime() : categoryVO.getCreateTime()));
                    syncItem.put("Long_code", categoryVO.getCode());
                    syncItem.put("Title", categoryVO.getName());
                    syncItem.put("IsEnable", categoryVO.getEnabled());
                    syncItem.put("sequence", categoryVO.getSequence());
                    syncItem.put("IsEnableBrand", categoryVO.getBrandControlFlag());
                    // A blank parent source id is replaced by the fixed constant shown; parent
                    // name and code fall back to empty strings.
                    syncItem.put("ParentOID", StringUtils.isBlank(categoryVO.getParentSourceId()) ? "00000000-0000-0000-0000-000000000000" : categoryVO.getParentSourceId());
                    syncItem.put("parentName", StringUtils.isNotBlank(categoryVO.getParentName()) ? categoryVO.getParentName() : "");
                    syncItem.put("parentCode", StringUtils.isNotBlank(categoryVO.getParentCode()) ? categoryVO.getParentCode() : "");
                    //分类层级：内码中分隔符个数 + 1
                    syncItem.put("GoodsTypeLevel", categoryVO.getInnerCode().length() - (categoryVO.getInnerCode().replaceAll("\\|", "")).length() + 1);
                    pushParams.add(syncItem);
                }
            }

            // With nothing to push, the method returns before the request and sends no record.
            if (CollectionUtils.isEmpty(pushParams)) {
                logger.info("物料分类推送ERP-------------结束,本次没有可推送的二级分类信息 ----------------");
                return;
            }

            Map<String, String> headers = null;
            try {
                //推送ERP
                Stopwatch start = Stopwatch.createStarted();
                // Headers are fetched inside the try, so a failure to obtain them is recorded as a
                // request failure.
                headers = ZDSInterfaceCommonUtil.getErpHeaders();
                String reqResp = HttpTookit.postByJson(reqUrl, JSONObject.toJSONString(pushParams), headers, 3 * 60 * 1000, 3 * 60 * 1000);
                logger.info("物料分类推送ERP：url-{}, 参数：{}，结果：{}", reqUrl, JSONObject.toJSONString(pushParams, SerializerFeature.PrettyFormat), reqResp);
                Stopwatch stop = start.stop();
                record.setErpResult(reqResp);
                // Elapsed time is kept in whole seconds, so anything under one second records 0.
                record.setErpHandleSeconds(stop.elapsed(TimeUnit.SECONDS));
                logger.info("物料分类推送ERP耗时：{}秒", record.getErpHandleSeconds());
                JSONObject reqJson = JSONObject.parseObject(reqResp);
                // Success flag "1" only for Status "ok"; any other reply is stored with flag "0"
                // and an ERP-processing failure type.
                if ("ok".equals(reqJson.getString("Status"))) {
                    pushResult = "1";
                } else {
                    pushResult = "0";
                    record.setFailType("ERP数据处理失败！");
                }
                record.setSucFlag(pushResult);
            } catch (Exception e) {
                // Any exception, including an unparsable reply, marks the record as failed with a
                // request-error type, and the record is still queued.
                logger.error("物料分类同步ERP异常，", e);
                record.setSucFlag("0");
                pushResult = "0";
                record.setFailType("物料分类同步ERP，请求异常！");
            }

            //保存同步记录-mq
            queueUtils.sendMq("ma_push_erp_record_" + profile, JSONObject.toJSONString(record));
            // Reached only after the push record has been sent to the queue.
            logger.info("物料分类推送ERP-------------结束----------------");
        } else {
            // The whole user response is logged before throwing, so the failure reason is kept in
            // the log.
            logger.error("查询人员id-{}信息失败，{}", pushParam.getOperatorId(), JSONObject.toJSONString(userResp));
            throw new BusinessException("查询人员信息失败");
        }
    }

    @Override
    public List<Map> queryListMap(Map<String, Object> condition) {
        // Delegates to the mapper's map-based query.
        return mapper.queryListMap(condition);
    }

    @Override
    public List<MaterialCategoryVO> getMaterialSecondCategoryList() {
        // Non-root categories that are enabled, not deleted and have property flag 0.
        QueryWrapper<MaterialCategoryEntity> query = new QueryWrapper<>();
        query.isNotNull("parent_id");
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.eq("property_flag", 0);
        query.eq("enabled", ZDSMaterialCommonEnums.停启用_启用.getCode());
        List<MaterialCategoryEntity> categorys = super.list(query);
        return BeanMapper.mapList(categorys, MaterialCategoryVO.class);
    }

    @Override
    public List<MaterialCategoryVO> getMaterialCategoryListByName(List<String> nameList) {
        // Non-deleted categories whose name is in the list, with no tenant filter.
        QueryWrapper<MaterialCategoryEntity> query = new QueryWrapper<>();
        query.in("name", nameList);
        query.eq("dr", BaseVO.DR_UNDELETE);
        return BeanMapper.mapList(super.list(query), MaterialCategoryVO.class);
    }

    /**
     * Fetches a user context over HTTP for the given user and copies it into InvocationInfoProxy,
     * so the tenant-scoped queries and calls made later on this async thread have a tenant, user
     * and authority.
     */
    private void initContext(Long userId) {
        String initContextUrl = environmentTools.getBaseHost() + "ejc-idm-web/user/context/getBytenantid?tenantId=999999";
        initContextUrl += "&userId=" + userId.toString();
        String responseStr = HttpClientUtils.getInstance().getSync(initContextUrl);
        // The request and parsing run before the try, so their failures propagate to pushToErp;
        // only failures after this point are logged and swallowed.
        CommonResponse<JSONObject> userContextResponse = JSON.parseObject(responseStr, CommonResponse.class);
        try {
            if (userContextResponse.isSuccess()) {
                JSONObject userContext = userContextResponse.getData().getJSONObject("userContext");
                // Builds "key=value" pairs separated by ";" from the returned user context; it
                // stays empty when no context came back.
                StringBuilder authtoken = new StringBuilder();
                if (null != userContext) {
                    authtoken.append("userType=").append(userContext.get("userType"))
                            .append(";userCode=").append(userContext.get("userCode"))
                            .append(";orgId=").append(userContext.get("orgId"))
                            .append(";tenantid=").append(userContext.get("tenantid"))
                            .append(";token=").append(userContext.get("token"))
                            .append(";u_logints=").append(userContext.get("u_logints"))
                            .append(";u_usercode=").append(userContext.get("u_usercode"))
                            .append(";userId=").append(userContext.get("userId"));
                }
                if (authtoken.length() > 0) {
                    // The same authority string is stored both as an extended attribute and as a
                    // parameter.
                    InvocationInfoProxy.setExtendAttribute("authority", authtoken.toString());
                    InvocationInfoProxy.setParameter("authority", authtoken.toString());

                }
                if (null != userContext) {
                    // Tenant, user, user code and org are set only when a user context was
                    // returned.
                    InvocationInfoProxy.setTenantid(userContext.getLong("tenantid"));
                    InvocationInfoProxy.setUserid(userContext.getLong("userId"));
                    InvocationInfoProxy.setUsercode(userContext.getString("userCode"));
                    InvocationInfoProxy.setOrgId(userContext.getLong("orgId"));
                }
            }
        } catch (Exception e) {
            logger.error("初始化异步任务上下文异常：", e);
        }
    }
}
