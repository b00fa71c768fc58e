/*
 * Turns one business document, held as a map, into an original-voucher object and then into a
 * finance-system voucher. transferOriginVoucherByVoucherTemplate drives the first step: it fills
 * header fields, picks the account book, turns each template entry row into entries through a
 * fixed subject or a subject-contrast table, and then attaches auxiliary accounting values.
 * Template expressions run through Aviator against the shared billData map, which these methods
 * also change: relation values are stored in it under the prefixed head column, and a subtable key
 * is overwritten with one row at a time while the full array is kept under a "subData-" key.
 * transferFinanceVoucherByOriginVoucher hands the result to the converter chosen for the target
 * finance system. The query-wrapper lookups filter by the current tenant id.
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
import com.lorlalio.foundation.support.vo.BillTypeVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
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
 * 基础凭证转换服务
 * 1、根据凭证模板业务逻辑解析出原始凭证VO
 * 2、根据凭证模板业务逻辑解析出财务系统凭证VO
 */
public class BaseVoucherBusinessService {
    private static final Logger log = LoggerFactory.getLogger(BaseVoucherBusinessService.class);

    /**
     * Supplies the finance-voucher converter for a finance system code; only
     * transferFinanceVoucherByOriginVoucher uses it.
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
    private IOrgApi orgApi;
    @Autowired
    private ISubjectContrastService subjectContrastService;
    @Autowired
    private ISubjectService subjectService;
    /**
     * Supplies the attribute maps that classify expression columns, and the related-entity values
     * loaded for relation columns.
     */
    @Autowired
    private IMdAttributeApi mdAttributeApi;
    /**
     * Checked for a per-bill-type attribute map under "mdattr" plus the bill type code; when that
     * key is absent the map is fetched from the metadata API instead.
     */
    @Autowired
    private CacheManager cacheManager;
    /**
     * Provides the user context whose employee is recorded as the voucher maker.
     */
    @Autowired
    private SessionManager sessionManager;

