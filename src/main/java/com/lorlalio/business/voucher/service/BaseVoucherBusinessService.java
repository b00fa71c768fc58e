/*
 * Builds an origin voucher from a business bill's data map and a voucher template by evaluating
 * Aviator expressions against that map, and can hand a voucher request to a converter chosen by
 * finance system code. transferOriginVoucherByVoucherTemplate fills the voucher header. It then
 * calls analysisEntryBySubject or analysisEntryBySubjectContrast for each template detail, and
 * each of those calls analysisAuxiliary for every entry it produces. Finally mergeEntry groups the
 * entries, totals the amounts and swaps auxiliary codes through data comparison. The billData map
 * is shared, mutable state: getSubTableKey writes relation entities into it, and the row loops
 * store each sub-table array under a "subData-" key and put the current row under the sub-table
 * key before evaluating. Configuration queries filter by the tenant taken from the invocation
 * context.
 */
package com.lorlalio.business.voucher.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.accplat.config.bean.AuxiliaryEntity;
import com.lorlalio.business.accplat.config.bean.BillAccbookSetEntity;
import com.lorlalio.business.accplat.config.bean.BillAuxiliarySetEntity;
import com.lorlalio.business.accplat.config.bean.BillInfluenceSetEntity;
import com.lorlalio.business.accplat.config.bean.SubjectEntity;
import com.lorlalio.business.accplat.config.service.IAccbookService;
import com.lorlalio.business.accplat.config.service.IAuxiliaryService;
import com.lorlalio.business.accplat.config.service.IBillAccbookSetService;
import com.lorlalio.business.accplat.config.service.IBillAuxiliarySetService;
import com.lorlalio.business.accplat.config.service.IBillInfluenceSetService;
import com.lorlalio.business.accplat.config.service.ISubjectContrastService;
import com.lorlalio.business.accplat.config.service.ISubjectService;
import com.lorlalio.business.accplat.config.vo.AccbookVO;
import com.lorlalio.business.accplat.config.vo.BillAccbookSetVO;
import com.lorlalio.business.accplat.config.vo.BillAuxiliarySetVO;
import com.lorlalio.business.accplat.config.vo.BillInfluenceSetVO;
import com.lorlalio.business.accplat.config.vo.SubjectContrastDetailInfluenceVO;
import com.lorlalio.business.accplat.config.vo.SubjectContrastDetailVO;
import com.lorlalio.business.accplat.config.vo.SubjectContrastVO;
import com.lorlalio.business.accplat.config.vo.SubjectVO;
import com.lorlalio.business.accplat.originvoucher.vo.OriginVoucherAuxiliaryVO;
import com.lorlalio.business.accplat.originvoucher.vo.OriginVoucherEntryVO;
import com.lorlalio.business.accplat.originvoucher.vo.OriginVoucherVO;
import com.lorlalio.business.accplat.originvoucher.vo.VoucherTemplateDetailVO;
import com.lorlalio.business.accplat.originvoucher.vo.VoucherTemplateVO;
import com.lorlalio.business.voucher.transfer.VoucherTransferFactory;
import com.lorlalio.business.voucher.utils.AviatorUtil;
import com.lorlalio.business.voucher.utils.DataConvertUtil;
import com.lorlalio.business.voucher.vo.VoucherParams;
import com.lorlalio.foundation.dataCompare.api.IDataCompareApi;
import com.lorlalio.foundation.metadata.api.IMdAttributeApi;
import com.lorlalio.foundation.metadata.vo.MdAttributeVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.vo.BillTypeVO;
import com.lorlalio.framework.cache.redis.CacheManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.refer.util.ReferObjectUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.googlecode.aviator.AviatorEvaluator;
import com.googlecode.aviator.Expression;
import com.googlecode.aviator.lexer.token.OperatorType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Holds only injected services; all per-call state travels in the billData map that callers pass
 * in and that the methods below read and rewrite.
 */
public class BaseVoucherBusinessService {
    private static final Logger log = LoggerFactory.getLogger(BaseVoucherBusinessService.class);
    /**
     * Resolves the finance voucher service for a finance system code in
     * transferFinanceVoucherByOriginVoucher.
     */
    @Autowired
    private VoucherTransferFactory voucherTransferFactory;
    @Autowired
    private IBillAccbookSetService billAccbookSetService;
    @Autowired
    private IBillInfluenceSetService billInfluenceSetService;
    @Autowired
    private IBillAuxiliarySetService billAuxiliarySetService;
    @Autowired
    private IAuxiliaryService auxiliaryService;
    @Autowired
    private IOrgApi orgApi;
    @Autowired
    private IAccbookService accbookService;
    @Autowired
    private ISubjectContrastService subjectContrastService;
    @Autowired
    private ISubjectService subjectService;
    /**
     * Supplies the per-bill-type attribute map used by getSubTableKey and the relation entity
     * values loaded by setRelationEntityValue.
     */
    @Autowired
    private IMdAttributeApi mdAttributeApi;
    /**
     * Read by getSubTableKey under the key "mdattr" plus the bill type code; no method here writes
     * to it.
     */
    @Autowired
    private CacheManager cacheManager;
    /**
     * Maps auxiliary value codes per comparison application in getDataCompareMap.
     */
    @Autowired
    private IDataCompareApi dataCompareApi;

    /**
     * 统一处理表达式执行
     *
     * @param express 表达式
     * @param billData 单据数据
     * @param billTypeCode 单据类型
     * @param logic 子表各行结果之间的连接运算符
     * @param <T>
     * @return 表达式执行值
     */
    public <T> T executeOneExpression(String express,Map<String, Object> billData, String billTypeCode,String logic) {

        // 获取表达式所对应的子表 字段名
        String subTableKey = getSubTableKey(billTypeCode,billData, express);
        // 子表表达式
        if (subTableKey != null) {
            // The original row array is kept under this prefixed key because the loop below
            // overwrites the sub-table key with single rows. A later call on the same billData
            // therefore reads the array from here and not from the overwritten entry.
            String _subTableKey = "subData-" + subTableKey;
            JSONArray subDatas = new JSONArray();
            if (billData.containsKey(_subTableKey)) {
                subDatas = (JSONArray) billData.get(_subTableKey);
            } else {
                // On the first visit the value under the sub-table key must be a JSONArray, or the
                // cast throws ClassCastException. A missing value leaves the empty array and
                // triggers the exception below.
                Object sub = billData.get(subTableKey);
                if (sub != null) {
                    subDatas = (JSONArray) sub;
                    billData.put(_subTableKey, subDatas);
                }
            }
            if (subDatas.isEmpty()) {
                throw new BusinessException("单据类型编码【" + billTypeCode + "】的表达式【" + express + "】引用的子表【" + subTableKey + "】无数据，不能正常解析数据！");
            }
            // With one row and no logic, the join yields just "oneSubRes1", so a null logic is
            // accepted only when there is a single row.
            if (logic == null && subDatas.size() > 1) {
                throw new BusinessException("单据类型编码【" + billTypeCode + "】的表达式【" + express + "】引用的子表【" + subTableKey + "】有多行数据且未指定连接逻辑，不能正常解析数据！");
            }

            // Each row's result is stored under oneSubRes1, oneSubRes2, and so on, and the names
            // rather than the values are joined, so the final expression is evaluated against
            // subExecResMap alone.
            int index = 1;
            LinkedList<String> subExpress = new LinkedList<>();
            Map<String, Object> subExecResMap = new HashMap<>();
            for (Object subData : subDatas) {
                // The current row replaces the sub-table entry so that expressions such as
                // sub.field read from that row; after the loop the entry holds the last row.
                billData.remove(subTableKey);
                billData.put(subTableKey, subData);
                Object oneSubExecObj = AviatorUtil.exec(express, billData);
                String key = "oneSubRes" + index;
                subExecResMap.put(key, oneSubExecObj);
                // push inserts at the head, so three rows with logic "&&" produce the text
                // oneSubRes3&&oneSubRes2&&oneSubRes1.
                subExpress.push(key);
                index++;
            }
            // defaultString turns a null logic into an empty joiner, which only matters in the
            // single-row case.
            express = String.join(StringUtils.defaultString(logic), subExpress);
            Object execSub = AviatorUtil.exec(express, subExecResMap);
            log.info("executeOneExpression(B)表达式执行：{}, 结果：{}", express, execSub);
            // The cast to T is unchecked. A result of another type fails with ClassCastException
            // where the caller assigns it, for example a condition yielding a number assigned to
            // Boolean.
            return (T) execSub;
        }else {
            // A header-only expression is evaluated once against the whole bill map, with no row
            // loop.
            Object exec = AviatorUtil.exec(express, billData);
            log.info("executeOneExpression(H)表达式执行：{}, 结果：{}", express, exec);
            return (T) exec;
        }
    }

