/*
 * Stores amortization settings per organization and finds which enabled setting, and so which
 * residual rate, applies to each material. Saving and switching keep, per organization, at most
 * one enabled setting for a given material category (rowType 1) or material (other rowType).
 * Lookup first matches the organization's enabled material-level rows. It then matches
 * category-level rows through each material's category list from the shared material service.
 * Whatever is still unmatched goes to the parent organization, repeating until an organization has
 * no parent.
 */
package com.lorlalio.business.pro.ownrmat.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.pro.ownrmat.bean.AmortizationEntity;
import com.lorlalio.business.pro.ownrmat.mapper.AmortizationMapper;
import com.lorlalio.business.pro.ownrmat.service.IAmortizationService;
import com.lorlalio.business.pro.ownrmat.vo.AmortizationVO;
import com.lorlalio.business.pro.ownrmat.vo.ResidualVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IShareMaterialApi;
import com.lorlalio.foundation.share.vo.MaterialCategoryVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Persistence goes through the inherited base service methods (list, update, saveOrUpdate) on
 * AmortizationEntity.
 */
@Service("amortizationService")
public class AmortizationServiceImpl extends BaseServiceImpl<AmortizationMapper, AmortizationEntity> implements IAmortizationService {

    /**
     * Supplies the current user's organization code and name, which are copied onto newly created
     * settings.
     */
    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private IShareMaterialApi shareMaterialApi;
    @Autowired
    private IOrgApi orgApi;


    /**
     * Rejects enabling a setting when another enabled one with the same rowType and the same
     * category (rowType 1) or material already exists in the organization. It then stamps
     * organization data on new records and persists. A record whose status is not 1 skips the
     * check.
     */
    @Override
    public Boolean saveOrUpdate(AmortizationVO saveOrUpdateVO) {
        Long orgId = InvocationInfoProxy.getOrgId();
        Long tenantid = InvocationInfoProxy.getTenantid();
        saveOrUpdateVO.setTenantId(tenantid);
        String orgCode = sessionManager.getUserContext().getOrgCode();
        String orgName = sessionManager.getUserContext().getOrgName();
        //判断是否有启用的状态，同一管理组织下，rowType相同的，只能有一个启用设置
        if (saveOrUpdateVO.getAmortizationStatus() == 1) {
            Integer rowType = saveOrUpdateVO.getRowType();
            LambdaQueryWrapper<AmortizationEntity> queryWrapper = new LambdaQueryWrapper<>();
            queryWrapper.eq(AmortizationEntity::getAmortizationStatus, 1);
            queryWrapper.eq(AmortizationEntity::getRowType, rowType);
            //rowType=1时，判断材料分类重复
            if (rowType == 1) {
                queryWrapper.eq(AmortizationEntity::getMaterialTypeId, saveOrUpdateVO.getMaterialTypeId());
            } else {
                queryWrapper.eq(AmortizationEntity::getMaterialId, saveOrUpdateVO.getMaterialId());
            }
            // An existing record (positive id) is checked within the organization it already
            // belongs to, excluding itself so re-saving an enabled record does not clash with its
            // own row; a new record is checked within the caller's organization.
            if (saveOrUpdateVO.getId() != null && saveOrUpdateVO.getId() > 0L) {
                queryWrapper.eq(AmortizationEntity::getOrgId, saveOrUpdateVO.getOrgId());
                queryWrapper.ne(BaseEntity::getId, saveOrUpdateVO.getId());
            } else {
                queryWrapper.eq(AmortizationEntity::getOrgId, orgId);
            }
            List<AmortizationEntity> list = super.list(queryWrapper);
            if (CollectionUtils.isNotEmpty(list)) {
                if (rowType == 1) {
                    throw new BusinessException(saveOrUpdateVO.getMaterialTypeName() + "(材料分类)已有启用设置，请关闭后再添加启用设置。");
                } else {
                    throw new BusinessException(saveOrUpdateVO.getMaterialName() + "(材料)已有启用设置，请关闭后再添加启用设置。");
                }
            }
        }
        // Organization id, code and name are only set on creation, so an update keeps whatever
        // organization the VO carries.
        if (saveOrUpdateVO.getId() == null || saveOrUpdateVO.getId() <= 0L) {
            saveOrUpdateVO.setOrgId(orgId);
            saveOrUpdateVO.setOrgCode(orgCode);
            saveOrUpdateVO.setOrgName(orgName);
        }
        AmortizationEntity entity = BeanMapper.map(saveOrUpdateVO, AmortizationEntity.class);
        return super.saveOrUpdate(entity, false);
    }

