/*
 * Turns a business bill, held as a map of column values, into an original accounting voucher by
 * applying a voucher template, then hands that voucher to a converter chosen by finance system
 * code. transferOriginVoucherByVoucherTemplate first picks the account book from the bill
 * organization's parent chain. It then builds entries for each template detail, either from a
 * fixed subject code or from a subject contrast whose influence conditions are tested against the
 * bill, and finally attaches auxiliary accounting values to the entries. Amounts, descriptions,
 * conditions and auxiliary values all come from Aviator expressions run through
 * executeBusinessExpression. That method may add related-entity maps and saved sub-table lists to
 * the caller's bill map, so the map changes over the course of one conversion. Configuration
 * queries are filtered by the current tenant taken from InvocationInfoProxy.
 */
package com.lorlalio.business.voucher.transfer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.accplat.config.bean.BillAccbookSetEntity;
import com.lorlalio.business.accplat.config.bean.BillAuxiliarySetEntity;
import com.lorlalio.business.accplat.config.bean.BillInfluenceSetEntity;
import com.lorlalio.business.accplat.config.bean.SubjectEntity;
import com.lorlalio.business.accplat.config.service.IBillAccbookSetService;
import com.lorlalio.business.accplat.config.service.IBillAuxiliarySetService;
import com.lorlalio.business.accplat.config.service.IBillInfluenceSetService;
import com.lorlalio.business.accplat.config.service.ISubjectContrastService;
import com.lorlalio.business.accplat.config.service.ISubjectService;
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
import com.lorlalio.business.voucher.service.IFinanceVoucherService;
import com.lorlalio.business.voucher.utils.AviatorUtil;
import com.lorlalio.business.voucher.utils.DataConvertUtil;
import com.lorlalio.business.voucher.vo.VoucherParams;
import com.lorlalio.foundation.metadata.api.IMdAttributeApi;
import com.lorlalio.foundation.metadata.vo.MdAttributeVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.cache.redis.CacheManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.refer.util.ReferObjectUtil;
import com.googlecode.aviator.AviatorEvaluator;
import com.googlecode.aviator.Expression;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The class is not final and its steps are public or protected methods, so a subclass can replace
 * single steps such as the two generate flags without changing the conversion order.
 */
public class BaseVoucherTransferService {

    private static final Logger log = LoggerFactory.getLogger(BaseVoucherTransferService.class);

    /**
     * Looked up by finance system code in transferFinanceVoucherByOriginVoucher to get the
     * IFinanceVoucherService that builds the finance-side voucher.
     */
    @Autowired
    private VoucherServiceFactory voucherServiceFactory;

    @Autowired
    private IBillAccbookSetService billAccbookSetService;

    @Autowired
    private IBillInfluenceSetService billInfluenceSetService;

    @Autowired
    private IBillAuxiliarySetService billAuxiliarySetService;

    @Autowired
    private IOrgApi orgApi;

    @Autowired
    private ISubjectContrastService subjectContrastService;

    @Autowired
    private ISubjectService subjectService;

    /**
     * Gives the attribute metadata of a bill type and loads related-entity values for
     * head-relation columns used in expressions.
     */
    @Autowired
    private IMdAttributeApi mdAttributeApi;

    /**
     * Checked for a metadata map under "mdattr" plus the bill type code before mdAttributeApi is
     * asked for one.
     */
    @Autowired
    private CacheManager cacheManager;

