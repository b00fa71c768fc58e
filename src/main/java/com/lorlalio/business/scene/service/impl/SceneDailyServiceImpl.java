/*
 * When a daily check is approved, writes one OPERATION_CHECK check record for each of its detail
 * rows, carrying the daily check's checkPerson. Unlike SceneCheckServiceImpl.checkSubmitHandle, it
 * leaves the detail rows unchanged and copies no images. All the saves run in one transaction.
 */
package com.lorlalio.business.scene.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.scene.bean.SceneCheckRecordEntity;
import com.lorlalio.business.scene.mapper.SceneDailyMapper;
import com.lorlalio.business.scene.service.ISceneCheckRecordService;
import com.lorlalio.business.scene.service.ISceneDailyDetailService;
import com.lorlalio.business.scene.service.ISceneDailyService;
import com.lorlalio.business.zyscene.bean.SceneDailyDetailEntity;
import com.lorlalio.business.zyscene.bean.SceneDailyEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("sceneDailyService")
public class SceneDailyServiceImpl extends BaseServiceImpl<SceneDailyMapper, SceneDailyEntity> implements ISceneDailyService {

    /**
     * Source of the daily check's detail rows; they are only read here.
     */
    @Autowired
    private ISceneDailyDetailService dailyDetailService;

    @Autowired
    private ISceneCheckRecordService checkRecordService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void checkSubmitHandle(Long id) {
        // The daily check is read once for the checkPerson copied into each record.
        SceneDailyEntity daily = getById(id);
        // Detail rows link to the daily check through pid, whereas site check problems use
        // check_id.
        for (SceneDailyDetailEntity detail : dailyDetailService.list(new LambdaQueryWrapper<SceneDailyDetailEntity>().eq(SceneDailyDetailEntity::getPid, id))) {
            SceneCheckRecordEntity record = new SceneCheckRecordEntity();
            // The layout matches site check records: pid holds the daily check and checkId the
            // detail row.
            record.setPid(id);
            record.setCheckId(detail.getId());
            // Uses the site check constant, so records from both kinds of check share the same
            // operation_type value.
            record.setOperationType(SceneCheckServiceImpl.OPERATION_CHECK);
            record.setCheckPerson(daily.getCheckPerson());
            record.setCheckItem(detail.getCheckItem());
            checkRecordService.save(record);
        }
    }
}
