/*
 * Draws a random set of exam questions and imports questions from parsed spreadsheet rows.
 * getRandomQuestions picks one of three query modes: post only, plate (mode) only, or a combined
 * filter. The first two expand plate ids through the mode table with getPlatesByPost and
 * getAllSubPlates. Every mode keeps only rows whose bill_state is 1 or 3, then shuffles a copy of
 * the matches and trims it. uploadTemplate validates each row, generates a bill code and builds
 * lettered options A to D from the option columns. It maps the row to an entity, turns the answer
 * letters into option ids and saves the row, then reports success and error rows.
 */
package com.lorlalio.business.exam.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.exam.bean.QuestionsEntity;
import com.lorlalio.business.exam.bean.QuestionsModeEntity;
import com.lorlalio.business.exam.bean.QuestionsModePostEntity;
import com.lorlalio.business.exam.bean.QuestionsOptionEntity;
import com.lorlalio.business.exam.mapper.QuestionsMapper;
import com.lorlalio.business.exam.service.IQuestionsModePostService;
import com.lorlalio.business.exam.service.IQuestionsModeService;
import com.lorlalio.business.exam.service.IQuestionsService;
import com.lorlalio.business.exam.vo.QuestionsOptionVO;
import com.lorlalio.business.exam.vo.QuestionsVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 考试模拟题库 服务实现类
 *
 */
@Service("questionsService")
public class QuestionsServiceImpl extends BaseServiceImpl<QuestionsMapper, QuestionsEntity> implements IQuestionsService {

    /**
     * Mode table lookups: by code during import, and by inner_code or question_service when
     * expanding plates.
     */
    @Autowired
    private IQuestionsModeService questionsModeService;

    /**
     * Reads the per-post settings that hold a comma-separated list of plate ids.
     */
    @Autowired
    private IQuestionsModePostService modePostService;
    /**
     * Rule key passed to the bill code service for every imported row.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";
    /**
     * Remote code generator; a failed response aborts the whole import with a BusinessException.
     */
    @Autowired
    private IBillCodeApi billCodeApi;
    /**
     * Supplies the current user's org id and name, which are stamped on each saved question.
     */
    @Autowired
    private SessionManager sessionManager;

    /**
     * The mode depends only on which of post, plate and tag are set. Post alone uses mode A, plate
     * alone uses mode B, and anything else, including none of the three, uses the combined filter.
     * A null questionCount draws 5 questions. For example, 30 matches with questionCount 10 return
     * 10 shuffled questions, while 3 matches return all 3 in random order.
     */
    @Override
    public List<QuestionsEntity> getRandomQuestions(Long modeId, String offerPaperName, Long questionPost,
                                                    String questionService, String questionType, Integer questionCount) {

        QueryWrapper<QuestionsEntity> wrapper = new QueryWrapper<>();
        // Applied to every mode, because all later conditions are added to this same wrapper.
        wrapper.in("bill_state", Arrays.asList(1, 3));

        // 获取查询参数
        boolean hasPost = questionPost != null;
        // The tag (questionService) is only a direct column filter in the combined branch; it is
        // never expanded to plates here.
        boolean hasPlate = modeId != null;
        boolean hasTag = StringUtils.isNotBlank(questionService);

        List<QuestionsEntity> allQuestions;

        // 模式A：按岗位查询（只有题目岗位有值）
        if (hasPost && !hasPlate && !hasTag) {// 先查岗位设置的板块
            // Returns the configured plates plus every mode row whose inner_code contains one of
            // them; an empty result means the post has no usable setting.
            List<String> matchedPostPlates = getPlatesByPost(questionPost);
            if (!CollectionUtils.isEmpty(matchedPostPlates)) {
                // 直接用岗位板块查询题目
                wrapper.in("mode_id", matchedPostPlates);
                // Paper name and type are added in both sub-branches so they narrow either the
                // plate list or the post column.
                addOtherConditions(wrapper, offerPaperName, questionType);
                allQuestions = list(wrapper);
            } else {
                // 岗位没有设置板块，直接按岗位查
                wrapper.eq("question_post", questionPost);
                // Fallback when the post has no setting row or lists no ids: match the question's
                // own question_post column instead.
                addOtherConditions(wrapper, offerPaperName, questionType);
                allQuestions = list(wrapper);
            }
        }
        // 模式B：按板块查询（只有题目板块有值）
        // 查询流程：板块 → 所有子板块
        else if (!hasPost && hasPlate && !hasTag) {// 模式B: 按板块及其子板块查询
            // 获取该板块下可关联的所有子板块，然后查找这些子板块下的所有题目
            List<String> allSubPlates = getAllSubPlates(Collections.singletonList(modeId.toString()));
            // No matching mode rows means no question can match, so the method returns before
            // running a query.
            if (CollectionUtils.isEmpty(allSubPlates)) {
                return new ArrayList<>();
            }

            // Filters by the expanded id set only; questions on the given plate itself are
            // included only if that plate's own row was among the matches.
            wrapper.in("mode_id", allSubPlates);
            addOtherConditions(wrapper, offerPaperName, questionType);
            allQuestions = list(wrapper);
        }

        // 其他模式（组合查询）：所有条件直接作为过滤条件
        else {
            // Each non-blank argument becomes an equality condition, so combining post, plate and
            // tag requires all of them to match at once.
            addAllConditions(wrapper, offerPaperName, modeId, questionService, questionPost, questionType);
            allQuestions = list(wrapper);
        }

        // 随机抽题
        if (CollectionUtils.isEmpty(allQuestions)) {
            return new ArrayList<>();
        }

        // 如果没有指定抽题数量，默认抽取5道题
        if (questionCount != null) {
            return randomSelectWithSort(allQuestions, questionCount);
        } else {
            // Default draw size when the caller gives no count.
            return randomSelectWithSort(allQuestions, 5);
        }
    }

