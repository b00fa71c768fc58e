/*
 * Marks one check problem as rectified once its rectification is approved, and logs this in a
 * check record. It uses SceneCheckServiceImpl's state and operation constants, so its record has
 * the same pid and check_id layout as the records that service writes when it approves a check.
 * The state change and the record are written in one transaction.
 */
package com.lorlalio.business.scene.service.impl;

import com.lorlalio.business.scene.bean.SceneCheckRecordEntity;
import com.lorlalio.business.scene.mapper.SceneCheckDetailMapper;
import com.lorlalio.business.scene.service.ISceneCheckDetailService;
import com.lorlalio.business.scene.service.ISceneCheckRecordService;
import com.lorlalio.business.zyscene.bean.SceneCheckDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("sceneCheckDetailService")
public class SceneCheckDetailServiceImpl extends BaseServiceImpl<SceneCheckDetailMapper, SceneCheckDetailEntity> implements ISceneCheckDetailService {

    @Autowired
    private ISceneCheckRecordService checkRecordService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void checkDetailSubmitHandler(Long id) {
        // The id must name an existing problem, because the detail is read before anything is
        // written.
        SceneCheckDetailEntity detail = getById(id);
        detail.setRectificationState(SceneCheckServiceImpl.RECTIFIED);
        updateById(detail);
        SceneCheckRecordEntity record = new SceneCheckRecordEntity();
        // pid points at the parent check and checkId at this problem, so the record is found by
        // the same pid filter that the check's revoke methods use.
        record.setPid(detail.getCheckId());
        record.setCheckId(id);
        // Once this OPERATION_RECTIFY record exists, checkRevokeBeforeHandle returns false for the
        // parent check.
        record.setOperationType(SceneCheckServiceImpl.OPERATION_RECTIFY);
        record.setCheckItem(detail.getCheckItem());
        record.setRectificationPerson(detail.getRectificationPerson());
        record.setRectificationDescribe(detail.getRectificationDescribe());
        record.setImgUrl(detail.getImgUrl());
        // This save runs in the same transaction as the state update, so if it fails, the
        // RECTIFIED state is rolled back too.
        checkRecordService.save(record);
    }
}