    /**
     * 根据原始凭证模板主管信息、当前单据数据、当前原始凭证模板辅助信息解析出原始凭证分录
     *
     * @param conditionExpression   分录生成条件
     * @param billData              单据解析后的数据
     * @param billTypeCode          单据类型编码
     * @param voucherTemplateDetailVO 原始凭证模板辅助信息
     * @return 原始凭证分录VO
     */
    public OriginVoucherEntryVO executeEntryExpression(String conditionExpression, Map<String, Object> billData, String billTypeCode, VoucherTemplateDetailVO voucherTemplateDetailVO, VoucherTemplateVO voucherTemplateVO) {
        // 计算借贷
        String directionFlag = voucherTemplateDetailVO.getDirectionFlag();
        // With no condition, no path turns this flag off, so a null or empty condition always
        // yields an entry. With a condition the flag starts false and only a passing evaluation
        // turns it on; the method returns null when nothing passes.
        Boolean generateEntryConditionFlag = StringUtils.isEmpty(conditionExpression) ? Boolean.TRUE : Boolean.FALSE;
        // 描述表达式
        String descriptionExpression = voucherTemplateDetailVO.getDescriptionExpression();
        // 解析金额
        String mnyExpression = voucherTemplateDetailVO.getMnyExpression();
        // 金额
        BigDecimal mny = BigDecimal.ZERO;
        // In the subtable case repeated descriptions are skipped, so rows described A, A, B end up
        // as "A、B" after the join below.
        List<String> subDescriptionList = new ArrayList<>();

        // Metadata is consulted only when the amount expression names relation or subtable
        // columns; other expressions go straight to the single evaluation in the else branch.
        List<String> columnNameList = DataConvertUtil.getRelaionOrSubColumnList(mnyExpression);
        if (CollectionUtils.isNotEmpty(columnNameList)) {
            List<String> subTableKeyList = new ArrayList<>();
            Map<String, MdAttributeVO> mdAttributeVOMap = null;
            // The cached map, when present, replaces the remote attribute call for this bill type.
            String cacheKey = "mdattr" + billTypeCode;
                if (cacheManager.exists(cacheKey)) {
                    mdAttributeVOMap = (Map<String, MdAttributeVO>) cacheManager.get(cacheKey);
                } else {
                    // 对于存在关联或子表相关数据，需要进行数据提前处理
                    CommonResponse<Map<String, MdAttributeVO>> attrMapRes = mdAttributeApi.getAttrMap(billTypeCode);

                    // 获取单据字段信息
                    mdAttributeVOMap = attrMapRes.getData();
                }
            for (String column : columnNameList) {
                // Columns without metadata are skipped, so they neither start a relation query nor
                // count as a subtable.
                MdAttributeVO mdAttributeVO = mdAttributeVOMap.get(column);
                if (mdAttributeVO == null) {
                    continue;
                }
                String columnPos = mdAttributeVO.getColumnPos();
                // "HR" marks a relation column whose related entity must be in billData before
                // Aviator can resolve it. "B" marks a subtable column.
                if ("HR".equals(columnPos)) {
                    // 关联表
                    setRelationEntityValue(column, billData, billTypeCode, mdAttributeVOMap);
                } else if ("B".equals(columnPos)) {
                    // For a subtable column the key is the text before the first dot. Each
                    // distinct subtable adds one key, so the expression may use columns of at most
                    // one subtable; more are rejected below.
                    String[] subKeys = column.split("\\.");
                    if (!subTableKeyList.contains(subKeys[0])) {
                        subTableKeyList.add(subKeys[0]);
                    }
                }
            }

            // 根据字段集合判断特殊的内容
            if (subTableKeyList.size() > 1) {
                // Only one subtable is allowed because the row loop below replaces a single key
                // with one row at a time, so rows of two tables could not be paired.
                throw new BusinessException("单据类型编码【" + billTypeCode + "】的表达式【" + mnyExpression + "】中还有至少两个子表键值，不能正常解析数据！");
            } else if (subTableKeyList.size() == 1) {
                String subTableKey = subTableKeyList.get(0);
                // The full row array is kept under "subData-" plus the key because the loop
                // overwrites the plain key with single rows. Later expressions on the same
                // billData find the array here rather than the last row.
                String _subTableKey = "subData-" + subTableKey;
                // Starts empty, so a missing subtable runs no rows: the amount stays zero and the
                // flag keeps its starting value.
                JSONArray subDatas = new JSONArray();
                if (billData.containsKey(_subTableKey)) {
                    subDatas = (JSONArray) billData.get(_subTableKey);
                } else {
                    Object sub = billData.get(subTableKey);
                    if (sub != null) {
                        subDatas = (JSONArray) sub;
                        // 保存原始子表数据，循环中子表键会被单行数据覆盖
                        billData.put(_subTableKey, subDatas);
                    }
                }
                // Each row is placed under the plain subtable key so that column references such
                // as key.field resolve to that row. After the loop the key still holds the last
                // row.
                for (Object subData : subDatas) {
                    // 将当前子表行放入单据数据中
                    billData.remove(subTableKey);
                    billData.put(subTableKey, subData);

                    // 判断是否符合子表凭证生成条件，无条件时全部符合
                    Boolean subConditionFlag = Boolean.TRUE;
                    if (StringUtils.isNotBlank(conditionExpression)) {
                        // The result is cast to Boolean, so a condition must evaluate to a
                        // boolean; any other type throws ClassCastException.
                        subConditionFlag = (Boolean) AviatorUtil.exec(conditionExpression, billData);
                    }
                    if (!subConditionFlag) {
                        continue;
                    }
                    if (StringUtils.isNotEmpty(descriptionExpression)) {
                        String oneSubDescription = (String) AviatorUtil.exec(descriptionExpression, billData);
                        if (!subDescriptionList.contains(oneSubDescription)) {
                            subDescriptionList.add(oneSubDescription);
                        }
                    }

                    // Amounts of all passing rows are summed with safeAdd: passing rows of 100 and
                    // 250 give 350.
                    BigDecimal _mny = ComputeUtil.toBigDecimal(AviatorUtil.exec(mnyExpression, billData));
                    mny = ComputeUtil.safeAdd(mny, _mny);
                    // One passing row is enough for the entry to be built.
                    generateEntryConditionFlag = true;
                }
            }
        } else {
            if (StringUtils.isNotBlank(conditionExpression)) {
                // Without subtable columns the condition, description and amount are each
                // evaluated once against the head data.
                generateEntryConditionFlag = (Boolean) AviatorUtil.exec(conditionExpression, billData);
            }
            if (generateEntryConditionFlag) {
                if (StringUtils.isNotEmpty(descriptionExpression)) {
                    String oneSubDescription = (String) AviatorUtil.exec(descriptionExpression, billData);
                    subDescriptionList.add(oneSubDescription);
                }

                BigDecimal _mny = ComputeUtil.toBigDecimal(AviatorUtil.exec(mnyExpression, billData));
                mny = ComputeUtil.safeAdd(mny, _mny);
            }
        }
        if (generateEntryConditionFlag) {
            // The subject comes from the template detail's rule fields, which
            // analysisEntryBySubject or the default branch of analysisEntryBySubjectContrast set
            // before calling. For contrast matches, the caller overwrites these fields afterwards.
            OriginVoucherEntryVO originVoucherEntryVO = new OriginVoucherEntryVO();
            // 单据描述
            originVoucherEntryVO.setEntryDescription(String.join("、", subDescriptionList));
            // 科目信息
            originVoucherEntryVO.setSubjectId(voucherTemplateDetailVO.getSubjectRuleId());
            originVoucherEntryVO.setSubjectCode(voucherTemplateDetailVO.getSubjectRuleCode());
            originVoucherEntryVO.setSubjectName(voucherTemplateDetailVO.getSubjectRuleName());
            // 借贷方向
            originVoucherEntryVO.setDirectionFlag(directionFlag);
            // Only the exact string "debit" fills the debit amount. Any other direction, including
            // null, fills the credit amount.
            if ("debit".equals(directionFlag)) {
                originVoucherEntryVO.setDebitOriginalMny(mny);
            } else {
                originVoucherEntryVO.setCrebitOriginalMny(mny);
            }
            // 币种
            originVoucherEntryVO.setRateType(voucherTemplateVO.getRateType());
            originVoucherEntryVO.setCurrencyCode(voucherTemplateVO.getCurrencyCode());
            return originVoucherEntryVO;
        } else {
            // Null tells analysisEntryBySubjectContrast that this contrast row did not match.
            return null;
        }
    }