    /**
     * Loads the entity behind a header relation column and stores its data in billData under
     * _headCol, so later expressions can read its fields. The column must contain '.', or
     * substring throws. An existing entry is left untouched, so each relation is queried at most
     * once per billData.
     */
    private void setRelationEntityValue(String columnExpression, Map<String, Object> billData, String billTypeCode, Map<String, MdAttributeVO> mdAttributeVOMap) {
        //columnExpression是关联字段或子表字段，要取关联实体的值
        //例如：表达式是#user_ona_str_c1.mobile，则_headCol=#user_ona_str_c1
        String _headCol = columnExpression.substring(0, columnExpression.indexOf("."));
        //由于aviator不支持特殊字符，此处将表达式中表头关联字段名去掉#
        String headCol = columnExpression.substring(1, columnExpression.indexOf("."));
        // 头表取值
        if(!billData.containsKey(_headCol)){
            // Metadata is looked up by the name without '#', for example user_ona_str_c1. The same
            // name is evaluated to get the key value, so the attribute map must hold it.
            MdAttributeVO sourceAttributeVO = mdAttributeVOMap.get(headCol);
            Object execVal = AviatorUtil.exec(headCol, billData);
            // The evaluated key is passed as text, so a null value arrives as "null".
            CommonResponse<Map<String, Object>> mapCommonResponse = mdAttributeApi.queryRelationEntityValue(billTypeCode, sourceAttributeVO.getEntityId(), sourceAttributeVO.getId(), String.valueOf(execVal), null);
            log.info("setRelationEntityValue设置关联实体值，表达式【{}】关联数据结果:{}", columnExpression, DataConvertUtil.objToString(mapCommonResponse));

            // 替换aviator脚本中 关联实体字段的值
            if (mapCommonResponse.isSuccess() && mapCommonResponse.getData() != null) {
                billData.put(_headCol, mapCommonResponse.getData());
            }
        }
    }

    /**
     * 原始凭证数据组装
     *
     * @param voucherParams
     * @param voucherTemplateVO
     */
    public OriginVoucherVO transferOriginVoucherByVoucherTemplate(VoucherParams voucherParams, VoucherTemplateVO voucherTemplateVO) {
        String billTypeCode = voucherParams.getBillTypeCode();
        Map<String, Object> billData = voucherParams.getBillData();
        // billData must hold an "id" whose text parses as a long. The parsed id is written back
        // into voucherParams.
        Long billId = Long.valueOf(String.valueOf(billData.get("id")));
        voucherParams.setBillId(billId);
        Long orgId = voucherParams.getOrgId();

        // 业务日期
        Date businessDate = DataConvertUtil.getDate(executeOneExpression(voucherTemplateVO.getBusinessDateColumn(), billData, billTypeCode,null));

        OriginVoucherVO originVoucherVO = new OriginVoucherVO();

        // 源单据类型
        BillTypeVO billTypeVO = voucherParams.getBillTypeVO();
        // voucherParams must carry a bill type VO; its id, code and name are copied as the source
        // bill type.
        originVoucherVO.setSrcBillTypeId(billTypeVO.getId());
        originVoucherVO.setSrcBillTypeCode(billTypeVO.getBillCode());
        originVoucherVO.setSrcBillTypeName(billTypeVO.getBillName());

        // 源业务系统
        originVoucherVO.setSrcSystemCode(voucherParams.getSrcSystemCode());
        originVoucherVO.setSrcSystemName(voucherParams.getSrcSystemName());

        originVoucherVO.setSrcBillId(billId);
        // A bill code supplied in voucherParams wins. Only when it is empty is the template's bill
        // code expression evaluated, with null logic, so a sub-table reference in it needs exactly
        // one row.
        String billCode = voucherParams.getBillCode();
        String billCodeColumn = voucherTemplateVO.getBillCodeColumn();
        if (StringUtils.isEmpty(billCode) && StringUtils.isNotEmpty(billCodeColumn)){
            billCode = (String)executeOneExpression(billCodeColumn, billData, billTypeCode,null);
        }
        originVoucherVO.setSrcBillCode(billCode);
        String srcBillPcUrl = voucherTemplateVO.getSrcBillPcUrl();
        // A URL containing '#' is quoted so the whole URL is evaluated as an Aviator string
        // literal against billData; a URL without '#' is kept as configured.
        if(StringUtils.isNotBlank(srcBillPcUrl) && srcBillPcUrl.contains("#")){
            String pcExpression = "'"+srcBillPcUrl+"'";
            srcBillPcUrl = executeOneExpression(pcExpression, billData, billTypeCode,null);
        }
        originVoucherVO.setSrcBillPcUrl(srcBillPcUrl);
        // 源单据组织
        JSONObject orgObj = getReferCodeValue(String.valueOf(orgId), "idm-org");
        // The org id is stored even when the reference lookup returns nothing; code and name then
        // stay unset.
        originVoucherVO.setSrcBillOrgId(orgId);
        if (orgObj != null) {
            originVoucherVO.setSrcBillOrgCode(orgObj.getString("code"));
            originVoucherVO.setSrcBillOrgName(orgObj.getString("name"));
        }

        // Creation time and voucher date are both the current time; only the business date comes
        // from the bill.
        originVoucherVO.setVoucherCreateTime(new Date());
        originVoucherVO.setVoucherDate(new Date());
        originVoucherVO.setBusinessDate(businessDate);

        // 制单人Id
        String markerColumn = voucherTemplateVO.getMarkerColumn();
        // The marker expression must yield a String holding a numeric id, because it is parsed
        // with Long.valueOf. Code and name come from the employee reference when it is found.
        if (StringUtils.isNotEmpty(markerColumn)) {
            String markerId = (String)executeOneExpression(markerColumn, billData, billTypeCode,null);
            JSONObject markerObj = getReferCodeValue(markerId, "idm-employee");
            originVoucherVO.setMarkerId(Long.valueOf(markerId));
            if (markerObj != null) {
                originVoucherVO.setMarkerCode(markerObj.getString("code"));
                originVoucherVO.setMarkerName(markerObj.getString("name"));
            }
        }

        String voucherType = voucherTemplateVO.getVoucherType();
        if(StringUtils.isNotEmpty(voucherType)){
            // Splits on an ASCII or full-width colon, so "01:" followed by a name gives code "01"
            // and that name. A value without a colon has no second part and throws
            // ArrayIndexOutOfBoundsException.
            String[] voucherTypeArr = voucherType.split(":|：");//平台配置的
            originVoucherVO.setVoucherTypeCode(voucherTypeArr[0]);
            originVoucherVO.setVoucherTypeName(voucherTypeArr[1]);
        }

        // Account book fields are copied straight from the template.
        originVoucherVO.setAccbookId(voucherTemplateVO.getAccbookId());
        originVoucherVO.setAccbookCode(voucherTemplateVO.getAccbookCode());
        originVoucherVO.setAccbookName(voucherTemplateVO.getAccbookName());

        originVoucherVO.setFinanceSystemCode(voucherParams.getFinanceSystemCode());
        originVoucherVO.setVoucherTemplateId(voucherTemplateVO.getId());

        // Auxiliary settings are keyed by auxiliary id for analysisAuxiliary. getBillAuxiliarySet
        // throws when none exist, and toMap throws IllegalStateException if two settings share an
        // auxiliary id.
        Map<Long, BillAuxiliarySetVO> auxiliarySetMap = new HashMap<>();
        List<BillAuxiliarySetVO> billAuxiliarySet = getBillAuxiliarySet(billTypeCode);
        if (CollectionUtils.isNotEmpty(billAuxiliarySet)) {
            auxiliarySetMap = billAuxiliarySet.stream()
                    .collect(Collectors.toMap(BillAuxiliarySetVO::getAuxiliaryId, dto -> dto));
        }
        List<OriginVoucherEntryVO> entryList = new ArrayList<>();
        List<VoucherTemplateDetailVO> voucherTemplateDetailList = voucherTemplateVO.getVoucherTemplateDetailList();
        // Template details are processed in order, and each yields zero or more entries. All of
        // them share one billData, so sub-table arrays stored by one detail are reused by the
        // next.
        for (VoucherTemplateDetailVO voucherTemplateDetailVO : voucherTemplateDetailList) {
            String subjectRuleFlag = voucherTemplateDetailVO.getSubjectRuleFlag();
            List<OriginVoucherEntryVO> list = null;
            // Only the exact flag "subjectContrast" selects the category mapping; any other value,
            // null included, uses the detail's fixed subject.
            if ("subjectContrast".equals(subjectRuleFlag)) {
                list = analysisEntryBySubjectContrast(billTypeCode, billData, voucherTemplateDetailVO, voucherTemplateVO, auxiliarySetMap);
            } else {
                list = analysisEntryBySubject(billTypeCode, billData, voucherTemplateDetailVO, voucherTemplateVO, auxiliarySetMap);
            }
            entryList.addAll(list);
        }
        // mergeEntry also sets the debit and credit totals on originVoucherVO, so it must run
        // before the voucher is returned.
        List<OriginVoucherEntryVO> mergeEntryList = mergeEntry(voucherTemplateVO, originVoucherVO, entryList);
        // 分录按方向排序
        if (CollectionUtils.isNotEmpty(mergeEntryList)) {
            // Sorts by descending direction string. "debit" sorts before "credit" because 'd'
            // follows 'c'. The sort is stable, so entries of one direction keep the template
            // order from mergeEntry. A null directionFlag throws here.
            mergeEntryList.sort((p1, p2) -> p2.getDirectionFlag().compareTo(p1.getDirectionFlag()));
        }
        originVoucherVO.setOriginVoucherEntryList(mergeEntryList);

        return originVoucherVO;
    }


