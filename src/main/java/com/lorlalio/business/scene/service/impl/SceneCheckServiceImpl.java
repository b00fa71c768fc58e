/*
 * Moves a site check's problems through approval and withdrawal. Approval marks each problem of
 * the check TO_RECTIFY and writes one OPERATION_CHECK record for it; approving a problem's
 * rectification later adds an OPERATION_RECTIFY record under the same pid. checkRevokeBeforeHandle
 * allows withdrawal only while the check has no record of any other type. checkRevokeAfterHandle
 * does not test this itself: it deletes the OPERATION_CHECK records and clears every problem's
 * state. The daily check and problem services also use the constants defined here.
 */
package com.lorlalio.business.scene.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.scene.bean.SceneCheckRecordEntity;
import com.lorlalio.business.scene.mapper.SceneCheckMapper;
import com.lorlalio.business.scene.service.ISceneCheckDetailService;
import com.lorlalio.business.scene.service.ISceneCheckRecordService;
import com.lorlalio.business.scene.service.ISceneCheckService;
import com.lorlalio.business.zyscene.bean.SceneCheckDetailEntity;
import com.lorlalio.business.zyscene.bean.SceneCheckEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Site checks. A check record (ejc_scene_check_record) of a problem names the check or daily check
 * in pid and the problem in check_id.
 */
@Service("sceneCheckService")
public class SceneCheckServiceImpl extends BaseServiceImpl<SceneCheckMapper, SceneCheckEntity> implements ISceneCheckService {

    /** operation_type of a check record: the problem was found and is to be rectified. */
    static final int OPERATION_CHECK = 1;
    /** operation_type of a check record: the problem was rectified. */
    static final int OPERATION_RECTIFY = 2;
    /** rectification_state of a problem. */
    static final int TO_RECTIFY = 1;
    /**
     * The state SceneCheckDetailServiceImpl gives a problem when its rectification is approved.
     */
    static final int RECTIFIED = 2;

    /**
     * Used to read the check's problems and to update their rectification state.
     */
    @Autowired
    private ISceneCheckDetailService checkDetailService;

    @Autowired
    private ISceneCheckRecordService checkRecordService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void checkSubmitHandle(Long id) {
        // The check is read once so that each record can carry its checkPerson. It is only used
        // inside the loop, so a check with no problems never touches it.
        SceneCheckEntity check = getById(id);
        // Problems belong to the check through check_id; a check with no problems gets no updates
        // and no records.
        for (SceneCheckDetailEntity detail : checkDetailService.list(new LambdaQueryWrapper<SceneCheckDetailEntity>().eq(SceneCheckDetailEntity::getCheckId, id))) {
            detail.setRectificationState(TO_RECTIFY);
            // Each problem is updated with its own statement, and all of them run in this method's
            // transaction.
            checkDetailService.updateById(detail);
            SceneCheckRecordEntity record = new SceneCheckRecordEntity();
            // pid holds the check and checkId the problem, so both revoke methods can find these
            // records by pid alone.
            record.setPid(id);
            record.setCheckId(detail.getId());
            record.setOperationType(OPERATION_CHECK);
            record.setCheckPerson(check.getCheckPerson());
            record.setCheckItem(detail.getCheckItem());
            // This record copies the problem's image ids, while the rectification record copies
            // imgUrl instead.
            record.setImgIds(detail.getImgIds());
            checkRecordService.save(record);
        }
    }

    @Override
    public boolean checkRevokeBeforeHandle(Long id) {
        // Returns true when none of this check's records has an operation type other than
        // OPERATION_CHECK. Example: after approving a check with 3 problems there are 3
        // OPERATION_CHECK records, the count is 0 and the result is true; once one problem is
        // rectified, its OPERATION_RECTIFY record makes the count 1 and the result false.
        return checkRecordService.count(new LambdaQueryWrapper<SceneCheckRecordEntity>().eq(SceneCheckRecordEntity::getPid, id)
                .ne(SceneCheckRecordEntity::getOperationType, OPERATION_CHECK)) == 0;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void checkRevokeAfterHandle(Long id) {
        // Only OPERATION_CHECK records are deleted, so any rectify records would outlive the
        // withdrawal; checkRevokeBeforeHandle reports whether such records exist.
        checkRecordService.remove(new LambdaQueryWrapper<SceneCheckRecordEntity>().eq(SceneCheckRecordEntity::getPid, id)
                .eq(SceneCheckRecordEntity::getOperationType, OPERATION_CHECK));
        // A single statement sets rectification_state to null on every problem of the check, so
        // each is neither TO_RECTIFY nor RECTIFIED; the wrapper's set call writes the null
        // explicitly.
        checkDetailService.update(new LambdaUpdateWrapper<SceneCheckDetailEntity>().eq(SceneCheckDetailEntity::getCheckId, id)
                .set(SceneCheckDetailEntity::getRectificationState, null));
    }
}