    /**
     * 执行单个表达式；表达式含子表字段时按子表每行执行，再用logic连接各行结果后计算
     *
     * @param express     表达式
     * @param billData    单据解析后的数据
     * @param billTypeCode 表达式所属单据类型编码
     * @param logic       子表中计算逻辑
     * @return 表达式执行结果
     */
    public <T> T executeOneExpression(String express, Map<String, Object> billData, String billTypeCode, String logic) {
        // The column analysis matches executeEntryExpression: relation fields are loaded first,
        // and columns of at most one subtable are allowed.
        List<String> columnNameList = DataConvertUtil.getRelaionOrSubColumnList(express);
        // Returns the raw Aviator result through an unchecked cast to the caller's type. A wrong
        // type shows up only where the caller uses the value, for example a number returned where
        // the caller casts to Boolean.
        if (CollectionUtils.isNotEmpty(columnNameList)) {
            List<String> subTableKeyList = new ArrayList<>();
            Map<String, MdAttributeVO> mdAttributeVOMap = null;
            String cacheKey = "mdattr" + billTypeCode;
            if (cacheManager.exists(cacheKey)) {
                mdAttributeVOMap = (Map<String, MdAttributeVO>) cacheManager.get(cacheKey);
            } else {
                // 对于存在关联或子表相关数据，需要进行数据提前处理
                CommonResponse<Map<String, MdAttributeVO>> attrMapRes = mdAttributeApi.getAttrMap(billTypeCode);

                // 获取单据字段信息
                mdAttributeVOMap = attrMapRes.getData();
            }

            for (String column : columnNameList){
                MdAttributeVO mdAttributeVO = mdAttributeVOMap.get(column);
                if (mdAttributeVO == null) {
                    continue;
                }
                String columnPos = mdAttributeVO.getColumnPos();
                if ("HR".equals(columnPos)) {
                    // 关联表
                    setRelationEntityValue(column, billData, billTypeCode, mdAttributeVOMap);
                } else if ("B".equals(columnPos)) {
                    String[] subKeys = column.split("\\.");
                    if (!subTableKeyList.contains(subKeys[0])) {
                        subTableKeyList.add(subKeys[0]);
                    }
                }
            }

            // 根据字段集合判断特殊的内容
            if (subTableKeyList.size() > 1) {
                throw new BusinessException("单据类型编码【" + billTypeCode + "】的表达式【" + express + "】中还有至少两个子表键值，不能正常解析数据！");
            } else if (subTableKeyList.size() == 1) {
                String subTableKey = subTableKeyList.get(0);
                String _subTableKey = "subData-" + subTableKey;
                JSONArray subDatas = new JSONArray();
                if (billData.containsKey(_subTableKey)) {
                    subDatas = (JSONArray) billData.get(_subTableKey);
                } else {
                    Object sub = billData.get(subTableKey);
                    if (sub != null) {
                        subDatas = (JSONArray) sub;
                        // 保存原始子表数据，循环中子表键会被单行数据覆盖
                        billData.put(_subTableKey, subDatas);
                    }
                }
                // An empty or missing subtable throws here, unlike in executeEntryExpression,
                // because there would be no row result to combine.
                if (subDatas.isEmpty()) {
                    throw new BusinessException("单据类型编码【" + billTypeCode + "】的表达式【" + express + "】引用的子表【" + subTableKey + "】无数据，不能正常解析数据！");
                }
                // A null logic is accepted only for a single row. The combined expression is then
                // just oneSubRes1, which returns that row's result unchanged.
                if (logic == null && subDatas.size() > 1) {
                    throw new BusinessException("单据类型编码【" + billTypeCode + "】的表达式【" + express + "】引用的子表【" + subTableKey + "】有多行数据且未指定连接逻辑，不能正常解析数据！");
                }
                // Keys are numbered from 1, and the connector is added only between keys, never
                // after the last one.
                int index = 1;
                StringBuilder subExpress = new StringBuilder();
                Map<String, Object> subExecResMap = new HashMap<>();
                for (Object subData : subDatas) {
                    // 将当前子表行放入单据数据中
                    billData.remove(subTableKey);
                    billData.put(subTableKey, subData);

                    // Each row's result is stored under oneSubRes plus its index, and the text
                    // names those keys. Three rows with logic "&&" give "oneSubRes1 && oneSubRes2
                    // && oneSubRes3", so results true, false, true combine to false.
                    Object oneSubExecObj = AviatorUtil.exec(express, billData);
                    String key = "oneSubRes" + index;
                    subExecResMap.put(key, oneSubExecObj);
                    subExpress.append(key);
                    if (index != subDatas.size()) {
                        // The logic text is inserted as an Aviator operator, so "||" needs any one
                        // row to pass and "+" adds the row results.
                        subExpress.append(" " + logic + " ");
                    }
                    index++;
                }

                express = subExpress.toString();
                // The combined expression runs against the result map alone, so it can reference
                // nothing but the per-row results.
                Object execSub = AviatorUtil.exec(express, subExecResMap);
                log.info("包含子表达式执行：{}, 结果：{}", express, execSub);
                return (T) execSub;
            }
        }
        // Reached when no subtable column is present, including when only relation columns were
        // found and loaded above.
        Object exec = AviatorUtil.exec(express, billData);
        log.info("表达式执行：{}, 结果：{}", express, exec);
        return (T) exec;
    }

    // 封装关联信息
    private void setRelationEntityValue(String columnExpression, Map<String, Object> billData, String billTypeCode, Map<String, MdAttributeVO> mdAttributeVOMap) {
        // The column text must contain a dot; otherwise indexOf returns -1 and substring throws.
        // _headCol keeps the first character and headCol drops it: for "Xdept.name" the related
        // data is stored under "Xdept", while the head value is read from "dept".
        String _headCol = columnExpression.substring(0, columnExpression.indexOf("."));
        String headCol = columnExpression.substring(1, columnExpression.indexOf("."));
        // The related entity is queried once per prefixed head column. Later columns of the same
        // relation, and later calls on the same billData, reuse the stored map.
        if (!billData.containsKey(_headCol)) {
            MdAttributeVO sourceAttributeVO = mdAttributeVOMap.get(headCol);
            // The head value becomes text through String.valueOf, so a missing value is sent as
            // the string "null".
            Object execVal = AviatorUtil.exec(headCol, billData);
            // Metadata for the head column itself must exist, because its entity id and attribute
            // id key the query.
            CommonResponse<Map<String, Object>> mapCommonResponse = mdAttributeApi.queryRelationEntityValue(billTypeCode, sourceAttributeVO.getEntityId(), sourceAttributeVO.getId(), String.valueOf(execVal), null);
            billData.put(_headCol, mapCommonResponse.getData());
        }
    }