    /**
     * 分录合并
     *
     * @param voucherTemplateVO
     * @param originVoucherVO
     * @param entryList
     */
    private List<OriginVoucherEntryVO> mergeEntry(VoucherTemplateVO voucherTemplateVO, OriginVoucherVO originVoucherVO, List<OriginVoucherEntryVO> entryList) {
        // The merge rule chooses the grouping key below. Any value other than the one compared
        // there leaves every entry separate.
        String entryMergeRule = voucherTemplateVO.getEntryMergeRule();
        // 金额为0分录过滤标识
        Boolean mnyNullFilterFlag = voucherTemplateVO.getMnyNullFilterFlag();
        // Totals start as null and grow through ComputeUtil.safeAdd over every entry kept by the
        // zero filter. They are summed before merging, so merging never changes them.
        BigDecimal debitTotal = null;
        BigDecimal creditTotal = null;
        // Auxiliary items are gathered from every entry, including entries the zero filter drops
        // and entries later folded into another, so data comparison can cover all their codes.
        List<OriginVoucherAuxiliaryVO> auxiliaryList = new ArrayList<>();
        // LinkedHashMap keeps each key at the position of its first occurrence, in template order.
        Map<String, OriginVoucherEntryVO> map = new LinkedHashMap<>();
        for (int i = 0; i < entryList.size(); i++) {
            OriginVoucherEntryVO originVoucherEntryVO = entryList.get(i);
            // 收集原始凭证辅助核算
            List<OriginVoucherAuxiliaryVO> auxiliaryVOList = originVoucherEntryVO.getOriginVoucherAuxiliaryVOList();
            if (CollectionUtils.isNotEmpty(auxiliaryVOList)) {
                auxiliaryList.addAll(auxiliaryVOList);
            }
            BigDecimal debitOriginalMny = originVoucherEntryVO.getDebitOriginalMny();
            BigDecimal creditOriginalMny = originVoucherEntryVO.getCreditOriginalMny();
            // 金额为0分录，是否生成
            if (mnyNullFilterFlag) {
                // When the filter flag is set, an entry whose amounts both count as empty under
                // ComputeUtil.isEmpty is skipped. It then adds to neither total nor the result.
                if (ComputeUtil.isEmpty(debitOriginalMny) && ComputeUtil.isEmpty(creditOriginalMny)) {
                    continue;
                }
            }
            debitTotal = ComputeUtil.safeAdd(debitTotal, debitOriginalMny);
            creditTotal = ComputeUtil.safeAdd(creditTotal, creditOriginalMny);
            Long subjectId = originVoucherEntryVO.getSubjectId();
            String entryDescription = originVoucherEntryVO.getEntryDescription();
            String auxiliaryIds = originVoucherEntryVO.getAuxiliaryIds();
            String directionFlag = originVoucherEntryVO.getDirectionFlag();
            // The default key is the loop index, which is unique per entry, so nothing merges.
            // Under "subjectDescriptionAuxiliaryDirection" the parts are concatenated: subject
            // 1002, description "Rent", auxiliary ids "1,2," and debit give "1002Rent1,2,debit". A
            // null part appears as the text null.
            String key = String.valueOf(i);
            if ("subjectDescriptionAuxiliaryDirection".equals(entryMergeRule)) {
                key = subjectId + entryDescription + auxiliaryIds + directionFlag;
            }
            OriginVoucherEntryVO _originVoucherEntryVO = map.get(key);
            // A repeated key adds both amounts into the first entry, which keeps its own
            // description and auxiliary list; the later entry is dropped.
            if (_originVoucherEntryVO != null) {
                BigDecimal debitMny = ComputeUtil.safeAdd(_originVoucherEntryVO.getDebitOriginalMny(), debitOriginalMny);
                _originVoucherEntryVO.setDebitOriginalMny(debitMny);
                BigDecimal creditMny = ComputeUtil.safeAdd(_originVoucherEntryVO.getCreditOriginalMny(), creditOriginalMny);
                _originVoucherEntryVO.setCreditOriginalMny(creditMny);
            } else {
                map.put(key, originVoucherEntryVO);
            }
        }
        originVoucherVO.setDebitTotalMny(debitTotal);
        originVoucherVO.setCreditTotalMny(creditTotal);
        List<OriginVoucherEntryVO> entryVOList = map.values().stream().collect(Collectors.toList());
        // 数据对照：将对照后的辅助核算项编码替换原始辅助核算项编码
        getDataCompareMap(entryVOList, auxiliaryList);

        return entryVOList;
    }