    /**
     * Evaluates an expression against the bill and returns the result cast to the caller's type,
     * so a wrong type only fails where the caller uses the value. Head-relation columns are loaded
     * into billData before evaluation. An expression that reads one sub table runs once per sub
     * row, and the row results are combined into a single value.
     */
    public <T> T executeBusinessExpression(String express, Map<String, Object> billData, String billTypeCode){
        // With neither "_" nor "." in the text, no relation or sub-table column can be referenced,
        // so the empty branch falls through to the direct evaluation at the end.
        if(!(express.contains("_") || express.contains("."))){
            // 直接执行
        }else {
            // If no column names are reported, the method also falls through to direct evaluation
            // against billData.
            List<String> columnNameList = DataConvertUtil.getColumnNameList(express);
            if(CollectionUtils.isNotEmpty(columnNameList)){
                List<String> subTableKeyList = new ArrayList<>();
                Map<String, MdAttributeVO> mdAttributeVOMap = null;
                // The key includes the bill type code, so each bill type has its own cached
                // metadata map.
                String cacheKey = "mdattr" + billTypeCode;
                if(cacheManager.exists(cacheKey)){
                    mdAttributeVOMap = (Map<String, MdAttributeVO>)cacheManager.get(cacheKey);
                } else {
                    CommonResponse<Map<String, MdAttributeVO>> attrMapRes = mdAttributeApi.getAttrMap(billTypeCode);
                    mdAttributeVOMap = attrMapRes.getData();
                }
                // Columns without metadata are skipped and remain ordinary variables of the
                // expression.
                for(String column : columnNameList) {
                    MdAttributeVO mdAttributeVO = mdAttributeVOMap.get(column);
                    if(mdAttributeVO == null){
                        continue;
                    }
                    String columnPos = mdAttributeVO.getColumnPos();
                    // "HR" columns have their related entity loaded into billData before
                    // evaluation. "B" columns only record the sub-table key, taken as the text
                    // before the first dot, so "items.amount" and "items.qty" both count as the
                    // one sub table "items".
                    if("HR".equals(columnPos)){
                        this.setRelationEntityValue(column, billData, billTypeCode, mdAttributeVOMap);
                    }else if("B".equals(columnPos)){
                        String[] subKeys = column.split("\\.");
                        if(!subTableKeyList.contains(subKeys[0])){
                            subTableKeyList.add(subKeys[0]);
                        }
                    }
                }
                // Each distinct sub table is counted once. An expression that uses columns of two
                // different sub tables throws.
                if(subTableKeyList.size() > 1){
                    throw new BusinessException("单据类型编码【" + billTypeCode + "】的表达式【" + express + "】中还有至少两个子表键值，不能正常解析数据！");
                }else if(subTableKeyList.size() == 1){
                    String subTableKey = subTableKeyList.get(0);
                    // The full row list is kept under "subData-" plus the key because the loop
                    // below overwrites billData[key] with one row at a time. Later calls on the
                    // same billData read the list from here instead of the single row left behind.
                    String _subTableKey = "subData-" + subTableKey;
                    ArrayList<Map<String, Object>> subDatas = new ArrayList<>();
                    if(billData.containsKey(_subTableKey)){
                        subDatas = (ArrayList<Map<String, Object>>)billData.get(_subTableKey);
                    }else {
                        Object o = billData.get(subTableKey);
                        if(o != null){
                            subDatas = (ArrayList<Map<String, Object>>)o;
                            billData.put(_subTableKey, subDatas);
                        }
                    }
                    // A missing key and an empty list both land here, so an expression over a sub
                    // table never produces a value when there are no rows.
                    if(subDatas.isEmpty()){
                        throw new BusinessException("单据类型编码【" + billTypeCode + "】的表达式【" + express + "】引用的子表【" + subTableKey + "】无数据，不能正常解析数据！");
                    }

                    // 逐行执行子表表达式，再将各行结果拼接为新的表达式
                    int subIndex = 1;
                    StringBuilder subExpress = new StringBuilder();
                    Map<String, Object> subExecResMap = new HashMap<>();
                    // Each row is put under the sub-table key so the unchanged expression reads
                    // that row's fields. After the loop, billData[key] holds the last row.
                    for(Map<String, Object> subData : subDatas){
                        billData.put(subTableKey, subData);
                        Object oneSubExecObj = AviatorUtil.exec(express, billData);
                        // Row results are stored as oneSubRes1, oneSubRes2 and so on and chained.
                        // Numeric results 100 and 50 give "oneSubRes1 + oneSubRes2", which is 150.
                        // Boolean results true and false give "oneSubRes1 && oneSubRes2", which is
                        // false.
                        String key = "oneSubRes" + subIndex;
                        subExecResMap.put(key, oneSubExecObj);
                        subExpress.append(key);
                        if(subIndex != subDatas.size()){
                            // The joiner after each row depends on that row's own result type, and
                            // no joiner follows the last row.
                            if(oneSubExecObj instanceof Boolean){
                                subExpress.append(" && ");
                            }else {
                                subExpress.append(" + ");
                            }
                        }
                        subIndex++;
                    }
                    // The combined expression is evaluated only against the row results, not
                    // against billData. With a single row it is just "oneSubRes1" and returns that
                    // row's result.
                    express = subExpress.toString();
                    Object execSub = AviatorUtil.exec(express, subExecResMap);
                    log.info("表达式执行：{}, 结果：{}", express, execSub);
                    return (T) execSub;
                }
            }
        }
        // Direct path for expressions without a sub-table column; any relation maps loaded above
        // are already in billData.
        Object exec = AviatorUtil.exec(express, billData);
        log.info("表达式执行：{}, 结果：{}", express, exec);
        return (T) exec;
    }