    /**
     * 根据原始凭证模板表达式VO和单据数据表达式解析并获取原始凭证VO
     * @param voucherParams 凭证参数VO
     * @param voucherTemplateVO 原始凭证模板VO
     * @return 原始凭证VO
     */
    public OriginVoucherVO transferOriginVoucherByVoucherTemplate(VoucherParams voucherParams, VoucherTemplateVO voucherTemplateVO) {
        // Order matters here. Header fields and the account book are set first, entries are
        // collected next, and auxiliary items come last because they depend on each entry's final
        // subject id.
        String billTypeCode = voucherParams.getBillTypeCode();
        Map<String, Object> billData = voucherParams.getBillData();
        // The bill id and the org column value must be numeric text. Long.valueOf throws
        // NumberFormatException otherwise, including for a missing value, which String.valueOf
        // turns into "null".
        Long billId = Long.valueOf(String.valueOf(billData.get("id")));
        String orgStr = String.valueOf(billData.get(voucherTemplateVO.getSrcBillOrgColumn()));
        Long orgId = Long.valueOf(orgStr);
        Date businessDate = DataConvertUtil.getDate(billData.get(voucherTemplateVO.getBusinessDateColumn()));

        // 初步组装原始凭证VO
        OriginVoucherVO originVoucherVO = new OriginVoucherVO();

        // 设置源单据信息
        BillTypeVO billTypeVO = voucherParams.getBillTypeVO();
        originVoucherVO.setSrcBillTypeId(billTypeVO.getId());
        originVoucherVO.setSrcBillTypeCode(billTypeVO.getBillCode());
        originVoucherVO.setSrcBillTypeName(billTypeVO.getBillName());
        originVoucherVO.setSrcSystemCode(voucherParams.getSrcSystemCode());
        originVoucherVO.setSrcSystemName(voucherParams.getSrcSystemName());
        originVoucherVO.setSrcBillId(billId);
        originVoucherVO.setSrcBillCode(voucherParams.getBillCode());
        originVoucherVO.setSrcBillPcUrl(voucherTemplateVO.getSrcBillPcUrl());
        // 设置源单据组织信息
        JSONObject orgObj = this.getReferCodeValue(orgStr, "idm-org");
        originVoucherVO.setSrcBillOrgId(orgId);
        if (orgObj != null) {
            originVoucherVO.setSrcBillOrgCode(orgObj.getString("code"));
            originVoucherVO.setSrcBillOrgName(orgObj.getString("name"));
        }
        // 凭证生成时间
        originVoucherVO.setVoucherCreateTime(new Date());
        // 凭证发生时间（记账日期）
        originVoucherVO.setBusinessDate(businessDate);
        // 凭证录制人
        UserContext userContext = sessionManager.getUserContext();
        Long employeeId = userContext.getEmployeeId();
        String employeeName = userContext.getEmployeeName();
        originVoucherVO.setMarkerId(employeeId);
        originVoucherVO.setMarkerName(employeeName);
        // 凭证类型
        String voucherType = voucherTemplateVO.getVoucherType();
        if (StringUtils.isNotEmpty(voucherType)) {
            // The voucher type is written as a code and a name separated by an ASCII or full-width
            // colon. A value with neither separator has no second element and throws
            // ArrayIndexOutOfBoundsException.
            String[] voucherTypeArr = voucherType.split(":|：");
            originVoucherVO.setVoucherTypeCode(voucherTypeArr[0]);
            originVoucherVO.setVoucherTypeName(voucherTypeArr[1]);
        }
        // 账簿
        BillAccbookSetVO billAccbookSetVO = getBillAccbookSet(orgId, billTypeCode, billData);
        // getBillAccbookSet throws instead of returning null when no setting matches, so its
        // fields can be read directly below.
        log.info("账簿billAccbookSetVO:{}", DataConvertUtil.toPrettyFormat(billAccbookSetVO));
        originVoucherVO.setAccbookId(billAccbookSetVO.getAccbookId());
        originVoucherVO.setAccbookCode(billAccbookSetVO.getAccbookCode());
        originVoucherVO.setAccbookName(billAccbookSetVO.getAccbookName());
        originVoucherVO.setFinanceSystemCode(voucherParams.getFinanceSystemCode());
        // 源原始凭证模板
        originVoucherVO.setVoucherTemplateId(voucherTemplateVO.getId());

        ArrayList<OriginVoucherEntryVO> entryList = new ArrayList<>();
        // 凭证模板中的凭证分录
        List<VoucherTemplateDetailVO> voucherTemplateDetailList = voucherTemplateVO.getVoucherTemplateDetailList();
        // The template must carry a non-null detail list; each detail contributes zero or more
        // entries.
        for (VoucherTemplateDetailVO voucherTemplateDetailVO : voucherTemplateDetailList) {
            // 凭证模板分录条件
            String conditionExpression = voucherTemplateDetailVO.getConditionExpression();
            // 凭证分录科目规则（subjectContrast：科目对照，其他：固定科目）
            String subjectRuleFlag = voucherTemplateDetailVO.getSubjectRuleFlag();
            List<OriginVoucherEntryVO> list = null;
            if (StringUtils.isNotBlank(conditionExpression)) {
                // The detail condition uses "&&" as the subtable logic, so when it names subtable
                // columns every row must satisfy it.
                Boolean b = (Boolean) this.executeOneExpression(conditionExpression, billData, billTypeCode, "&&");
                if (!b) {
                    continue;
                }
            }
            // Only the exact flag "subjectContrast" selects the contrast table. Any other value,
            // including null, treats the rule code as a fixed subject code.
            if ("subjectContrast".equals(subjectRuleFlag)) {
                // 凭证模板类型使用：科目对照
                list = analysisEntryBySubjectContrast(billTypeCode, billData, voucherTemplateDetailVO, voucherTemplateVO);
            } else {
                // 凭证模板类型使用：固定科目
                list = analysisEntryBySubject(billTypeCode, billData, voucherTemplateDetailVO, voucherTemplateVO);
            }
            // Both analysis paths return a list and never null.
            entryList.addAll(list);
        }
        // 为凭证分录中添加辅助核算项信息
        analysisAuxiliary(billTypeCode, billData, entryList);
        originVoucherVO.setOriginVoucherEntryList(entryList);
        return originVoucherVO;
    }