    /**
     * Status 0 only disables the given id. Any other status first disables every other enabled
     * setting of the VO's organization with the same category id (rowType 1) or material id, then
     * enables the given id, leaving one enabled row in that scope. Returns a message, not a count.
     */
    @Override
    public String turnSwitch(AmortizationVO vo) {
        if (vo.getAmortizationStatus() == 0) {
            //停用的时候，直接修改
            LambdaUpdateWrapper<AmortizationEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.set(AmortizationEntity::getAmortizationStatus, 0);
            updateWrapper.eq(BaseEntity::getId, vo.getId());
            super.update(updateWrapper);
            return "停用成功！";
        } else {
            // 启用的时候先把同级的停用，自己再更新成启用
            Integer rowType = vo.getRowType();
            LambdaUpdateWrapper<AmortizationEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.set(AmortizationEntity::getAmortizationStatus, 0);
            // Only currently enabled rows are matched, so disabled rows are not written.
            updateWrapper.eq(AmortizationEntity::getAmortizationStatus, 1);
            updateWrapper.eq(AmortizationEntity::getOrgId, vo.getOrgId());
            //rowType=1时按材料分类匹配，否则按材料匹配
            if (rowType == 1) {
                updateWrapper.eq(AmortizationEntity::getMaterialTypeId, vo.getMaterialTypeId());
            } else {
                updateWrapper.eq(AmortizationEntity::getMaterialId, vo.getMaterialId());
            }
            updateWrapper.ne(BaseEntity::getId, vo.getId());
            super.update(updateWrapper);

            LambdaUpdateWrapper<AmortizationEntity> updateWrapper1 = new LambdaUpdateWrapper<>();
            updateWrapper1.set(AmortizationEntity::getAmortizationStatus, 1);
            updateWrapper1.eq(BaseEntity::getId, vo.getId());
            super.update(updateWrapper1);
            return "启用成功！";
        }
    }

    /**
     * 返回每个材料对应的残料率
     */
    @Override
    public Map<Long, AmortizationEntity> getResidualRate(ResidualVO vo) {
        // The material id list inside vo is changed by the lookup: matched ids are removed from
        // it.
        return getResidualRateByOrgId(vo);
    }