    /**
     * 设置关联实体值
     * @param columnExpression
     * @param billData
     * @param billTypeCode
     * @param mdAttributeVOMap
     */
    private void setRelationEntityValue(String columnExpression, Map<String, Object> billData,
                                        String billTypeCode, Map<String, MdAttributeVO> mdAttributeVOMap){
        // For "_dept.name" the stored key is "_dept" and the looked-up column is "dept", because
        // headCol drops the first character. A column without a dot makes substring throw
        // StringIndexOutOfBoundsException.
        String _headCol = columnExpression.substring(0, columnExpression.indexOf("."));
        String headCol = columnExpression.substring(1, columnExpression.indexOf("."));
        // An existing key means this relation was already loaded for the bill, so each relation is
        // queried at most once per billData map.
        if(!billData.containsKey(_headCol)){
            MdAttributeVO sourceAttributeVO = mdAttributeVOMap.get(headCol);
            // The head column's current value is sent as text with the attribute's entity id and
            // id, and the returned map is stored under the prefixed key for the dotted column to
            // read.
            Object execVal = AviatorUtil.exec(headCol, billData);
            CommonResponse<Map<String, Object>> mapCommonResponse = mdAttributeApi.queryRelationEntityValue(
                    billTypeCode, sourceAttributeVO.getEntityId(), sourceAttributeVO.getId(), String.valueOf(execVal), null);
            billData.put(_headCol, mapCommonResponse.getData());
        }
    }


    /**
     * 根据模板转化为原始凭证
     * @param voucherParams
     * @param voucherTemplateVO
     * @return
     */
    public OriginVoucherVO transferOriginVoucherByVoucherTemplate(VoucherParams voucherParams, VoucherTemplateVO voucherTemplateVO){
        String billTypeCode = voucherParams.getBillTypeCode();
        Map<String, Object> billData = voucherParams.getBillData();

        // The organization value is turned into text and then parsed, so it may be a number or a
        // numeric string. A missing value becomes "null", and Long.valueOf throws
        // NumberFormatException.
        Long orgId = Long.valueOf(String.valueOf(billData.get(voucherTemplateVO.getSrcBillOrgColumn())));
        // 单据日期
        Date businessDate = DataConvertUtil.getDate(billData.get(voucherTemplateVO.getBusinessDateColumn()));

        OriginVoucherVO originVoucherVO = new OriginVoucherVO();

        // 查询账簿
        BillAccbookSetVO billAccbookSetVO = getBillAccbookSet(orgId, billTypeCode);

        log.info("billAccbookSetVO:{}", DataConvertUtil.toPrettyFormat(billAccbookSetVO));

        originVoucherVO.setAccbookId(billAccbookSetVO.getAccbookId());
        originVoucherVO.setAccbookCode(billAccbookSetVO.getAccbookCode());
        originVoucherVO.setAccbookName(billAccbookSetVO.getAccbookName());
        originVoucherVO.setBusinessDate(businessDate);

        List<OriginVoucherEntryVO> entryList = new ArrayList<>();

        List<VoucherTemplateDetailVO> voucherTemplateDetailList = voucherTemplateVO.getVoucherTemplateDetailList();
        // Entries keep template-detail order. A detail flagged "subjectContrast" can yield several
        // entries; any other flag yields exactly one.
        for(VoucherTemplateDetailVO voucherTemplateDetailVO : voucherTemplateDetailList){
            List<OriginVoucherEntryVO> list = null;
            String subjectRuleFlag = voucherTemplateDetailVO.getSubjectRuleFlag();
            if("subjectContrast".equals(subjectRuleFlag)){
                list = this.analysisEntryBySubjectContrast(billTypeCode, billData, voucherTemplateDetailVO, voucherTemplateVO);
            }else {
                list = this.analysisEntryBySubject(billTypeCode, billData, voucherTemplateDetailVO, voucherTemplateVO);
            }
            entryList.addAll(list);
        }
        // 解析辅助核算项
        this.analysisAuxiliary(billTypeCode, billData, entryList);
        originVoucherVO.setOriginVoucherEntryList(entryList);
        return originVoucherVO;
    }


