/*
 * Saves repair bills and reads their details, dashboard counts and a paged report. On save, a new
 * bill gets a generated code, its company's source id and a start status. An edited bill moves its
 * status one step forward. The bill is then persisted, and its nested redirect rows are deleted
 * and inserted again under their info rows. Detail reading goes the other way. It loads the bill
 * and maps its info rows, then runs one redirect query per info row. Dashboard counts are limited
 * to the current org's child companies and a date range.
 */
package com.lorlalio.business.xmwb.repair.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.market.api.IProjectApi;
import com.lorlalio.business.xmwb.repair.bean.RepairEntity;
import com.lorlalio.business.xmwb.repair.bean.RepairInfoEntity;
import com.lorlalio.business.xmwb.repair.bean.RepairRedirectEntity;
import com.lorlalio.business.xmwb.repair.mapper.RepairMapper;
import com.lorlalio.business.xmwb.repair.service.IRepairRedirectService;
import com.lorlalio.business.xmwb.repair.service.IRepairService;
import com.lorlalio.business.xmwb.repair.vo.RepairDataCountCropVO;
import com.lorlalio.business.xmwb.repair.vo.RepairDataCountUseTypeVO;
import com.lorlalio.business.xmwb.repair.vo.RepairDataCountVO;
import com.lorlalio.business.xmwb.repair.vo.RepairInfoVO;
import com.lorlalio.business.xmwb.repair.vo.RepairRedirectVO;
import com.lorlalio.business.xmwb.repair.vo.RepairReportVO;
import com.lorlalio.business.xmwb.repair.vo.RepairVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 工程维保单；<br>
 */
@Service("repairService")
public class RepairServiceImpl extends BaseServiceImpl<RepairMapper, RepairEntity> implements IRepairService {

    /**
     * Rule code passed to the bill-code service when a new bill arrives without a code.
     */
    private static final String REPAIR_CODE = "REPAIR_CODE";

    @Autowired
    private IOrgApi orgApi;
    @Autowired
    private IAttachmentApi fileApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IProjectApi projectApi;

    @Autowired
    private IRepairService service;

