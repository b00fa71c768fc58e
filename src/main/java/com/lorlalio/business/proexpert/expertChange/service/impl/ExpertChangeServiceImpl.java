/*
 * Saves an expert change bill together with its change items, and marks the affected expert as
 * changed. saveData loads the current expert record. compareAndBuildChangeItems then reads by
 * reflection each field the bill declares itself that is not ignored, compares it with the
 * expert's field of the same name, and makes one item for each difference, holding before and
 * after strings. When an existing bill is edited, stored items are matched to the new ones by
 * field key: a match reuses its id and gets state edit, and a stored item whose field no longer
 * differs is sent back with state del. The bill and its items are saved in one call, and only
 * after that is the expert's change state and change id updated, all within one transaction.
 */
package com.lorlalio.business.proexpert.expertChange.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.business.proexpert.expert.bean.ExpertEntity;
import com.lorlalio.business.proexpert.expert.service.IExpertService;
import com.lorlalio.business.proexpert.expertChange.bean.ExpertChangeEntity;
import com.lorlalio.business.proexpert.expertChange.bean.ExpertChangeItemEntity;
import com.lorlalio.business.proexpert.expertChange.mapper.ExpertChangeItemMapper;
import com.lorlalio.business.proexpert.expertChange.mapper.ExpertChangeMapper;
import com.lorlalio.business.proexpert.expertChange.service.IExpertChangeItemService;
import com.lorlalio.business.proexpert.expertChange.service.IExpertChangeService;
import com.lorlalio.business.proexpert.expertChange.vo.ExpertChangeVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("expertChangeService")
public class ExpertChangeServiceImpl extends BaseServiceImpl<ExpertChangeMapper, ExpertChangeEntity> implements IExpertChangeService {

    /**
     * 需要忽略的字段（不进行比较）
     */
    private static final String[] IGNORE_FIELDS = {
            "id", "createUserCode", "createTime", "updateUserCode", "updateTime",
            "dr", "tenantId", "syncEsFlag", "version", "expertId", "changeVersion", "billState", "changeReason", "code", "sourceId"
    };

    /**
     * 字段名称映射表（字段Key -> 中文名称）
     */
    private static final Map<String, String> FIELD_NAME_MAP = new HashMap<>();
    
    static {
        // 系统字段
        FIELD_NAME_MAP.put("expertId", "专家ID");
        // The keys expertId, changeVersion, billState, changeReason, code and sourceId are also in
        // IGNORE_FIELDS, so compareAndBuildChangeItems skips them and these labels are never
        // copied onto an item.
        FIELD_NAME_MAP.put("changeVersion", "变更版本");
        FIELD_NAME_MAP.put("billState", "单据状态");
        FIELD_NAME_MAP.put("changeReason", "变更原因");
        FIELD_NAME_MAP.put("code", "单据编号");
        // 业务字段
        FIELD_NAME_MAP.put("areaName", "通讯地址名称");
        FIELD_NAME_MAP.put("resume", "主要专业技术简历");
        FIELD_NAME_MAP.put("expertTypeIds", "专家专业分类ID集合");
        FIELD_NAME_MAP.put("expertType", "专家专业分类");
        FIELD_NAME_MAP.put("employeeType", "职称类别");
        FIELD_NAME_MAP.put("financeTitleLevel", "财经类职称等级");
        FIELD_NAME_MAP.put("engineeringTitleLevel", "工程类职称等级");
        FIELD_NAME_MAP.put("politicalWorkTitleLevel", "政工类职称等级");
        FIELD_NAME_MAP.put("employ", "职务");
        FIELD_NAME_MAP.put("workDate", "参加工作时间");
        FIELD_NAME_MAP.put("company", "工作单位");
        FIELD_NAME_MAP.put("address", "详细地址");
        FIELD_NAME_MAP.put("area", "通讯地址省市县三级");
        FIELD_NAME_MAP.put("busiType", "行业类别");
        FIELD_NAME_MAP.put("major", "所学专业");
        FIELD_NAME_MAP.put("school", "毕业院校");
        FIELD_NAME_MAP.put("highEdu", "最高学历");
        FIELD_NAME_MAP.put("email", "邮箱地址");
        FIELD_NAME_MAP.put("stayPhone", "固定电话");
        FIELD_NAME_MAP.put("birthday", "出生日期");
        FIELD_NAME_MAP.put("idNum", "证件号码");
        FIELD_NAME_MAP.put("idType", "证件类型");
        FIELD_NAME_MAP.put("sex", "性别");
        FIELD_NAME_MAP.put("mobilePhone", "手机号");
        FIELD_NAME_MAP.put("name", "姓名");
        FIELD_NAME_MAP.put("originForm", "专家来源");
        FIELD_NAME_MAP.put("sourceId", "来源ID");
    }

