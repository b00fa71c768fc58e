/*
 * Spring AOP aspect that lets matching controller methods run, then fills display fields on the
 * view objects they return. Only a successful CommonResponse is inspected, and only when its data
 * is a single BaseVO, the records of a Page, or a List. For each such object, fields annotated
 * ReferJsonField are read through their getters and looked up by ReferObjectUtil under one or more
 * refer codes, and chosen keys of the returned JSON are written through String setters. Lists held
 * in SubEntity fields get the same treatment one level down. All changes are made in place on the
 * objects already inside the response.
 */
package com.lorlalio.business.tools.refer.aspect;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tools.refer.annotation.ReferJsonField;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.refer.util.ReferObjectUtil;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * @ClassName ReferFieldControllerAspect
 * @Description 增强参照字段
 */
@Aspect
@Component
public class ReferFieldControllerAspect {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Matches any method with "query" in its name in any controller package under com.lorlalio. A
     * method whose name fits more than one of these patterns, such as queryRef, gets each matching
     * advice, so its result is processed more than once.
     */
    @Around("execution(* com.lorlalio..controller..*query*(..))")
    public Object around(ProceedingJoinPoint joinPoint) throws Throwable {
        return dealWith(joinPoint);
    }

    @Around("execution(* com.lorlalio..controller..saveOrUpdate(..))")
    public Object saveAround(ProceedingJoinPoint joinPoint) throws Throwable {
        return  dealWith(joinPoint);
    }

    @Around("execution(* com.lorlalio..controller..*ref*(..))")
    public Object refer(ProceedingJoinPoint joinPoint) throws Throwable {
        return  dealWith(joinPoint);
    }

    /**
     * The "*ref*" pattern is case-sensitive, so names containing a capital "Ref" need this
     * separate pointcut.
     */
    @Around("execution(* com.lorlalio..controller..*Ref*(..))")
    public Object Refer(ProceedingJoinPoint joinPoint) throws Throwable {
        return  dealWith(joinPoint);
    }

    private Object dealWith(ProceedingJoinPoint joinPoint) throws Throwable {
        // The controller runs first, and any exception it throws propagates unchanged with no
        // processing.
        Object result = joinPoint.proceed();

        Object processedResult = processResult(result);

        // Printed after processing, and because processResult changes the objects in place, the
        // output already shows the filled fields.
        System.out.println(JSONObject.toJSONString(result));
        return processedResult;
    }

    /**
     * Failed responses, non-CommonResponse results and data of any other type pass through
     * untouched, and list elements that are not BaseVO are skipped.
     */
    private Object processResult(Object result) {
        if (result instanceof CommonResponse) {
            Object data = ((CommonResponse) result).getData();
            if(((CommonResponse) result).isSuccess()) {
                if (data instanceof BaseVO) {
                    setVo(data);
                }else if (data instanceof Page) {
                    IPage page = (Page)data;
                    List records = page.getRecords();
                    if (ListUtil.isNotEmpty(records)) {
                        for (int i = 0; i < records.size(); i++) {
                            Object vo = records.get(i);
                            if (vo instanceof BaseVO) {
                                setVo(vo);
                            }
                        }
                    }
                }else if (data instanceof List) {
                    List records = (List) data;
                    if (ListUtil.isNotEmpty(records)) {
                        for (int i = 0; i < records.size(); i++) {
                            Object vo = records.get(i);
                            if (vo instanceof BaseVO) {
                                setVo(vo);
                            }
                        }
                    }
                }

            }
        }

        return result;
    }