    /**
     * 通固定科目方式解析出原始凭证分录
     * @param billTypeCode 当前单据类型编码
     * @param billData 单据数据
     * @param voucherTemplateDetailVO 当前模板凭证分录VO
     * @param voucherTemplateVO 当前凭证模板VO
     * @return 原始凭证分录VO集合
     */
    public List<OriginVoucherEntryVO> analysisEntryBySubject(String billTypeCode, Map<String, Object> billData, VoucherTemplateDetailVO voucherTemplateDetailVO, VoucherTemplateVO voucherTemplateVO) {
        // Looks up the subject by the template's chart id and the rule code, and writes its id,
        // code and name back onto the shared template detail. It then builds one entry with no
        // condition, so the returned list always holds exactly one entry.
        String subjectCode = voucherTemplateDetailVO.getSubjectRuleCode();
        log.info("==========解析分录【固定科目编码：" + subjectCode + "】=====start====================================");

        List<OriginVoucherEntryVO> entryVOList = new LinkedList<>();
        SubjectVO subject = getSubject(voucherTemplateVO.getSubjectChartId(), subjectCode);
        voucherTemplateDetailVO.setSubjectRuleId(subject.getId());
        voucherTemplateDetailVO.setSubjectRuleCode(subject.getSubjectCode());
        voucherTemplateDetailVO.setSubjectRuleName(subject.getSubjectName());
        OriginVoucherEntryVO originVoucherEntryVO = executeEntryExpression(null, billData, billTypeCode, voucherTemplateDetailVO, voucherTemplateVO);
        entryVOList.add(originVoucherEntryVO);

        log.info("==========解析分录【固定科目编码：" + subjectCode + "】=====end======================================");
        return entryVOList;
    }

    /**
     * 通科目对照方式解析出原始凭证分录
     * @param billTypeCode 当前单据类型编码
     * @param billData 单据数据
     * @param voucherTemplateDetailVO 当前模板凭证分录VO
     * @param voucherTemplateVO 当前凭证模板VO
     * @return 原始凭证分录VO集合
     */
    public List<OriginVoucherEntryVO> analysisEntryBySubjectContrast(String billTypeCode, Map<String, Object> billData, VoucherTemplateDetailVO voucherTemplateDetailVO, VoucherTemplateVO voucherTemplateVO) {
        // Each contrast detail row is tried as a condition built from its influence values. Each
        // matching row yields an entry carrying that row's account subject; if none match, one
        // entry uses the contrast's default subject.
        String subjectCategoryCode = voucherTemplateDetailVO.getSubjectRuleCode();
        log.info("==========解析分录【科目分类编码：" + subjectCategoryCode + "】=====start====================================");

        List<OriginVoucherEntryVO> entriesList = new LinkedList<>();
        // The chart code argument is null here; the category code from the template detail names
        // the contrast.
        SubjectContrastVO subjectContrast = getSubjectContrast(null, subjectCategoryCode);
        List<SubjectContrastDetailVO> subjectContrastDetailList = subjectContrast.getSubjectContrastDetailList();

        // 判断科目分类上是否有影响因素
        String influenceIdsStr = subjectContrast.getInfluenceIds();

        if(StringUtils.isBlank(influenceIdsStr)){
            throw new BusinessException("该科目分类【编码：" + subjectContrast.getSubjectCategoryCode() + "】未定义影响因素！");
        }
        // Ids are comma-separated and trimmed, so " 3, 7" gives [3, 7]. A non-numeric part throws
        // NumberFormatException.
        String[] influenceIdsArr = influenceIdsStr.split(",");
        List<Long> influenceIds = Arrays.stream(influenceIdsArr)
                .map(s -> Long.parseLong(s.trim())).collect(Collectors.toList());
        // The settings are then keyed by influence id with Collectors.toMap, which throws
        // IllegalStateException if two settings share an influence id. Each influence therefore
        // maps to one column expression per bill type.
        List<BillInfluenceSetVO> billInfluenceSetList = getBillInfluenceSet(billTypeCode, influenceIds);
        // 将 BillInfluenceSetVO 列表转换为一个 Map
        Map<Long, BillInfluenceSetVO> billInfluenceSetMap = billInfluenceSetList.stream()
                .collect(Collectors.toMap(BillInfluenceSetVO::getInfluenceId, t -> t));

        if (CollectionUtils.isNotEmpty(subjectContrastDetailList)) {
            for (SubjectContrastDetailVO subjectContrastDetailVO : subjectContrastDetailList) {
                Long accountSubjectId = subjectContrastDetailVO.getAccountSubjectId();
                String accountSubjectCode = subjectContrastDetailVO.getAccountSubjectCode();
                String accountSubjectName = subjectContrastDetailVO.getAccountSubjectName();
                List<SubjectContrastDetailInfluenceVO> subjectContrastDetailInfluenceList = subjectContrastDetailVO.getSubjectContrastDetailInfluenceList();
                List expressionList = new LinkedList();
                String conditionExpression = null;
                // A detail row needs a setting for every influence it uses; a missing one stops
                // the whole conversion.
                for (SubjectContrastDetailInfluenceVO subjectContrastDetailInfluenceVO : subjectContrastDetailInfluenceList) {
                    Long influenceId = subjectContrastDetailInfluenceVO.getInfluenceId();
                    String influenceValue = subjectContrastDetailInfluenceVO.getInfluenceValue();
                    BillInfluenceSetVO billInfluenceSetVO = billInfluenceSetMap.get(influenceId);
                    if(billInfluenceSetVO == null){
                        throw new BusinessException("会计平台配置-影响因素【ID："+subjectContrastDetailInfluenceVO.getInfluenceId()+"】未配置关联字段");
                    }
                    String columnExpression = billInfluenceSetVO.getColumnExpression();
                    // The influence value is appended as written, so it must already be an Aviator
                    // literal. A column expression "status" with value "'A'" gives status=='A',
                    // while an unquoted word would be read as a variable name.
                    String eqStringExpression = columnExpression + "==" + influenceValue;
                    expressionList.add(eqStringExpression);
                }
                // 判断是否符合条件，如果符合生成凭证分录
                conditionExpression = String.join(" && ", expressionList);
                // Every influence must match, since parts are joined with " && ". A row with no
                // influence entries joins to an empty string, which executeEntryExpression treats
                // as no condition, so that row always matches.
                OriginVoucherEntryVO originVoucherEntryVO = executeEntryExpression(conditionExpression, billData, billTypeCode, voucherTemplateDetailVO, voucherTemplateVO);
                if (originVoucherEntryVO != null) {
                    // The entry was built from the template detail's subject fields; the matching
                    // row's account subject replaces them here.
                    originVoucherEntryVO.setSubjectId(accountSubjectId);
                    originVoucherEntryVO.setSubjectCode(accountSubjectCode);
                    originVoucherEntryVO.setSubjectName(accountSubjectName);
                    entriesList.add(originVoucherEntryVO);
                }
            }
        }

        // The default applies only when no row matched. It is written onto the template detail,
        // and the entry is built without a condition, so it is always produced.
        if (CollectionUtils.isEmpty(entriesList)) {
            Long defaultSubjectId = subjectContrast.getDefaultSubjectId();
            String defaultSubjectCode = subjectContrast.getDefaultSubjectCode();
            String defaultSubjectName = subjectContrast.getDefaultSubjectName();

            voucherTemplateDetailVO.setSubjectRuleId(defaultSubjectId);
            voucherTemplateDetailVO.setSubjectRuleCode(defaultSubjectCode);
            voucherTemplateDetailVO.setSubjectRuleName(defaultSubjectName);

            OriginVoucherEntryVO entryVO = executeEntryExpression(null, billData, billTypeCode, voucherTemplateDetailVO, voucherTemplateVO);
            entriesList.add(entryVO);
        }

        log.info("==========解析分录【科目分类编码：" + subjectCategoryCode + "】=====end======================================");
        return entriesList;
    }

