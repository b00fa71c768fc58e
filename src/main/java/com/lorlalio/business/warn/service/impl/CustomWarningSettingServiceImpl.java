/*
 * Serves a tenant's view of warnings, taking the tenant from the call context in every method
 * except updateStateBatch. Paging and detail are read through the custom mapper, and detail adds
 * the tenant's receivers and the tenant's custom settings hung under the warning, each with its
 * own receivers. Receivers of a warning and of a setting share one table keyed by warning_id, so
 * saving replaces a tenant's receivers for an id by deleting them and inserting the submitted list
 * again. saveWarnSetting runs in one transaction, so a rejected setting undoes the receiver
 * changes made before it.
 */
package com.lorlalio.business.warn.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.warn.bean.CustomWarnSettingEntity;
import com.lorlalio.business.warn.bean.WarningReceiveEntity;
import com.lorlalio.business.warn.mapper.CustomWarningSettingMapper;
import com.lorlalio.business.warn.service.ICustomWarningSettingService;
import com.lorlalio.business.warn.service.IWarningReceiveService;
import com.lorlalio.business.warn.vo.CustomWarnSettingVO;
import com.lorlalio.business.warn.vo.WarningReceiveVO;
import com.lorlalio.business.warn.vo.WarningVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 预警设置：租户可见的预警（系统预置的和本租户自定义的）、各租户的自定义预警设置及其接收人。
 */
@Service
public class CustomWarningSettingServiceImpl extends BaseServiceImpl<CustomWarningSettingMapper, CustomWarnSettingEntity> implements ICustomWarningSettingService {

    @Autowired
    private CustomWarningSettingMapper customWarningSettingMapper;
    @Autowired
    private IWarningReceiveService warningReceiveService;

    @Override
    public IPage<WarningVO> pageList(Integer pageNum, Integer pageSize, Long categoryId) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        // The total comes from a separate count; records use an offset, for example page 3 of size
        // 20 starts at 40.
        IPage<WarningVO> page = new Page<>(pageNum, pageSize, customWarningSettingMapper.count(categoryId, tenantId));
        page.setRecords(customWarningSettingMapper.pageList(categoryId, (pageNum - 1) * pageSize, pageSize, tenantId));
        return page;
    }

    @Override
    public IPage<WarningVO> pageList(QueryParam param) {
        Parameter category = param.getParams().get("categoryId");
        // A categoryId missing or null means no category filter; a value that is not a number
        // throws NumberFormatException.
        Long categoryId = category == null || category.getValue() == null ? null : Long.valueOf(category.getValue().toString());
        // A negative page size asks for everything: page 1 with size Integer.MAX_VALUE, so the
        // offset is 0.
        if (param.getPageSize() < 0) {
            return pageList(1, Integer.MAX_VALUE, categoryId);
        }
        return pageList(param.getPageIndex(), param.getPageSize(), categoryId);
    }

    @Override
    public WarningVO detail(Long warnId) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        WarningVO vo = customWarningSettingMapper.getOneByWarnId(warnId, tenantId);
        // Throws when the warning is not visible to the current tenant.
        if (vo == null) {
            throw new BusinessException("未查询到该预警！");
        }
        vo.setWarningReceiveList(receivers(warnId, tenantId));
        // The tenant's settings under this warning, in creation order, each with receivers looked
        // up under its own id.
        List<CustomWarnSettingVO> settings = BeanMapper.mapList(super.list(new QueryWrapper<CustomWarnSettingEntity>()
                .eq("main_warning_id", warnId).eq("tenant_id", tenantId).orderByAsc("create_time", "id")), CustomWarnSettingVO.class);
        for (CustomWarnSettingVO setting : settings) {
            setting.setWarningReceiveList(receivers(setting.getId(), tenantId));
        }
        vo.setWarningSetings(settings);
        return vo;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveWarnSetting(WarningVO vo) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        // 本租户的接收人整体替换
        warningReceiveService.deleteByTenant(tenantId, vo.getId());
        saveReceivers(vo.getId(), vo.getWarningReceiveList());
        if (ListUtil.isEmpty(vo.getWarningSetings())) {
            return;
        }
        for (CustomWarnSettingVO settingVO : vo.getWarningSetings()) {
            // A row marked for deletion with no id was never saved, so it is just skipped; with an
            // id, only a row of this tenant is removed, along with its receivers.
            if ("del".equals(settingVO.getRowState())) {
                if (settingVO.getId() != null) {
                    super.remove(new QueryWrapper<CustomWarnSettingEntity>()
                            .eq("id", settingVO.getId()).eq("tenant_id", tenantId));
                    warningReceiveService.deleteByTenant(tenantId, settingVO.getId());
                }
                continue;
            }
            CustomWarnSettingEntity entity = BeanMapper.map(settingVO, CustomWarnSettingEntity.class);
            entity.setMainWarningId(vo.getId());
            // An id that belongs to another tenant is rejected with the same message as a missing
            // warning, and the transaction rolls back.
            if (entity.getId() != null && super.count(new QueryWrapper<CustomWarnSettingEntity>()
                    .eq("id", entity.getId()).ne("tenant_id", tenantId)) > 0) {
                throw new BusinessException("未查询到该预警设置！");
            }
            super.saveOrUpdate(entity, false);
            // After the save the entity has an id for a new row too, so its receivers can be
            // replaced under it.
            warningReceiveService.deleteByTenant(tenantId, entity.getId());
            saveReceivers(entity.getId(), settingVO.getWarningReceiveList());
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateStateBatch(Integer state, List<Long> warnIds) {
        // Sets the state on the given warnings through the mapper; no tenant filter is applied
        // here.
        customWarningSettingMapper.updateStateBatch(warnIds, state);
    }

    private List<WarningReceiveVO> receivers(Long warningId, Long tenantId) {
        return BeanMapper.mapList(warningReceiveService.list(new QueryWrapper<WarningReceiveEntity>()
                .eq("warning_id", warningId).eq("tenant_id", tenantId).orderByAsc("sequence", "id")), WarningReceiveVO.class);
    }

    /**
     * Nothing is saved for an empty list. Each kept row is inserted as a new record, with its
     * sequence given by its position among the kept rows: for A, deleted B, C, A gets 0 and C gets
     * 1.
     */
    private void saveReceivers(Long warningId, List<WarningReceiveVO> receiveVOs) {
        if (ListUtil.isEmpty(receiveVOs)) {
            return;
        }
        List<WarningReceiveEntity> entities = new ArrayList<>();
        for (WarningReceiveVO receiveVO : receiveVOs) {
            if ("del".equals(receiveVO.getRowState())) {
                continue;
            }
            WarningReceiveEntity entity = BeanMapper.map(receiveVO, WarningReceiveEntity.class);
            entity.setId(null);
            entity.setWarningId(warningId);
            entity.setSequence(entities.size());
            entities.add(entity);
        }
        warningReceiveService.saveBatch(entities);
    }
}
