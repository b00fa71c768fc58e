/*
 * Handles experience feedback detail rows: paged task and list queries, the report step an
 * organization takes on a task assigned to it, Excel export, deletion, and a bank flag that marks
 * rows as kept in the feedback library. Detail rows are read and written through detailDao, while
 * dao touches the parent issuance row only to recompute its completion after a report. The
 * caller's organization and user come from the session's user context on each call, so queries are
 * scoped and reports stamped with the current login.
 */
package com.lorlalio.business.quatity.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.beust.jcommander.internal.Lists;
import com.lorlalio.business.quatity.dao.ExperienceFeedbackIssuedDao;
import com.lorlalio.business.quatity.dao.ExperienceFeedbackIssuedDetailDao;
import com.lorlalio.business.quatity.entity.ExperienceFeedbackIssuedDetailEntity;
import com.lorlalio.business.quatity.entity.ExperienceFeedbackIssuedEntity;
import com.lorlalio.business.quatity.model.vo.ExpFeedBackIssuedBankAddVo;
import com.lorlalio.business.quatity.model.vo.ExpFeedBackReportVo;
import com.lorlalio.business.quatity.model.vo.ExperienceFeedbackIssuedDetailVo;
import com.lorlalio.business.quatity.service.ExperienceFeedbackServer;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;

import java.sql.Date;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring service bean; Lombok builds a constructor over the three final fields, which Spring uses
 * to inject them.
 */
@Service
@AllArgsConstructor
@Slf4j
public class ExperienceFeedbackServerImpl implements ExperienceFeedbackServer {

    /**
     * Parent issuance table; in this class only its completion column is written, and only from
     * report.
     */
    private final ExperienceFeedbackIssuedDao dao;

    /**
     * Detail table that every method here queries or writes.
     */
    private final ExperienceFeedbackIssuedDetailDao detailDao;

    /**
     * Source of the current org and user, used to scope task queries and to stamp reports.
     */
    private final SessionManager sessionManager;

    /**
     * 当前组织需上报的任务
     */
    @Override
    public IPage<ExperienceFeedbackIssuedDetailEntity> getTasksList(QueryParam param) {
        // Mutates the caller's param: adds fuzzy matching on these text columns and newest-first
        // ordering, then limits rows to those whose upload department equals the current org id.
        param.getFuzzyFields().addAll(Arrays.asList("attributionType", "specialized", "topic", "substance"));
        param.getOrderMap().put("createTime", "desc");
        param.getParams().put("uploadDepartmentId", new Parameter("eq", sessionManager.getUserContext().getOrgId()));
        return detailDao.queryPage(param,false);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void report(ExpFeedBackReportVo vo) {
        Long id = vo.getId();
        ExperienceFeedbackIssuedDetailEntity reportEntity = detailDao.getById(id);
        // Rejects missing rows and rows assigned to another org; both sides go through
        // String.valueOf, so the check does not depend on whether each id is held as a number or
        // as text.
        if(Objects.isNull(reportEntity) || Objects.isNull(reportEntity.getUploadDepartmentId())
                || !String.valueOf(reportEntity.getUploadDepartmentId()).equals(String.valueOf(sessionManager.getUserContext().getOrgId()))){
            throw  new BusinessException("\u4e0a\u62a5\u6570\u636e\u67e5\u8be2\u5931\u8d25");
        }
        // The parent id is read before the save so the finally block can recount its sibling rows
        // even if the save throws.
        Long issuedId = reportEntity.getIssuedId();
        reportEntity.setAnnex(vo.getAnnex());
        reportEntity.setPreparedUserCode(sessionManager.getUserContext().getUserCode());
        reportEntity.setPreparedUserName(sessionManager.getUserContext().getUserName());
        // The report overwrites the row's org fields with the current login's org, alongside the
        // current user, time and reported state.
        reportEntity.setUploadTime(new Date(System.currentTimeMillis()));
        reportEntity.setState("\u5df2\u4e0a\u62a5");
        reportEntity.setOrgId(sessionManager.getUserContext().getOrgId());
        reportEntity.setOrgName(sessionManager.getUserContext().getOrgName());
        // Save errors are rethrown as BusinessException with the cause's message appended, and
        // rollbackFor Exception makes the transaction roll back on it.
        try {
            detailDao.saveOrUpdate(reportEntity);
        } catch (Exception e) {
            throw  new BusinessException("\u4e0a\u62a5\u5931\u8d25\uff0c\u539f\u56e0" + e.getMessage());
        }finally {
            List<ExperienceFeedbackIssuedDetailEntity> collect = detailDao.lambdaQuery().in(ExperienceFeedbackIssuedDetailEntity::getIssuedId, issuedId).list().stream().filter(e -> "\u672a\u4e0a\u62a5".equals(e.getState())).collect(Collectors.toList());
            if(collect.isEmpty()){
                dao.lambdaUpdate().eq(ExperienceFeedbackIssuedEntity::getId,issuedId).set(ExperienceFeedbackIssuedEntity::getCompletion, "\u5df2\u5b8c\u6210").update();
            }else {
                dao.lambdaUpdate().eq(ExperienceFeedbackIssuedEntity::getId,issuedId).set(ExperienceFeedbackIssuedEntity::getCompletion, "\u90e8\u5206\u5b8c\u6210").update();
            }

        }

    }

    @Override
    public IPage<ExperienceFeedbackIssuedDetailEntity> list(QueryParam param) {
        // Same fuzzy fields and ordering as getTasksList but without the org filter, so rows of
        // every department are returned.
        param.getFuzzyFields().addAll(Arrays.asList("attributionType", "specialized", "topic", "substance"));
        param.getOrderMap().put("createTime", "desc");
        return detailDao.queryPage(param,false);
    }

    @Override
    public void excelExport(List<Long> ids, HttpServletResponse response) {
        // The loaded rows go under the key records, which the template
        // experienceFeedBackExport.xlsx reads; export failures become BusinessException carrying
        // the cause's message.
        List<ExperienceFeedbackIssuedDetailEntity> list = detailDao.lambdaQuery().in(ExperienceFeedbackIssuedDetailEntity::getId, ids).list();
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);
        try {
            ExcelExport.getInstance().export("experienceFeedBackExport.xlsx", beans, response);
        } catch (Exception e) {
            throw  new BusinessException("\u7ecf\u9a8c\u53cd\u9988\u5bfc\u51fa\u5931\u8d25\uff1a" + e.getMessage());
        }
    }

