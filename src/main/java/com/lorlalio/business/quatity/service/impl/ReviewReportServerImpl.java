/*
 * Implements review reports for review management on ReviewReportDao, returning ReviewReportEntity
 * directly rather than a VO. Add and edit stamp session user names, list pages with fuzzy topic
 * and file-name matching plus createTime ordering, delete flags dr, export fills
 * reviewReportExport.xlsx, and import reuses ReviewManagementServerImpl.readRows and feeds each
 * row through reviewReportAdd.
 */
package com.lorlalio.business.quatity.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.quality.entity.ReviewReportEntity;
import com.lorlalio.business.quality.model.po.ReviewReportExcelPo;
import com.lorlalio.business.quatity.dao.ReviewReportDao;
import com.lorlalio.business.quatity.model.vo.ReviewReportAddVo;
import com.lorlalio.business.quatity.model.vo.ReviewReportEditVo;
import com.lorlalio.business.quatity.service.ReviewReportServer;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.RequiredArgsConstructor;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 质量管理-评审管理: 评审报告. The uploader is the report's uploadUserName, the upload time its createTime.
 */
@Service
@RequiredArgsConstructor
public class ReviewReportServerImpl implements ReviewReportServer {

    private final ReviewReportDao reviewReportDao;

    private final SessionManager sessionManager;

    @Override
    public ReviewReportEntity reviewReportAdd(ReviewReportAddVo addVo) {
        ReviewReportEntity entity = new ReviewReportEntity();
        BeanUtils.copyProperties(addVo, entity);
        UserContext userContext = sessionManager.getUserContext();
        entity.setUploadUserName(addVo.getUploader());
        entity.setOrgId(userContext.getOrgId());
        entity.setOrgName(userContext.getOrgName());
        // Org and creator always come from the session; the form cannot set them because these
        // setters run after the property copy.
        entity.setCreateUserName(userContext.getUserName());
        try {
            reviewReportDao.save(entity);
        } catch (Exception e) {
            throw new BusinessException("新增失败，原因：" + e.getMessage());
        }
        return entity;
    }

    @Override
    public ReviewReportEntity reviewReportEdit(ReviewReportEditVo editVo) {
        // Edit loads the current row first and fails with BusinessException when the id is
        // unknown, so it never inserts.
        ReviewReportEntity entity = reviewReportDao.getById(editVo.getId());
        if (entity == null) {
            throw new BusinessException("评审报告不存在");
        }
        // Spring's BeanUtils copies every same-named property of editVo over the loaded row,
        // including the id and null values, so a field left empty on the form clears it on the
        // entity.
        BeanUtils.copyProperties(editVo, entity);
        entity.setUploadUserName(editVo.getUploader());
        entity.setUpdateUserName(sessionManager.getUserContext().getUserName());
        reviewReportDao.updateById(entity);
        return entity;
    }

    @Override
    public IPage<ReviewReportEntity> reviewReportList(QueryParam queryParam) {
        // Matching is fuzzy on fileTopic and fileName; createTime desc is added after the caller's
        // own sort keys, or overrides the direction in place if createTime is already a key.
        queryParam.getFuzzyFields().add("fileTopic");
        queryParam.getFuzzyFields().add("fileName");
        LinkedHashMap<String, String> orderMap = new LinkedHashMap<>(queryParam.getOrderMap());
        orderMap.put("createTime", "desc");
        queryParam.setOrderMap(orderMap);
        return reviewReportDao.queryPage(queryParam, false);
    }

    @Override
    public ReviewReportEntity reviewReportDetail(Long id) {
        return reviewReportDao.getById(id);
    }

    @Override
    public void reviewReportDel(List<Long> ids) {
        // No empty-list guard; every listed id gets dr = 1 in one update, and the rows stay in the
        // table.
        reviewReportDao.lambdaUpdate().set(BaseEntity::getDr, 1).in(BaseEntity::getId, ids).update();
    }

    @Override
    public void reviewReportExcelExport(List<Long> ids, HttpServletResponse response) {
        List<ReviewReportExcelPo> records = reviewReportDao.lambdaQuery().in(BaseEntity::getId, ids).list().stream().map(e -> {
            ReviewReportExcelPo po = new ReviewReportExcelPo();
            BeanUtils.copyProperties(e, po);
            po.setUploader(e.getUploadUserName());
            // The exported upload time is createTime formatted as yyyy-MM-dd HH:mm:ss, or null
            // when createTime is null.
            po.setUploadTime(e.getCreateTime() == null ? null : DateFormatUtils.format(e.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            return po;
        }).collect(Collectors.toList());
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", records);
        try {
            ExcelExport.getInstance().export("reviewReportExport.xlsx", beans, response);
        } catch (Exception e) {
            throw new BusinessException("评审报告导出失败：" + e.getMessage());
        }
    }

    /**
     * Each row (专题类型, 报告名称, 附件, 上传时间, 上传人, 上传项目) is added as ReviewReportAddVo's constructor takes it.
     */
    @Override
    public void reviewReportExcelImport(HttpServletRequest request, HttpServletResponse response) {
        for (List<String> data : ReviewManagementServerImpl.readRows(request)) {
            // Each row is fitted to six cells: cells beyond the sixth are dropped and missing
            // cells stay null. Example: a 4-cell row gives cells[4] and cells[5] null.
            String[] cells = new String[6];
            for (int i = 0; i < cells.length && i < data.size(); i++) {
                cells[i] = data.get(i);
            }
            // Rows are added one at a time through reviewReportAdd, so each gets the session org
            // and creator, and a BusinessException from one row stops the remaining rows.
            reviewReportAdd(new ReviewReportAddVo(cells[0], cells[1], cells[2], cells[3], cells[4], cells[5]));
        }
    }
}