    /**
     * 指定科目编码  ---》  科目（list）、方向、描述、金额
     * @param billTypeCode
     * @param billData
     * @param voucherTemplateDetailVO
     * @param voucherTemplateVO
     * @return
     */
    public List<OriginVoucherEntryVO> analysisEntryBySubject(String billTypeCode,
                                                             Map<String, Object> billData,
                                                             VoucherTemplateDetailVO voucherTemplateDetailVO,
                                                             VoucherTemplateVO voucherTemplateVO){
        // Here the rule code is used directly as a subject code and resolved within the current
        // tenant.
        String subjectCode = voucherTemplateDetailVO.getSubjectRuleCode();
        String directionFlag = voucherTemplateDetailVO.getDirectionFlag();
        // The view text is the fallback description. A non-blank description expression replaces
        // it with its evaluated result.
        String description = voucherTemplateDetailVO.getDescriptionExpressionView();
        String descriptionExpression = voucherTemplateDetailVO.getDescriptionExpression();
        if(StringUtils.isNotBlank(descriptionExpression)){
            description = this.executeBusinessExpression(descriptionExpression, billData, billTypeCode);
        }
        String mnyExpression = voucherTemplateDetailVO.getMnyExpression();
        // When the amount expression reads a sub table with numeric rows, the result is the sum of
        // the rows' amounts.
        Object mnyObj = this.executeBusinessExpression(mnyExpression, billData, billTypeCode);
        BigDecimal mny = ComputeUtil.toBigDecimal(mnyObj);

        log.info("==========解析分录【固定科目编码："+subjectCode+"】=====start====================================");
        List<OriginVoucherEntryVO> entryVOList = new LinkedList<>();
        SubjectVO subject = this.getSubject(subjectCode);
        OriginVoucherEntryVO originVoucherEntryVO = new OriginVoucherEntryVO();
        originVoucherEntryVO.setEntryDescription(description);
        originVoucherEntryVO.setSubjectId(subject.getId());
        originVoucherEntryVO.setSubjectCode(subject.getSubjectCode());
        originVoucherEntryVO.setSubjectName(subject.getSubjectName());
        originVoucherEntryVO.setDirectionFlag(directionFlag);
        // Only "debit" fills the debit amount; any other direction, including null, fills the
        // credit amount.
        if("debit".equals(directionFlag)){
            originVoucherEntryVO.setDebitOriginalMny(mny);
        }else {
            originVoucherEntryVO.setCrebitOriginalMny(mny);
        }
        originVoucherEntryVO.setRateType(voucherTemplateVO.getRateType());
        originVoucherEntryVO.setCurrencyCode(voucherTemplateVO.getCurrencyCode());
        entryVOList.add(originVoucherEntryVO);
        log.info("==========解析分录【固定科目编码："+subjectCode+"】=====end======================================");
        return entryVOList;
    }