    @Override
    public ExperienceFeedbackIssuedDetailEntity issuedDetail(Long id) {
        ExperienceFeedbackIssuedDetailEntity issuedDetailEntity;
        try {
            // Query exceptions are wrapped; an id with no row is not treated as an error here, the
            // result is returned as is.
            issuedDetailEntity =  detailDao.selectById(id);
        } catch (Exception e) {
            throw  new BusinessException("\u7ecf\u9a8c\u53cd\u9988\u67e5\u8be2\uff1a" + e.getMessage());
        }
        return issuedDetailEntity;
    }

    @Override
    public void issuedDel(List<Long> ids) {
        try {
            // Removes detail rows by id, wrapping any failure with the cause's message.
            detailDao.removeByIds(ids);
        } catch (Exception e) {
            throw  new BusinessException("\u7ecf\u9a8c\u53cd\u9988\u5220\u9664\uff1a" + e.getMessage());
        }
    }

    @Override
    public ExperienceFeedbackIssuedDetailVo saveOrUpdate(ExperienceFeedbackIssuedDetailVo saveOrUpdateVO) {
        // Maps the saved entity back rather than returning the input, so the returned VO carries
        // any fields the save set on the entity.
        ExperienceFeedbackIssuedDetailEntity entity = BeanMapper.map(saveOrUpdateVO, ExperienceFeedbackIssuedDetailEntity.class);
        detailDao.saveOrUpdate(entity,false);
        return BeanMapper.map(entity,ExperienceFeedbackIssuedDetailVo.class);
    }

    @Override
    public void bankEnter(List<Long> ids) {
        try {
            // Sets the bank flag to true on every listed id; ids with no row simply match nothing.
            detailDao.lambdaUpdate().in(ExperienceFeedbackIssuedDetailEntity::getId, ids).set(ExperienceFeedbackIssuedDetailEntity::getIsBank, true).update();
        } catch (Exception e) {
            throw  new BusinessException("\u5165\u5e93\u5931\u8d25\uff1a" + e.getMessage());
        }
    }

    @Override
    public void bankDel(List<Long> ids) {
        try {
            // Ids with no row drop out here, so they fall into neither group below.
            List<ExperienceFeedbackIssuedDetailEntity> list = detailDao.lambdaQuery().in(ExperienceFeedbackIssuedDetailEntity::getId, ids).list();
            List<Long> withIssuedIds = Lists.newArrayList();
            List<Long> withoutIssuedIds = Lists.newArrayList();
            // 下发产生的记录只移出库，手工入库的记录直接删除
            for(ExperienceFeedbackIssuedDetailEntity entity : list){
                if(Objects.nonNull(entity.getIssuedId())){
                    withIssuedIds.add(entity.getId());
                }else {
                    withoutIssuedIds.add(entity.getId());
                }
            }
            // Each write runs only when its group is non-empty, so a list holding only one kind of
            // row issues a single statement.
            if(!withIssuedIds.isEmpty()){
                detailDao.lambdaUpdate().in(ExperienceFeedbackIssuedDetailEntity::getId, withIssuedIds).set(ExperienceFeedbackIssuedDetailEntity::getIsBank, false).update();
            }
            if(!withoutIssuedIds.isEmpty()){
                detailDao.lambdaUpdate().in(ExperienceFeedbackIssuedDetailEntity::getId, withoutIssuedIds).remove();
            }
        } catch (Exception e) {
            throw  new BusinessException("\u7ecf\u9a8c\u53cd\u9988\u5e93\u5220\u9664\u5931\u8d25\uff1a" + e.getMessage());
        }
    }

    @Override
    public ExperienceFeedbackIssuedDetailVo bankAdd(ExpFeedBackIssuedBankAddVo vo) {
        ExperienceFeedbackIssuedDetailEntity entity = BeanMapper.map(vo, ExperienceFeedbackIssuedDetailEntity.class);
        // Department id and name are stored as fastjson text of the VO values, so a list holding 3
        // and 5 becomes [3,5], and report compares that whole string against the org id.
        entity.setUploadDepartmentId(JSONObject.toJSONString(vo.getUploadDepartmentId()));
        entity.setUploadDepartmentName(JSONObject.toJSONString(vo.getUploadDepartmentName()));
        // The row is stamped as uploaded now and placed in the bank directly, with no report step.
        entity.setUploadTime(new Date(System.currentTimeMillis()));
        entity.setIsBank(true);
        detailDao.saveOrUpdate(entity,false);
        return BeanMapper.map(entity,ExperienceFeedbackIssuedDetailVo.class);
    }


}