    /**
     * Only fields declared on the runtime class itself are scanned, not inherited ones. Refer
     * fields on the main object are handled before the SubEntity lists.
     */
    private void setVo(Object data) {
        Class<?> mainClass = data.getClass();
        Field[] fields = mainClass.getDeclaredFields();
        List<Field> subFieldsList = new ArrayList<>();
        for (Field field : fields) {
            if (field.isAnnotationPresent(ReferJsonField.class)) {
                setData(field,mainClass,data);
            }
            if (field.isAnnotationPresent(SubEntity.class)) {
                subFieldsList.add(field);
            }
        }
        if (ListUtil.isNotEmpty(subFieldsList)) {
            subFieldsList.forEach(field -> {
                String fieldName = field.getName();
                Method m = null;
                try {
                    // The getter name is built by upper-casing the first letter, so a field
                    // "items" needs getItems(). The getter must be declared on this class, and its
                    // result is cast to List; if it cannot be found or called, the stack trace is
                    // printed and only that field is skipped.
                    m = mainClass.getDeclaredMethod("get"+fieldName.substring(0,1).toUpperCase()+fieldName.substring(1));
                    List<Object> subList = (List)m.invoke(data);
                    if (!ListUtil.isEmpty(subList)) {
                        for (int i = 0; i < subList.size(); i++) {
                            Object s = subList.get(i);
                            // Only one level is followed: SubEntity fields inside the sub objects
                            // are not visited.
                            Class<?> subClass = s.getClass();
                            for (Field f : subClass.getDeclaredFields()) {
                                if (f.isAnnotationPresent(ReferJsonField.class)) {
                                    setData(f,subClass,s);
                                }
                            }
                        }
                    }
                } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Fills the result fields for one ReferJsonField field of the given object, which must declare
     * both the getter and String setters for the result fields on the class passed in.
     */
    private void setData(Field field,Class<?> mainClass,Object data) {
        String fieldName = field.getName();
        Method m = null;
        try {
            m = mainClass.getDeclaredMethod("get"+fieldName.substring(0,1).toUpperCase()+fieldName.substring(1));
            ReferJsonField serialize = field.getAnnotation(ReferJsonField.class);
            String referCode = serialize.referCode();
            String referFields = serialize.referFields();
            String resultFields = serialize.resultFields();
            // All three annotation parameters are required; if one is empty, an error is logged
            // and this field is left alone.
            if(StringUtils.isEmpty(referCode)){
                this.logger.error("字段" + fieldName + "的注解@MyJsonSerialize"+"参数referCode不能为空！");
                return;
            }
            if(StringUtils.isEmpty(referFields)){
                this.logger.error("字段" + fieldName + "的注解@MyJsonSerialize"+"参数referFields不能为空！");
                return;
            }
            if(StringUtils.isEmpty(resultFields)){
                this.logger.error("字段" + fieldName + "的注解@MyJsonSerialize"+"参数resultFields不能为空！");
                return;
            }
            Object object = m.invoke(data);
            if(object!=null) {
                String value = object.toString();
                // A blank value yields null, so nothing is looked up. The value "12,34" splits
                // into two ids.
                String[] ids = StringUtils.isBlank(value) ? null: value.split(",");
                if(ids!=null && ids.length>0){
                    //检查是否单参照
                    boolean isSingle = ids.length == 1 && !value.contains(",");
                    JSONArray jsonArray = null;

                    // 依次尝试各参照编号，取到数据即停止
                    String[] referCodeArr = referCode.split(",");
                    // The whole value, with all its ids, is passed for each code. Codes are tried
                    // in order, and the first one that returns a non-empty array is used.
                    for(String rc:referCodeArr){
                        try {
                            jsonArray = ReferObjectUtil.getReferEntityValue(value,rc);
                        }catch (Exception e) {
                            // A failed lookup is retried once with the same arguments; if the
                            // retry also fails, it is logged and the next code is tried.
                            try{
                                jsonArray = ReferObjectUtil.getReferEntityValue(value,rc);
                            }catch (Exception e1) {
                                logger.error("referCode:"+rc+" id："+value+"转换出错，--"+e.getMessage(),e);
                            }
                        }
                        if(jsonArray!=null && jsonArray.size()>0){
                            break;
                        }
                    }
                    if(jsonArray!=null && jsonArray.size()>0){
                        //单参照
                        if(isSingle){
                            // In the single case, only the first returned record is used.
                            JSONObject referData = jsonArray.getJSONObject(0);
                            String[] referFieldArr = referFields.split(",");
                            String[] resultFieldArr = resultFields.split(",");
                            // The two lists pair up by position: with referFields "name,code" and
                            // resultFields "refName,refCode", setRefName receives the record's
                            // name and setRefCode its code.
                            if (referFieldArr.length!=resultFieldArr.length) {
                                this.logger.error("字段" + fieldName + "的注解@MyJsonSerialize"+"参数referFields与参数resultFields字段数量不一致！");
                                return;
                            }
                            for (int i=0; i < referFieldArr.length; i++) {
                                String referField = referFieldArr[i];
                                String resultField = resultFieldArr[i];
                                // The setter must take one String parameter, and the record's
                                // value is passed as a string, which may be null if the key is
                                // absent.
                                Method setMethod = mainClass.getDeclaredMethod("set"+resultField.substring(0, 1).toUpperCase() + resultField.substring(1),String.class);
                                setMethod.invoke(data, referData.getString(referField));
                            }
                        }else{
                            String[] referFieldArr = referFields.split(",");
                            String[] resultFieldArr = resultFields.split(",");
                            if (referFieldArr.length!=resultFieldArr.length) {
                                this.logger.error("字段" + fieldName + "的注解@MyJsonSerialize"+"参数referFields与参数resultFields字段数量不一致！");
                                return;
                            }
                            // Each slot starts empty so that the first record adds no leading
                            // comma.
                            String[] resultList = new String[referFieldArr.length];
                            java.util.Arrays.fill(resultList, "");
                            // Records are appended in the order the lookup returned them.
                            for(int i=0;i<jsonArray.size();i++){
                                JSONObject referData = jsonArray.getJSONObject(i);
                                for(int j=0;j<referFieldArr.length;j++){
                                    String referField = referFieldArr[j];
                                    // Values are joined with commas, so two records named A
                                    // and B give "A,B". A key missing from a record contributes
                                    // an empty value.
                                    resultList[j] = resultList[j] + (i > 0 ? "," : "") + StringUtils.defaultString(referData.getString(referField));
                                }
                            }
                            // Each joined string is written through its String setter, in the same
                            // positional pairing as the single case.
                            for (int i=0; i < referFieldArr.length; i++) {
                                String resultField = resultFieldArr[i];
                                Method setMethod = mainClass.getDeclaredMethod("set"+resultField.substring(0, 1).toUpperCase() + resultField.substring(1),String.class);
                                setMethod.invoke(data, resultList[i]);
                            }
                        }
                    }
                }
            }
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            // Reflection failures are printed, not rethrown. Setters that already ran stay
            // applied, and the response still goes back to the caller.
            e.printStackTrace();
        }
    }
}