    /**
     * 分录中的分录辅助项信息
     * @param billTypeCode 当前单据类型编码
     * @param billData 单据数据
     * @param entriesList 当前原始凭证分录列表
     */
    public void analysisAuxiliary(String billTypeCode, Map<String, Object> billData, List<OriginVoucherEntryVO> entriesList) {
        // Runs after all entries exist. For each entry whose subject lists auxiliary ids, each id
        // is resolved through the bill-type setting, its value is computed from billData and
        // looked up by reference code, and the results are stored on the entry.
        List<BillAuxiliarySetVO> billAuxiliarySet = getBillAuxiliarySet(billTypeCode);
        if (CollectionUtils.isEmpty(billAuxiliarySet)) {
            throw new BusinessException("未获取到【单据类型编码：" + billTypeCode + "】会计平台配置-辅助核算项关联");
        }
        // Duplicate auxiliary ids in the settings make toMap throw IllegalStateException.
        Map<Long, BillAuxiliarySetVO> auxiliarySetMap = billAuxiliarySet.stream().collect(Collectors.toMap(BillAuxiliarySetVO::getAuxiliaryId, dto -> dto));
        for (OriginVoucherEntryVO entryVO : entriesList) {
            Long accsubjectId = entryVO.getSubjectId();
            // Every entry must carry the id of an existing subject; that subject's own auxiliary
            // list decides which items the entry gets.
            SubjectEntity subjectEntity = subjectService.selectById(accsubjectId);
            // 获取科目配置的辅助核算项
            String auxiliaryIds = subjectEntity.getAuxiliaryIds();
            if (StringUtils.isNotBlank(auxiliaryIds)) {
                List<OriginVoucherAuxiliaryVO> originVoucherAuxiliaryVOS = new LinkedList<>();
                List<String> auxiliaryInfoList = new LinkedList<>();
                // Ids are not trimmed, so they must be plain digits separated by commas with no
                // spaces: "1, 2" fails on " 2" with NumberFormatException.
                for (String auxiliaryId : auxiliaryIds.split(",")) {
                    Long _auxiliaryId = Long.valueOf(auxiliaryId);
                    BillAuxiliarySetVO billAuxiliarySetVO = auxiliarySetMap.get(_auxiliaryId);
                    if (billAuxiliarySetVO == null) {
                        throw new BusinessException("未获取到【单据类型编码：" + billTypeCode + "】会计平台配置-辅助核算项关联【辅助核算项ID：" + _auxiliaryId + "】");
                    }

                    // 获取辅助核算项的值
                    String columnExpression = billAuxiliarySetVO.getColumnExpression();
                    String referCode = billAuxiliarySetVO.getReferCode();
                    // With logic null, the value expression may use a subtable only if it has
                    // exactly one row; more rows throw in executeOneExpression.
                    Object auxiliaryIdObj = executeOneExpression(columnExpression, billData, billTypeCode, null);
                    JSONObject auxiliaryValJson = this.getReferCodeValue(String.valueOf(auxiliaryIdObj), referCode);
                    if (auxiliaryValJson == null) {
                        throw new BusinessException("未获取到辅助核算项【" + billAuxiliarySetVO.getAuxiliaryName() + "】的参照值【" + auxiliaryIdObj + "】，参照编码：" + referCode);
                    }

                    // 设置辅助核算项信息
                    OriginVoucherAuxiliaryVO originVoucherAuxiliaryVO = new OriginVoucherAuxiliaryVO();
                    originVoucherAuxiliaryVO.setAuxiliaryId(billAuxiliarySetVO.getAuxiliaryId());
                    originVoucherAuxiliaryVO.setAuxiliaryCode(billAuxiliarySetVO.getAuxiliaryCode());
                    originVoucherAuxiliaryVO.setAuxiliaryName(billAuxiliarySetVO.getAuxiliaryName());
                    originVoucherAuxiliaryVO.setAuxiliaryValueId(auxiliaryValJson.getLong("id"));
                    String code = auxiliaryValJson.getString("code");
                    String name = auxiliaryValJson.getString("name");
                    originVoucherAuxiliaryVO.setAuxiliaryValueCode(code);
                    originVoucherAuxiliaryVO.setAuxiliaryValueName(name);
                    // Two items give auxiliary info text such as "D01/Sales;P02/Alpha" after the
                    // join below.
                    auxiliaryInfoList.add(code + "/" + name);
                    // The finance-system code and value reuse the auxiliary code and the reference
                    // value code.
                    originVoucherAuxiliaryVO.setAuxiliaryFsCode(billAuxiliarySetVO.getAuxiliaryCode());
                    originVoucherAuxiliaryVO.setAuxiliaryFsValue(code);
                    originVoucherAuxiliaryVOS.add(originVoucherAuxiliaryVO);
                }
                entryVO.setAuxiliaryIds(auxiliaryIds);
                entryVO.setAuxiliaryInfo(String.join(";", auxiliaryInfoList));
                entryVO.setOriginVoucherAuxiliaryVOList(originVoucherAuxiliaryVOS);
            }
        }
    }

