/*
 * Exposes HTTP endpoints that issue, confirm, give back and describe document numbers built from
 * configured coding rules. generateBillCode finds a rule for each requested entry by project,
 * category and rule type, climbing the category tree when needed. It then joins the rule's
 * attributes in id order with the rule's separator: constants, values read by reflection from the
 * request entry, and a serial number. The serial number is the smallest value above the
 * attribute's start that no stored record in the same scope holds, so numbers freed by
 * releaseBillCode or by commitBillCode's cleanup can be issued again. Generated codes are only
 * returned; commitBillCode writes them to the number store and releaseBillCode deletes them by
 * source id.
 */
package com.lorlalio.business.pub.controller.api;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.pub.bean.BillCodeRuleAttrEntity;
import com.lorlalio.business.pub.bean.BillCodeRuleEntity;
import com.lorlalio.business.pub.bean.BillCodeRuleSNEntity;
import com.lorlalio.business.pub.service.IBillCodeRuleAttrService;
import com.lorlalio.business.pub.service.IBillCodeRuleSNService;
import com.lorlalio.business.pub.service.IBillCodeRuleService;
import com.lorlalio.business.pub.vo.BillCodeRuleVO;
import com.lorlalio.business.pub.vo.DcFileTypeQuery;
import com.lorlalio.business.pub.vo.enumvo.RuleElemType;
import com.lorlalio.business.ztpc.billcode.bean.BillCodeApiVO;
import com.lorlalio.business.ztpc.billcode.bean.BillCodeRuleSNVO;
import com.lorlalio.business.ztpc.billcode.bean.RuleTypeEnum;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/ztpcBillCode/")
public class BillCodeRuleApi {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Supplies both the rule lookup and the category-node lookup used to climb toward parent
     * categories.
     */
    @Autowired
    private IBillCodeRuleService codeService;

    /**
     * Reads a rule's attributes, the ordered parts that make up a code.
     */
    @Autowired
    private IBillCodeRuleAttrService attrService;

    /**
     * Holds one record per issued number: generateBillCode reads it, commitBillCode writes and
     * deletes, and releaseBillCode deletes.
     */
    @Autowired
    private IBillCodeRuleSNService snService;

    /**
     * Consulted only to give a readable field name when a reflected value is missing.
     */
    @Autowired
    private IDefdocApi iDefdocApi;

