/*
 * Handles review plans as ReviewPlanVo for callers while storing ReviewPlanEntity through the
 * inherited BaseServiceImpl operations. saveOrUpdate fills org and user names from the session's
 * UserContext, saves, then reads the row back through detail, and detail and list both convert
 * with toVo. del flags rows through dr instead of removing them, list adds fuzzy fields and a
 * createTime sort before paging, and excelExport fills the reviewPlanExport.xlsx template with the
 * chosen plans.
 */
package com.lorlalio.business.quality.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.quality.entity.ReviewPlanEntity;
import com.lorlalio.business.quality.mapper.ReviewPlanMapper;
import com.lorlalio.business.quality.model.po.ReviewPlanExcelPo;
import com.lorlalio.business.quality.model.vo.ReviewPlanVo;
import com.lorlalio.business.quality.service.ReviewPlanServer;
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
 * 管理评审计划: the uploader is the bill's uploadUserName, the upload time its createTime.
 */
@Service
@RequiredArgsConstructor
public class ReviewPlanServerImpl extends BaseServiceImpl<ReviewPlanMapper, ReviewPlanEntity> implements ReviewPlanServer {

    private final SessionManager sessionManager;

    @Override
    public ReviewPlanVo saveOrUpdate(ReviewPlanVo vo) {
        ReviewPlanEntity entity = BeanMapper.map(vo, ReviewPlanEntity.class);
        UserContext userContext = sessionManager.getUserContext();
        // The VO's uploader overwrites the mapped value even when it is null; that null is
        // replaced by the session user only on insert, so an update without an uploader keeps null
        // on the entity.
        entity.setUploadUserName(vo.getUploader());
        // Org and creator come from the session only for a new plan (null id), so editing a plan
        // never moves it to the editor's org.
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
        // Returns the row as stored, via detail and toVo, rather than the input; this relies on
        // the id being on the entity after a new plan is saved.
        return detail(entity.getId());
    }

    @Override
    public CommonResponse<Object> del(List<ReviewPlanVo> vos) {
        // Only an empty vos list fails the check below; a VO with a null id still adds null to
        // ids.
        List<Long> ids = vos.stream().map(ReviewPlanVo::getId).collect(Collectors.toList());
        if (ids.isEmpty()) {
            throw new BusinessException("请选择要删除的管理评审计划");
        }
        this.lambdaUpdate().set(BaseEntity::getDr, 1).in(BaseEntity::getId, ids).update();
        return CommonResponse.success("删除成功！");
    }

    @Override
    public ReviewPlanVo detail(Long id) {
        ReviewPlanEntity entity = super.selectById(id);
        return entity == null ? null : toVo(entity);
    }

    @Override
    public IPage<ReviewPlanVo> list(QueryParam queryParam) {
        queryParam.getFuzzyFields().add("fileTopic");
        queryParam.getFuzzyFields().add("orgName");
        // Copying into a LinkedHashMap keeps the caller's sort order; put then appends createTime
        // desc last, or, if createTime is already a key, keeps its place and forces desc. Example:
        // {orgName: asc} becomes {orgName: asc, createTime: desc}.
        LinkedHashMap<String, String> orderMap = new LinkedHashMap<>(queryParam.getOrderMap());
        orderMap.put("createTime", "desc");
        queryParam.setOrderMap(orderMap);
        IPage<ReviewPlanEntity> page = super.queryPage(queryParam, false);
        IPage<ReviewPlanVo> result = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        result.setRecords(page.getRecords().stream().map(this::toVo).collect(Collectors.toList()));
        return result;
    }

    @Override
    public void excelExport(List<Long> ids, HttpServletResponse response) {
        // Rows are fetched by id without paging; a null createTime leaves uploadTime null,
        // otherwise it becomes a yyyy-MM-dd HH:mm:ss string.
        List<ReviewPlanExcelPo> records = this.lambdaQuery().in(BaseEntity::getId, ids).list().stream().map(e -> {
            ReviewPlanExcelPo po = BeanMapper.map(e, ReviewPlanExcelPo.class);
            po.setUploader(e.getUploadUserName());
            po.setUploadTime(e.getCreateTime() == null ? null : DateFormatUtils.format(e.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            return po;
        }).collect(Collectors.toList());
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", records);
        try {
            ExcelExport.getInstance().export("reviewPlanExport.xlsx", beans, response);
        } catch (Exception e) {
            throw new BusinessException("管理评审计划导出失败：" + e.getMessage());
        }
    }

    /**
     * The two setters run after BeanMapper.map, so they decide uploader and uploadTime whatever
     * the mapping copied into those fields.
     */
    private ReviewPlanVo toVo(ReviewPlanEntity entity) {
        ReviewPlanVo vo = BeanMapper.map(entity, ReviewPlanVo.class);
        vo.setUploader(entity.getUploadUserName());
        vo.setUploadTime(entity.getCreateTime());
        return vo;
    }
}
