/*
 * Loads one project's process records and returns them grouped by bill name, keyed in a fixed
 * stage order. The rows are fetched sorted by creation time and grouped, then each of the twelve
 * known bill names that has rows is copied, in sequence, into an insertion-ordered map that
 * callers can iterate in stage order.
 */
package com.lorlalio.business.process.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.process.bean.ProcessEntity;
import com.lorlalio.business.process.mapper.ProcessMapper;
import com.lorlalio.business.process.service.IProcessService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

@Service("processService")
public class ProcessServiceImpl extends BaseServiceImpl<ProcessMapper, ProcessEntity> implements IProcessService {

    /**
     * These twelve bill names are the only group keys copied into the result; the order of the
     * checks in queryProcess sets the result order.
     */
    private static final String BUSINESS = "商机登记"; //商机登记
    private static final String PROJECT = "投标立项"; //投标立项
    private static final String REGIS_DATA = "报名资料"; //报名资料
    private static final String PREQUALIFICATION = "资格预审"; //资格预审
    private static final String TENDER = "标书购买"; //标书购买
    private static final String RECORD = "工程投标备案表"; //工程投标备案表
    private static final String CALC = "标前测算"; //标前测算
    private static final String PAY = "保证金缴纳"; //保证金缴纳
    private static final String REVIEW = "投标文件评审"; //投标文件评审
    private static final String OPEN = "开标记录"; //开标记录
    private static final String WIN = "中标登记"; //中标登记
    private static final String OTHER_FILE = "其他附件"; //其他附件


    @Override
    public LinkedHashMap<String, List<ProcessEntity>> queryProcess(Long projectId) {
        // Created first so that the empty case returns a new, empty map rather than null.
        LinkedHashMap<String, List<ProcessEntity>> linkedHashMap = new LinkedHashMap<>();
        LambdaQueryWrapper<ProcessEntity> l = new LambdaQueryWrapper<>();
        l.eq(ProcessEntity::getProjectId, projectId);
        // Sorting by creation time here is what keeps each grouped list in creation order later.
        l.orderByAsc(ProcessEntity::getCreateTime);
        List<ProcessEntity> list = super.list(l);
        // If the project has no rows, the empty map is returned and no grouping is done.
        if (CollectionUtils.isEmpty(list)) {
            return linkedHashMap;
        }
        // groupingBy keeps the encounter order inside each list. A row whose bill name is null
        // makes it throw NullPointerException.
        Map<String, List<ProcessEntity>> listMap = list.stream().collect(Collectors.groupingBy(ProcessEntity::getBillName));
        // Keys are copied in a fixed order, so the LinkedHashMap iterates in stage order. Absent
        // names are skipped, so no key maps to an empty list. For example, rows named PAY and then
        // BUSINESS give the keys BUSINESS, PAY.
        if (listMap.containsKey(BUSINESS)) {
            linkedHashMap.put(BUSINESS, listMap.get(BUSINESS));
        }
        if (listMap.containsKey(PROJECT)) {
            linkedHashMap.put(PROJECT, listMap.get(PROJECT));
        }
        if (listMap.containsKey(REGIS_DATA)) {
            linkedHashMap.put(REGIS_DATA, listMap.get(REGIS_DATA));
        }
        if (listMap.containsKey(PREQUALIFICATION)) {
            linkedHashMap.put(PREQUALIFICATION, listMap.get(PREQUALIFICATION));
        }
        if (listMap.containsKey(TENDER)) {
            linkedHashMap.put(TENDER, listMap.get(TENDER));
        }
        if (listMap.containsKey(RECORD)) {
            linkedHashMap.put(RECORD, listMap.get(RECORD));
        }
        if (listMap.containsKey(CALC)) {
            linkedHashMap.put(CALC, listMap.get(CALC));
        }
        if (listMap.containsKey(PAY)) {
            linkedHashMap.put(PAY, listMap.get(PAY));
        }
        if (listMap.containsKey(REVIEW)) {
            linkedHashMap.put(REVIEW, listMap.get(REVIEW));
        }
        if (listMap.containsKey(OPEN)) {
            linkedHashMap.put(OPEN, listMap.get(OPEN));
        }
        if (listMap.containsKey(WIN)) {
            linkedHashMap.put(WIN, listMap.get(WIN));
        }
        if (listMap.containsKey(OTHER_FILE)) {
            linkedHashMap.put(OTHER_FILE, listMap.get(OTHER_FILE));
        }

        // Bill names outside the twelve constants are grouped but never copied, so they are left
        // out of the result.
        return linkedHashMap;
    }
}