    /**
     * Builds one code per snList entry and returns the request with snList replaced by the
     * results, in input order. Any failure (no rule, missing field, reflection error) returns an
     * error at once and drops the results already built for earlier entries. An
     * IntrospectionException from the setter lookup is not caught and leaves the method.
     */
    @RequestMapping(value = "generateBillCode", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<BillCodeApiVO> generateBillCode(@RequestBody BillCodeApiVO apiVO) throws IntrospectionException {
        String stringInfo = JSONObject.toJSONString(apiVO);
        logger.info("取号参数---->"+stringInfo);

        List<BillCodeRuleSNVO> snList = apiVO.getSnList();
        // An empty or missing list is rejected before any lookup.
        if(snList==null || snList.size()==0){
            return CommonResponse.error("snList不允许为空!");
        }

        List<BillCodeRuleSNVO> snRetList = new ArrayList<>();

        for (BillCodeRuleSNVO snVO : snList) {
            QueryWrapper<BillCodeRuleEntity> ruleQuery = new QueryWrapper(); //查询规则
            ruleQuery.eq("project_id",apiVO.getProjectId());
            ruleQuery.eq("category_id",apiVO.getCategoryId());
            ruleQuery.eq("rule_type",snVO.getRuleType());

            // 查询分类树
            DcFileTypeQuery dcFileTypeQuery = codeService.dcFileTypeQuery(apiVO.getCategoryId());

            // Passing false makes getOne return one row rather than fail when several rows match.
            BillCodeRuleEntity billCodeRuleEntity = codeService.getOne(ruleQuery, false);
            //如果本分类找不到 则 向上寻找
            while(billCodeRuleEntity==null && dcFileTypeQuery!=null && dcFileTypeQuery.getId()!=null){
                dcFileTypeQuery = codeService.dcFileTypeQuery(dcFileTypeQuery.getPid()) ;
                if(dcFileTypeQuery == null){
                    break;
                }
                ruleQuery = new QueryWrapper(); //查询规则
                ruleQuery.eq("project_id",apiVO.getProjectId());
                ruleQuery.eq("category_id",dcFileTypeQuery.getId());
                ruleQuery.eq("rule_type",snVO.getRuleType());
                billCodeRuleEntity = codeService.getOne(ruleQuery, false);
            }

            // The message names the internal or the external code type when the rule type matches
            // one of them, otherwise both.
            if(billCodeRuleEntity==null){
                if(RuleTypeEnum.内部编码.getCode().equals(snVO.getRuleType())){
                    return CommonResponse.error(RuleTypeEnum.内部编码.getName()+"-未匹配到取号编码规则，请检查!");
                }else if(RuleTypeEnum.外部编码.getCode().equals(snVO.getRuleType())){
                    return CommonResponse.error(RuleTypeEnum.外部编码.getName()+"-未匹配到取号编码规则，请检查!");
                }
                return CommonResponse.error(RuleTypeEnum.内部编码.getName()+"/"+RuleTypeEnum.外部编码.getName()+"-未匹配到取号编码规则，请检查!");
            }

            BillCodeRuleSNVO retSnVO = new BillCodeRuleSNVO();//返回结果

            //----判断是否取过号------
            QueryWrapper<BillCodeRuleSNEntity> snDuplicateWrapper = new QueryWrapper();
            snDuplicateWrapper.eq("rule_id",billCodeRuleEntity.getId());
            snDuplicateWrapper.eq("source_pid",snVO.getSourcePid());
            buildDuplicateWrapper(snDuplicateWrapper,snVO);
            BillCodeRuleSNEntity snDuplicateEntity = snService.getOne(snDuplicateWrapper, false);

            if(snDuplicateEntity!=null){
                logger.info(snVO.getSourceCode()+"----"+snDuplicateEntity.getGenerateBillCode()+"已存在，无需重复取号---->");
                retSnVO = BeanMapper.map(snDuplicateEntity, BillCodeRuleSNVO.class);
                snRetList.add(retSnVO);
                continue;
            }

            //----获取规则属性------
            QueryParam attQuery = new QueryParam();
            attQuery.getParams().put("rule_id", new Parameter("eq", billCodeRuleEntity.getId()));
            LinkedHashMap<String, String> orderMap = new LinkedHashMap<>();
            orderMap.put("id", "asc");
            attQuery.setOrderMap(orderMap);

            // Attributes come back in ascending id order, which fixes the order of the parts in
            // the code.
            List<BillCodeRuleAttrEntity> ruleAttrEntities = attrService.queryList(attQuery, false);

            // A null separator becomes empty, so the parts are then joined with nothing between
            // them.
            String separator = billCodeRuleEntity.getSeparatorStr()==null?"":billCodeRuleEntity.getSeparatorStr();

            StringBuffer sb = new StringBuffer();

            for (BillCodeRuleAttrEntity attrEntity : ruleAttrEntities) {
                if(RuleElemType.常量.getCode().equals(attrEntity.getRuleElemType())){  //类型为常量
                    sb.append(attrEntity.getElemValue()).append(separator);
                }else if(RuleElemType.自定义流水依据.getCode().equals(attrEntity.getRuleElemType())){  //自定义规则属性
                    String ruleElemCode = attrEntity.getRuleElemCode();
                    //获取属性id对应的 值

                    try {
                        // Reads the request field named by the attribute's ruleElemCode;
                        // getFieldValue sees only fields declared on the entry's own class.
                        Object fieldValue = getFieldValue(snVO, ruleElemCode);
                        if(fieldValue == null){
                            // For a null value the message prefers the name of the ztpc_bill_rule
                            // dictionary entry whose id equals the attribute's ruleElem. If the
                            // dictionary loads but has no such entry, the field is reported as not
                            // found; if the dictionary fails to load or is empty, the code name is
                            // reported as empty.
                            CommonResponse<List<DefdocDetailVO>> billRuleDefdoc = iDefdocApi.getDefDocByDefCode("ztpc_bill_rule");
                            if(billRuleDefdoc.isSuccess() && CollectionUtil.isNotEmpty(billRuleDefdoc.getData())){
                                String defdocName =  billRuleDefdoc.getData().stream().filter(a -> attrEntity.getRuleElem().equals(a.getId())).map(DefdocDetailVO::getName).findFirst().orElse(null);
                                if (StringUtils.isNotEmpty(defdocName)){
                                    return CommonResponse.error("字段【"+defdocName+"】为空");
                                }else {
                                    return CommonResponse.error("字段【"+attrEntity.getRuleElemCode()+"】未找到");
                                }
                            }
                            return CommonResponse.error("字段【"+attrEntity.getRuleElemCode()+"】为空");
                        }
                        sb.append(fieldValue.toString()).append(separator);

                        // Copies the value as a string onto the result through its setter. A
                        // serial-number attribute placed later in the list then adds that field to
                        // its scope through buildDuplicateWrapper(retSnVO); one placed earlier
                        // finds the field still unset and is not narrowed by it.
                        PropertyDescriptor propertyDescriptor = new PropertyDescriptor(ruleElemCode,
                                retSnVO.getClass());
                        // 获取set方法
                        Method method = propertyDescriptor.getWriteMethod();
                        // 通过set方法给obj的属性赋值
                        method.invoke(retSnVO, fieldValue.toString());
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                        return CommonResponse.error("字段【 "+ ruleElemCode +"】未设置get、set方法！!");
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                        return CommonResponse.error("字段【 "+ ruleElemCode +"】未传入对应的值！!");
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                        return CommonResponse.error("字段【 "+ ruleElemCode +"】未设置get、set方法！!");
                    }

                }else if(RuleElemType.流水号.getCode().equals(attrEntity.getRuleElemType())){  //类型为流水号 (按规则取流水号)
                    // Scope for taken numbers: records of this rule and rule type marked is_init 1
                    // that match every rule field set on the result so far.
                    QueryWrapper<BillCodeRuleSNEntity> snWrapper1 = new QueryWrapper();
                    List<BillCodeRuleSNEntity> snEntities = null;
                    if(RuleTypeEnum.外部编码.getCode().equals(snVO.getRuleType())){  //查询外部编码的流水记录
                        snWrapper1.select("start_sn,id");
                        snWrapper1.eq("rule_id",billCodeRuleEntity.getId());
                        snWrapper1.eq("rule_type",RuleTypeEnum.外部编码.getCode());
                        snWrapper1.eq("is_init","1");
                        //设置流水重复verify字段
                        buildDuplicateWrapper(snWrapper1,retSnVO);
                        snEntities = snService.list(snWrapper1);

                    }else if(RuleTypeEnum.内部编码.getCode().equals(snVO.getRuleType())){
                        snWrapper1.select("start_sn,id");
                        snWrapper1.eq("rule_id",billCodeRuleEntity.getId());
                        snWrapper1.eq("rule_type",RuleTypeEnum.内部编码.getCode());
                        snWrapper1.eq("is_init","1");
                        buildDuplicateWrapper(snWrapper1,retSnVO);
                        snEntities = snService.list(snWrapper1);
                    }

                    // When the scoped query finds nothing, or the rule type is neither internal
                    // nor external, the fallback takes every is_init 0 record of the rule,
                    // whatever its rule type and rule fields.
                    if(snEntities==null || snEntities.size()==0){

                        QueryWrapper<BillCodeRuleSNEntity> snWrapper2 = new QueryWrapper();
                        snWrapper2.select("start_sn,id");
                        snWrapper2.eq("rule_id",billCodeRuleEntity.getId());
                        snWrapper2.eq("is_init","0");
                        snWrapper2.orderByAsc("id");
                        snEntities = snService.list(snWrapper2);
                    }

                    // Only start_sn and id were selected, so each record contributes just the
                    // number it holds.
                    List<Integer> startSnList = snEntities.stream().map(e -> e.getStartSn()).collect(Collectors.toList());
                    // A missing start number counts as 0, which makes 1 the first candidate.
                    int initialNumber = attrEntity.getStartNum()==null?0:attrEntity.getStartNum().intValue();  //初始值
                    Object[] objArr = generateSerialNumber(initialNumber, attrEntity.getElemLength(),startSnList);

                    // Index 1 is the zero-padded text used in the code; index 0 is the numeric
                    // value stored as startSn.
                    sb.append(objArr[1].toString()).append(separator);

                    retSnVO.setStartSn(Integer.parseInt(objArr[0].toString()));
                    retSnVO.setCurrSn(objArr[1].toString());

                }
            }

            //赋值
            if(StringUtils.isNotEmpty(separator)) {
                // Drops the trailing separator left by the last part. Example: parts HT, A01 and
                // 0003 with separator - build HT-A01-0003-, which becomes HT-A01-0003.
                String generateBillCode = sb.substring(0,sb.length()-separator.length());
                retSnVO.setGenerateBillCode(generateBillCode);
            }else{
                retSnVO.setGenerateBillCode(sb.toString());
            }

            // Fills in the fields a stored record carries, since commitBillCode maps entries field
            // for field to records; isInit 1 places a committed record in the scope that later
            // is_init 1 serial-number queries read.
            retSnVO.setProjectId(apiVO.getProjectId());
            retSnVO.setProjectCode(apiVO.getProjectCode());
            retSnVO.setProjectName(apiVO.getProjectName());
            retSnVO.setCategoryId(apiVO.getCategoryId());
            retSnVO.setRuleType(snVO.getRuleType());
            retSnVO.setIsInit("1");
            retSnVO.setRuleId(billCodeRuleEntity.getId());
            retSnVO.setSourcePid(snVO.getSourcePid());
            retSnVO.setSourceCode(snVO.getSourceCode());
            retSnVO.setSourceType(snVO.getSourceType());
            retSnVO.setSourceTypeName(snVO.getSourceTypeName());


            snRetList.add(retSnVO);

            String retSnVOInfo = JSONObject.toJSONString(retSnVO);
            logger.info("取号返回信息---->"+retSnVOInfo);
        }

        // The returned list mixes reused records and newly built ones, one per entry and in input
        // order.
        apiVO.setSnList(snRetList);
        return  CommonResponse.success("生成编码成功", apiVO);
    }

    /**
     * Adds an equality condition for each of rule05 and rule07 through rule26 that is non-empty on
     * the entry; a null or empty field adds nothing and so matches any stored value. Example: an
     * entry with only rule08 set narrows the query to rule08 equal to that value.
     */
    public  void buildDuplicateWrapper(QueryWrapper<BillCodeRuleSNEntity> snDuplicateWrapper,BillCodeRuleSNVO snVO){
        if(StringUtils.isNotEmpty(snVO.getRule05())){
            snDuplicateWrapper.eq("rule05",snVO.getRule05());
        }
        if(StringUtils.isNotEmpty(snVO.getRule07())){
            snDuplicateWrapper.eq("rule07",snVO.getRule07());
        }
        if(StringUtils.isNotEmpty(snVO.getRule08())){
            snDuplicateWrapper.eq("rule08",snVO.getRule08());
        }
        if(StringUtils.isNotEmpty(snVO.getRule09())){
            snDuplicateWrapper.eq("rule09",snVO.getRule09());
        }
        if(StringUtils.isNotEmpty(snVO.getRule10())){
            snDuplicateWrapper.eq("rule10",snVO.getRule10());
        }
        if(StringUtils.isNotEmpty(snVO.getRule11())){
            snDuplicateWrapper.eq("rule11",snVO.getRule11());
        }
        if(StringUtils.isNotEmpty(snVO.getRule12())){
            snDuplicateWrapper.eq("rule12",snVO.getRule12());
        }
        if(StringUtils.isNotEmpty(snVO.getRule13())){
            snDuplicateWrapper.eq("rule13",snVO.getRule13());
        }
        if(StringUtils.isNotEmpty(snVO.getRule14())){
            snDuplicateWrapper.eq("rule14",snVO.getRule14());
        }
        if(StringUtils.isNotEmpty(snVO.getRule15())){
            snDuplicateWrapper.eq("rule15",snVO.getRule15());
        }
        if(StringUtils.isNotEmpty(snVO.getRule16())){
            snDuplicateWrapper.eq("rule16",snVO.getRule16());
        }
        if(StringUtils.isNotEmpty(snVO.getRule17())){
            snDuplicateWrapper.eq("rule17",snVO.getRule17());
        }
        if(StringUtils.isNotEmpty(snVO.getRule18())){
            snDuplicateWrapper.eq("rule18",snVO.getRule18());
        }
        if(StringUtils.isNotEmpty(snVO.getRule19())){
            snDuplicateWrapper.eq("rule19",snVO.getRule19());
        }
        if(StringUtils.isNotEmpty(snVO.getRule20())){
            snDuplicateWrapper.eq("rule20",snVO.getRule20());
        }
        if(StringUtils.isNotEmpty(snVO.getRule21())){
            snDuplicateWrapper.eq("rule21",snVO.getRule21());
        }
        if(StringUtils.isNotEmpty(snVO.getRule22())){
            snDuplicateWrapper.eq("rule22",snVO.getRule22());
        }
        if(StringUtils.isNotEmpty(snVO.getRule23())){
            snDuplicateWrapper.eq("rule23",snVO.getRule23());
        }
        if(StringUtils.isNotEmpty(snVO.getRule24())){
            snDuplicateWrapper.eq("rule24",snVO.getRule24());
        }
        if(StringUtils.isNotEmpty(snVO.getRule25())){
            snDuplicateWrapper.eq("rule25",snVO.getRule25());
        }
        if(StringUtils.isNotEmpty(snVO.getRule26())){
            snDuplicateWrapper.eq("rule26",snVO.getRule26());
        }

    }

    /**
     * Stores the codes a caller has accepted. An entry whose source, rule type and code are
     * already on record is skipped. Every other entry is mapped field for field to a record and
     * saved in one batch after the loop, while the removal of its old records runs at once inside
     * the loop.
     */
    @RequestMapping(value = "commitBillCode", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse commitBillCode(@RequestBody BillCodeApiVO apiVO) {
        String strInfo = JSONObject.toJSONString(apiVO);
        logger.info("提号参数---->"+strInfo);

        List<BillCodeRuleSNVO> snList = apiVO.getSnList();
        if(snList==null || snList.size()==0){
            return CommonResponse.error("snList不允许为空!");
        }

        List<BillCodeRuleSNEntity> snEntityList = new ArrayList<>();

        //处理取得的编码
        for (BillCodeRuleSNVO snVO : snList) {
            QueryWrapper<BillCodeRuleSNEntity> snQueryWrapper = new QueryWrapper();    //判断是否是原取号单据
            snQueryWrapper.eq("source_pid",snVO.getSourcePid());
            snQueryWrapper.eq("rule_type",snVO.getRuleType());
            snQueryWrapper.eq("generate_bill_code",snVO.getGenerateBillCode());
            // Matching on the code itself makes a resubmission of the same result a no-op.
            long count = snService.count(snQueryWrapper);
            if(count>0){
                continue;
            }else{
                // A source whose submitted code is not on record first gives back every number it
                // holds for this rule type, and then saves the submitted records.
                QueryWrapper<BillCodeRuleSNEntity> releaseWrapper = new QueryWrapper();
                releaseWrapper.eq("source_pid",snVO.getSourcePid());
                releaseWrapper.eq("rule_type",snVO.getRuleType());
                snService.remove(releaseWrapper,false);
            }
            BillCodeRuleSNEntity snEntity = BeanMapper.map(snVO, BillCodeRuleSNEntity.class);

            snEntityList.add(snEntity);
        }
        // The batch size equals the list size, so all collected records go in a single batch.
        snService.saveOrUpdateBatch(snEntityList,snEntityList.size(),false);

        return  CommonResponse.success("处理成功！");
    }

    /**
     * Deletes every number record of the given source ids, whatever the rule or rule type, so
     * generateBillCode no longer counts those numbers as taken and can issue them again.
     */
    @RequestMapping(value = "releaseBillCode", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse releaseBillCode(@RequestBody Map<String,Object> sourceIds){
        logger.info("还号参数---->"+sourceIds.toString() );
        // Only the ids key of the body is read; the other keys are ignored.
        if(sourceIds.get("ids")==null){
            return CommonResponse.error("ids不能为空");
        }
        ArrayList<String> sourcePidList = (ArrayList<String>)sourceIds.get("ids");

        QueryWrapper<BillCodeRuleSNEntity> deleteWrapper = new QueryWrapper();
        deleteWrapper.in("source_pid",sourcePidList);
        snService.remove(deleteWrapper,false);

        return  CommonResponse.success("还号成功");
    }

    /**
     * Returns the smallest integer above initialNumber that startSnList does not contain, paired
     * with its text left-padded with zeros to digitCount. Example: initial 0, taken [1, 2, 4] and
     * digitCount 4: 1 and 2 are taken and 3 is free, so it returns {3, "0003"}. Gaps left by
     * deleted records are filled before higher numbers, and a value longer than digitCount is
     * printed in full, not cut.
     */
    public static Object[] generateSerialNumber(int initialNumber,int digitCount,List<Integer> startSnList) {
        // 获取起始流水号的下一个流水号
        int nextSerialNumber = getNextSerialNumber(initialNumber);

        // contains scans the list, so each candidate costs one pass over the taken numbers.
        while (startSnList.contains(nextSerialNumber)) {
            nextSerialNumber = getNextSerialNumber(nextSerialNumber);
        }

        // 格式化流水号
        String format = "%0" + digitCount + "d";
        String serialNumber = String.format(format, nextSerialNumber);

        Object[] objArr = new Object[]{nextSerialNumber,serialNumber};

        return objArr;
    }

    private static int getNextSerialNumber(int currentSerialNumber) {
        // 下一个流水号为当前流水号加一
        return currentSerialNumber + 1;
    }

    /**
     * Reads a field by name through reflection, private ones included, from the object's runtime
     * class only, so a field inherited from a superclass raises NoSuchFieldException. The result
     * is cast unchecked to whatever type the caller expects.
     */
    public static <T, V> V getFieldValue(T object, String fieldName)
            throws NoSuchFieldException, IllegalAccessException {
        Class<?> clazz = object.getClass();
        Field field = clazz.getDeclaredField(fieldName);
        field.setAccessible(true);
        return (V) field.get(object);
    }

    /**
     * Returns the rule for the exact project, category and rule type, with its attributes attached
     * in ascending id order. Unlike generateBillCode it does not climb to parent categories, so a
     * rule that only a parent category defines is not found here.
     */
    @RequestMapping(value = "getBillCodeRule", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<BillCodeRuleVO> getBillCodeRule(@RequestParam("projectId") Long projectId,
                                                          @RequestParam("categoryId") Long categoryId,
                                                          @RequestParam("ruleType") String ruleType) {
        // Rejects a blank ruleType, as well as null ids, before any query runs.
        if(projectId == null || categoryId == null || StringUtils.isBlank(ruleType)){
            return CommonResponse.error("获取单据编码规则 失败！查询参数不能为空！");
        }

        QueryWrapper<BillCodeRuleEntity> ruleQuery = new QueryWrapper(); //查询规则
        ruleQuery.eq("project_id",projectId);
        ruleQuery.eq("category_id",categoryId);
        ruleQuery.eq("rule_type",ruleType);

        BillCodeRuleEntity billCodeRuleEntity = codeService.getOne(ruleQuery, false);
        if(billCodeRuleEntity==null){
            if(RuleTypeEnum.内部编码.getCode().equals(ruleType)){
                return CommonResponse.error(RuleTypeEnum.内部编码.getName()+"-未匹配到取号编码规则，请检查!");
            }else if(RuleTypeEnum.外部编码.getCode().equals(ruleType)){
                return CommonResponse.error(RuleTypeEnum.外部编码.getName()+"-未匹配到取号编码规则，请检查!");
            }
            return CommonResponse.error(RuleTypeEnum.内部编码.getName()+"/"+RuleTypeEnum.外部编码.getName()+"-未匹配到取号编码规则，请检查!");
        }

        //----获取规则属性------
        QueryParam attQuery = new QueryParam();
        attQuery.getParams().put("rule_id", new Parameter("eq", billCodeRuleEntity.getId()));
        LinkedHashMap<String, String> orderMap = new LinkedHashMap<>();
        orderMap.put("id", "asc");
        attQuery.setOrderMap(orderMap);

        List<BillCodeRuleAttrEntity> ruleAttrEntities = attrService.queryList(attQuery, false);
        // The attributes are set on the entity before mapping so that the returned VO carries
        // them.
        billCodeRuleEntity.setBillCodeRuleAttrList(ruleAttrEntities);
        BillCodeRuleVO billCodeRuleVO = BeanMapper.map(billCodeRuleEntity, BillCodeRuleVO.class);

        return CommonResponse.success(billCodeRuleVO);
    }
}
