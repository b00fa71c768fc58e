/*
 * Runs the same flow as the review plan service, but for review reports: callers work with
 * ReviewReportVo, storage goes through BaseServiceImpl with ReviewReportEntity, and saveOrUpdate,
 * del, detail, list and excelExport follow the same steps, with toVo turning stored rows into VOs
 * for detail and list.
 */
package com.lorlalio.business.quality.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.quality.entity.ReviewReportEntity;
import com.lorlalio.business.quality.mapper.ReviewReportMapper;
import com.lorlalio.business.quality.model.po.ReviewReportExcelPo;
import com.lorlalio.business.quality.model.vo.ReviewReportVo;
import com.lorlalio.business.quality.service.ReviewReportServer;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import lombok.RequiredArgsConstructor;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.stereotype.Service;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

/**
 * 管理评审报告: the uploader is the bill's uploadUserName, the upload time its createTime.
 */
@Service
@RequiredArgsConstructor
public class ReviewReportServerImpl extends BaseServiceImpl<ReviewReportMapper, ReviewReportEntity> implements ReviewReportServer {

    private final SessionManager sessionManager;

    @Override
    public ReviewReportVo saveOrUpdate(ReviewReportVo vo) {
        ReviewReportEntity entity = BeanMapper.map(vo, ReviewReportEntity.class);
        UserContext userContext = sessionManager.getUserContext();
        entity.setUploadUserName(vo.getUploader());
        // A null id marks an insert: only then are orgId, orgName and createUserName taken from
        // the session and a missing uploader defaulted to the current user; updates only record
        // updateUserName.
        if (entity.getId() == null) {
            entity.setOrgId(userContext.getOrgId());
            entity.setOrgName(userContext.getOrgName());
            entity.setCreateUserName(userContext.getUserName());
            if (entity.getUploadUserName() == null) {
                entity.setUploadUserName(userContext.getUserName());
            }
        } else {
            entity.setUpdateUserName(userContext.getUserName());
        }
        super.saveOrUpdate(entity, false);
        // Answers with the freshly read row rather than the mapped input, so callers see the
        // stored values.
        return detail(entity.getId());
    }

    @Override
    public CommonResponse<Object> del(List<ReviewReportVo> vos) {
        // Ids are collected as given; the empty check below rejects only an empty list, not null
        // ids.
        List<Long> ids = vos.stream().map(ReviewReportVo::getId).collect(Collectors.toList());
        if (ids.isEmpty()) {
            throw new BusinessException("请选择要删除的管理评审报告");
        }
        // One update sets dr to 1 for all listed ids; the rows remain in the table.
        this.lambdaUpdate().set(BaseEntity::getDr, 1).in(BaseEntity::getId, ids).update();
        return CommonResponse.success("删除成功！");
    }

    @Override
    public ReviewReportVo detail(Long id) {
        ReviewReportEntity entity = super.selectById(id);
        // An unknown id yields null here, which saveOrUpdate passes straight back to its caller.
        return entity == null ? null : toVo(entity);
    }

    @Override
    public IPage<ReviewReportVo> list(QueryParam queryParam) {
        queryParam.getFuzzyFields().add("fileTopic");
        queryParam.getFuzzyFields().add("orgName");
        // The caller's sort keys keep priority; createTime desc is added after them, or overrides
        // the direction in place if createTime was already given.
        LinkedHashMap<String, String> orderMap = new LinkedHashMap<>(queryParam.getOrderMap());
        orderMap.put("createTime", "desc");
        queryParam.setOrderMap(orderMap);
        IPage<ReviewReportEntity> page = super.queryPage(queryParam, false);
        // Copies current page, size and total from the entity page so the paging metadata stays
        // exact while the records become VOs.
        IPage<ReviewReportVo> result = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        result.setRecords(page.getRecords().stream().map(this::toVo).collect(Collectors.toList()));
        return result;
    }

    @Override
    public void excelExport(List<Long> ids, HttpServletResponse response) {
        List<ReviewReportExcelPo> records = this.lambdaQuery().in(BaseEntity::getId, ids).list().stream().map(e -> {
            ReviewReportExcelPo po = BeanMapper.map(e, ReviewReportExcelPo.class);
            po.setUploader(e.getUploadUserName());
            // Upload time is the entity's createTime formatted as yyyy-MM-dd HH:mm:ss; a null
            // createTime gives a null cell value.
            po.setUploadTime(e.getCreateTime() == null ? null : DateFormatUtils.format(e.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            return po;
        }).collect(Collectors.toList());
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", records);
        try {
            ExcelExport.getInstance().export("reviewReportExport.xlsx", beans, response);
        } catch (Exception e) {
            // Every exception from the template export, checked or runtime, surfaces as
            // BusinessException carrying the original message.
            throw new BusinessException("管理评审报告导出失败：" + e.getMessage());
        }
    }

    private ReviewReportVo toVo(ReviewReportEntity entity) {
        ReviewReportVo vo = BeanMapper.map(entity, ReviewReportVo.class);
        vo.setUploader(entity.getUploadUserName());
        vo.setUploadTime(entity.getCreateTime());
        return vo;
    }
}