    /**
     * 科目分类编码  ---》  科目（list）、方向、描述、金额
     * @param billTypeCode
     * @param billData
     * @param voucherTemplateDetailVO
     * @param voucherTemplateVO
     * @return
     */
    public List<OriginVoucherEntryVO> analysisEntryBySubjectContrast(String billTypeCode,
                                                                   Map<String, Object> billData,
                                                                   VoucherTemplateDetailVO voucherTemplateDetailVO,
                                                                   VoucherTemplateVO voucherTemplateVO){

        // Here the rule code names a subject category, whose contrast lists detail subjects with
        // influence conditions plus a default subject.
        String subjectCategoryCode = voucherTemplateDetailVO.getSubjectRuleCode();
        String directionFlag = voucherTemplateDetailVO.getDirectionFlag();
        String description = voucherTemplateDetailVO.getDescriptionExpressionView();

        String descriptionExpression = voucherTemplateDetailVO.getDescriptionExpression();
        if(StringUtils.isNotBlank(descriptionExpression)){
            description = this.executeBusinessExpression(descriptionExpression, billData, billTypeCode);
        }
        String mnyExpression = voucherTemplateDetailVO.getMnyExpression();
        Object mnyObj = this.executeBusinessExpression(mnyExpression, billData, billTypeCode);
        BigDecimal mny = ComputeUtil.toBigDecimal(mnyObj);

        log.info("==========解析分录【科目分类编码："+subjectCategoryCode+"】=====start====================================");
        List<OriginVoucherEntryVO> entriesList = new LinkedList<>();
        SubjectContrastVO subjectContrast = this.getSubjectContrast(null, subjectCategoryCode);
        List<SubjectContrastDetailVO> subjectContrastDetailList = subjectContrast.getSubjectContrastDetailList();
        // 影响因素id列表
        String influenceIdsStr = subjectContrast.getInfluenceIds();
        // A contrast without influence ids stops the conversion, because no condition could select
        // a subject.
        if(StringUtils.isBlank(influenceIdsStr)){
            throw new BusinessException("该科目分类【编码："+subjectContrast.getSubjectCategoryCode()+"】未定义影响因素！");
        }
        // Ids are trimmed before parsing, so "3, 7" gives [3, 7]. A non-numeric part throws
        // NumberFormatException.
        String[] influenceIdsArr = influenceIdsStr.split(",");
        List<Long> influenceIds = Arrays.stream(influenceIdsArr).map(s -> Long.parseLong(s.trim())).collect(Collectors.toList());
        // 影响因素信息
        List<BillInfluenceSetVO> billInfluenceSetList = this.getBillInfluenceSet(billTypeCode, influenceIds);
        // Keyed by influence id; two settings with the same influence id make toMap throw
        // IllegalStateException.
        Map<Long, BillInfluenceSetVO> billInfluenceSetMap = billInfluenceSetList.stream().collect(Collectors.toMap(BillInfluenceSetVO::getInfluenceId, t -> t));

        if(CollectionUtils.isNotEmpty(subjectContrastDetailList)){
            for(SubjectContrastDetailVO subjectContrastDetailVO : subjectContrastDetailList){
                Long accountSubjectId = subjectContrastDetailVO.getAccountSubjectId();
                String accountSubjectCode = subjectContrastDetailVO.getAccountSubjectCode();
                String accountSubjectName = subjectContrastDetailVO.getAccountSubjectName();
                List<SubjectContrastDetailInfluenceVO> subjectContrastDetailInfluenceList = subjectContrastDetailVO.getSubjectContrastDetailInfluenceList();

                List<String> expressionList = new LinkedList<>();
                String expressionString = null;
                // Each influence of a detail becomes "column==value" with the value appended as
                // stored. For example, columnExpression "payType" and value "2" give "payType==2",
                // and a text value must carry its own quotes to be compared as a string.
                for(SubjectContrastDetailInfluenceVO subjectContrastDetailInfluenceVO : subjectContrastDetailInfluenceList){
                    Long influenceId = subjectContrastDetailInfluenceVO.getInfluenceId();
                    String influenceValue = subjectContrastDetailInfluenceVO.getInfluenceValue();
                    BillInfluenceSetVO billInfluenceSetVO = billInfluenceSetMap.get(influenceId);
                    // The setting query can return fewer ids than were asked for, so an influence
                    // without a bill column is caught here.
                    if(billInfluenceSetVO == null){
                        throw new BusinessException("会计平台配置-影响因素【ID："+subjectContrastDetailInfluenceVO.getInfluenceId()+"】未配置关联字段");
                    }
                    String columnExpression = billInfluenceSetVO.getColumnExpression();
                    String eqStringExpression = columnExpression + "==" + influenceValue;
                    expressionList.add(eqStringExpression);
                }
                // All conditions of a detail must hold, as in "payType==2 && deptCode=='A01'". The
                // result is unboxed to boolean.
                expressionString = String.join(" && ", expressionList);
                boolean b = this.executeBusinessExpression(expressionString, billData, billTypeCode);
                // Every matching detail adds its own entry with the full amount, so two matching
                // details put the same amount on two subjects.
                if(b){
                    OriginVoucherEntryVO entryVO = OriginVoucherEntryVO.getInstanceVO(directionFlag, accountSubjectId, accountSubjectCode, accountSubjectName);
                    if("debit".equals(directionFlag)){
                        entryVO.setDebitOriginalMny(mny);
                    }else {
                        entryVO.setCrebitOriginalMny(mny);
                    }
                    entryVO.setEntryDescription(description);
                    entryVO.setRateType(voucherTemplateVO.getRateType());
                    entryVO.setCurrencyCode(voucherTemplateVO.getCurrencyCode());
                    entriesList.add(entryVO);
                }
            }
        }
        // 表达式不符合，取默认科目
        if(CollectionUtils.isEmpty(entriesList)){
            Long defaultSubjectId = subjectContrast.getDefaultSubjectId();
            String defaultSubjectCode = subjectContrast.getDefaultSubjectCode();
            String defaultSubjectName = subjectContrast.getDefaultSubjectName();
            OriginVoucherEntryVO entryVO = OriginVoucherEntryVO.getInstanceVO(directionFlag, defaultSubjectId, defaultSubjectCode, defaultSubjectName);
            if("debit".equals(directionFlag)){
                entryVO.setDebitOriginalMny(mny);
            }else {
                entryVO.setCrebitOriginalMny(mny);
            }
            entryVO.setEntryDescription(description);
            entryVO.setRateType(voucherTemplateVO.getRateType());
            entryVO.setCurrencyCode(voucherTemplateVO.getCurrencyCode());
            entriesList.add(entryVO);
        }
        log.info("==========解析分录【科目分类编码："+subjectCategoryCode+"】=====end======================================");
        return entriesList;
    }