    /**
     * 根据参照code和参照值获取对应参照档案中的对象信息
     * @param value 参照编码
     * @param referCode 参照code
     * @return jsonObject json对象
     */
    public JSONObject getReferCodeValue(String value, String referCode) {
        try {
            // Only the first match is returned. An empty result and any exception both yield null,
            // so callers cannot tell a failed lookup from a missing value.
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
     * 根据原始凭证VO中财务系统编码，找到对应的财务系统凭证VO
     *
     * @param voucherParams   凭证参数VO
     * @param originVoucherVO 原始凭证VO值
     * @return 财务凭证VO
     */
    public Map<String, Object> transferFinanceVoucherByOriginVoucher(VoucherParams voucherParams, OriginVoucherVO originVoucherVO) {
        String systemCode = voucherParams.getFinanceSystemCode();
        // The converter is chosen by the finance system code in the params, not by the one set on
        // the origin voucher, and its map is returned to the caller.
        IFinanceVoucherService financeVoucherService = voucherTransferFactory.getFinanceVoucherService(systemCode);
        Map<String, Object> financeVoucherJson = financeVoucherService.convertToFinanceVoucherByOriginVoucher(voucherParams, originVoucherVO);
        return financeVoucherJson;
    }

    /**
     * 获取科目对照VO
     * @param subjectChartCode 科目表code
     * @param subjectCategoryCode 科目分类code
     * @return 科目对照结果VO
     */
    public SubjectContrastVO getSubjectContrast(String subjectChartCode, String subjectCategoryCode) {
        return subjectContrastService.getOneBySubjectCategoryCode(subjectChartCode, subjectCategoryCode);
    }

    /**
     * 获取科目VO
     * @param subjectChartId id
     * @param subjectCode subjectCode
     * @return subjectVO
     */
    public SubjectVO getSubject(Long subjectChartId, String subjectCode) {
        // Filters by chart id, subject code and the current tenant, then maps the single matched
        // entity to a VO.
        LambdaQueryWrapper<SubjectEntity> subjectEntityLambdaQueryWrapper = new LambdaQueryWrapper<>();
        subjectEntityLambdaQueryWrapper.eq(SubjectEntity::getSubjectChartId, subjectChartId);
        subjectEntityLambdaQueryWrapper.eq(SubjectEntity::getSubjectCode, subjectCode);
        subjectEntityLambdaQueryWrapper.eq(BaseEntity::getTenantId, InvocationInfoProxy.getTenantid());

        SubjectEntity one = subjectService.getOne(subjectEntityLambdaQueryWrapper);
        return BeanMapper.map(one, SubjectVO.class);
    }

    /**
     * 根据当前单据编码，获取辅助核算项关联数据
     * @param billTypeCode 当前单据类型编码
     * @return 满足当前条件的辅助核算项关联列表
     */
    public List<BillAuxiliarySetVO> getBillAuxiliarySet(String billTypeCode) {
        // Returns all auxiliary settings of the bill type for the current tenant; an empty result
        // throws.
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
     * 根据当前单据编码和影响因素id列表，获取影响因素关联数据
     * @param billTypeCode 当前单据类型编码
     * @param influenceIds 影响因素id
     * @return 满足当前条件的影响因素集合
     */
    public List<BillInfluenceSetVO> getBillInfluenceSet(String billTypeCode, List<Long> influenceIds) {
        LambdaQueryWrapper<BillInfluenceSetEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(BillInfluenceSetEntity::getBillTypeCode, billTypeCode);
        // The id filter is added only for a non-empty id list. With an empty list, every influence
        // setting of the bill type is returned.
        wrapper.in(CollectionUtils.isNotEmpty(influenceIds), BillInfluenceSetEntity::getInfluenceId, influenceIds);
        wrapper.eq(BaseEntity::getTenantId, InvocationInfoProxy.getTenantid());

        List<BillInfluenceSetEntity> list = billInfluenceSetService.list(wrapper);
        if (CollectionUtils.isEmpty(list)) {
            throw new BusinessException("未获取到【影响因素关联】");
        }
        return BeanMapper.mapList(list, BillInfluenceSetVO.class);
    }

    /**
     * 根据组织id和当前单据编码，获取账簿映射设置数据
     * @param orgId 当前组织id
     * @param billTypeCode 当前单据类型编码
     * @return 满足当前条件的账簿映射设置
     */
    public BillAccbookSetVO getBillAccbookSet(Long orgId, String billTypeCode, Map<String, Object> billData) {
        // 查询当前单据中的组织节点信息
        CommonResponse<OrgVO> oneById = orgApi.getOneById(orgId);
        // The inner code lists org ids separated by "|", and each part must be numeric. The loop
        // below treats the last part as the org itself and earlier parts as its parents.
        OrgVO orgVO = oneById.getData();
        // 当前组织及其所有上级组织
        String[] parentOrgIds = orgVO.getInnerCode().split("\\|");

        // 从账簿设置中获取到对应关联设置数据
        LambdaQueryWrapper<BillAccbookSetEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(BillAccbookSetEntity::getBillTypeCode, billTypeCode);
        wrapper.eq(BaseEntity::getTenantId, InvocationInfoProxy.getTenantid());
        wrapper.in(BillAccbookSetEntity::getSourceOrgId, parentOrgIds);

        List<BillAccbookSetEntity> list = billAccbookSetService.list(wrapper);
        if (CollectionUtils.isEmpty(list)) {
            throw new BusinessException("未设置【账簿映射设置】, orgId:" + orgId);
        }
        // When two settings share a source org, the later one in list order is kept.
        Map<Long, BillAccbookSetEntity> setMap = list.stream().collect(Collectors.toMap(BillAccbookSetEntity::getSourceOrgId, Function.identity(), (key1, key2) -> key2));
        BillAccbookSetVO billAccbookSetVO = null;
        // 从最内层级开始判断，取第一个满足条件的设置
        for (int i = parentOrgIds.length - 1; i >= 0; i--) {
            // Example: inner code "1|5|9" checks org 9, then 5, then 1. If 9's setting has a
            // failing condition and 5's setting has none, 5's setting is chosen.
            BillAccbookSetEntity billAccbookSetEntity = setMap.get(Long.valueOf(parentOrgIds[i]));
            if (billAccbookSetEntity != null) {
                String conditionExpression = billAccbookSetEntity.getConditionExpression();
                Boolean conditionBool = Boolean.TRUE;
                if (StringUtils.isNotEmpty(conditionExpression)) {
                    // Conditions run with "&&" logic, so a condition on a subtable must hold on
                    // every row.
                    conditionBool = (Boolean) this.executeOneExpression(conditionExpression, billData, billTypeCode, "&&");
                }
                if (conditionBool) {
                    billAccbookSetVO = BeanMapper.map(billAccbookSetEntity, BillAccbookSetVO.class);
                    break;
                }
            }
        }
        // Reached when settings exist for the org chain but none of them passed its condition.
        if (billAccbookSetVO == null) {
            throw new BusinessException("未获取到符合条件的【账簿映射设置】, orgId:" + orgId);
        }
        return billAccbookSetVO;
    }

    /**
     * 判断当前业务单据生成原始凭证VO
     * @param voucherParams 生成凭证时的初始参数
     * @return true：执行原始凭证VO生成操作；false：不生成原始凭证VO
     */
    public Boolean getIsGenerateOriginVoucherFlag(VoucherParams voucherParams) {
        // Returns TRUE for every input; the params are not read.
        return Boolean.TRUE;
    }

    /**
     * 判断当前业务单据生成财务系统凭证VO
     * @param voucherParams 生成凭证时的初始参数
     * @return true：执行财务凭证VO生成操作；false：不生成财务凭证VO
     */
    public Boolean getIsGenerateFinanceVoucherFlag(VoucherParams voucherParams) {
        // Returns TRUE for every input; the params are not read.
        return Boolean.TRUE;
    }

    public static void main(String[] args) {
        // Standalone demo: compiles one string-concatenation expression and runs it twice with
        // different variable maps, printing "x:10" and then "x:20". The expression never refers to
        // y.
        String expressionString = "'x:' + x";
        Expression expression = AviatorEvaluator.getInstance().compile(expressionString);

        // 创建一个 Map 来存储变量及其值
        Map<String, Object> variables = new HashMap<>();

        // 定义要使用的变量 x
        variables.put("x", 10);
        variables.put("y", "10");


        // 调用 execute 方法并传入变量的 Map
        Object result1 = expression.execute(variables);
        System.out.println("Result 1: " + result1);

        variables.put("x", 20);
        variables.put("y", 8);
        // 调用 execute 方法并传入变量的 Map
        Object result2 = expression.execute(variables);
        System.out.println("Result 2: " + result2);
        // Splits a sample voucher type with the same colon pattern used in
        // transferOriginVoucherByVoucherTemplate and prints its code and name on separate lines.
        String voucherType = "01:记账";
        String[] split = voucherType.split(":|：");
        for (String s : split) {
            System.out.println(s);
        }
    }

}
