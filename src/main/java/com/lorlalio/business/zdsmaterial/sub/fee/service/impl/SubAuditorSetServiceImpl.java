/*
 * Builds the contract auditor setting for one project without saving it. When a setting already
 * exists for the project, it is loaded, and any current subcontract not yet in its contract detail
 * list is appended as a new row. Otherwise the project is fetched from the project pool API, and a
 * fresh setting is filled with project and organisation fields plus one detail row per
 * subcontract. Subcontracts come from ISubContractService in both cases, and the result is
 * returned as a SubAuditorSetVO inside CommonResponse.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.zdsmaterial.erp.bean.SubContractEntity;
import com.lorlalio.business.zdsmaterial.erp.service.ISubContractService;
import com.lorlalio.business.zdsmaterial.sub.fee.bean.SubAuditorContractDetailEntity;
import com.lorlalio.business.zdsmaterial.sub.fee.bean.SubAuditorSetEntity;
import com.lorlalio.business.zdsmaterial.sub.fee.mapper.SubAuditorSetMapper;
import com.lorlalio.business.zdsmaterial.sub.fee.service.ISubAuditorSetService;
import com.lorlalio.business.zdsmaterial.sub.fee.vo.SubAuditorSetVO;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 合同审核人设置
 */

@Service("subAuditorSetService")
public class SubAuditorSetServiceImpl extends BaseServiceImpl<SubAuditorSetMapper, SubAuditorSetEntity> implements ISubAuditorSetService {
    /**
     * Used only to log the project pool response in the branch that creates a new setting.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IProjectPoolApi projectPoolApi;
    /**
     * Supplies the subcontracts of the project in both branches.
     */
    @Autowired
    private ISubContractService contractService;

    @Override
    public CommonResponse<SubAuditorSetVO> auditorSetByProjectId(Long projectId) {
        // Starts empty, then is either replaced by the stored setting or filled from the project
        // pool.
        SubAuditorSetEntity entity = new SubAuditorSetEntity();
        QueryWrapper<SubAuditorSetEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("project_id", projectId);
        // This query sets no dr condition, and only the first returned setting is used below.
        List<SubAuditorSetEntity> list = super.list(queryWrapper);
        // Subcontracts of the project whose dr is 0, loaded before the branch because both
        // branches turn them into detail rows.
        List<SubContractEntity> contractEntityList = contractService.list(new QueryWrapper<SubContractEntity>().eq("project_id", projectId).eq("dr", 0));
        // This branch only adds rows, and stored rows stay even if their contract is no longer
        // listed. Example: stored rows for contracts 1 and 2, with current contracts 2 and 3, give
        // rows 1, 2 and 3, where only 3 is new.
        if (CollectionUtils.isNotEmpty(list)) {
            //获取已有的审核人集合
            entity = super.selectById(list.get(0).getId());
            //获取已有的分包合同id列表
            Set<Long> existingContractIdSet = entity.getContractDetailList().stream()
                    .map(SubAuditorContractDetailEntity::getContractId)
                    .collect(Collectors.toSet());
            // Effectively final copy for the lambda below, needed because entity itself is
            // reassigned.
            SubAuditorSetEntity finalEntity = entity;
            //匹配新增的分包合同
            List<SubAuditorContractDetailEntity> newContractDetailList = Optional.ofNullable(contractEntityList).orElse(Collections.emptyList())
                    .stream()
                    .filter(subContractEntity -> !existingContractIdSet.contains(subContractEntity.getId()))
                    .map(subContractEntity -> {
                        SubAuditorContractDetailEntity detailEntity = new SubAuditorContractDetailEntity();
                        detailEntity.setContractId(subContractEntity.getId());
                        detailEntity.setContractCode(subContractEntity.getBillCode());
                        detailEntity.setContractName(subContractEntity.getContractName());
                        // Project fields come from the stored setting, not from the subcontract.
                        detailEntity.setProjectId(finalEntity.getProjectId());
                        detailEntity.setProjectCode(finalEntity.getProjectCode());
                        detailEntity.setProjectName(finalEntity.getProjectName());
                        detailEntity.setSupplierName(subContractEntity.getSupplierName());
                        // Each new row gets a MyBatis-Plus generated id now, so it carries an id
                        // in the response although nothing is saved here.
                        detailEntity.setId(IdWorker.getId());
                        return detailEntity;
                    }).collect(Collectors.toList());
            entity.getContractDetailList().addAll(newContractDetailList);
        } else {//不存在新增一个新的配置
            // Reached only when the project has no setting yet, so the project details come from
            // the project pool API.
            CommonResponse<JSONArray> projectResp = projectPoolApi.queryProjectPoolById(projectId);
            logger.error("根据项目Id-{}获取项目信息结果，{}", projectId, JSONObject.toJSONString(projectResp, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
            // isSuccess is checked first so the data of a failed call is not read, and an empty
            // result also ends with an error response and no setting.
            if (!projectResp.isSuccess() || projectResp.getData().size() == 0) {
                return CommonResponse.error("网络异常,未查询到当前项目信息！");
            }
            // Takes the first element of the array and converts it to ProjectPoolSetVO through a
            // JSON string round trip.
            ProjectPoolSetVO projectPool = JSONObject.parseObject(JSONObject.toJSONString(projectResp.getData().get(0)), ProjectPoolSetVO.class);
            entity.setProjectId(projectPool.getId());
            entity.setProjectName(projectPool.getName());
            entity.setProjectCode(projectPool.getCode());
            // The setting's own org is the project's department, and its parent org is the pool
            // entry's org.
            entity.setOrgId(projectPool.getProjectDepartmentId());
            entity.setOrgName(projectPool.getProjectDepartmentName());
            entity.setOrgCode(projectPool.getProjectDepartmentCode());
            entity.setParentOrgId(projectPool.getOrgId());
            entity.setParentOrgName(projectPool.getOrgName());
            entity.setParentOrgCode(projectPool.getOrgCode());


            // Stays empty when the project has no subcontracts, so the setting is still returned
            // with an empty list.
            List<SubAuditorContractDetailEntity> contractDetailEntityList = new ArrayList<>();
            //初始化分包合同信息
            if(CollectionUtils.isNotEmpty(contractEntityList)){
                for (SubContractEntity subContractEntity : contractEntityList) {
                    SubAuditorContractDetailEntity subAuditorContractDetailEntity = new SubAuditorContractDetailEntity();
                    subAuditorContractDetailEntity.setContractId(subContractEntity.getId());
                    subAuditorContractDetailEntity.setContractCode(subContractEntity.getBillCode());
                    subAuditorContractDetailEntity.setContractName(subContractEntity.getContractName());
                    subAuditorContractDetailEntity.setProjectId(projectPool.getId());
                    subAuditorContractDetailEntity.setProjectCode(projectPool.getCode());
                    subAuditorContractDetailEntity.setProjectName(projectPool.getName());
                    subAuditorContractDetailEntity.setSupplierName(subContractEntity.getSupplierName());
                    subAuditorContractDetailEntity.setId(IdWorker.getId());
                    contractDetailEntityList.add(subAuditorContractDetailEntity);
                }
            }
            // The new setting gets no id of its own here, and only its detail rows have ids.
            entity.setContractDetailList(contractDetailEntityList);
        }
        SubAuditorSetVO map = BeanMapper.map(entity, SubAuditorSetVO.class);

        return CommonResponse.success("查询成功!",map);
    }

}