    /**
     * 根据组织id和材料id返回残料率
     */
    private Map<Long, AmortizationEntity> getResidualRateByOrgId(ResidualVO vo) {
        // Recursive lookup returning material id to the enabled setting that applies in this
        // organization or the nearest ancestor that has one; ids with no setting anywhere are
        // absent. An empty or null id list returns an empty map without querying.
        Long orgId = vo.getOrgId();
        List<Long> materialIds = vo.getMaterialIds();
        if (CollectionUtils.isEmpty(materialIds)) {
            return new HashMap<>();
        }
        LambdaQueryWrapper<AmortizationEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(AmortizationEntity::getOrgId, orgId);
        queryWrapper.eq(AmortizationEntity::getAmortizationStatus, 1);
        // Loads all enabled settings of the organization at once; matching against the requested
        // ids happens in memory.
        List<AmortizationEntity> list = super.list(queryWrapper);
        Map<Long, AmortizationEntity> map = new HashMap<>();
        List<AmortizationEntity> typeList = new ArrayList<>();
        for (AmortizationEntity entity : list) {
            // Material-level rows (rowType 2) are matched before category rows, and each matched
            // id is taken out of materialIds, so the list ends up holding only unresolved ids.
            // Once it is empty, remaining rows fall into typeList, which the early return below
            // then leaves unused.
            if (entity.getRowType() == 2 && materialIds.size() > 0) {
                // 按材料处理
                if (materialIds.contains(entity.getMaterialId())) {
                    map.put(entity.getMaterialId(), entity);
                    materialIds.remove(entity.getMaterialId());
                }
            } else {
                typeList.add(entity);
            }
        }
        // Example: ids [5, 7] and enabled rowType 2 rows for 5 and 7 remove both, so map {5, 7}
        // returns without calling the category or organization services.
        if (materialIds.size() == 0) {
            //所有材料都已按材料找到，直接返回
            return map;
        }
        //按材料分类处理
        if (CollectionUtils.isEmpty(typeList)) {
            //根据组织id查询上级组织，然后去按材料查询
            OrgVO parentsVo = orgApi.detailById(orgId).getData();
            // With no category rows in this organization, all remaining ids go to the parent
            // organization; without a parent (null or non-positive id) they stay unresolved.
            if (parentsVo.getParentId() != null && parentsVo.getParentId() > 0L) {
                //若有上级的话，去查询上级的
                ResidualVO residualVO = new ResidualVO();
                residualVO.setOrgId(parentsVo.getParentId());
                residualVO.setMaterialIds(materialIds);
                Map<Long, AmortizationEntity> resMap = getResidualRateByOrgId(residualVO);
                map.putAll(resMap);
            }
            return map;
        }
        //根据materialId获得所有的上级分类
        CommonResponse<Map<Long, List<MaterialCategoryVO>>> mapCommonResponse = shareMaterialApi.queryCategoryListByMaterialId(materialIds);
        // A failed category response aborts the whole lookup instead of returning partial results.
        if (!mapCommonResponse.isSuccess()) {
            throw new BusinessException("查询材料上级分类失败");
        }
        Map<Long, List<MaterialCategoryVO>> dataMap = mapCommonResponse.getData();
        Map<Long, AmortizationEntity> residualRateMap = getResidualRateByCategory(typeList, dataMap);
        map.putAll(residualRateMap);
        // materialIds holds only unresolved ids here, so equal sizes mean every one was matched by
        // category.
        if (residualRateMap.size() != materialIds.size()) {
            //判断下还没查的id是不是有上级的组织，如果有的话再去查
            OrgVO parentsVo = orgApi.detailById(orgId).getData();
            if (parentsVo.getParentId() != null && parentsVo.getParentId() > 0L) {
                //若有上级的话，去查询上级的
                ResidualVO residualVO = new ResidualVO();
                residualVO.setOrgId(parentsVo.getParentId());
                List<Long> matIds = new ArrayList<>();
                //这里找出没查到的materialId
                for (Long matId : materialIds) {
                    // Copies the unresolved ids so the parent query gets only those not matched by
                    // category here; entries already in map are never sent upward.
                    matIds.add(matId);
                }
                for (Long mid : residualRateMap.keySet()) {
                    if (matIds.contains(mid)) {
                        matIds.remove(mid);
                    }
                }
                residualVO.setMaterialIds(matIds);
                // Parent results cover different ids, so putAll adds entries without replacing
                // ones found here.
                Map<Long, AmortizationEntity> resMap = getResidualRateByOrgId(residualVO);
                map.putAll(resMap);
            }
            return map;
        } else {
            return map;
        }
    }

    /**
     * 根据材料分类拿到残料率
     */
    private Map<Long, AmortizationEntity> getResidualRateByCategory(List<AmortizationEntity> typeList, Map<Long, List<MaterialCategoryVO>> dataMap) {
        // Maps each material id to the setting of the first category in its list, in the order the
        // material service returned, that has a setting. Example: material 7 with categories [30,
        // 20, 10] and settings for 20 and 10 gives 7 → setting for 20.
        Map<Long, AmortizationEntity> resMap = new HashMap<>();
        Map<Long, AmortizationEntity> typeMap = new HashMap<>();
        for (AmortizationEntity entity : typeList) {
            // If two rows share a category id, the later one in typeList replaces the earlier.
            typeMap.put(entity.getMaterialTypeId(), entity);
        }
        if (MapUtils.isNotEmpty(dataMap)) {
            for (Long materialId : dataMap.keySet()) {
                List<MaterialCategoryVO> materialCategoryVOS = dataMap.get(materialId);
                if (CollectionUtils.isNotEmpty(materialCategoryVOS)) {
                    for (MaterialCategoryVO vo : materialCategoryVOS) {
                        //和 typeList 中的 MaterialTypeId一致就可以了
                        if (MapUtils.isNotEmpty(typeMap) && vo != null) {
                            if (typeMap.containsKey(vo.getId())) {
                                resMap.put(materialId, typeMap.get(vo.getId()));
                                // Stops at the first matching category so a later match in the
                                // list cannot overwrite it.
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Materials with no matching category, or missing from dataMap, are left out of the
        // result.
        return resMap;
    }


}
