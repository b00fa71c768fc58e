/*
 * Turns a catalog category and its subtree on or off in one call, with the items filed under that
 * subtree switched to the same value. The subtree is found by prefix-matching innerCode within the
 * current tenant. One update then goes to the item table through the injected item service, and
 * one to the category table itself.
 */
package com.lorlalio.business.procurement.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.procurement.plan.bean.CatalogCategoryEntity;
import com.lorlalio.business.procurement.plan.bean.CatalogItemEntity;
import com.lorlalio.business.procurement.plan.mapper.CatalogCategoryMapper;
import com.lorlalio.business.procurement.plan.service.ICatalogCategoryService;
import com.lorlalio.business.procurement.plan.service.ICatalogItemService;
import com.lorlalio.business.procurement.plan.vo.CatalogCategoryVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName: 虚拟目录
 */
@Service("planCatalogCategoryService")
public class CatalogCategoryServiceImpl extends BaseServiceImpl<CatalogCategoryMapper, CatalogCategoryEntity> implements ICatalogCategoryService {

    /**
     * Item service used to write the enabled flag onto items, keyed by their categoryId.
     */
    @Autowired
    private ICatalogItemService itemService;

    /**
     * Sets enabled on the chosen category, on every category in the current tenant whose innerCode
     * starts with its innerCode, and on all items under those categories. Nothing happens when the id
     * is not found.
     */
    @Override
    public void enableOrDisable(CatalogCategoryVO categoryVO) {

        // Only the id and the enabled value of the incoming object are read; the other fields are
        // ignored.
        Long categoryVOId = categoryVO.getId();
        Integer enabled = categoryVO.getEnabled();
        CatalogCategoryEntity categoryEntity = this.getById(categoryVOId);
        if(categoryEntity != null){
            LambdaQueryWrapper<CatalogCategoryEntity> queryWrapper = new LambdaQueryWrapper<>();
            // likeRight matches innerCode%, so the result includes the category itself and any code
            // that starts with it, i.e. its descendants.
            queryWrapper.likeRight(CatalogCategoryEntity::getInnerCode, categoryEntity.getInnerCode());
            // The tenant filter limits the cascade to the caller's tenant, taken from the
            // invocation context rather than from the request object.
            queryWrapper.eq(BaseEntity::getTenantId, InvocationInfoProxy.getTenantid());
            List<CatalogCategoryEntity> categoryEntities = this.list(queryWrapper);
            // An empty result skips both updates, so no statement is sent with an empty id list.
            if(CollectionUtils.isNotEmpty(categoryEntities)){
                // For example, an innerCode of 001 matches 001 and 001005, so both of their ids
                // are collected here.
                List<Long> categoryIds = categoryEntities.stream()
                        .map(CatalogCategoryEntity::getId).collect(Collectors.toList());

                //先更新子节点的状态
                LambdaUpdateWrapper<CatalogItemEntity> updateWrapper = new LambdaUpdateWrapper<CatalogItemEntity>();
                // Items are picked by categoryId, so any item whose category falls in the matched
                // subtree is changed.
                updateWrapper.in(CatalogItemEntity::getCategoryId, categoryIds);
                updateWrapper.set(CatalogItemEntity::getEnabled, enabled);
                itemService.update(updateWrapper);

                LambdaUpdateWrapper<CatalogCategoryEntity> updater = new LambdaUpdateWrapper<>();
                updater.in(CatalogCategoryEntity::getId, categoryIds);
                // The same enabled value is written to every matched category, including the one
                // that was requested.
                updater.set(CatalogCategoryEntity::getEnabled, enabled);
                this.update(updater);
            }
        }
    }
}
