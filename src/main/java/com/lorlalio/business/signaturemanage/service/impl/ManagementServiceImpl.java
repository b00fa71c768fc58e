/*
 * Keeps a local copy of the platform's seals, one row per platform seal id (sourceSealId),
 * together with the users allowed to use each seal, stored as user rows whose pid is the seal
 * row's id. batchSaveOrUpdate takes a list of platform seals and splits it by whether each
 * sourceSealId is already stored. New seals go to batchSave, which looks up the org by company
 * name. Known seals go to batchUpdate, which refreshes only the platform fields. updateManagement
 * is the manual edit of one seal's org, use name, enable state and user list, and seal images are
 * fetched one seal at a time through sealManageService.
 */
package com.lorlalio.business.signaturemanage.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.signaturemanage.bean.ManagementEntity;
import com.lorlalio.business.signaturemanage.bean.ManagementUserEntity;
import com.lorlalio.business.signaturemanage.mapper.ManagementMapper;
import com.lorlalio.business.signaturemanage.service.IManagementService;
import com.lorlalio.business.signaturemanage.service.IManagementUserService;
import com.lorlalio.business.signaturemanage.service.ISealManageService;
import com.lorlalio.business.signaturemanage.vo.ManagementVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.qiyuesuo.sdk.bean.seal.Seal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 印章管理: the seals synced from the e-signature platform, matched to the org of their company's
 * name, and the users that may use each.
 */
@Service("managementService")
public class ManagementServiceImpl extends BaseServiceImpl<ManagementMapper, ManagementEntity> implements IManagementService {

    /**
     * Reads and writes the seal user rows, which are linked to their seal by pid.
     */
    @Autowired
    private IManagementUserService userService;

    /**
     * In this class it is used only by syncUpdateImgUrl, to read each seal's detail from the
     * platform.
     */
    @Autowired
    private ISealManageService sealManageService;

    /**
     * batchSave uses it to find the org whose name equals a seal's company name, within the
     * current tenant.
     */
    @Autowired
    private IOrgApi orgApi;

