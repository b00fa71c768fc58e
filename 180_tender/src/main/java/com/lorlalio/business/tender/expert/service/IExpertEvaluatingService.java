/*
 * Declares the service contract for expert evaluation records (ExpertEvaluatingEntity), adding
 * business operations on top of the generic IBaseService persistence methods. Callers list pending
 * and gathered evaluations through MyBatis-Plus Page objects. They change an evaluation's state
 * for an expert at a given time, and read, save and average scores. Record lists are reduced to
 * column heads and BigDecimal scores keyed by an Integer vol. A set of per-category methods each
 * take one evaluation id and return an ExpertEvaluatingVO.
 */
package com.lorlalio.business.tender.expert.service;

import cn.hutool.core.date.DateTime;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.expert.bean.ExpertEvaluatingEntity;
import com.lorlalio.business.tender.expert.vo.CollectVO;
import com.lorlalio.business.tender.expert.vo.ExpertEvaluatingDetailScoreVO;
import com.lorlalio.business.tender.expert.vo.ExpertEvaluatingVO;
import com.lorlalio.business.tender.expert.vo.ExpertRecordVO;
import com.lorlalio.business.tender.expert.vo.ProgressSheetVO;
import com.lorlalio.business.tender.expert.vo.TemplateDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface IExpertEvaluatingService extends IBaseService<ExpertEvaluatingEntity> {

    /**
     * 根据条件查询信息
     * @param page
     * @param supplierName
     * @param state
     * @param expertId
     * @return
     */
    List<ExpertEvaluatingVO> queryPendingList(Page<ExpertEvaluatingVO> page, String supplierName, Integer state, Integer examStage, String expertId);

    /**
     * 更新状态信息
     * @param state
     * @param id
     * @return
     */
    Boolean updateState(Integer state, Long id,Long expertId, DateTime now);

    /**
     * 查询当前taskId的打分详情
     * @param id
     * @return
     */
    List<ExpertEvaluatingDetailScoreVO> queryScoreDetail(Long id, Long expertId);

    /**
     * 根据id保存评标侧的打分信息
     * @param id
     * @return
     */
    ExpertEvaluatingVO saveEvaluation(Long id);

    /**
     * 状态检查修改
     * @param id
     */
    void stateCheckout(Long id);

    /**
     * 查询专家页面所需要的表格数据
     * @param vo
     * @return
     */
    Map<String, Object> queryExpertDetail(ExpertEvaluatingDetailScoreVO vo);

    /**
     * Unlike queryPendingList, this filter takes no expert id and no exam stage, and it narrows by
     * a Long examType instead.
     */
    List<ExpertEvaluatingVO> queryGatherList(Page<ExpertEvaluatingVO> page, String supplierName, Integer state, Long examType);

    /**
     * Returns a list of the same record type it receives; the vol argument is shared with getHead
     * and getScore.
     */
    List<ExpertRecordVO> getRecordVO(List<ExpertRecordVO> list, Integer vol);

    /**
     * All seven methods ending in Next, down to prosubNext, share one shape: an evaluation id goes
     * in and an ExpertEvaluatingVO comes out.
     */
    public ExpertEvaluatingVO suffNext(Long id);

    public ExpertEvaluatingVO subNext(Long id);

    public ExpertEvaluatingVO equipmentNext(Long id);

    public ExpertEvaluatingVO rentNext(Long id);

    public ExpertEvaluatingVO rmatNext(Long id);

    public ExpertEvaluatingVO otherNext(Long id);

    public ExpertEvaluatingVO prosubNext(Long id);

    List<TemplateDetailVO> getHead(Long id, Integer vol);

    /**
     * Takes and returns ExpertEvaluatingDetailScoreVO lists, the same type that queryScoreDetail
     * returns.
     */
    List<ExpertEvaluatingDetailScoreVO> getAvgScore(List<ExpertEvaluatingDetailScoreVO> list);

    /**
     * Reduces a record list to a single BigDecimal, using the same vol argument as getRecordVO.
     */
    BigDecimal getScore(List<ExpertRecordVO> list, Integer vol);

    void collect(CollectVO collectVO);

    /**
     * Argument order differs from the other list queries: the prepared QueryWrapper comes first
     * and the page second.
     */
    public List<ProgressSheetVO> queryProgressSheet(QueryWrapper sqlWrapper, Page<ProgressSheetVO> progressSheetVOPage);
}
