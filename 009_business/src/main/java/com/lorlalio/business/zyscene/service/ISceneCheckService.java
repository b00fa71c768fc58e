/*
 * Declares the service contract for scene check bills. It mixes approval-flow handlers, overdue
 * status updates and reporting queries. The reporting queries return lists of view objects or JSON
 * objects.
 */
package com.lorlalio.business.zyscene.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.zyscene.bean.SceneCheckEntity;
import com.lorlalio.business.zyscene.vo.CheckDetailReportVO;
import com.lorlalio.business.zyscene.vo.DangerReportVo;
import com.lorlalio.business.zyscene.vo.NewProblemVo;
import com.lorlalio.business.zyscene.vo.XcjcsssjhzVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISceneCheckService extends IBaseService<SceneCheckEntity> {

    /**
     * Called by the scene check approval bridge when approval completes, with the bill id.
     */
    void checkSubmitHandle(Long id);

    /**
     * A false result makes the approval bridge refuse the withdrawal, with a message that
     * rectification records already exist for the check bill.
     */
    boolean checkRevokeBeforeHandle(Long id);

    /**
     * Paired with checkRevokeBeforeHandle in the bridge's withdrawal hooks, and runs on the
     * after-withdraw side.
     */
    void checkRevokeAfterHandle(Long id);

    void updateSceneCheckOverdue();

    void updateSceneCheckOverdueNumber();

    List<XcjcsssjhzVO> getXcjcsssjhz( List<Long>orgIds,  String startTime, String endTime, String checkType);

    List<CheckDetailReportVO> queryCheckItemList(IPage<CheckDetailReportVO> iPage, QueryParam param, List<Long> orgIds);

    JSONObject queryCheckItemCount(QueryParam param);

    JSONObject queryBoardCheckItemCount(QueryParam param);

    List<NewProblemVo> queryNewProblemReport(String month, Long projectId);

    List<DangerReportVo> queryDangerReport(String month);

    JSONObject queryProblemTopN(Integer topN, Long projectId);

    JSONObject queryQualityOrSafeCount(Long orgId, String startMonth);
}
