/*
 * Builds the contract-manager settings view for one project and only reads data; it never saves.
 * It loads the project's stored settings row and the project's contracts, keeping only contracts
 * where dr is 0. If a settings row exists, it adds an entry for each contract not yet listed. If
 * not, it builds a new settings object from the project-pool record and lists every contract.
 * Either way the result is mapped to a VO and returned.
 */
package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.zdsmaterial.erp.bean.ContractEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.ContractManagerEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.ContractManagerSetEntity;
import com.lorlalio.business.zdsmaterial.erp.mapper.ContractManagerSetMapper;
import com.lorlalio.business.zdsmaterial.erp.service.IContractManagerSetService;
import com.lorlalio.business.zdsmaterial.erp.service.IContractService;
import com.lorlalio.business.zdsmaterial.erp.vo.ContractManagerSetVO;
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
 * 合同管理人员设置
 *
 */
@Service("contractManagerSetService")
public class ContractManagerSetServiceImpl extends BaseServiceImpl<ContractManagerSetMapper, ContractManagerSetEntity> implements IContractManagerSetService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Used only when the project has no stored settings row, to fill in the project and
     * organisation fields.
     */
    @Autowired
    private IProjectPoolApi projectPoolApi;
    /**
     * Supplies the project's contracts, which both branches below turn into detail entries.
     */
    @Autowired
    private IContractService contractService;

    /**
     * Returns an error response only when no settings row exists and the project-pool lookup fails
     * or comes back empty; in every other case it returns success with the mapped settings.
     */
    @Override
    public CommonResponse<ContractManagerSetVO> contractManagerSetByProjectId(Long projectId) {
        // Starts empty; it is replaced by the stored row when one exists, or filled from the
        // project pool otherwise.
        ContractManagerSetEntity entity = new ContractManagerSetEntity();

        QueryWrapper<ContractManagerSetEntity> queryWrapper = new QueryWrapper<>();
        // Only the first match is used below, so if a project has more than one settings row, the
        // rest are left out of the result.
        queryWrapper.eq("project_id", projectId);
        List<ContractManagerSetEntity> list = super.list(queryWrapper);
        //查询合同
        List<ContractEntity> contractEntityList = contractService.list(
                (Wrapper<ContractEntity>) new QueryWrapper<ContractEntity>().eq("project_id", projectId).eq("dr", 0));
        if (CollectionUtils.isNotEmpty(list)) {
            // Reloads the first row by id and reads its detail list next; that list must be
            // non-null here, or stream() throws.
            entity = super.selectById(list.get(0).getId());
            //设置中有的合同，不再拿到设置列表中
            // 提取原有合同ID集合
            Set<Long> existingContractIdSet = entity.getContractDetailList().stream()
                    .map(contractEntity1 -> contractEntity1.getContractId())
                    .collect(Collectors.toSet());
            // The lambda below needs an effectively final variable, because entity was reassigned
            // above.
            ContractManagerSetEntity finalEntity = entity;
            // Example: stored details hold contracts 10 and 11, and the project has contracts 10,
            // 11 and 12; only contract 12 passes the filter, so one new entry is appended.
            List<ContractManagerEntity> newContractDetailList = Optional.ofNullable(contractEntityList)
                    .orElse(Collections.emptyList())
                    .stream()
                    // 过滤掉已存在的合同
                    .filter(contractEntity1 -> !existingContractIdSet.contains(contractEntity1.getId()))
                    .map(contractEntity1 -> {
                        // 明确创建ContractManagerEntity实例
                        ContractManagerEntity detailEntity = new ContractManagerEntity();
                        // Appended entries get contract type "1" and an operator taken from the
                        // contract's employee; the new-project branch sets neither.
                        detailEntity.setContractType("1");
                        detailEntity.setContractId(contractEntity1.getId());
                        detailEntity.setContractName(contractEntity1.getContractName());
                        detailEntity.setProjectId(finalEntity.getProjectId());
                        detailEntity.setProjectCode(finalEntity.getProjectCode());
                        detailEntity.setProjectName(finalEntity.getProjectName());
                        detailEntity.setOperatorId(contractEntity1.getEmployeeId());
                        detailEntity.setOperatorCode(contractEntity1.getEmployeeCode());
                        detailEntity.setOperatorName(contractEntity1.getEmployeeName());
                        // New ids are drawn on every call, so unsaved entries carry different ids
                        // each time the view is requested.
                        detailEntity.setId(IdWorker.getId()); // 明确生成ID
                        return detailEntity;
                    })
                    .collect(Collectors.toList());
            // 将新条目添加到原有列表
            entity.getContractDetailList().addAll(newContractDetailList);
        } else {
            //查询项目数据
            CommonResponse<JSONArray> projectResp = projectPoolApi.queryProjectPoolById(projectId);
            // PrettyFormat and WriteMapNullValue make the logged response readable and show its
            // null fields too.
            logger.error("根据项目Id-{}获取项目信息结果，{}", projectId, JSONObject.toJSONString(projectResp, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
            // Returns before any field is set, so the caller gets the error rather than a
            // half-filled object.
            if (!projectResp.isSuccess() || projectResp.getData().size() == 0) {
                return CommonResponse.error("网络异常,未查询到当前项目信息！");
            }
            // Only the first project record is used; serialising it and parsing it back converts
            // the raw JSON element into ProjectPoolSetVO.
            ProjectPoolSetVO p = JSONObject.parseObject(JSONObject.toJSONString(projectResp.getData().get(0)), ProjectPoolSetVO.class);
            entity.setProjectId(p.getId());
            entity.setProjectName(p.getName());
            entity.setProjectCode(p.getCode());
            // The project's department becomes the settings' organisation, and the project's own
            // organisation becomes the parent organisation.
            entity.setOrgId(p.getProjectDepartmentId());
            entity.setOrgName(p.getProjectDepartmentName());
            entity.setOrgCode(p.getProjectDepartmentCode());
            entity.setParentOrgId(p.getOrgId());
            entity.setParentOrgName(p.getOrgName());
            entity.setParentOrgCode(p.getOrgCode());

            List<ContractManagerEntity> contractDetailEntityList = new ArrayList<>();
            // With no contracts the list stays empty rather than null, so the VO always has a
            // detail list in this branch.
            if (CollectionUtils.isNotEmpty(contractEntityList)) {
                for (ContractEntity contractEntity : contractEntityList) {
                    ContractManagerEntity detailEntity = new ContractManagerEntity();
                    detailEntity.setContractId(contractEntity.getId());
                    detailEntity.setContractName(contractEntity.getContractName());
                    detailEntity.setProjectId(p.getId());
                    detailEntity.setProjectCode(p.getCode());
                    detailEntity.setProjectName(p.getName());
                    detailEntity.setId(IdWorker.getId());

                    contractDetailEntityList.add(detailEntity);
                }
            }
            entity.setContractDetailList(contractDetailEntityList);
        }
        ContractManagerSetVO map = BeanMapper.map(entity, ContractManagerSetVO.class);

        return CommonResponse.success("查询成功!", map);
    }
}