    @Autowired
    private IRepairRedirectService redirectService;

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    @Transactional
    public CommonResponse<RepairVO> saveOrUpdate(RepairVO saveorUpdateVO) {
        logger.error("repair save json is " + JSONObject.toJSONString(saveorUpdateVO));
        String operateType = null;
        // The tenant id scopes the generated bill code.
        Long tenantId = InvocationInfoProxy.getTenantid();
            //新增
        if (saveorUpdateVO.getId() == null) {
            operateType = "add";
            // A code supplied by the caller is kept; a failed code request aborts the save before
            // anything is written.
            if(StringUtils.isEmpty(saveorUpdateVO.getBillCode())){
                CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(REPAIR_CODE, tenantId);
                if (!billCode.isSuccess()) {
                    throw new BusinessException("网络异常，编码生成失败，请稍后再试");
                }else{
                    saveorUpdateVO.setBillCode(billCode.getData());
                }
            }

            // The company's sourceId comes from the org service, and a failed lookup aborts the
            // save.
            if(saveorUpdateVO.getCropId()!=null) {
                CommonResponse<OrgVO> orgVO = orgApi.getOneById(saveorUpdateVO.getCropId());
                if (!orgVO.isSuccess()) {
                    throw new BusinessException("网络异常， 查询组织失败， 请稍后再试");
                } else {
                    saveorUpdateVO.setCropSourceId(orgVO.getData().getSourceId());
                }
            }
            // A new bill with any mobile save flag starts at status 0; without the flag it starts
            // at 1.
            if(null == saveorUpdateVO.getMobileSaveFlag()){
                saveorUpdateVO.setRepairStatus(1);
            } else{
                saveorUpdateVO.setRepairStatus(0);
            }
            // 修改
        } else {
            operateType = "edit";
            // The status change is based on the stored row, not on the status the caller sent.
            // Edits with a mobile flag, or for ids with no stored row, keep the caller's status.
            RepairEntity saveOrUpdateEntity = super.getById(saveorUpdateVO.getId());
            if (saveOrUpdateEntity != null && null == saveorUpdateVO.getMobileSaveFlag()) {
                // The next check reads the stored status again, not the value just set. So a
                // stored 0 becomes 1 and stops there; 1 becomes 2, and 2 becomes 3. Any other
                // status stays as the caller sent it.
                if (saveOrUpdateEntity.getRepairStatus() == 0) {
                    saveorUpdateVO.setRepairStatus(1);
                }
                if(saveOrUpdateEntity.getRepairStatus() ==1){
                    saveorUpdateVO.setRepairStatus(2);
                }
                else if(saveOrUpdateEntity.getRepairStatus() == 2){
                    saveorUpdateVO.setRepairStatus(3);
                }
            }
        }

        // The VO, with its derived code, sourceId and status, is mapped to the entity that is
        // persisted and later returned.
        RepairEntity entity = BeanMapper.map(saveorUpdateVO, RepairEntity.class);
        super.saveOrUpdate(entity, false);
        // On edit, the old redirect rows of each submitted info row are deleted first, so the
        // insert below does not duplicate them. Redirects of info rows left out of the request are
        // not touched.
        if ("edit".equals(operateType) && CollectionUtils.isNotEmpty(saveorUpdateVO.getRepairInfoEntities())) {
            List<Long> sList = saveorUpdateVO.getRepairInfoEntities().stream().map(e -> e.getId()).collect(Collectors.toList());
            redirectService.remove(new QueryWrapper<RepairRedirectEntity>().in("info_id", sList));
        }
        List<RepairRedirectEntity> repairRedirectEntities = new ArrayList<>();
        // Nested rows are read from the mapped entity, after the main save.
        List<RepairInfoEntity> repairInfoEntities = entity.getRepairInfoEntities();
        if (CollectionUtils.isNotEmpty(repairInfoEntities)) {
            for (RepairInfoEntity info : repairInfoEntities) {
                List<RepairRedirectEntity> list = info.getRepairRedirectEntities();
                if (CollectionUtils.isNotEmpty(list)) {
                    for (RepairRedirectEntity redirectEntity : list) {
                        redirectEntity.setInfoId(info.getId());
                        // Clearing the id makes every redirect a fresh insert, even one that came
                        // back with its old id.
                        redirectEntity.setId(null);
                    }
                    repairRedirectEntities.addAll(list);
                }
            }
            // Runs only when the bill has info rows; the batch may be empty if none of them has
            // redirects.
            redirectService.saveBatch(repairRedirectEntities);
        }
        // The response holds the entity as saved, mapped back to a VO.
        RepairVO vo = BeanMapper.map(entity, RepairVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }


    @Override
    public RepairVO queryDetail(Long id) {
        // The lookup goes through the injected IRepairService bean rather than this instance. A
        // missing bill gives null, not an exception.
        RepairEntity entity = service.selectById(id);
        if (entity == null) {
            return null;
        }

        List<RepairInfoEntity> infoEntities = entity.getRepairInfoEntities();
        RepairVO vo = BeanMapper.map(entity, RepairVO.class);
        if (infoEntities != null && infoEntities.size() > 0){
            List<RepairInfoVO> repairInfoVOS = BeanMapper.mapList(infoEntities, RepairInfoVO.class);
            // Each info row gets its own redirect query filtered by info_id equal to its id, so a
            // bill with n info rows makes n queries.
            QueryParam queryParam = null;
            for (RepairInfoVO infovo : repairInfoVOS){
                queryParam = new QueryParam();
                queryParam.getParams().put("info_id",new Parameter("eq",infovo.getId()));
                List<RepairRedirectEntity> redirectEntities = redirectService.queryList(queryParam,false);
                infovo.setRepairRedirectEntities(BeanMapper.mapList(redirectEntities, RepairRedirectVO.class));
            }
            vo.setRepairInfoEntities(repairInfoVOS);
        }
        return vo;
    }

    @Override
    public RepairDataCountVO queryDataCount(String startDate, String endDate) {
        Map<String, Object> queryMap = new HashMap<>();
        // 查询当前组织下的分子公司
        List<Long> orgIdList = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream()
                .filter(item -> null != item.getId())
                .map(BaseVO::getId)
                .collect(Collectors.toList());
        // Child company ids with a null id are dropped before they reach the mapper. The start and
        // end dates are passed to it as strings.
        queryMap.put("orgIdList", orgIdList);
        queryMap.put("startDate", startDate);
        queryMap.put("endDate", endDate);
        RepairDataCountVO repairDataCountVO = baseMapper.queryRepairDataCount(queryMap);
        // With no summary row, an empty VO is returned, and the use-type and company lists are not
        // queried.
        if (null == repairDataCountVO) {
            return new RepairDataCountVO();
        }

        // All three queries share the same org list and date range.
        List<RepairDataCountUseTypeVO> repairDataCountUseTypeVO = baseMapper.queryRepairDataCountUseType(queryMap);
        List<RepairDataCountCropVO> repairDataCountCropVO = baseMapper.queryRepairDataCountCrop(queryMap);
        repairDataCountVO.setUseTypeList(repairDataCountUseTypeVO);
        repairDataCountVO.setCropList(repairDataCountCropVO);
        return repairDataCountVO;
    }

    @Override
    public IPage<RepairReportVO> queryRepairReportPage(Page<RepairReportVO> page, QueryWrapper<RepairReportVO> wrapper) {
        // Paging and filtering are done entirely by the mapper query.
        return baseMapper.queryRepairReportPage(page, wrapper);
    }
}
