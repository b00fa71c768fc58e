/*
 * Manages store (warehouse) records: listing them, copying a store's attribute onto flow VOs,
 * checking for remaining stock, and creating the standard stores for a project or organisation
 * when they are missing. autoByProjectId is the main entry path: it borrows a Jedis connection,
 * runs autoBuid to make sure the project's three stores exist, then reads back the one matching
 * the requested attribute. autoBuid fetches project and organisation data through the project pool
 * and org APIs and builds each new row with buidStore. queryCloudStoreByOrg walks an
 * organisation's inner-code chain upward to find the nearest cloud store. All queries go through
 * the inherited MyBatis-Plus list/count/getOne helpers or StoreMapper.
 */
package com.lorlalio.business.zdsstore.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.zdsstore.bean.StoreEntity;
import com.lorlalio.business.zdsstore.bean.SurplusEntity;
import com.lorlalio.business.zdsstore.consts.StoreAttrEnum;
import com.lorlalio.business.zdsstore.consts.StoreCommonConsts;
import com.lorlalio.business.zdsstore.mapper.StoreMapper;
import com.lorlalio.business.zdsstore.service.IStoreService;
import com.lorlalio.business.zdsstore.service.ISurplusService;
import com.lorlalio.business.zdsstore.vo.FlowVO;
import com.lorlalio.business.zdsstore.vo.StoreManageVO;
import com.lorlalio.business.zdsstore.vo.StoreVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.vo.ProjectVO;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * 仓库信息服务实现类
 */