    /**
     * Rows come in as string lists; index 0 is the header row and is skipped. Each data row is
     * read up to index 9, so a shorter row throws IndexOutOfBoundsException. Required columns are
     * 2 (question), 3 (answer), 4 (score) and 5 (type), and any miss sends the row to errorList
     * unsaved. The JSON result carries both lists and their sizes.
     */
    @Override
    public JSONObject uploadTemplate(List<List<String>> result) {
        // 定义成功集合
        List<QuestionsVO> successList = new ArrayList<>();
        // 定义失败集合
        List<QuestionsVO> errorList = new ArrayList<>();

        // 跳过表头，从第二行开始读取数据
        for (int i = 1; i < result.size(); i++) {
            List<String> data = result.get(i);

            QuestionsVO questionsVO = new QuestionsVO();

            // 用于校验必填项是否填写正确
            String warnType = "";

            // 考试卷名称
            if (!StringUtils.isEmpty(data.get(0))) {
                questionsVO.setOfferPaperName(data.get(0));
            }
            // 题目分类
            if (!StringUtils.isEmpty(data.get(1))) {
                QueryWrapper<QuestionsModeEntity> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("code", data.get(1));
                // The category code is looked up by exact code; when several rows match, the first
                // one supplies name and id. An unknown code leaves both unset without marking the
                // row as an error.
                List<QuestionsModeEntity> list = questionsModeService.list(queryWrapper);
                if (ListUtil.isNotEmpty(list)) {
                    questionsVO.setCategoryName(list.get(0).getModeName());
                    questionsVO.setModeId(list.get(0).getId());
                }
            }
            // 试题名称
            if (StringUtils.isEmpty(data.get(2))) {
                // warnType only collects messages; the row counts as valid only when it stays
                // empty.
                warnType += "[试题名称为空]";
            } else {
                questionsVO.setQuestionName(data.get(2));
            }
            // 标准答案
            if (StringUtils.isEmpty(data.get(3))) {
                warnType += "[标准答案为空]";
            } else {
                questionsVO.setAnswer(data.get(3));
            }
            // 分值
            if (StringUtils.isEmpty(data.get(4))) {
                warnType += "[分值为空]";
            } else {
                // A non-numeric score marks the row as an error.
                try {
                    questionsVO.setQuestionScore(new BigDecimal(data.get(4)));
                } catch (NumberFormatException e) {
                    warnType += "[分值格式错误]";
                }
            }
            // 试题类型
            if(StringUtils.isEmpty(data.get(5))) {
                warnType += "[试题类型为空]";
            } else {
                questionsVO.setQuestionType(data.get(5));
            }
            // 编码
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), questionsVO);
            // A code is requested for every row, including rows that will later fail validation.
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (billCode.isSuccess()) {
                questionsVO.setBillCode(billCode.getData());
            } else {
                // Throwing here stops the loop, so rows after this one are not processed.
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }

            // 试题选项
            List<QuestionsOptionVO> optionVOS = new ArrayList<>();
            if (StringUtils.isNotEmpty(data.get(6))) {
                QuestionsOptionVO optionVO = new QuestionsOptionVO();
                // Each filled option column gets a fresh id and a fixed letter by position. A
                // blank column is skipped, so letters can have gaps, such as A, B and D.
                optionVO.setId(IdWorker.getId());
                optionVO.setOptionNum("A");
                optionVO.setOptionName(data.get(6));
                optionVO.setOptionType("文字");
                optionVO.setIsAnswer(0);
                optionVOS.add(optionVO);
            }
            if (StringUtils.isNotEmpty(data.get(7))) {
                QuestionsOptionVO optionVO = new QuestionsOptionVO();
                optionVO.setId(IdWorker.getId());
                optionVO.setOptionNum("B");
                optionVO.setOptionName(data.get(7));
                optionVO.setOptionType("文字");
                optionVO.setIsAnswer(0);
                optionVOS.add(optionVO);
            }
            if (StringUtils.isNotEmpty(data.get(8))) {
                QuestionsOptionVO optionVO = new QuestionsOptionVO();
                optionVO.setId(IdWorker.getId());
                optionVO.setOptionNum("C");
                optionVO.setOptionName(data.get(8));
                optionVO.setOptionType("文字");
                optionVO.setIsAnswer(0);
                optionVOS.add(optionVO);
            }
            if (StringUtils.isNotEmpty(data.get(9))) {
                QuestionsOptionVO optionVO = new QuestionsOptionVO();
                optionVO.setId(IdWorker.getId());
                optionVO.setOptionNum("D");
                optionVO.setOptionName(data.get(9));
                optionVO.setOptionType("文字");
                optionVO.setIsAnswer(0);
                optionVOS.add(optionVO);
            }
            // The row is added to successList before the answer check; the removal below relies on
            // it being the last element.
            if(org.apache.commons.lang3.StringUtils.isEmpty(warnType)) {
                successList.add(questionsVO);
            } else {
                errorList.add(questionsVO);
                // 必填项缺失的行不保存
                continue;
            }

            questionsVO.setQuestionState(1);
            // 获取当前用户的信息
            UserContext userContextCache = sessionManager.getUserContext();
            // The org id fills both the paper id and the org id.
            questionsVO.setOfferPaperId(userContextCache.getOrgId());
            questionsVO.setOrgId(userContextCache.getOrgId());
            questionsVO.setOrgName(userContextCache.getOrgName());
            questionsVO.setQuestionsOptionList(optionVOS);
            // 保存
            QuestionsEntity entity = BeanMapper.map(questionsVO, QuestionsEntity.class);

            // For any type other than the short-answer label, the answer is read as option
            // letters. The type is non-null here because column 5 is required.
            if(!entity.getQuestionType().equals("简答题")) {
                // 替换全角字符为半角
                String answer = entity.getAnswer();
                // Turns full-width commas into commas and drops spaces. For example, "A， C"
                // becomes "A,C", which splits into [A, C].
                String replace = answer.replace("，", ",").replace(" ", "");
                // Letters are compared exactly, so a lowercase "a" does not match option "A".
                List<String> list = Arrays.asList(replace.split(","));
                List<String> collect = entity.getQuestionsOptionList().stream().map(QuestionsOptionEntity::getOptionNum).collect(Collectors.toList());
                // Any letter with no matching filled option column moves this row, unsaved, to the
                // error list; the other rows go on.
                if(!collect.containsAll(list)) {
                    successList.remove(successList.size() - 1);
                    errorList.add(questionsVO);
                    continue;
                }
                // Ids follow the order of the answer letters and each ends with a comma. With A=11
                // and C=13, the answer "A,C" gives "11,13,".
                String answerIds = "";
                for (String s : list) {
                    for (QuestionsOptionEntity questionsOptionEntity : entity.getQuestionsOptionList()) {
                        if(s.equals(questionsOptionEntity.getOptionNum())) {
                            answerIds += questionsOptionEntity.getId() + ",";
                        }
                    }
                }
                // Stores the option ids for the letters, and stores the normalized letters back as
                // the answer.
                entity.setAnswerOptionIds(answerIds);
                entity.setAnswer(replace);
            }  else {// 简答题
                // A short-answer question has no options, so the answer text itself is stored in
                // answerOptionIds.
                entity.setAnswerOptionIds(entity.getAnswer());
            }
            this.saveOrUpdate(entity, false);

