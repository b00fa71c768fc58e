/*
 * Serves file-distribution center lookups and status changes, scoped to the caller's organization
 * as read from InvocationInfoProxy. Attribute and template queries go through the mapper, and
 * template lookup falls back to a fixed organization id when the current one has none. Status
 * changes set fileSts with lambda update wrappers, and cancel also updates the linked dc_send_file
 * row. groupByOrg reads records page by page in ascending id order and buckets them by parent org
 * code.
 */
package com.lorlalio.business.dc.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.prosub.util.ToolUtil;
import com.lorlalio.business.dc.bean.DcFiledistributeCenterEntity;
import com.lorlalio.business.dc.bean.DcSendFileEntity;
import com.lorlalio.business.dc.mapper.DcFiledistributeCenterMapper;
import com.lorlalio.business.dc.service.IDcFiledistributeCenterService;
import com.lorlalio.business.dc.service.IDcSendFileService;
import com.lorlalio.business.dc.vo.DcFiledistributeCenterGroupVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("dcFiledistributeCenterService")
public class DcFiledistributeCenterServiceImpl extends BaseServiceImpl<DcFiledistributeCenterMapper, DcFiledistributeCenterEntity> implements IDcFiledistributeCenterService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    DcFiledistributeCenterMapper dcFiledistributeCenterMapper;
    @Autowired
    IDcSendFileService iDcSendFileService;

    @Autowired
    private IOrgApi iOrgApi;

    @Override
    public List<Map> selectAttributeByPid(String pid) {
        Long orgId = InvocationInfoProxy.getOrgId();
        // The first query takes attributes for the current org, and the second adds attributes for
        // the org list built below.
        List<Map> maps = dcFiledistributeCenterMapper.selectAttributeByPid(pid, String.valueOf(orgId));
        //获取当前分中心组织层级
        List<Long> orgList = new ArrayList<>();
        orgList.add(orgId);
        // Orgs that are not departments also include their child orgs, except project departments,
        // so the second query covers the subtree. Department users query only their own org id.
        if (!OrgVO.ORG_TYPE_DEPARTMENT.equals(Integer.valueOf(InvocationInfoProxy.getOrgType()))) {
            CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentIdWithoutProjectDept(orgId);
            if (!orgResp.isSuccess()) {
                logger.error("分页查询失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
                // A failed child-org lookup returns an empty list, dropping rows already read by
                // the first query.
                return new ArrayList<>();
            }
            List<Long> list = orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList());
            if (list != null) {
                orgList.addAll(list);
            }
        }

        List<Map> maps1 = dcFiledistributeCenterMapper.selectOtherAttributeByPid(pid, orgList);
        // The first query's list is extended in place, so the current org's rows come first and
        // the others follow.
        maps.addAll(maps1);
        return maps;
    }

    @Override
    public List<Map> selectTemplateByCategoryId(String id) {
        Long orgId = InvocationInfoProxy.getOrgId();
        List<Map> templateList = dcFiledistributeCenterMapper.selectTemplateByCategoryId(id, String.valueOf(orgId));
        if (ToolUtil.isNotEmpty(templateList)) {
            return templateList;
        } else {
            //当前组织无模板时，回退到默认组织的模板
            return dcFiledistributeCenterMapper.selectTemplateByCategoryId(id, "1502571152583692289");
        }
    }

    @Override
    public List<Map> selectAttribute() {
        Long orgId = InvocationInfoProxy.getOrgId();
        List<Map> templateList = dcFiledistributeCenterMapper.selectAttribute(String.valueOf(orgId));
        if (ToolUtil.isNotEmpty(templateList)) {
            return templateList;
        } else {
            // An empty result throws instead of returning an empty list.
            throw new BusinessException("未查到数据！！！");
        }
    }

    @Override
    public boolean cancel(DcFiledistributeCenterEntity entity) {
        boolean b = update(new UpdateWrapper<DcFiledistributeCenterEntity>().lambda()
                .eq(DcFiledistributeCenterEntity::getId, entity.getId())
                .set(DcFiledistributeCenterEntity::getFileSts, "S"));

        if (ToolUtil.isNotEmpty(entity.getSourceTable()) && ToolUtil.isNotEmpty(entity.getSourceId()))    {
            if(entity.getSourceTable().equals("dc_send_file"))    {
                // The update call comes before "&& b" so the send-file row is updated even when
                // the first update returned false. The result is true only if both updates report
                // success.
                b = iDcSendFileService.update(new UpdateWrapper<DcSendFileEntity>().lambda()
                        .eq(DcSendFileEntity::getId, entity.getSourceId())
                        .set(DcSendFileEntity::getFileSts, "S")) && b;
            }
        } else{
            new BusinessException("没有来源表");
        }
        return b;
    }
    @Override
    public boolean expire(DcFiledistributeCenterEntity entity) {
        // Only the center row changes here; no source row is touched.
        boolean b = update(new UpdateWrapper<DcFiledistributeCenterEntity>().lambda()
                .eq(DcFiledistributeCenterEntity::getId, entity.getId())
                .set(DcFiledistributeCenterEntity::getFileSts, "N"));
        return b;
    }

    @Override
    public List<Map> selectNumberByParentOrgCodes(List<String> codeList) {
        return dcFiledistributeCenterMapper.selectNumberByParentOrgCodes(codeList);
    }

    @Override
    public Map<String, List<DcFiledistributeCenterGroupVO>> groupByOrg(List<String> parentOrgCodes) {
        Map<String, List<DcFiledistributeCenterGroupVO>> result = new HashMap<>();
        List<DcFiledistributeCenterEntity> list;
        // Keyset paging: each page starts after the last id seen, so no OFFSET is needed.
        int pageSize = 10000;
        Long lastId = 0L;
        do {
            QueryWrapper<DcFiledistributeCenterEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("submit_type_code", "D")
                    .eq("dr", 0)
                    .isNotNull("parent_org_code")
                    .gt("id", lastId)
                    .orderByAsc("id");
            // A null or empty code list means no parent-org filter.
            if (CollectionUtils.isNotEmpty(parentOrgCodes)) {
                queryWrapper.in("parent_org_code", parentOrgCodes);
            }
            queryWrapper.last("LIMIT " + pageSize);
            // Only these columns are loaded, so any other field mapped into the view object stays
            // unset.
            queryWrapper.select("id", "create_time", "project_id", "project_name", "file_date", "security_number", "quality_number", "org_code", "parent_org_code");
            list = list(queryWrapper);
            if (CollectionUtils.isEmpty(list)) {
                // An empty page ends the loop. This also covers the case where the previous page
                // was exactly full.
                return result;
            }
            list.forEach(entity -> {
                DcFiledistributeCenterGroupVO vo = BeanMapper.map(entity, DcFiledistributeCenterGroupVO.class);
                // Records keep ascending id order within each parent-org bucket.
                result.computeIfAbsent(entity.getParentOrgCode(), k -> new ArrayList<>()).add(vo);
            });
            lastId = list.get(list.size() - 1).getId();
        } while (list.size() >= pageSize);
        return result;
    }
}
