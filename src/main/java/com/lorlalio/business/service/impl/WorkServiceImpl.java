/*
 * Finds the work whose thread_uuid column equals a given uuid, using MyBatis-Plus's getOne on the
 * table behind WorkMapper and WorkEntity. No field or shared state is kept; each call builds a
 * fresh wrapper and runs one select. Every other IWorkService override throws
 * UnsupportedOperationException before it reads its arguments, so none of them touches the
 * database.
 */
package com.lorlalio.business.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.bean.WorkEntity;
import com.lorlalio.business.mapper.WorkMapper;
import com.lorlalio.business.service.IWorkService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.ejinac.business.vo.WorkAssignVO;
import com.ejinac.business.vo.WorkHistoryVO;
import com.ejinac.business.vo.WorkStateVO;
import com.ejinac.business.vo.WorkVO;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * The works the ThreadTask queue marks overdue. Only getByThreadUuid has a caller in the program
 * (ThreadTask); the other members of IWorkService have none and are not implemented here.
 */
@Service("workService")
public class WorkServiceImpl extends BaseServiceImpl<WorkMapper, WorkEntity> implements IWorkService {

    /**
     * The caller passes a thread uuid and gets back the matching WorkEntity, or null.
     */
    @Override
    public WorkEntity getByThreadUuid(String uuid) {
        QueryWrapper<WorkEntity> queryWrapper = new QueryWrapper<>();
        // A null uuid turns into thread_uuid = NULL in SQL, which matches no row, so the method
        // returns null.
        queryWrapper.eq("thread_uuid", uuid);
        // With false as the second argument, MyBatis-Plus's getOne does not throw when several
        // works share the uuid. It returns the first row of the list and logs a warning, and it
        // returns null when nothing matches.
        return getOne(queryWrapper, false);
    }

    /**
     * Throws before userId is used, so a caller gets an UnsupportedOperationException instead of a
     * CommonResponse.
     */
    @Override
    public CommonResponse<JSONObject> countNumber(Long userId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public IPage<WorkEntity> queryMyList(QueryParam queryParam) {
        throw new UnsupportedOperationException();
    }

    @Override
    public CommonResponse<String> assignTask(List<WorkAssignVO> vo) {
        throw new UnsupportedOperationException();
    }

    @Override
    public CommonResponse<String> dealTask(WorkHistoryVO vo) {
        throw new UnsupportedOperationException();
    }

    @Override
    public CommonResponse<String> closeTask(WorkHistoryVO vo) {
        throw new UnsupportedOperationException();
    }

    @Override
    public WorkVO queryDetail(Long workId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public CommonResponse<String> commentTask(WorkHistoryVO vo) {
        throw new UnsupportedOperationException();
    }

    @Override
    public CommonResponse<String> pollingTask() {
        throw new UnsupportedOperationException();
    }

    @Override
    public CommonResponse<String> warningMessage() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void sendResponsibleUserMessage(WorkEntity work) {
        throw new UnsupportedOperationException();
    }

    @Override
    public CommonResponse<String> warningSendMessage(Long workId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public WorkStateVO queryStateAll(Integer state) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<WorkVO> queryWorkList(Page<WorkVO> page, QueryWrapper queryWrapper1, List<Long> orgList, Long userId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void delByTaskIdAndDetailIds(List<Long> ids, Long id) {
        throw new UnsupportedOperationException();
    }
}