            // The answer was already normalized above, so this pass yields the same
            // answerOptionIds and answer as the first one.
            if(!entity.getQuestionType().equals("简答题")) {
                // 替换全角字符为半角
                String answer = entity.getAnswer();
                String replace = answer.replace("，", ",");
                List<String> list = Arrays.asList(replace.split(","));
                String answerIds = "";
                for (String s : list) {
                    for (QuestionsOptionEntity questionsOptionEntity : entity.getQuestionsOptionList()) {
                        if(s.equals(questionsOptionEntity.getOptionNum())) {
                            answerIds += questionsOptionEntity.getId() + ",";
                        }
                    }
                }
                entity.setAnswerOptionIds(answerIds);
                entity.setAnswer(replace);
            }  else {// 简答题
                entity.setAnswerOptionIds(entity.getAnswer());
            }

            // Writes the entity a second time with the values recomputed just above.
            this.saveOrUpdate(entity, false);
        }

        // successNum and errorNum equal the sizes of the two lists, so a row moved after the
        // answer check counts only as an error.
        JSONObject resp = new JSONObject();
        resp.put("successList", successList);
        resp.put("errorList", errorList);
        resp.put("successNum", successList.size());
        resp.put("errorNum", errorList.size());
        return resp;
    }

    /**
     * 添加试卷名称与试题类型条件
     */
    private void addOtherConditions(QueryWrapper<QuestionsEntity> wrapper, String offerPaperName, String questionType) {

        // Blank or null values add no condition.
        if (StringUtils.isNotBlank(offerPaperName)) {
            wrapper.eq("offer_paper_name", offerPaperName);
        }
        if (StringUtils.isNotBlank(questionType)) {
            wrapper.eq("question_type", questionType);
        }
    }

    /**
     * 添加所有查询条件（全条件查询）
     */
    private void addAllConditions(QueryWrapper<QuestionsEntity> wrapper, String offerPaperName,
                                  Long modeId, String questionService, Long questionPost, String questionType) {

        // Equality conditions only; each one added narrows the result further.
        if (StringUtils.isNotBlank(offerPaperName)) {
            wrapper.eq("offer_paper_name", offerPaperName);
        }
        if (modeId != null) {
            wrapper.eq("mode_id", modeId);
        }
        if (StringUtils.isNotBlank(questionService)) {
            wrapper.eq("question_service", questionService);
        }
        if (questionPost != null) {
            wrapper.eq("question_post", questionPost);
        }
        if (StringUtils.isNotBlank(questionType)) {
            wrapper.eq("question_type", questionType);
        }
    }

    /**
     * 根据岗位获取对应的板块列表（包含该板块的所有子板块）
     */
    private List<String> getPlatesByPost(Long postId) {

        // 使用字符串集合存储所有板块ID
        List<String> plateIds = new ArrayList<>();

        // 1. 查询岗位设置表，取第一条岗位设置的板块
        QueryWrapper<QuestionsModePostEntity> wrapper = new QueryWrapper<>();
        // Only settings whose bill_state is 1 or 3 for this post are read.
        wrapper.in("bill_state", Arrays.asList(1, 3));
        wrapper.eq("post_id", postId);
        List<QuestionsModePostEntity> postModes = modePostService.list(wrapper);

        if (ListUtil.isEmpty(postModes)) {
            return new ArrayList<>(); // 未找到该岗位的设置
        }

        // 2. 解析modeId字段（可能是逗号分隔的多个ID）
        String modeIdStr = postModes.get(0).getModeId();
        // Only the first matching setting row is used. Its ids are trimmed and blanks dropped, so
        // " 3, ,7" yields [3, 7].
        if (StringUtils.isNotBlank(modeIdStr)) {
            // 处理可能的逗号分隔多个ID
            String[] modeIds = modeIdStr.split(",");
            for (String modeId : modeIds) {
                if (StringUtils.isNotBlank(modeId.trim())) {
                    plateIds.add(modeId.trim());
                }
            }
        }
        // An empty list here returns early, which makes the caller fall back to the question_post
        // column.
        if (CollectionUtils.isEmpty(plateIds)) {
            return new ArrayList<>(); // 未找到与该岗位关联的板块
        }

        // 使用getAllSubPlates方法获取所有子板块
        return getAllSubPlates(plateIds);
    }

    /**
     * 获取指定板块列表下的所有子板块ID
     */
    private List<String> getAllSubPlates(List<String> parentPlates) {

        // Guards the loop below; an empty or null input gives an empty list.
        if (CollectionUtils.isEmpty(parentPlates)) {
            return new ArrayList<>();
        }

        Set<String> allPlates = new HashSet<>();

        // 遍历所有父板块
        for (String parentPlate : parentPlates) {
            // 查询当前父板块下的所有子板块
            QueryWrapper<QuestionsModeEntity> wrapper = new QueryWrapper<>();
            // Uses a contains (LIKE) match, so any inner_code that holds the parent id as a
            // substring qualifies. Deleted rows and rows with other bill states are excluded.
            wrapper.like("inner_code", parentPlate) // inner_code包含父板块ID
                    .eq("dr", 0) // 未删除
                    .in("bill_state", Arrays.asList(1, 3));

            List<QuestionsModeEntity> subModes = questionsModeService.list(wrapper);

            // 将所有子板块ID添加到结果集合
            for (QuestionsModeEntity subMode : subModes) {
                allPlates.add(subMode.getId().toString());
            }

        }

        // The set removes ids found under more than one parent, so the returned order is not
        // defined.
        return new ArrayList<>(allPlates);
    }

    /**
     * 根据标签获取关联的板块列表
     */
    private List<String> getPlatesByTag(String questionService) {

        // 1. 查询所有含有该标签的题目模式信息
        QueryWrapper<QuestionsModeEntity> wrapper = new QueryWrapper<>();
        // Exact match on the mode table's question_service column; it runs one query with no
        // hierarchy expansion.
        wrapper.eq("question_service", questionService) // 标签字段
                .eq("dr", 0) // 未删除
                .in("bill_state", Arrays.asList(1, 3));

        // 使用Set去重
        Set<String> allPlates = new HashSet<>();

        List<QuestionsModeEntity> subModes = questionsModeService.list(wrapper);

        // 2. 将所有符合条件的板块ID添加到结果集合
        for (QuestionsModeEntity subMode : subModes) {
            allPlates.add(subMode.getId().toString());
        }

        return new ArrayList<>(allPlates);
    }

    /**
     * 随机抽取指定数量的题目
     */
    private List<QuestionsEntity> randomSelectWithSort(List<QuestionsEntity> list, int count) {
        if (CollectionUtils.isEmpty(list)) {
            return new ArrayList<>();
        }

        // Draws on a copy, so the caller's list keeps its order. A count of 0 gives an empty list.
        if (count >= list.size()) {
            // 如果需要的数量大于等于总数，返回打乱顺序后的全部题目
            List<QuestionsEntity> copy = new ArrayList<>(list);
            Collections.shuffle(copy);
            return copy;
        }

        // 随机抽取count条
        List<QuestionsEntity> copy = new ArrayList<>(list);
        Collections.shuffle(copy);
        // Returns a view of the shuffled copy holding its first count elements.
        return copy.subList(0, count);
    }

    /**
     * 随机抽题
     */
    private List<QuestionsEntity> randomSelect(List<QuestionsEntity> list, int count) {
        // Delegates unchanged to randomSelectWithSort.
        return randomSelectWithSort(list, count);
    }

    /**
     * 获取两个列表的交集
     */
    private List<String> getIntersection(List<String> list1, List<String> list2) {
        // Either input being empty or null gives an empty result.
        if (CollectionUtils.isEmpty(list1) || CollectionUtils.isEmpty(list2)) {
            return new ArrayList<>();
        }

        // The lookup set makes each membership test constant time. Duplicates in either list
        // collapse, and the output order is not defined.
        Set<String> set1 = new HashSet<>(list1);
        Set<String> intersection = new HashSet<>();

        for (String item : list2) {
            if (set1.contains(item)) {
                intersection.add(item);
            }
        }

        return new ArrayList<>(intersection);
    }

    /**
     * 获取两个列表的并集
     */
    private List<String> getUnion(List<String> list1, List<String> list2) {
        // Null or empty inputs are skipped rather than failing, and duplicates across both lists
        // appear once.
        Set<String> union = new HashSet<>();

        if (!CollectionUtils.isEmpty(list1)) {
            union.addAll(list1);
        }

        if (!CollectionUtils.isEmpty(list2)) {
            union.addAll(list2);
        }

        return new ArrayList<>(union);
    }


}
