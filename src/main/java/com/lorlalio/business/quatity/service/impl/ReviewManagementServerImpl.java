/*
 * Implements the internal audit part of review management on InternalAuditsDao: add copies a form
 * into a new entity stamped with the session org, list pages with fuzzy name matching and
 * createTime ordering, detail and delete work by id, and export and import move rows between
 * entities and Excel. readRows is the shared reader of uploaded xls/xlsx files, called by the
 * import here and by the review report import in this package.
 */
package com.lorlalio.business.quatity.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.quatity.dao.InternalAuditsDao;
import com.lorlalio.business.quatity.entity.InternalAuditsEntity;
import com.lorlalio.business.quatity.model.po.InternalAuditsExcelPo;
import com.lorlalio.business.quatity.model.vo.InternalAuditsAddVo;
import com.lorlalio.business.quatity.service.ReviewManagementServer;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.RequiredArgsConstructor;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 质量管理-评审管理: 内部审核.
 */
@Service
@RequiredArgsConstructor
public class ReviewManagementServerImpl implements ReviewManagementServer {

    private final InternalAuditsDao internalAuditsDao;

    private final SessionManager sessionManager;

    @Override
    public InternalAuditsEntity internalAuditsAdd(InternalAuditsAddVo addVo) {
        InternalAuditsEntity entity = new InternalAuditsEntity();
        // Spring's BeanUtils copies every readable property of addVo to a writable property of the
        // same name on entity, nulls included; the org fields are set afterwards, so they override
        // whatever the form carried.
        BeanUtils.copyProperties(addVo, entity);
        UserContext userContext = sessionManager.getUserContext();
        entity.setOrgId(userContext.getOrgId());
        entity.setOrgName(userContext.getOrgName());
        // Any save failure becomes BusinessException with the cause's message; on success the same
        // entity object is returned.
        try {
            internalAuditsDao.save(entity);
        } catch (Exception e) {
            throw new BusinessException("新增失败，原因：" + e.getMessage());
        }
        return entity;
    }

    @Override
    public IPage<InternalAuditsEntity> internalAuditsList(QueryParam queryParam) {
        queryParam.getFuzzyFields().add("auditReportsName");
        queryParam.getFuzzyFields().add("auditPlanName");
        LinkedHashMap<String, String> orderMap = new LinkedHashMap<>(queryParam.getOrderMap());
        orderMap.put("createTime", "desc");
        queryParam.setOrderMap(orderMap);
        return internalAuditsDao.queryPage(queryParam, false);
    }

    @Override
    public InternalAuditsEntity internalAuditsDetail(Long id) {
        return internalAuditsDao.getById(id);
    }

    @Override
    public void internalAuditsDel(List<Long> ids) {
        // There is no guard for an empty ids list here; dr is set to 1 for every id given, leaving
        // the rows in place.
        internalAuditsDao.lambdaUpdate().set(BaseEntity::getDr, 1).in(BaseEntity::getId, ids).update();
    }

    @Override
    public void internalAuditsExcelExport(List<Long> ids, HttpServletResponse response) {
        List<InternalAuditsExcelPo> records = internalAuditsDao.lambdaQuery().in(BaseEntity::getId, ids).list().stream().map(e -> {
            InternalAuditsExcelPo po = new InternalAuditsExcelPo();
            BeanUtils.copyProperties(e, po);
            // Here the upload time comes from the entity's own uploadTime, not createTime,
            // formatted as yyyy-MM-dd HH:mm:ss, or null when absent.
            po.setUploadTime(e.getUploadTime() == null ? null : DateFormatUtils.format(e.getUploadTime(), "yyyy-MM-dd HH:mm:ss"));
            return po;
        }).collect(Collectors.toList());
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", records);
        try {
            ExcelExport.getInstance().export("internalAuditsExport.xlsx", beans, response);
        } catch (Exception e) {
            throw new BusinessException("内部审核导出失败：" + e.getMessage());
        }
    }

    /**
     * Each row of the sheet (分类, 审核报告名称, 内审计划名称) becomes an internal audit of the caller's org.
     */
    @Override
    public void internalAuditsExcelImport(HttpServletRequest request, HttpServletResponse response) {
        List<InternalAuditsEntity> entities = new ArrayList<>();
        UserContext userContext = sessionManager.getUserContext();
        // All rows from all uploaded files are read first, so a file with a wrong extension aborts
        // before any entity is built.
        for (List<String> data : readRows(request)) {
            InternalAuditsEntity entity = new InternalAuditsEntity();
            // The first cell is read without a size check, so each row needs at least one cell;
            // shorter rows leave the later names null. Example: ["A", "B"] gives type A,
            // auditReportsName B and auditPlanName null.
            entity.setType(data.get(0));
            entity.setAuditReportsName(data.size() > 1 ? data.get(1) : null);
            entity.setAuditPlanName(data.size() > 2 ? data.get(2) : null);
            entity.setUploadTime(new Date(System.currentTimeMillis()));
            entity.setOrgId(userContext.getOrgId());
            entity.setOrgName(userContext.getOrgName());
            entity.setParentOrgId(userContext.getDeptId());
            entity.setParentOrgName(userContext.getDeptName());
            entities.add(entity);
        }
        // Saved in one saveBatch call after the loop, so a failure while building any row leaves
        // nothing written.
        internalAuditsDao.saveBatch(entities);
    }

    /**
     * The rows of the uploaded xls/xlsx files.
     */
    static List<List<String>> readRows(HttpServletRequest request) {
        List<List<String>> rows = new ArrayList<>();
        // The cast requires a multipart request; any other request type throws ClassCastException.
        // Files are read in the file map's iteration order and their rows concatenated.
        for (MultipartFile mf : ((MultipartHttpServletRequest) request).getFileMap().values()) {
            String extName = FileUtils.getFileExt(mf.getOriginalFilename(), false);
            // Exact comparison against xls and xlsx; a failing file throws even after earlier
            // files were read, and their rows are discarded with it.
            if (!"xls".equals(extName) && !"xlsx".equals(extName)) {
                throw new BusinessException("文件格式不合法");
            }
            rows.addAll(ExcelReader.readExcel(mf));
        }
        return rows;
    }
}