    /**
     * 按数据对照替换分录辅助核算项编码
     *
     * @param entryVOList
     * @param auxiliaryList
     */
    private void getDataCompareMap(List<OriginVoucherEntryVO> entryVOList, List<OriginVoucherAuxiliaryVO> auxiliaryList) {
        // With no auxiliary items at all, nothing is looked up and every code stays as
        // analysisAuxiliary produced it.
        if (CollectionUtils.isNotEmpty(auxiliaryList)) {
            Map<String, String> dataCompareMap = new HashMap<>();
            // 根据对照应用进行分组
            Map<Long, List<String>> auxiliaryCodeMap = auxiliaryList.stream().filter(t -> t.getCompareAppId() != null).collect(Collectors.groupingBy(OriginVoucherAuxiliaryVO::getCompareAppId, Collectors.mapping(OriginVoucherAuxiliaryVO::getAuxiliaryFsValue, Collectors.toList())));
            // Only items with a comparison app id are grouped, so app 7 with codes A01 and A02
            // becomes {7=[A01, A02]}. If no item has an app id, the service is not called.
            if (MapUtils.isNotEmpty(auxiliaryCodeMap)) {
                CommonResponse<Map<String, String>> appDataMapRes = dataCompareApi.getAppDataMap(auxiliaryCodeMap);
                log.info("==========getDataCompareMap，数据对照结果：{}", DataConvertUtil.toPrettyFormat(appDataMapRes));
                // On an unsuccessful response the map stays empty, and every code is kept.
                if (appDataMapRes.isSuccess()) {
                    dataCompareMap = appDataMapRes.getData();
                }
                // Replacement edits the auxiliary objects in place. A merged group keeps only its
                // first entry's list, so only those items are rewritten here.
                for (OriginVoucherEntryVO originVoucherEntryVO : entryVOList) {
                    List<OriginVoucherAuxiliaryVO> originVoucherAuxiliaryVOList = originVoucherEntryVO.getOriginVoucherAuxiliaryVOList();
                    if (originVoucherAuxiliaryVOList == null) {
                        continue;
                    }
                    for (OriginVoucherAuxiliaryVO auxiliaryVO : originVoucherAuxiliaryVOList) {
                        Long compareAppId = auxiliaryVO.getCompareAppId();
                        if (compareAppId != null) {
                            String auxiliaryFsValue = auxiliaryVO.getAuxiliaryFsValue();
                            // Results are keyed by app id and source code concatenated, so app 7
                            // with code A01 reads the key "7A01".
                            String fsCodeVal = dataCompareMap.get(compareAppId + auxiliaryFsValue);
                            log.info("==========compareAppId：{}, 本系统辅助核算项编码：{}, 转换后辅助核算项编码：{}", compareAppId, auxiliaryFsValue, fsCodeVal);
                            // A blank mapped value leaves the original code.
                            if (StringUtils.isNotBlank(fsCodeVal)) {
                                auxiliaryVO.setAuxiliaryFsValue(fsCodeVal);
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 获取子表字段名
     *
     * @param billData 业务数据
     * @param mnyExpression 表达式
     * @param billTypeCode 单据类型编码
     * @return 子表字段名 map中存放的健名 hh_sub_c3_gqj...
     */
    public String getSubTableKey(String billTypeCode, Map<String, Object> billData, String mnyExpression) {
        // 获得子表字段  ["column_name", "column_name"]
        List<String> columnNameList = DataConvertUtil.getRelaionOrSubColumnList(mnyExpression);
        List<String> subTableKeyList = new ArrayList<>();
        // TODO 缓存待优化
        Map<String, MdAttributeVO> mdAttributeVOMap = null;
        // The attribute map comes from the cache when the key exists, and otherwise from the
        // metadata API. A fetched map is not stored back here, so each uncached call reaches the
        // API.
        String cacheKey = "mdattr"+billTypeCode;
        if (cacheManager.exists(cacheKey)) {
            mdAttributeVOMap = (Map<String, MdAttributeVO>)cacheManager.get(cacheKey);
        } else {
            CommonResponse<Map<String,MdAttributeVO>> attrMapRes = mdAttributeApi.getAttrMap(billTypeCode);
            mdAttributeVOMap = attrMapRes.getData();
        }
        // Columns with no metadata entry are ignored. Callers rely on this method for two things
        // besides its return value: loading relation entities into billData and rejecting two
        // sub-tables.
        for (String column : columnNameList) {
            MdAttributeVO mdAttributeVO = mdAttributeVOMap.get(column);
            if(mdAttributeVO == null){
                continue;
            }
            String columnPos = mdAttributeVO.getColumnPos();
            // For a header relation column ("HR"), the relation entity is loaded into billData as
            // a side effect.
            if ("HR".equals(columnPos)) {
                setRelationEntityValue(column, billData, billTypeCode, mdAttributeVOMap);
            } else if ("B".equals(columnPos)) {
                // hh_sub_c3_atq_priceNumber.zck_number
                String[] keys = column.split("\\.");
                // For a sub-table column ("B"), the part before the first '.' is recorded once.
                // For example, hh_sub_c3_atq_priceNumber.zck_number contributes
                // hh_sub_c3_atq_priceNumber.
                if (!subTableKeyList.contains(keys[0])) {
                    subTableKeyList.add(keys[0]);
                }
            }
        }
        // Columns of more than one sub-table are rejected, because the row loop can walk only one
        // sub-table.
        if (subTableKeyList.size() > 1) {
            throw new BusinessException("单据类型编码【" + billTypeCode + "】的表达式【" + mnyExpression + "】中含有至少两个子表键值，不能正常解析数据！");
        } else {
            // No sub-table column gives null, which callers treat as a header-only expression.
            return CollectionUtils.isNotEmpty(subTableKeyList) ? subTableKeyList.get(0) : null;
        }
    }


    /**
     * 根据模板明细固定会计科目分录
     *
     * @param billTypeCode
     * @param billData
     * @param voucherTemplateDetailVO
     * @param voucherTemplateVO
     * @param auxiliarySetMap
     * @return
     */
    public List<OriginVoucherEntryVO> analysisEntryBySubject(String billTypeCode, Map<String, Object> billData, VoucherTemplateDetailVO voucherTemplateDetailVO, VoucherTemplateVO voucherTemplateVO, Map<Long, BillAuxiliarySetVO> auxiliarySetMap) {
        // The fixed subject code is used only in the start and end log lines.
        String subjectCode = voucherTemplateDetailVO.getSubjectRuleCode();
        log.info("==========解析分录【固定科目编码：" + subjectCode + "】=====start====================================");
        String directionFlag = voucherTemplateDetailVO.getDirectionFlag();
        String mnyExpression = voucherTemplateDetailVO.getMnyExpression();
        String descriptionFlag = voucherTemplateDetailVO.getDescriptionFlag();
        String conditionExpression = voucherTemplateDetailVO.getConditionExpression();
        String descriptionExpression = voucherTemplateDetailVO.getDescriptionExpression();
        List<OriginVoucherEntryVO> entryVOList = new LinkedList<>();
        // Only the money expression decides the sub-table. The condition and description are then
        // evaluated per row in the sub-table branch.
        String subTableKey = getSubTableKey(billTypeCode, billData, mnyExpression);
        // 表头表达式
        if (subTableKey == null) {
            // The header branch yields at most one entry. Its condition goes through
            // executeOneExpression with "&&", so a condition that reads a sub-table must hold on
            // every row.
            Boolean headbool = Boolean.TRUE;
            if (StringUtils.isNotEmpty(conditionExpression)) {
                headbool = executeOneExpression(conditionExpression,billData, billTypeCode, OperatorType.AND.getToken());
            }
            log.info("==========分录条件(H)：{}，结果：{}", conditionExpression, headbool);
            if (headbool) {
                OriginVoucherEntryVO originVoucherEntryVO = new OriginVoucherEntryVO();
                String description = descriptionExpression;
                // Only the "billColumn" flag treats the description as an expression; otherwise
                // the configured text is used as is, null included.
                if (StringUtils.isNotEmpty(descriptionExpression) && "billColumn".equals(descriptionFlag)) {
                    description = executeOneExpression(descriptionExpression, billData, billTypeCode, OperatorType.AND.getToken());
                }
                originVoucherEntryVO.setEntryDescription(description);
                originVoucherEntryVO.setSubjectId(voucherTemplateDetailVO.getSubjectRuleId());
                originVoucherEntryVO.setSubjectCode(voucherTemplateDetailVO.getSubjectRuleCode());
                originVoucherEntryVO.setSubjectName(voucherTemplateDetailVO.getSubjectRuleName());
                originVoucherEntryVO.setDirectionFlag(directionFlag);
                // The money expression has no sub-table column here, so it is evaluated once
                // against the bill map.
                BigDecimal mny = ComputeUtil.toBigDecimal(AviatorUtil.exec(mnyExpression, billData));
                // Any direction other than "debit", null included, books the amount as credit, and
                // the other side stays null.
                if ("debit".equals(directionFlag)) {
                    originVoucherEntryVO.setDebitOriginalMny(mny);
                } else {
                    originVoucherEntryVO.setCreditOriginalMny(mny);
                }
                originVoucherEntryVO.setRateType(voucherTemplateVO.getRateType());
                originVoucherEntryVO.setCurrencyCode(voucherTemplateVO.getCurrencyCode());
                //辅助核算字段解析
                analysisAuxiliary(originVoucherEntryVO, auxiliarySetMap, billData);
                entryVOList.add(originVoucherEntryVO);
            }
        } else {
            // Rows are stored under the "subData-" key as in executeOneExpression. When the
            // sub-table value is missing, the loop has no rows and no entry is produced, whereas
            // executeOneExpression throws in that case.
            String _subTableKey = "subData-" + subTableKey;
            JSONArray subDatas = new JSONArray();
            if (billData.containsKey(_subTableKey)) {
                subDatas = (JSONArray) billData.get(_subTableKey);
            } else {
                Object sub = billData.get(subTableKey);
                if (sub != null) {
                    subDatas = (JSONArray) sub;
                    billData.put(_subTableKey, subDatas);
                }
            }
            // index only numbers the rows in the log.
            int index = 1;
            for (Object subData : subDatas) {
                // The current row is placed under the sub-table key, so the condition,
                // description, money and auxiliary expressions all read this row.
                billData.remove(subTableKey);
                billData.put(subTableKey, subData);

                Boolean subbool = Boolean.TRUE;
                if (StringUtils.isNotEmpty(conditionExpression)) {
                    // The condition is evaluated on the current row alone; a non-Boolean result
                    // fails the cast.
                    subbool = (Boolean) AviatorUtil.exec(conditionExpression, billData);
                }
                log.info("==========分录条件(B{})：{}，结果：{}", index, conditionExpression, subbool);
                index++;
                if (subbool) {
                    OriginVoucherEntryVO originVoucherEntryVO = new OriginVoucherEntryVO();
                    String subDescription = descriptionExpression;
                    if (StringUtils.isNotEmpty(descriptionExpression) && "billColumn".equals(descriptionFlag)) {
                        // The return value is ignored. The call loads relation entities referenced
                        // by the description into billData and rejects a description that spans
                        // two sub-tables.
                        getSubTableKey(billTypeCode, billData, descriptionExpression);
                        subDescription = (String) AviatorUtil.exec(descriptionExpression, billData);
                    }
                    originVoucherEntryVO.setEntryDescription(subDescription);
                    BigDecimal headMny = ComputeUtil.toBigDecimal(AviatorUtil.exec(mnyExpression, billData));
                    if ("debit".equals(directionFlag)) {
                        originVoucherEntryVO.setDebitOriginalMny(headMny);
                    } else {
                        originVoucherEntryVO.setCreditOriginalMny(headMny);
                    }
                    originVoucherEntryVO.setDirectionFlag(directionFlag);
                    originVoucherEntryVO.setRateType(voucherTemplateVO.getRateType());
                    originVoucherEntryVO.setCurrencyCode(voucherTemplateVO.getCurrencyCode());
                    originVoucherEntryVO.setSubjectId(voucherTemplateDetailVO.getSubjectRuleId());
                    originVoucherEntryVO.setSubjectCode(voucherTemplateDetailVO.getSubjectRuleCode());
                    originVoucherEntryVO.setSubjectName(voucherTemplateDetailVO.getSubjectRuleName());
                    //辅助核算字段解析
                    analysisAuxiliary(originVoucherEntryVO, auxiliarySetMap, billData);
                    // Auxiliary values were resolved against the current row, so each row's entry
                    // carries its own auxiliary items.
                    entryVOList.add(originVoucherEntryVO);
                }
            }
        }
        log.info("==========解析分录【固定科目编码：" + subjectCode + "】=====end======================================");
        return entryVOList;
    }


    /**
     * 根据会计科目分类解析分录
     *
     * @param billTypeCode
     * @param billData
     * @param voucherTemplateDetailVO
     * @param voucherTemplateVO
     * @param auxiliarySetMap
     * @return
     */
    public List<OriginVoucherEntryVO> analysisEntryBySubjectContrast(String billTypeCode, Map<String, Object> billData, VoucherTemplateDetailVO voucherTemplateDetailVO, VoucherTemplateVO voucherTemplateVO, Map<Long, BillAuxiliarySetVO> auxiliarySetMap) {
        String subjectCategoryCode = voucherTemplateDetailVO.getSubjectRuleCode();
        log.info("==========解析分录【科目分类编码：" + subjectCategoryCode + "】=====start====================================");
        // 科目分类
        SubjectContrastVO subjectContrast = getSubjectContrast(subjectCategoryCode);
        // The category code must resolve to a contrast setting. Its details are tried in list
        // order below.
        List<SubjectContrastDetailVO> subjectContrastDetailList = subjectContrast.getSubjectContrastDetailList();
        String influenceIdsStr = subjectContrast.getInfluenceIds();
        if (StringUtils.isBlank(influenceIdsStr)) {
            throw new BusinessException("该科目分类【编码：" + subjectContrast.getSubjectCategoryCode() + "】未定义影响因素！");
        }
        // Ids are comma separated and trimmed, so "3, 5" gives [3, 5]; a non-numeric part throws
        // NumberFormatException.
        String[] influenceIdsArr = influenceIdsStr.split(",");
        List<Long> influenceIds = Arrays.stream(influenceIdsArr).map(s -> Long.parseLong(s.trim())).collect(Collectors.toList());
        // 查询影响因素配置并校验
        List<BillInfluenceSetVO> billInfluenceSetList = getBillInfluenceSet(billTypeCode, influenceIds);
        // Each configured influence must have exactly one bill setting. Two ids with one returned
        // setting raise the mismatch error, and a repeated id such as "3,3" makes the counts
        // differ the same way.
        if (influenceIdsArr.length != billInfluenceSetList.size()) {
            throw new BusinessException("单据【单据类型编码：" + billTypeCode + "】的科目分类【编码：" + subjectContrast.getSubjectCategoryCode() + "】的影响因素（" + influenceIdsArr.length + "个）和影响因素字段关联（" + billInfluenceSetList.size() + "个）不符，请检查！");
        }
        // toMap throws IllegalStateException if two settings share an influence id.
        Map<Long, BillInfluenceSetVO> billInfluenceSetMap = billInfluenceSetList.stream().collect(Collectors.toMap(BillInfluenceSetVO::getInfluenceId, t -> t));
        String directionFlag = voucherTemplateDetailVO.getDirectionFlag();
        String mnyExpression = voucherTemplateDetailVO.getMnyExpression();
        String descriptionFlag = voucherTemplateDetailVO.getDescriptionFlag();
        String conditionExpression = voucherTemplateDetailVO.getConditionExpression();
        String descriptionExpression = voucherTemplateDetailVO.getDescriptionExpression();
        List<OriginVoucherEntryVO> entriesList = new LinkedList<>();

        // As in analysisEntryBySubject, only the money expression picks the sub-table.
        String subTableKey = getSubTableKey(billTypeCode, billData, mnyExpression);
        if (subTableKey == null) {
            boolean conditionBool = Boolean.TRUE;
            if (StringUtils.isNotEmpty(conditionExpression)) {
                // The header condition is evaluated once against billData as it stands, with no
                // row loop, and its result is unboxed to boolean.
                conditionBool = (boolean) AviatorUtil.exec(conditionExpression, billData);
            }
            log.info("==========分录条件(H)：{}，结果：{}", conditionExpression, conditionBool);
            // A false condition returns the empty list.
            if (!conditionBool) {
                return entriesList;
            }
            OriginVoucherEntryVO originVoucherEntryVO = new OriginVoucherEntryVO();
            String headDescription = descriptionExpression;
            if (StringUtils.isNotEmpty(descriptionExpression) && "billColumn".equals(descriptionFlag)) {
                headDescription = executeOneExpression(descriptionExpression, billData, billTypeCode,OperatorType.AND.getToken());
            }
            originVoucherEntryVO.setEntryDescription(headDescription);
            BigDecimal headMny = ComputeUtil.toBigDecimal(AviatorUtil.exec(mnyExpression, billData));
            if ("debit".equals(directionFlag)) {
                originVoucherEntryVO.setDebitOriginalMny(headMny);
            } else {
                originVoucherEntryVO.setCreditOriginalMny(headMny);
            }
            originVoucherEntryVO.setDirectionFlag(directionFlag);
            originVoucherEntryVO.setRateType(voucherTemplateVO.getRateType());
            originVoucherEntryVO.setCurrencyCode(voucherTemplateVO.getCurrencyCode());
            // The category's default subject is set first, and it stays when no detail matches.
            originVoucherEntryVO.setSubjectId(subjectContrast.getDefaultSubjectId());
            originVoucherEntryVO.setSubjectCode(subjectContrast.getDefaultSubjectCode());
            originVoucherEntryVO.setSubjectName(subjectContrast.getDefaultSubjectName());
            boolean contrastBool;
            for (SubjectContrastDetailVO subjectContrastDetailVO : subjectContrastDetailList) {
                List<SubjectContrastDetailInfluenceVO> subjectContrastDetailInfluenceList = subjectContrastDetailVO.getSubjectContrastDetailInfluenceList();
                List<String> contrastExpressionList = new LinkedList<>();

                for (SubjectContrastDetailInfluenceVO subjectContrastDetailInfluenceVO : subjectContrastDetailInfluenceList) {
                    Long influenceId = subjectContrastDetailInfluenceVO.getInfluenceId();
                    String influenceValue = subjectContrastDetailInfluenceVO.getInfluenceValue();
                    BillInfluenceSetVO billInfluenceSetVO = billInfluenceSetMap.get(influenceId);
                    if (billInfluenceSetVO == null) {
                        throw new BusinessException("会计平台配置-影响因素【ID："+subjectContrastDetailInfluenceVO.getInfluenceId()+"】未配置关联字段");
                    }
                    String columnExpression = billInfluenceSetVO.getColumnExpression();
                    // Each influence becomes column==value with the value text inserted unchanged,
                    // so column dept with value 10 gives dept==10. The parts are then joined with
                    // &&.
                    String contrastExpression = columnExpression + OperatorType.EQ.getToken() + influenceValue;
                    contrastExpressionList.add(contrastExpression);
                }
                String contrastExpression = String.join(OperatorType.AND.getToken(), contrastExpressionList);
                // The first matching detail wins: its subject replaces the default and the search
                // stops.
                contrastBool = (boolean) AviatorUtil.exec(contrastExpression, billData);
                log.info("==========分录科目转化条件(H)：{}，结果：{}", contrastExpression, contrastBool);
                if (contrastBool) {
                    originVoucherEntryVO.setSubjectId(subjectContrastDetailVO.getAccountSubjectId());
                    originVoucherEntryVO.setSubjectCode(subjectContrastDetailVO.getAccountSubjectCode());
                    originVoucherEntryVO.setSubjectName(subjectContrastDetailVO.getAccountSubjectName());
                    break;
                }
            }
            // Auxiliary items are resolved only after the subject is final, since
            // analysisAuxiliary reads the entry's subject id.
            analysisAuxiliary(originVoucherEntryVO, auxiliarySetMap, billData);
            entriesList.add(originVoucherEntryVO);
        } else {
            // Rows are stored and walked as in analysisEntryBySubject; a missing sub-table yields
            // no entries.
            String _subTableKey = "subData-" + subTableKey;
            JSONArray subDatas = new JSONArray();
            if (billData.containsKey(_subTableKey)) {
                subDatas = (JSONArray) billData.get(_subTableKey);
            } else {
                Object sub = billData.get(subTableKey);
                if (sub != null) {
                    subDatas = (JSONArray) sub;
                    billData.put(_subTableKey, subDatas);
                }
            }

            for (Object subData : subDatas) {

                // The current row goes under the sub-table key, so every expression below reads
                // this row.
                billData.remove(subTableKey);
                billData.put(subTableKey, subData);

                boolean conditionBool = Boolean.TRUE;
                if (StringUtils.isNotEmpty(conditionExpression)) {
                    conditionBool = (boolean) AviatorUtil.exec(conditionExpression, billData);
                }
                log.info("==========分录条件(B)：{}，结果：{}", conditionExpression, conditionBool);
                // A row that fails the condition produces no entry, and the loop moves on.
                if (!conditionBool) {
                    continue;
                }
                OriginVoucherEntryVO originVoucherEntryVO = new OriginVoucherEntryVO();
                String oneSubDescription = descriptionExpression;
                if (StringUtils.isNotEmpty(descriptionExpression) && "billColumn".equals(descriptionFlag)) {
                    // This call is kept for its side effects on billData and for its two-sub-table
                    // check; its return value is unused.
                    getSubTableKey(billTypeCode, billData, descriptionExpression);
                    oneSubDescription = (String) AviatorUtil.exec(descriptionExpression, billData);
                }
                originVoucherEntryVO.setEntryDescription(oneSubDescription);
                BigDecimal headMny = ComputeUtil.toBigDecimal(AviatorUtil.exec(mnyExpression, billData));
                if ("debit".equals(directionFlag)) {
                    originVoucherEntryVO.setDebitOriginalMny(headMny);
                } else {
                    originVoucherEntryVO.setCreditOriginalMny(headMny);
                }
                originVoucherEntryVO.setDirectionFlag(directionFlag);
                originVoucherEntryVO.setRateType(voucherTemplateVO.getRateType());
                originVoucherEntryVO.setCurrencyCode(voucherTemplateVO.getCurrencyCode());
                // Each row starts from the default subject, so a match on one row does not carry
                // over to the next.
                originVoucherEntryVO.setSubjectId(subjectContrast.getDefaultSubjectId());
                originVoucherEntryVO.setSubjectCode(subjectContrast.getDefaultSubjectCode());
                originVoucherEntryVO.setSubjectName(subjectContrast.getDefaultSubjectName());
                boolean subContrastBool;
                for (SubjectContrastDetailVO subjectContrastDetailVO : subjectContrastDetailList) {
                    List<SubjectContrastDetailInfluenceVO> subjectContrastDetailInfluenceList = subjectContrastDetailVO.getSubjectContrastDetailInfluenceList();

                    List<String> subContrastExpressionList = new LinkedList<>();
                    for (SubjectContrastDetailInfluenceVO subjectContrastDetailInfluenceVO : subjectContrastDetailInfluenceList) {
                        Long influenceId = subjectContrastDetailInfluenceVO.getInfluenceId();
                        String influenceValue = subjectContrastDetailInfluenceVO.getInfluenceValue();

                        BillInfluenceSetVO billInfluenceSetVO = billInfluenceSetMap.get(influenceId);
                        if (billInfluenceSetVO == null) {
                            throw new BusinessException("会计平台配置-影响因素【ID："+subjectContrastDetailInfluenceVO.getInfluenceId()+"】未配置关联字段");
                         }
                        String columnExpression = billInfluenceSetVO.getColumnExpression();
                        String eqStringExpression = columnExpression + OperatorType.EQ.getToken() + influenceValue;
                        subContrastExpressionList.add(eqStringExpression);
                    }
                    String subContrastExpression = String.join(OperatorType.AND.getToken(), subContrastExpressionList);
                    // Subject mapping is evaluated per row, so rows of one bill can map to
                    // different subjects.
                    subContrastBool = (boolean) AviatorUtil.exec(subContrastExpression, billData);
                    log.info("==========科目转化条件(B)：{}，结果：{}", subContrastExpression, subContrastBool);
                    if (subContrastBool) {
                        originVoucherEntryVO.setSubjectId(subjectContrastDetailVO.getAccountSubjectId());
                        originVoucherEntryVO.setSubjectCode(subjectContrastDetailVO.getAccountSubjectCode());
                        originVoucherEntryVO.setSubjectName(subjectContrastDetailVO.getAccountSubjectName());
                        break;
                    }
                }
                analysisAuxiliary(originVoucherEntryVO, auxiliarySetMap, billData);
                // One entry is added per row that passes the condition.
                entriesList.add(originVoucherEntryVO);
            }
        }
        log.info("==========解析分录【科目分类编码：" + subjectCategoryCode + "】=====end======================================");
        return entriesList;
    }

    /**
     * 解析分录的辅助核算
     *
     * @param entryVO
     * @param auxiliarySetMap
     * @param billData
     */
    public void analysisAuxiliary(OriginVoucherEntryVO entryVO, Map<Long, BillAuxiliarySetVO> auxiliarySetMap, Map<String, Object> billData) {
        // The entry's subject must exist, because its auxiliary id list decides which items the
        // entry needs.
        Long subjectId = entryVO.getSubjectId();
        SubjectEntity subjectEntity = subjectService.getById(subjectId);
        if (subjectEntity == null) {
            throw new BusinessException("会计科目【id：" + subjectId + "】不存在");
        }
        // 1002,2001,10,
        String auxiliaryIds = subjectEntity.getAuxiliaryIds();
        if (StringUtils.isNotEmpty(auxiliaryIds)) {
            // split drops trailing empty strings, so "1002,2001,10," yields three ids. An empty id
            // string skips all auxiliary work, and the entry gets no auxiliary list.
            String[] split = auxiliaryIds.split(",");
            List<AuxiliaryEntity> subjectAuxiliaryList = auxiliaryService.listByIds(Arrays.asList(split));
            if (CollectionUtils.isNotEmpty(subjectAuxiliaryList)) {
                List<OriginVoucherAuxiliaryVO> originVoucherAuxiliaryVOS = new LinkedList<>();
                List<String> auxiliaryInfoList = new LinkedList<>();
                for (AuxiliaryEntity auxiliary : subjectAuxiliaryList) {
                    Long _auxiliaryId = auxiliary.getId();
                    // Every auxiliary of the subject must have a bill setting for this bill type,
                    // or the entry fails.
                    BillAuxiliarySetVO billAuxiliarySetVO = auxiliarySetMap.get(_auxiliaryId);
                    if (billAuxiliarySetVO == null) {
                        throw new BusinessException("会计科目【编码："+subjectEntity.getSubjectCode()+"】未设置辅助核算项【编码："+auxiliary.getAuxiliaryCode()+"，名称："+auxiliary.getAuxiliaryName()+"】关联字段");
                    }
                    // The setting's expression is evaluated against billData as the caller
                    // positioned it, which is the current sub-table row inside a row loop; a null
                    // value fails before the reference lookup.
                    String columnExpression = billAuxiliarySetVO.getColumnExpression();
                    String referCode = auxiliary.getReferCode();
                    // 提前校验获得的值是否为空
                    Object auxiliaryIdObj = AviatorUtil.exec(columnExpression, billData);
                    if (auxiliaryIdObj == null) {
                        throw new BusinessException("辅助核算项【"+billAuxiliarySetVO.getAuxiliaryName()+"】关联字段【"+columnExpression+"】的值为空");
                    }
                    // The value is resolved through the auxiliary's reference code. A missing
                    // match is an error here, unlike in the voucher header.
                    JSONObject auxiliaryValJson = getReferCodeValue(String.valueOf(auxiliaryIdObj), referCode);
                    if (auxiliaryValJson == null) {
                        throw new BusinessException("未获取到辅助核算项【" + billAuxiliarySetVO.getAuxiliaryName() + "】的参照值【" + auxiliaryIdObj + "】，参照编码：" + referCode);
                    }

                    OriginVoucherAuxiliaryVO originVoucherAuxiliaryVO = new OriginVoucherAuxiliaryVO();
                    originVoucherAuxiliaryVO.setAuxiliaryId(_auxiliaryId);
                    originVoucherAuxiliaryVO.setAuxiliaryCode(auxiliary.getAuxiliaryCode());
                    originVoucherAuxiliaryVO.setAuxiliaryName(auxiliary.getAuxiliaryName());
                    originVoucherAuxiliaryVO.setAuxiliaryValueId(auxiliaryValJson.getLong("id"));
                    String codeVal = auxiliaryValJson.getString("code");
                    String nameVal = auxiliaryValJson.getString("name");
                    originVoucherAuxiliaryVO.setAuxiliaryValueCode(codeVal);
                    originVoucherAuxiliaryVO.setAuxiliaryValueName(nameVal);
                    // Code/name pairs are joined with ';' below, so two items give text like
                    // D01/Sales;P9/Alpha.
                    auxiliaryInfoList.add(codeVal + "/" + nameVal);
                    // 数据对照所需信息
                    originVoucherAuxiliaryVO.setCompareAppId(auxiliary.getCompareAppId());
                    // The fs value starts as the local code, and getDataCompareMap may later
                    // replace it with the mapped code.
                    originVoucherAuxiliaryVO.setAuxiliaryFsCode(auxiliary.getAuxiliaryCode());
                    originVoucherAuxiliaryVO.setAuxiliaryFsValue(codeVal);
                    originVoucherAuxiliaryVOS.add(originVoucherAuxiliaryVO);
                }
                // The subject's raw auxiliary id string is stored on the entry and becomes part of
                // the merge key in mergeEntry.
                entryVO.setAuxiliaryIds(subjectEntity.getAuxiliaryIds());
                entryVO.setAuxiliaryInfo(String.join(";", auxiliaryInfoList));
                entryVO.setOriginVoucherAuxiliaryVOList(originVoucherAuxiliaryVOS);

            }
        }

    }

    /**
     * 基础数据转换（包括内置组织转换、老版基础数据及自定义基础数据转换）
     *
     * @param value
     * @param referCode
     * @return
     */
    public JSONObject getReferCodeValue(String value, String referCode) {
        // Only the first match is used. An empty result or any exception yields null after the
        // stack trace is printed, and each caller decides whether null is an error.
        try {
            JSONArray jArray = ReferObjectUtil.getReferEntityValue(value, referCode);
            if (jArray == null || jArray.size() <= 0) {
                return null;
            }
            return (JSONObject) jArray.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 原始凭证转化为财务系统凭证
     *
     * @param voucherParams
     * @return
     */
    public Map<String, Object> transferFinanceVoucherByOriginVoucher(VoucherParams voucherParams) {
        // Selects the converter by finance system code and returns its result unchanged.
        String systemCode = voucherParams.getFinanceSystemCode();
        IFinanceVoucherService financeVoucherService = voucherTransferFactory.getFinanceVoucherService(systemCode);
        return financeVoucherService.convertToFinanceVoucherByOriginVoucher(voucherParams);
    }


    /**
     * 获得账簿
     *
     * @param code
     * @return
     */
    public AccbookVO getAccbook(String code) {
        return accbookService.getOneByCode(code);
    }

    /**
     * 获得科目对照设置
     *
     * @param subjectCategoryCode
     * @return
     */
    public SubjectContrastVO getSubjectContrast(String subjectCategoryCode) {
        // analysisEntryBySubjectContrast uses this result directly, with no null check.
        return subjectContrastService.getOneBySubjectCategoryCode(subjectCategoryCode);
    }

    /**
     * 根据科目id获得科目信息
     *
     * @param subjectId
     * @return
     */
    public SubjectVO getSubjectById(Long subjectId) {
        // Unlike getSubject, this applies no tenant filter or existence check.
        SubjectEntity one = subjectService.selectById(subjectId);
        return BeanMapper.map(one, SubjectVO.class);
    }

    /**
     * 获得科目
     *
     * @param subjectChartId
     * @param subjectCode
     * @return
     */
    public SubjectVO getSubject(Long subjectChartId, String subjectCode) {
        // Matches chart id, subject code and the current tenant; no match throws.
        LambdaQueryWrapper<SubjectEntity> subjectEntityLambdaQueryWrapper = new LambdaQueryWrapper<>();
        subjectEntityLambdaQueryWrapper.eq(SubjectEntity::getSubjectChartId, subjectChartId);
        subjectEntityLambdaQueryWrapper.eq(SubjectEntity::getSubjectCode, subjectCode);
        subjectEntityLambdaQueryWrapper.eq(BaseEntity::getTenantId, InvocationInfoProxy.getTenantid());
        SubjectEntity one = subjectService.getOne(subjectEntityLambdaQueryWrapper);
        if (one == null) {
            throw new BusinessException("会计科目【编码:" + subjectCode + "，科目表ID：" + subjectChartId + "】不存在！");
        }
        return BeanMapper.map(one, SubjectVO.class);
    }



    /**
     * 获取辅助核算项关联字段
     * @param billTypeCode
     * @return
     */
    public List<BillAuxiliarySetVO> getBillAuxiliarySet(String billTypeCode) {
        // Filters by bill type and current tenant. An empty result throws, so every voucher build
        // needs at least one auxiliary setting for its bill type.
        LambdaQueryWrapper<BillAuxiliarySetEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(BillAuxiliarySetEntity::getBillTypeCode, billTypeCode);
        wrapper.eq(BaseEntity::getTenantId, InvocationInfoProxy.getTenantid());
        List<BillAuxiliarySetEntity> list = billAuxiliarySetService.list(wrapper);
        if (CollectionUtils.isEmpty(list)) {
            throw new BusinessException("未获取到【辅助核算项关联】");
        }
        return BeanMapper.mapList(list, BillAuxiliarySetVO.class);
    }

    /**
     * 获取影响因素关联
     *
     * @param billTypeCode
     * @param influenceIds
     * @return
     */
    public List<BillInfluenceSetVO> getBillInfluenceSet(String billTypeCode, List<Long> influenceIds) {
        LambdaQueryWrapper<BillInfluenceSetEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(BillInfluenceSetEntity::getBillTypeCode, billTypeCode);
        // The id filter applies only to a non-empty list. An empty list returns all settings for
        // the bill type and tenant.
        wrapper.in(CollectionUtils.isNotEmpty(influenceIds), BillInfluenceSetEntity::getInfluenceId, influenceIds);
        wrapper.eq(BaseEntity::getTenantId, InvocationInfoProxy.getTenantid());
        List<BillInfluenceSetEntity> list = billInfluenceSetService.list(wrapper);
        if(CollectionUtils.isEmpty(list)){
            throw new BusinessException("未获取到【影响因素关联】");
        }
        return BeanMapper.mapList(list, BillInfluenceSetVO.class);
    }

    /**
     * 获得单据对应的账簿
     *
     * @param orgId
     * @param billTypeCode
     * @param billData
     * @return
     */
    public List<BillAccbookSetVO> getBillAccbookSet(Long orgId, String billTypeCode, Map<String, Object> billData) {
        // The org must exist. Its inner code is split on '|', so "1|12|125" gives three ids, and
        // settings whose source org is any of them match.
        CommonResponse<OrgVO> oneById = orgApi.getOneById(orgId);
        OrgVO orgVO = oneById.getData();
        String[] parentOrgIds = orgVO.getInnerCode().split("\\|");
        LambdaQueryWrapper<BillAccbookSetEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(BillAccbookSetEntity::getBillTypeCode, billTypeCode);
        wrapper.eq(BaseEntity::getTenantId, InvocationInfoProxy.getTenantid());
        wrapper.in(BillAccbookSetEntity::getSourceOrgId, parentOrgIds);
        List<BillAccbookSetEntity> list = billAccbookSetService.list(wrapper);
        if (CollectionUtils.isEmpty(list)) {
            throw new BusinessException("未设置【账簿映射设置】, orgId:" + orgId);
        }
        // A HashSet removes duplicates by BillAccbookSetVO equality, so the returned order need
        // not follow the query order.
        HashSet<BillAccbookSetVO> accbookSetVOS = new HashSet<>();
        for (BillAccbookSetEntity billAccbookSetEntity : list) {
            Boolean conditionBool = Boolean.TRUE;
            String conditionExpression = billAccbookSetEntity.getConditionExpression();
            if (StringUtils.isNotEmpty(conditionExpression)) {
                // Conditions go through executeOneExpression with &&, so a condition that reads a
                // sub-table must hold on every row.
                conditionBool = (Boolean) executeOneExpression(conditionExpression, billData, billTypeCode, OperatorType.AND.getToken());
            }
            if (conditionBool) {
                accbookSetVOS.add(BeanMapper.map(billAccbookSetEntity, BillAccbookSetVO.class));
            }
        }
        // Settings were found, but none passed its condition.
        if (CollectionUtils.isEmpty(accbookSetVOS)) {
            throw new BusinessException("未获取到符合条件的【账簿映射设置】, orgId:" + orgId);
        }
        return accbookSetVOS.stream().collect(Collectors.toList());
    }

    /**
     * Demonstration entry point: it shows the direction sort, one compiled Aviator expression run
     * with two variable maps, and the colon split used for voucher types.
     */
    public static void main(String[] args) {
        List<OriginVoucherEntryVO> mergeEntryList = new ArrayList<>();
        OriginVoucherEntryVO originVoucherEntryVO = new OriginVoucherEntryVO();
        originVoucherEntryVO.setDirectionFlag("credit");
        OriginVoucherEntryVO originVoucherEntryVO1 = new OriginVoucherEntryVO();
        originVoucherEntryVO1.setDirectionFlag("debit");
        mergeEntryList.add(originVoucherEntryVO);
        mergeEntryList.add(originVoucherEntryVO1);
        // Prints debit first, because "debit" compares greater than "credit" and the comparator
        // reverses the natural order.
        mergeEntryList.sort((p1, p2) -> p2.getDirectionFlag().compareTo(p1.getDirectionFlag()));
        System.out.println(JSONObject.toJSONString(mergeEntryList));

        String expressionString = "'x:' + x";
        // Compiled once and executed twice. Each run reads x from its own map, giving "x:10" and
        // then "x:20"; the expression never reads y.
        Expression expression = AviatorEvaluator.getInstance().compile(expressionString);

        Map<String, Object> variables = new HashMap<>();

        variables.put("x",10);
        variables.put("y","10");
        Object result1 = expression.execute(variables);
        System.out.println("Result 1: " + result1);

        variables.put("x", 20);
        variables.put("y", 8);
        Object result2 = expression.execute(variables);
        System.out.println("Result 2: " + result2);

        // Splits into "01" and the name after the colon, each printed on its own line.
        String voucherType = "01:记账";
        String[] split = voucherType.split(":|：");
        for (String s : split) {
            System.out.println(s);
        }

    }
}