    @Autowired
    private IExpertService expertService;

    @Autowired
    private IExpertChangeItemService expertChangeItemService;

    @Autowired
    private ExpertChangeItemMapper expertChangeItemMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public ExpertChangeVO saveData(ExpertChangeEntity entity) {
        // An id of 0 counts as unsaved, like null. For a new bill, this same null or 0 is what the
        // items receive below.
        boolean isNew = entity.getId() == null || entity.getId() == 0;
        // This stays null when expertId is null or no expert is found; in that case no items are
        // built, the caller's itemList is left as it came, and the expert is not updated.
        ExpertEntity changedExpert = null;

        if (entity.getExpertId() != null) {
            //根据entity中的专家id获取到原始专家信息，并保存到子表中。
            ExpertEntity expertEntity = expertService.selectById(entity.getExpertId());
            if (expertEntity != null) {
                // 比较专家信息与变更信息，生成变更项列表
                List<ExpertChangeItemEntity> itemList = compareAndBuildChangeItems(entity, expertEntity);
                // 设置row_state（如果是编辑操作）
                if (!isNew) {
                    // 编辑操作：需要与数据库中的数据比较，设置row_state
                    // 查询数据库中已存在的子表数据
                    LambdaQueryWrapper<ExpertChangeItemEntity> itemWrapper = new LambdaQueryWrapper<>();
                    // This loads the items stored with this bill, which are needed to tell updates
                    // and removals apart from additions.
                    itemWrapper.eq(ExpertChangeItemEntity::getChangeId, entity.getId());
                    List<ExpertChangeItemEntity> oldItemList = expertChangeItemService.list(itemWrapper);
                    
                    // 构建旧数据Map（fieldKey -> item）
                    Map<String, ExpertChangeItemEntity> oldItemMap = new HashMap<>();
                    Set<String> newFieldKeys = new HashSet<>();
                    
                    if (CollectionUtils.isNotEmpty(oldItemList)) {
                        for (ExpertChangeItemEntity oldItem : oldItemList) {
                            // If two stored items share a fieldKey, the later one replaces the
                            // earlier one in the map, and only the later one's id is reused.
                            oldItemMap.put(oldItem.getFieldKey(), oldItem);
                        }
                    }
                    
                    // 构建新数据Set（记录本次保存的所有fieldKey）
                    for (ExpertChangeItemEntity newItem : itemList) {
                        newFieldKeys.add(newItem.getFieldKey());
                    }
                    
                    // 处理本次保存的数据
                    List<ExpertChangeItemEntity> itemListToSave = new ArrayList<>();
                    for (ExpertChangeItemEntity newItem : itemList) {
                        String fieldKey = newItem.getFieldKey();
                        newItem.setChangeId(entity.getId());
                        
                        if (oldItemMap.containsKey(fieldKey)) {
                            // 数据库中已存在：设置为edit操作
                            ExpertChangeItemEntity oldItem = oldItemMap.get(fieldKey);
                            // Reusing the stored id makes the save update that row. New items with
                            // no stored match keep the rowState "add" that
                            // compareAndBuildChangeItems gave them.
                            newItem.setId(oldItem.getId());  // 设置ID以进行UPDATE操作
                            newItem.setRowState("edit");
                        }
                        itemListToSave.add(newItem);
                    }
                    
                    // 处理删除的数据：数据库中的数据不在本次保存的数据里，将row_state设置为del
                    if (CollectionUtils.isNotEmpty(oldItemList)) {
                        for (ExpertChangeItemEntity oldItem : oldItemList) {
                            // For example, stored items for name and email, and a new diff on
                            // email and company, give three items: email as edit with its old id,
                            // company as add, and name as del.
                            if (!newFieldKeys.contains(oldItem.getFieldKey())) {
                                // 数据不在新数据里，说明被删除了，设置row_state为del
                                oldItem.setRowState("del");
                                itemListToSave.add(oldItem);
                            }
                        }
                    }
                    // This replaces whatever item list the caller sent with the diff-based list.
                    entity.setItemList(itemListToSave);
                } else {
                    // 新增操作：设置changeId，row_state保持为add
                    if (CollectionUtils.isNotEmpty(itemList)) {
                        for (ExpertChangeItemEntity item : itemList) {
                            item.setChangeId(entity.getId());
                        }
                    }
                    entity.setItemList(itemList);
                }
                changedExpert = expertEntity;
            }
        }
        // 保存主表和子表（一次性保存）
        this.saveOrUpdate(entity, false);
        //更新专家的状态
        if (changedExpert != null) {
            // This runs after saveOrUpdate, so changeId is read from the bill as it stands after
            // saving; the expert is saved only when it was found above.
            changedExpert.setChangeState("2");
            changedExpert.setChangeId(entity.getId());
            expertService.saveOrUpdate(changedExpert,false);
        }
        // 转换为VO返回
        return BeanMapper.map(entity, ExpertChangeVO.class);
    }
    /**
     * 比较专家信息与变更信息，生成变更项列表
     * 忽略字段（如changeVersion、billState等）除外
     *
     * @param changeEntity 变更单实体
     * @param expertEntity 专家信息实体
     * @return 变更项列表
     */
    private List<ExpertChangeItemEntity> compareAndBuildChangeItems(ExpertChangeEntity changeEntity, ExpertEntity expertEntity) {
        List<ExpertChangeItemEntity> changeItemList = new ArrayList<>();
        // getDeclaredFields only returns fields declared on the runtime class itself, so fields
        // inherited from a parent class are never compared.
        Class<?> changeClass = changeEntity.getClass();
        Class<?> expertClass = expertEntity.getClass();
        // 获取ExpertChangeEntity中自身声明的字段（不包括父类）
        Field[] changeFields = changeClass.getDeclaredFields();
        for (Field field : changeFields) {
            // 跳过公共字段和系统字段
            field.setAccessible(true);
            String fieldName = field.getName();
            // setAccessible is called before the ignore check, so it also runs for the fields that
            // are then skipped.
            if(shouldIgnore(fieldName)){
                continue;
            }
            Object changeValue;
            try {
                changeValue = field.get(changeEntity);
                // 在ExpertEntity中查找对应字段
                Field expertField = null;
                try {
                    // getDeclaredField also ignores inherited fields, so a field that ExpertEntity
                    // only inherits throws here and is skipped, just like a missing one.
                    expertField = expertClass.getDeclaredField(fieldName);
                } catch (NoSuchFieldException e) {
                    // 字段在ExpertEntity中不存在，跳过
                    continue;
                }
                expertField.setAccessible(true);
                Object expertValue = expertField.get(expertEntity);
                // 比较字段值，如果不同则记录
                if (!isEqual(changeValue, expertValue)) {
                    ExpertChangeItemEntity item = new ExpertChangeItemEntity();
                    item.setFieldKey(fieldName);
                    // The label may be null when the field has no entry in FIELD_NAME_MAP.
                    item.setFieldName(FIELD_NAME_MAP.get(fieldName));
                    // 存储为字符串
                    item.setBeforeValue(getValueString(expertValue));
                    item.setAfterValue(getValueString(changeValue));
                    // 默认为新增操作
                    item.setRowState("add");
                    changeItemList.add(item);
                }
            } catch (Exception e) {
                // A reflection failure on one field is only printed, and the loop goes on, so that
                // field produces no item and the save still goes ahead.
                e.printStackTrace();
            }
        }
        return changeItemList;
    }
    
    /**
     * 判断字段是否应该被忽略
     *
     * @param fieldName 字段名
     * @return true表示应该忽略
     */
    private boolean shouldIgnore(String fieldName) {
        // The check is a linear, exact and case-sensitive match against the fifteen names.
        for (String ignoreField : IGNORE_FIELDS) {
            if (ignoreField.equals(fieldName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 比较两个对象是否相等
     *
     * @param value1 值1
     * @param value2 值2
     * @return true表示相等
     */
    private boolean isEqual(Object value1, Object value2) {
        if (value1 == null && value2 == null) {
            return true;
        }
        // Exactly one side is null here, so a value that appears or disappears is a change; an
        // empty string against null also counts as different.
        if (value1 == null || value2 == null) {
            return false;
        }
        return value1.equals(value2);
    }

    /**
     * 将值转换为字符串
     *
     * @param value 原始值
     * @return 字符串表示，值为null时返回null
     */
    private String getValueString(Object value) {
        // A null value stays null instead of becoming the text "null", so an item can tell a
        // missing value from a value that was set.
        if (value == null) {
            return null;
        }
        // 直接转换为字符串
        return String.valueOf(value);
    }

}