    /**
     * Because it rolls back for any Exception, a failure while deleting or saving users also
     * undoes the seal change made just before.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<ManagementVO> updateManagement(ManagementVO vo) {
        // A null id short-circuits to null, so no select runs and the caller gets the "seal does
        // not exist" error.
        ManagementEntity entity = vo.getId() == null ? null : selectById(vo.getId());
        if (entity == null) {
            return CommonResponse.error("印章不存在！");
        }
        entity.setOrgId(vo.getOrgId());
        entity.setOrgName(vo.getOrgName());
        // The match flag follows only orgId: clearing the org gives "0" even if an orgName is
        // sent, and any orgId gives "1".
        entity.setIsMatch(vo.getOrgId() == null ? "0" : "1");
        entity.setSealUseName(vo.getSealUseName());
        entity.setEnableStatus(vo.getEnableStatus());
        saveOrUpdate(entity, false);
        // A null list leaves the users as they are, while an empty list deletes every user of the
        // seal and adds none.
        if (vo.getUserEntityList() != null) {
            // Collects the ids of the seal's current user rows so that they can be removed before
            // the new list is written.
            List<Long> oldUserIds = userService.list(new LambdaQueryWrapper<ManagementUserEntity>()
                    .eq(ManagementUserEntity::getPid, entity.getId())).stream().map(BaseEntity::getId).collect(Collectors.toList());
            // The delete is skipped when the seal has no users, so it is never called with an
            // empty id list.
            if (!oldUserIds.isEmpty()) {
                userService.deleteUserByIdList(oldUserIds);
            }
            List<ManagementUserEntity> users = BeanMapper.mapList(vo.getUserEntityList(), ManagementUserEntity.class);
            for (ManagementUserEntity user : users) {
                // The id is cleared so every user is inserted as a new row, rather than updating a
                // row whose id came from the VO.
                user.setId(null);
                user.setPid(entity.getId());
                // A user sent without a type is stored with the type "user".
                if (user.getUserType() == null) {
                    user.setUserType("user");
                }
                userService.saveOrUpdate(user, false);
            }
            // This lets the returned VO carry the user list exactly as it was saved here.
            entity.setUserEntityList(users);
        }
        return CommonResponse.success("修改印章成功！", BeanMapper.map(entity, ManagementVO.class));
    }

    @Override
    public void syncUpdate(ManagementEntity entity, String url) {
        entity.setImgUrl(url);
        updateById(entity);
    }

    /**
     * Seals already synced (by their platform id) are updated, the others added.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchSaveOrUpdate(List<ManagementEntity> sealDataList) {
        // An empty input returns at once, which also keeps the IN query below from running with no
        // values.
        if (sealDataList.isEmpty()) {
            return;
        }
        // The merge function (a, b) -> a keeps the first stored row when two rows share a
        // sourceSealId, so toMap does not throw on the duplicate key.
        Map<Long, ManagementEntity> stored = list(new LambdaQueryWrapper<ManagementEntity>()
                .in(ManagementEntity::getSourceSealId, sealDataList.stream().map(ManagementEntity::getSourceSealId).collect(Collectors.toList())))
                .stream().collect(Collectors.toMap(ManagementEntity::getSourceSealId, Function.identity(), (a, b) -> a));
        List<ManagementEntity> added = new ArrayList<>();
        List<ManagementEntity> updated = new ArrayList<>();
        for (ManagementEntity seal : sealDataList) {
            (stored.containsKey(seal.getSourceSealId()) ? updated : added).add(seal);
        }
        // New seals are saved first; known seals are then updated, using the stored rows found
        // above.
        batchSave(added);
        batchUpdate(updated, stored);
    }

    /**
     * New seals: each is matched to the org named like its company, and may be chosen.
     */
    @Override
    public void batchSave(List<ManagementEntity> sealList) {
        for (ManagementEntity seal : sealList) {
            CommonResponse<OrgVO> org = orgApi.findByNameAndTenantId(seal.getSourceCompanyName(), InvocationInfoProxy.getTenantid());
            // When the lookup fails or finds no org, orgId is left as it came, orgName takes the
            // company name so the seal still shows a company, and the match flag is "0".
            if (org.isSuccess() && org.getData() != null) {
                seal.setOrgId(org.getData().getId());
                seal.setOrgName(org.getData().getName());
                seal.setIsMatch("1");
            } else {
                seal.setOrgName(seal.getSourceCompanyName());
                seal.setIsMatch("0");
            }
            // Every newly added seal starts as enabled (1).
            seal.setEnableStatus(1);
            saveOrUpdate(seal, false);
        }
    }

    /**
     * Seals synced before take the platform's data; their org, use name, state and users stay.
     */
    @Override
    public void batchUpdate(List<ManagementEntity> sealList, Map<Long, ManagementEntity> sealDataMap) {
        for (ManagementEntity seal : sealList) {
            // Precondition: every seal in the list has its sourceSealId as a key of the map, which
            // is true when it is called from batchSaveOrUpdate.
            ManagementEntity stored = sealDataMap.get(seal.getSourceSealId());
            stored.setSourceSealName(seal.getSourceSealName());
            stored.setSourceCompanyName(seal.getSourceCompanyName());
            stored.setSourceStatus(seal.getSourceStatus());
            stored.setSealType(seal.getSealType());
            stored.setSealSubType(seal.getSealSubType());
            stored.setSealSubTypeName(seal.getSealSubTypeName());
            saveOrUpdate(stored, false);
            // Copies the stored row's id back onto the incoming seal so the caller's object points
            // to the database row.
            seal.setId(stored.getId());
        }
    }

    /**
     * Each seal's image address, as the platform gives it.
     */
    @Override
    public void syncUpdateImgUrl(List<Long> sealIds, String imgUrl) {
        // An empty id list returns before any query or platform call is made.
        if (sealIds.isEmpty()) {
            return;
        }
        // Makes one platform detail call for each stored seal; ids with no stored row are skipped
        // without any call.
        for (ManagementEntity entity : list(new LambdaQueryWrapper<ManagementEntity>().in(ManagementEntity::getSourceSealId, sealIds))) {
            Seal seal = sealManageService.detail(entity.getSourceSealId());
            syncUpdate(entity, seal.getImage());
        }
    }

    @Override
    public ManagementEntity getBeSourceSealId(Long id) {
        // "limit 1" keeps the query to a single row even when several rows share the same platform
        // seal id.
        return getOne(new LambdaQueryWrapper<ManagementEntity>().eq(ManagementEntity::getSourceSealId, id).last("limit 1"));
    }
}