    /**
     * 解析辅助核算项
     * @param billTypeCode
     * @param billData
     * @param entriesList
     */
    public void analysisAuxiliary(String billTypeCode,
                                                     Map<String, Object> billData,
                                                     List<OriginVoucherEntryVO> entriesList){
        // Each setting links an auxiliary id to the bill column expression and the refer code that
        // produce its value.
        List<BillAuxiliarySetVO> billAuxiliarySet = this.getBillAuxiliarySet(billTypeCode);
        if(CollectionUtils.isEmpty(billAuxiliarySet)){
            throw new BusinessException("未获取到【单据类型编码："+billTypeCode+"】会计平台配置-辅助核算项关联");
        }
        // Two settings with the same auxiliary id make toMap throw IllegalStateException.
        Map<Long, BillAuxiliarySetVO> auxiliarySetMap = billAuxiliarySet.stream().collect(Collectors.toMap(BillAuxiliarySetVO::getAuxiliaryId, dto2 -> dto2));


        for(OriginVoucherEntryVO entryVO: entriesList){
            Long accsubjectId = entryVO.getSubjectId();
            // The subject is reloaded by id to read its comma-separated auxiliary ids. Entries
            // whose subject has none are left without an auxiliary list.
            SubjectEntity subjectEntity = subjectService.selectById(accsubjectId);
            String auxiliaryIds = subjectEntity.getAuxiliaryIds();
            if(StringUtils.isNotBlank(auxiliaryIds)){
                List<OriginVoucherAuxiliaryVO> originVoucherAuxiliaryVOS = new LinkedList<>();
                // Ids are not trimmed here, unlike influence ids, so "5, 6" fails on " 6" with
                // NumberFormatException.
                for(String auxiliaryId : auxiliaryIds.split(",")){
                    Long _auxiliaryId = Long.valueOf(auxiliaryId);
                    // Every auxiliary id on the subject needs a setting for this bill type, and
                    // the refer lookup below must find a value; a missing setting or refer value
                    // throws.
                    BillAuxiliarySetVO billAuxiliarySetVO = auxiliarySetMap.get(_auxiliaryId);
                    if(billAuxiliarySetVO == null){
                        throw new BusinessException("未获取到【单据类型编码：" + billTypeCode + "】会计平台配置-辅助核算项关联【辅助核算项ID：" + _auxiliaryId + "】");
                    }
                    String columnExpression = billAuxiliarySetVO.getColumnExpression();
                    String referCode = billAuxiliarySetVO.getReferCode();
                    // The expression result is sent to the refer lookup as text, so a null result
                    // is looked up as "null".
                    Object auxiliaryIdObj = this.executeBusinessExpression(columnExpression, billData, billTypeCode);
                    JSONObject auxiliaryValJson = getReferCodeValue(String.valueOf(auxiliaryIdObj), referCode);
                    if(auxiliaryValJson == null){
                        throw new BusinessException("未获取到【参照编码：" + referCode + "】的值：" + auxiliaryIdObj);
                    }
                    OriginVoucherAuxiliaryVO originVoucherAuxiliaryVO = new OriginVoucherAuxiliaryVO();
                    originVoucherAuxiliaryVO.setAuxiliaryId(billAuxiliarySetVO.getAuxiliaryId());
                    originVoucherAuxiliaryVO.setAuxiliaryCode(billAuxiliarySetVO.getAuxiliaryCode());
                    originVoucherAuxiliaryVO.setAuxiliaryName(billAuxiliarySetVO.getAuxiliaryName());
                    // Id, code and name come from the first refer record. The code is also stored
                    // as the Fs value, next to the auxiliary code as the Fs code.
                    originVoucherAuxiliaryVO.setAuxiliaryValueId(auxiliaryValJson.getLong("id"));
                    String codeVal = auxiliaryValJson.getString("code");
                    originVoucherAuxiliaryVO.setAuxiliaryValueCode(codeVal);
                    originVoucherAuxiliaryVO.setAuxiliaryValueName(auxiliaryValJson.getString("name"));
                    originVoucherAuxiliaryVO.setAuxiliaryFsCode(billAuxiliarySetVO.getAuxiliaryCode());
                    originVoucherAuxiliaryVO.setAuxiliaryFsValue(codeVal);
                    originVoucherAuxiliaryVOS.add(originVoucherAuxiliaryVO);
                }
                // The new list replaces any auxiliary list the entry already had.
                entryVO.setOriginVoucherAuxiliaryVOList(originVoucherAuxiliaryVOS);
            }
        }
    }