@Service("storeService")
public class StoreServiceImpl extends BaseServiceImpl<StoreMapper, StoreEntity> implements IStoreService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IProjectPoolApi projectPoolApi;

    @Autowired
    private StoreMapper storeMapper;

    @Autowired
    private ISurplusService surplusService;

    /**
     * Starts from the caller's filters converted by the inherited changeToQueryWrapper, keeps only
     * rows whose dr is NO, and groups by s.id so each store comes back once. The "s." prefix means
     * the mapper's SQL must alias the store table as s.
     */
    @Override
    public List<StoreEntity> queryStoreList(QueryParam param) {
        QueryWrapper wrapper = changeToQueryWrapper(param);
        wrapper.eq("s.dr", StoreCommonConsts.NO);
        wrapper.groupBy("s.id");
        return storeMapper.queryStoreList(wrapper);
    }

    /**
     * Loads the store by storeId and stamps its attrFlag, as a string, and that code's enum
     * description onto every FlowVO in both the normal and the straight-out lists. The VOs are
     * changed in place. Null or empty lists are skipped.
     */
    @Override
    public StoreManageVO setStoreAttr(StoreManageVO storeManageVO) {
        Long storeId = storeManageVO.getStoreId();
        StoreEntity storeEntity = storeMapper.selectById(storeId);
        String storeType = storeEntity.getAttrFlag().toString();
        String storeTypeName = StoreAttrEnum.getDescriptionByCode(storeEntity.getAttrFlag().toString());
        List<FlowVO> flowVOList = storeManageVO.getFlowVOList();
        if(CollectionUtils.isNotEmpty(flowVOList)){
            for (FlowVO flowVO : flowVOList) {
                flowVO.setStoreType(storeType);
                flowVO.setStoreTypeName(storeTypeName);
            }
        }
        storeManageVO.setFlowVOList(flowVOList);

        List<FlowVO> straightOutFlowVOList = storeManageVO.getStraightOutFlowVOList();
        if(CollectionUtils.isNotEmpty(straightOutFlowVOList)){
            for (FlowVO straightOut : straightOutFlowVOList) {
                straightOut.setStoreType(storeType);
                straightOut.setStoreTypeName(storeTypeName);
            }
        }

        return storeManageVO;
    }

    /**
     * Fails with an error response as soon as any surplus row for the store has surplus_num above
     * 0. Rows with zero quantity do not block, so a store whose stock was all issued passes.
     */
    @Override
    public CommonResponse<String> checkStoreMaterialList(Long id) {
        QueryWrapper<SurplusEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("store_id",id);
        queryWrapper.gt("surplus_num",0);
        List<SurplusEntity> list = surplusService.list(queryWrapper);
        if(CollectionUtils.isNotEmpty(list) && list.size() > 0){
            return CommonResponse.error("当前仓库有物资");
        }
        return CommonResponse.success();
    }

    /**
     * Returns the parameter's value as a string, for example Integer 5 becomes "5". Returns null
     * when the key is absent or its value is null.
     */
    private String getParamValue(Map<String, Parameter> params, String paramKey) {
        String filterValue = null;
        if (params.get(paramKey) != null) {
            Object value = params.get(paramKey).getValue();
            filterValue = value != null ? String.valueOf(value) : null;
        }
        return filterValue;
    }

    /**
     * Used both as the prefix of the per-project Redis key and as the operation tag handed to
     * releaseLock.
     */
    private final String OPERATE = "storeBill";

    @Autowired
    private JedisPool jedisPool;
    /**
     * Builds the key as "storeBill::" plus the project id. autoBuid runs first so that the query
     * below can find a store for any of the three project attributes it creates. If several
     * non-deleted rows match, the first is returned; if none match, null is returned. Any failure,
     * including a BusinessException from autoBuid, is logged and replaced by a generic
     * BusinessException.
     */
    @Override
    public StoreEntity autoByProjectId(Long projectId, Integer attrFlag) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        StoreEntity storeEntity = null;
        String key = OPERATE + "::" + projectId.toString();
        try {
            jedis = jedisPool.getResource();
            this.autoBuid(projectId, null);
            QueryWrapper<StoreEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("project_id", projectId);
            queryWrapper.eq("attr_flag", attrFlag);
            queryWrapper.eq("dr", StoreCommonConsts.NO);

            List<StoreEntity> storeEntities = list(queryWrapper);
            if(!storeEntities.isEmpty()){
                storeEntity = storeEntities.get(0);
            }
        } catch (Exception e) {
            logger.error("项目id-{}查询对应项目仓库失败，", projectId, e);
            throw new BusinessException("查询对应项目仓库失败");
        } finally {
            // With locked still false, this call only closes the borrowed connection.
            releaseLock(jedis, locked, key, OPERATE);
        }
        return storeEntity;
    }

    /**
     * 释放锁
     * @param jedis jedis
     * @param locked 是否已锁定
     * @param key key
     * @param OPERATE 业务标识
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
        // The try/finally closes the connection even when RedisTool.releaseLock throws.
        try {
            if(locked){
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        }finally {
            // 释放jedis
            if(null != jedis){
                // Closing a pooled Jedis returns it to the JedisPool rather than discarding it.
                jedis.close();
            }
        }
    }

    /**
     * Runs two independent parts, each only when its id is non-null. For a project, it fetches the
     * project and the organisation that owns it, then inserts whichever of the three project
     * stores (主材库, 临建材料, 甲供材) are missing. For parentOrgId, it inserts a 实际仓 store when none
     * exists for that organisation. Either remote call failing aborts with a BusinessException
     * before anything is written.
     */
    @Override
    public void autoBuid(Long projectId, Long parentOrgId) {
        if (null != projectId) {
            //根据该项目id查询所在单位，判断是否是有项目仓，如果没有就新增一条数据
            CommonResponse<ProjectVO> projectResponse = projectPoolApi.queryDetailById(projectId);
            if (!projectResponse.isSuccess()) {
                logger.error("获取项目信息失败, {}", projectResponse.getMsg());
                throw new BusinessException("获取项目信息失败 请联系管理员");
            }
            ProjectVO project = projectResponse.getData();
            CommonResponse<OrgVO> orgResponse = iOrgApi.getOneById(project.getOrgId());
            if (!orgResponse.isSuccess()) {
                logger.error("获取组织信息, {}", orgResponse.getMsg());
                throw new BusinessException("获取组织信息失败 请联系管理员");
            }
            OrgVO orgVO = orgResponse.getData();

            LambdaQueryWrapper<StoreEntity> wrapper = new LambdaQueryWrapper<>();
            wrapper.eq(StoreEntity::getProjectId, projectId);
            // The existing-store lookup does not filter on dr, so a logically deleted store still
            // counts as present.
            List<StoreEntity> entities = list(wrapper);

            // With no stores for the project yet, all three are created in one batch.
            if (CollectionUtils.isEmpty(entities)) {
                List<StoreEntity> insertList = new ArrayList<>();
                insertList.add(buidStore(
                        Integer.valueOf(StoreAttrEnum.主材库.getCode()),
                        project.getProjectName() + StoreAttrEnum.主材库.getDescription(),
                        project, orgVO));

                insertList.add(buidStore(
                        Integer.valueOf(StoreAttrEnum.临建材料.getCode()),
                        project.getProjectName() + StoreAttrEnum.临建材料.getDescription(),
                        project, orgVO));
                insertList.add(buidStore(
                        Integer.valueOf(StoreAttrEnum.甲供材.getCode()),
                        project.getProjectName() + StoreAttrEnum.甲供材.getDescription(),
                        project, orgVO));
                this.saveOrUpdateBatch(insertList);
            } else {
                List<StoreEntity> insertList = new ArrayList<>();
                // Collects the attribute codes already present. For example, if only 主材库 exists,
                // the checks below add 临建材料 and 甲供材.
                Set<Integer> set = entities.stream().map(StoreEntity::getAttrFlag).collect(Collectors.toSet());
                if (!set.contains(Integer.valueOf(StoreAttrEnum.主材库.getCode()))) {
                    insertList.add(buidStore(
                            Integer.valueOf(StoreAttrEnum.主材库.getCode()),
                            project.getProjectName() + StoreAttrEnum.主材库.getDescription(),
                            project, orgVO));
                }
                if (!set.contains(Integer.valueOf(StoreAttrEnum.临建材料.getCode()))) {
                    insertList.add(buidStore(
                            Integer.valueOf(StoreAttrEnum.临建材料.getCode()),
                            project.getProjectName() + StoreAttrEnum.临建材料.getDescription(),
                            project, orgVO));
                }
                if (!set.contains(Integer.valueOf(StoreAttrEnum.甲供材.getCode()))) {
                    insertList.add(buidStore(
                            Integer.valueOf(StoreAttrEnum.甲供材.getCode()),
                            project.getProjectName() + StoreAttrEnum.甲供材.getDescription(),
                            project, orgVO));
                }
                // Skips the batch call when every attribute already exists.
                if (CollectionUtils.isNotEmpty(insertList)) {
                    this.saveOrUpdateBatch(insertList);
                }
            }
        }

        if (null != parentOrgId) {
            // 根据组织获取对应仓库信息
            CommonResponse<OrgVO> orgResponse = iOrgApi.getOneById(parentOrgId);
            if (!orgResponse.isSuccess()) {
                logger.error("获取组织信息, {}", orgResponse.getMsg());
                throw new BusinessException("获取组织信息失败 请联系管理员");
            }
            OrgVO orgVO = orgResponse.getData();

            LambdaQueryWrapper<StoreEntity> wrapper = new LambdaQueryWrapper<>();
            wrapper.eq(StoreEntity::getParentOrgId, parentOrgId);
            wrapper.eq(StoreEntity::getAttrFlag, StoreAttrEnum.实际仓.getCode());
            // Names the store after the organisation and passes no project, so buidStore marks it
            // as a non-project store.
            if (this.count(wrapper) <= 0) {
                this.saveOrUpdate(buidStore(
                        Integer.valueOf(StoreAttrEnum.实际仓.getCode()),
                        orgVO.getName() + StoreAttrEnum.实际仓.getDescription(),
                        null,
                        orgVO));
            }
        }

    }

    /**
     * Throws when the organisation cannot be loaded or no enabled cloud store exists along its
     * chain. Returns null rather than an empty list when the final query finds nothing.
     */
    @Override
    public List<StoreVO> queryCloudStoreByOrg(Long orgId) {
        StoreEntity storeEntity = null;
        CommonResponse<OrgVO> orgResponse = iOrgApi.getOneById(orgId);
        if (!orgResponse.isSuccess() || orgResponse.getData() == null) {
            logger.error("获取组织信息, {}", orgResponse.getMsg());
            throw new BusinessException("获取组织信息失败 请联系管理员");
        }
        // Each "|"-separated segment of the inner code is compared with parentOrgId, so the
        // segments are treated as organisation ids.
        String[] orgArr = orgResponse.getData().getInnerCode().split("\\|");
        // Walks from the last segment to the first, stopping at the first enabled cloud store. For
        // inner code "1|12|123", it tries 123, then 12, then 1.
        for (int i = orgArr.length; i > 0; i--) {
            LambdaQueryWrapper<StoreEntity> queryWrapper = new LambdaQueryWrapper<>();
            queryWrapper.eq(StoreEntity::getAttrFlag, StoreAttrEnum.云仓库.getCode());
            queryWrapper.eq(StoreEntity::getState, 1);
            queryWrapper.eq(StoreEntity::getParentOrgId, orgArr[i - 1]);
            // Passing false makes getOne return the first match instead of throwing when several
            // rows match.
            storeEntity = this.getOne(queryWrapper, false);
            if (null != storeEntity) {
                break;
            }
        }
        if (null == storeEntity) {
            throw new BusinessException("该组织及其上级未建立云仓库！");
        }
        LambdaQueryWrapper<StoreEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(StoreEntity::getAttrFlag, StoreAttrEnum.云仓库.getCode());
        queryWrapper.eq(StoreEntity::getState, 1);
        // likeRight is a prefix match, so this returns every enabled cloud store at or below the
        // found store's organisation in the inner-code tree.
        queryWrapper.likeRight(StoreEntity::getParentOrgInnerCode, storeEntity.getParentOrgInnerCode());
        List<StoreEntity> result = this.list(queryWrapper);
        return CollectionUtils.isNotEmpty(result) ? BeanMapper.mapList(result, StoreVO.class) : null;
    }

    /**
     * Returns null both when no enabled 实际仓 exists for the organisation and when more than one
     * does; only a single match is returned.
     */
    @Override
    public StoreEntity queryOrgStoreByOrg(Long orgId) {
        LambdaQueryWrapper<StoreEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(StoreEntity::getAttrFlag, StoreAttrEnum.实际仓.getCode());
        queryWrapper.eq(StoreEntity::getState, 1);
        queryWrapper.eq(StoreEntity::getParentOrgId, orgId);
        List<StoreEntity> result = this.list(queryWrapper);
        if(result.isEmpty()){
            return null;
        }
        if(result.size() > 1){
            return null;
        }
        return result.get(0);
    }


    /**
     * Either argument may be null. The project branch runs after the organisation branch, so when
     * both are given, projectType ends as YES. Project stores take orgId from the project
     * department and copy the project name and bill code into orgName and orgCode. Each new store
     * starts enabled, with a zero total amount, the memo "自增", and defaultFlag 0.
     */
    private StoreEntity buidStore(Integer attrFlag, String name, ProjectVO project, OrgVO orgVO) {
        StoreEntity storeEntity = new StoreEntity();
        // The id is generated here so that saveOrUpdate and saveOrUpdateBatch receive rows that
        // already carry an id.
        storeEntity.setId(IdWorker.getId());
        if (null != orgVO) {
            storeEntity.setParentOrgId(orgVO.getId());
            storeEntity.setParentOrgName(orgVO.getName());
            storeEntity.setParentOrgCode(orgVO.getCode());
            storeEntity.setProjectType(StoreCommonConsts.NO);
        }
        if (null != project) {
            storeEntity.setProjectId(project.getId());
            storeEntity.setProjectName(project.getProjectName());
            storeEntity.setProjectCode(project.getBillCode());
            storeEntity.setOrgId(project.getProjectDepartmentId());
            storeEntity.setOrgName(project.getProjectName());
            storeEntity.setOrgCode(project.getBillCode());
            storeEntity.setProjectType(StoreCommonConsts.YES);
        }
        storeEntity.setState(StoreCommonConsts.YES);
        storeEntity.setAttrFlag(attrFlag);
        storeEntity.setName(name);
        storeEntity.setTotalMny(BigDecimal.ZERO);
        storeEntity.setMemo("自增");
        storeEntity.setDefaultFlag(0);
        return storeEntity;
    }

    /**
     * A null attrFlag adds no attribute filter. A collection of orgIds becomes an IN condition,
     * and an empty collection returns an empty list without querying. Any other non-null value
     * becomes an equality test, and null adds no organisation filter. With both arguments null,
     * every store id is returned, including those marked deleted.
     */
    @Override
    public List<Long> getStoreIdsByAttrFlag(Object attrFlag, Object orgIds) {
        QueryWrapper<StoreEntity> wrapper = new QueryWrapper<>();
        wrapper.eq(attrFlag != null, "attr_flag", attrFlag);
        if (orgIds instanceof Collection) {
            if (((Collection<?>) orgIds).isEmpty()) {
                return new ArrayList<>();
            }
            wrapper.in("org_id", (Collection<?>) orgIds);
        } else {
            wrapper.eq(orgIds != null, "org_id", orgIds);
        }
        return list(wrapper).stream().map(StoreEntity::getId).collect(Collectors.toList());
    }
}