    /**
     * Returns the first record of the refer lookup, or null when the lookup gives nothing or
     * throws. The exception is printed and not rethrown, so callers see both cases as the same
     * null.
     */
    public JSONObject getReferCodeValue(String value, String referCode) {
        try {
            JSONArray jArray = ReferObjectUtil.getReferEntityValue(value, referCode);
            if (jArray == null || jArray.size() <= 0) {
                return null;
            }
            JSONObject json = (JSONObject) jArray.get(0);
            return json;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 根据原始凭证转化为财务系统凭证
     * @param voucherParams
     * @param originVoucherVO
     * @return
     */
    public Map<String, Object> transferFinanceVoucherByOriginVoucher(VoucherParams voucherParams, OriginVoucherVO originVoucherVO){
        // The finance system code selects the implementation, and the returned map is whatever
        // that implementation builds from the original voucher.
        String systemCode = voucherParams.getFinanceSystemCode();
        IFinanceVoucherService financeVoucherService = voucherServiceFactory.getFinanceVoucherService(systemCode);
        Map<String, Object> map = financeVoucherService.convertToFinanceVoucherByOriginVoucher(voucherParams, originVoucherVO);

        return map;
    }


    public SubjectContrastVO getSubjectContrast(String subjectChartCode, String subjectCategoryCode) {
        // Looks up the contrast by chart code and category code. The entry conversion passes null
        // for the chart code.
        SubjectContrastVO subjectContrastVO = subjectContrastService.getOneBySubjectCategoryCode(subjectChartCode, subjectCategoryCode);
        return subjectContrastVO;
    }

    /**
     * Matches by subject code within the current tenant. MyBatis-Plus getOne throws when more than
     * one row matches.
     */
    public SubjectVO getSubject(String subjectCode) {
        LambdaQueryWrapper<SubjectEntity> subjectEntityLambdaQueryWrapper = new LambdaQueryWrapper<>();
        subjectEntityLambdaQueryWrapper.eq(SubjectEntity::getSubjectCode, subjectCode);
        subjectEntityLambdaQueryWrapper.eq(SubjectEntity::getTenantId, InvocationInfoProxy.getTenantid());
        SubjectEntity one = subjectService.getOne(subjectEntityLambdaQueryWrapper);
        SubjectVO subjectVO = BeanMapper.map(one, SubjectVO.class);
        return subjectVO;
    }


    /**
     * Returns all settings of the bill type for the current tenant. An empty result throws, so
     * callers never receive an empty list.
     */
    public List<BillAuxiliarySetVO> getBillAuxiliarySet(String billTypeCode) {
        LambdaQueryWrapper<BillAuxiliarySetEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(BillAuxiliarySetEntity::getBillTypeCode, billTypeCode);
        wrapper.eq(BillAuxiliarySetEntity::getTenantId, InvocationInfoProxy.getTenantid());
        List<BillAuxiliarySetEntity> list = billAuxiliarySetService.list(wrapper);
        if (CollectionUtils.isEmpty(list)) {
            throw new BusinessException("未获取到【辅助核算项关联】");
        }
        return BeanMapper.mapList(list, BillAuxiliarySetVO.class);
    }


    public List<BillInfluenceSetVO> getBillInfluenceSet(String billTypeCode, List<Long> influenceIds) {
        LambdaQueryWrapper<BillInfluenceSetEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(BillInfluenceSetEntity::getBillTypeCode, billTypeCode);
        // The id filter is added only for a non-empty id list; with null or empty ids, every
        // setting of the bill type is returned.
        wrapper.in(CollectionUtils.isNotEmpty(influenceIds), BillInfluenceSetEntity::getInfluenceId, influenceIds);
        wrapper.eq(BillInfluenceSetEntity::getTenantId, InvocationInfoProxy.getTenantid());
        List<BillInfluenceSetEntity> list = billInfluenceSetService.list(wrapper);
        // Only a completely empty result throws. A partial match is returned, and missing ids are
        // caught later by the caller.
        if (CollectionUtils.isEmpty(list)) {
            throw new BusinessException("未获取到【影响因素关联】");
        }
        return BeanMapper.mapList(list, BillInfluenceSetVO.class);
    }

    protected BillAccbookSetVO getBillAccbookSet(Long orgId, String billTypeCode) {
        CommonResponse<OrgVO> oneById = orgApi.getOneById(orgId);
        OrgVO orgVO = oneById.getData();
        // 返回的id从远到近
        String[] parentOrgIds = orgVO.getInnerCode().split("\\|");

        LambdaQueryWrapper<BillAccbookSetEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(BillAccbookSetEntity::getBillTypeCode, billTypeCode);
        wrapper.eq(BillAccbookSetEntity::getTenantId, InvocationInfoProxy.getTenantid());
        wrapper.in(BillAccbookSetEntity::getSourceOrgId, parentOrgIds);
        List<BillAccbookSetEntity> list = billAccbookSetService.list(wrapper);
        if (CollectionUtils.isEmpty(list)) {
            throw new BusinessException("未获取到【账簿映射规则】, orgId:" + orgId);
        }
        // When two rows share a source org id, the merge function keeps the later row.
        Map<Long, BillAccbookSetEntity> setMap = list.stream().collect(Collectors.toMap(BillAccbookSetEntity::getSourceOrgId, Function.identity(), (key1, key2) -> key2));
        // 查找离当前组织最近的账簿映射
        BillAccbookSetVO billAccbookSetVO = null;
        // Scanning from the end picks the nearest mapping. With mappings for 1 and 20,
        // organization 305 resolves to the book of 20. Null is returned only if no parsed id
        // equals a mapping key.
        for (int i = parentOrgIds.length - 1; i >= 0; i--) {
            BillAccbookSetEntity billAccbookSetEntity = setMap.get(Long.valueOf(parentOrgIds[i]));
            if (billAccbookSetEntity != null) {
                billAccbookSetVO = BeanMapper.map(billAccbookSetEntity, BillAccbookSetVO.class);
                break;
            }
        }
        return billAccbookSetVO;
    }

    /**
     * 是否生成原始凭证
     * @param voucherParams
     * @return
     */
    public Boolean getIsGenerateOriginVoucherFlag(VoucherParams voucherParams){
        // Returns TRUE whatever the params; a subclass can override this to skip original-voucher
        // generation.
        return Boolean.TRUE;
    }
    /**
     * 是否生成财务凭证
     * @param voucherParams
     * @return
     */
    public Boolean getIsGenerateFinanceVoucherFlag(VoucherParams voucherParams){
        // Returns TRUE whatever the params; a subclass can override this to skip finance-voucher
        // generation.
        return Boolean.TRUE;
    }

    /**
     * Compiles "'x:' + x" once and runs it with two variable sets. Aviator joins a string and a
     * number as text, so it prints "x:10" and then "x:20". The expression never reads y.
     */
    public static void main(String[] args) {
        String expressionString = "'x:' + x";

        Expression expression = AviatorEvaluator.getInstance().compile(expressionString);

        Map<String, Object> variables = new HashMap<>();
        variables.put("x", 10);
        variables.put("y", "10");

        Object result1 = expression.execute(variables);
        System.out.println("Result 1: " + result1);

        variables.put("x", 20);
        variables.put("y", 8);

        Object result2 = expression.execute(variables);
        System.out.println("Result 2: " + result2);
    }

}
