/*
 * Keeps per-employee labor insurance detail rows and exchanges them with an external labor service
 * that takes HTTP JSON posts. The pull path loads the employee's local rows and groups them by
 * material name. It then fetches the remote item list through getThirdSystemLaobaoData, merges
 * each item into a matching or new VO through getPMLaborVO, and saves it. The push path
 * (syncLaborData and the batch variant) wraps goods entries in an {accessId,
 * data:{request:{employeeNumber, goods}}} envelope and posts it to the set endpoint. It reports
 * true only when the reply's success flag is true. Query methods delegate to the mapper or to
 * queryList on the self-injected service.
 */
package com.lorlalio.business.promaterial.out.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.promaterial.enums.LaBorSyncTypeEnum;
import com.lorlalio.business.promaterial.out.bean.PMLaborInsuranceDetailEntity;
import com.lorlalio.business.promaterial.out.bean.PMLaborInsuranceEntity;
import com.lorlalio.business.promaterial.out.mapper.PMLaborInsuranceDetailMapper;
import com.lorlalio.business.promaterial.out.service.IPMLaborInsuranceDetailService;
import com.lorlalio.business.promaterial.out.service.IPMLaborInsuranceService;
import com.lorlalio.business.promaterial.out.vo.PMLaborInsuranceDetailVO;
import com.lorlalio.business.promaterial.out.vo.PMLaborInsuranceVO;
import com.lorlalio.business.promaterial.out.vo.SyncLbDto;
import com.lorlalio.business.promaterial.utils.DateUtils;
import com.lorlalio.business.promaterial.utils.HttpClientUtil;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import jodd.util.StringUtil;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("pMLaborInsuranceDetailService")
public class PMLaborInsuranceDetailServiceImpl extends BaseServiceImpl<PMLaborInsuranceDetailMapper, PMLaborInsuranceDetailEntity> implements IPMLaborInsuranceDetailService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Endpoint that returns an employee's remote item list; getThirdSystemLaobaoData posts to it.
     */
    @Value("${lobao.third.gethost:https://labor-api.example/sys/official/api/getLaborYearLimitGoods}")
    private String thirdLobaoGetUrl;

    /**
     * Endpoint that receives receive and withdraw movements; both sync methods post to it.
     */
    @Value("${lobao.third.sethost:https://labor-api.example/sys/official/api/setLaborYearLimitGoods}")
    private String thirdLobaoSetUrl;

    /**
     * Sent as the top-level accessId in every request body to both endpoints.
     */
    @Value("${lobao.third.accessId:YOUR_ACCESS_ID}")
    private String thirdLobaoAccessId;

    @Autowired
    PMLaborInsuranceDetailMapper mapper;

    @Autowired
    private IPMLaborInsuranceService ipmLaborInsuranceService;

    @Autowired
    private IUserApi iUserApi;

    /**
     * This service's own bean, injected from the container; queryList calls made through it go
     * through the container-managed bean rather than the current instance.
     */
    @Autowired
    IPMLaborInsuranceDetailService service;

    @Override
    public List<PMLaborInsuranceVO> getIdListByCode(String code) {
        return mapper.getIdListByCode(code);
    }


    @Override
    public List<PMLaborInsuranceDetailVO> getDetailByPlanId(QueryParam param) {
        // Each Parameter is flattened to its bare value and its operator tag is dropped, so the
        // mapper gets a plain name-to-value map; for example, {"planId": Parameter("eq", 5)}
        // becomes {"planId": 5}.
        Map<String, Parameter> paramMap = param.getParams();
        Map<String, Object> condition = new HashMap<>();
        for (Map.Entry<String, Parameter> entry : paramMap.entrySet()) {
            condition.put(entry.getKey(), entry.getValue().getValue());
        }
        return mapper.getDetailByPlanId(condition);
    }


    @Override
    public CommonResponse<List<PMLaborInsuranceDetailVO>> queryDetailByEmployeeId(String employeeId) {
        // Long.valueOf throws NumberFormatException for a non-numeric id, and if the user lookup's
        // getData() yields null, the getUserCode call below throws.
        Long id = Long.valueOf(employeeId);
        logger.error("输入employeeId->" + employeeId);
        UserVO userVO = iUserApi.findUserByUserId(id).getData();
        logger.error("查询的userVo->" + JSONObject.toJSONString(userVO));
        QueryParam param = new QueryParam();
        param.getParams().put("employee_code", new Parameter("eq", userVO.getUserCode()));
        // The chain runs from user id to user code, then to main rows whose employee_code equals
        // that code, then to their planIds, and finally to the detail rows for those plans.
        List<PMLaborInsuranceEntity> queryList = ipmLaborInsuranceService.queryList(param);
        logger.error("查询的queryList->" + JSONObject.toJSONString(queryList));
        List<String> planIds = queryList.stream().map(PMLaborInsuranceEntity::getPlanId).collect(Collectors.toList());
        QueryParam param1 = new QueryParam();
        param1.getParams().put("planId", new Parameter("in", planIds));
        // The "in" parameter is built before this check but used only when planIds is non-empty;
        // an employee without main rows gets a success response whose data is null.
        if (CollectionUtils.isNotEmpty(planIds)) {
            List<PMLaborInsuranceDetailEntity> list = service.queryList(param1);
            logger.error("查询的list->" + JSONObject.toJSONString(list));
            List<PMLaborInsuranceDetailVO> voList = BeanMapper.mapList(list, PMLaborInsuranceDetailVO.class);
            return CommonResponse.success("查询参照数据成功！", voList);
        } else {
            return CommonResponse.success("该人员不存在劳保领用依据！", null);
        }
    }


    @Override
    public boolean pullLaborRechargeData(String userCode) {
        // Local rows are read before updateDetailVersion runs, so the grouping below works on the
        // rows as they were before that update.
        List<PMLaborInsuranceDetailVO> pmLaborInsuranceDetailVOS = mapper.getDetailByUserCode(userCode);
        if (StringUtil.isNotEmpty(userCode)) {
            mapper.updateDetailVersion(userCode);
        }
        // Collectors.groupingBy rejects null keys, so a row with a null material name throws here,
        // outside the try; when two rows share a name, getPMLaborVO reuses only the first.
        Map<String, List<PMLaborInsuranceDetailVO>> nameMap = pmLaborInsuranceDetailVOS.stream().collect(Collectors.groupingBy(PMLaborInsuranceDetailVO::getLaborMaterialName));
        try {
            List<JSONObject> list = getThirdSystemLaobaoData(userCode);
            if (CollectionUtils.isNotEmpty(list)) {
                for (JSONObject jsonObject : list) {
                    // A matched VO carries the local row's fields into the mapped entity, while an
                    // unmatched one starts empty; saveOrUpdate then writes each entity in turn.
                    PMLaborInsuranceDetailVO vo = getPMLaborVO(nameMap, jsonObject);
                    vo.setEmployeeCode(userCode);
                    PMLaborInsuranceDetailEntity entity = BeanMapper.map(vo, PMLaborInsuranceDetailEntity.class);
                    saveOrUpdate(entity);
                }
            }
        } catch (Exception e) {
            // This catches the BusinessException from a failed remote call as well as any save
            // error; rows saved earlier in the loop are not undone here.
            logger.error("pullLaborRechargeData error :{}", e);
            // False is returned only for a non-blank userCode; with a blank code the error is
            // logged and the method still returns true.
            if (StringUtil.isNotBlank(userCode)) {
                return false;
            }
        }
        return true;
    }


    @Override
    public void initLaborData() {
        //先根据主表数据 初始化
        mapper.initLaborFromMainTable();
        // After the mapper seeds rows from the main table, every detail row is loaded and grouped
        // by employee code, and the null filter is required because groupingBy rejects null keys.
        List<PMLaborInsuranceDetailEntity> list = service.queryList(new QueryParam());
        if (CollectionUtils.isNotEmpty(list)) {
            Map<String, List<PMLaborInsuranceDetailEntity>> map = list.stream().filter(e -> e.getEmployeeCode() != null).collect(Collectors.groupingBy(PMLaborInsuranceDetailEntity::getEmployeeCode));
            for (Map.Entry entry : map.entrySet()) {
            }
        }
    }

    @Override
    public Map<Long, Integer> getLoborApplyNumMap(String userCode, Long storeSubId) {
        // Each row is a map with "id" and "num"; num must be a BigDecimal or the cast throws, and
        // it is truncated by intValue. For example, {id: 12, num: 3.0} yields 12 → 3, and a
        // repeated id keeps the later row's count.
        List<Map> applyNum = mapper.getApplyNum(userCode, storeSubId);
        Map<Long, Integer> map = new HashMap<>();
        if (CollectionUtils.isNotEmpty(applyNum)) {
            for (Map longIntegerMap : applyNum) {
                BigDecimal num = (BigDecimal) longIntegerMap.get("num");
                map.put(Long.parseLong(longIntegerMap.get("id").toString()), num.intValue());
            }
        }
        return map;
    }


    @Override
    public boolean syncLaborDataToOutSystem(PMLaborInsuranceDetailEntity pmLaborInsuranceDetailEntity, LaBorSyncTypeEnum type, String billCode, Integer applyNum, Integer realNum) {
        // A blank employee code returns false without any HTTP call; otherwise the entity's own
        // code becomes the employeeNumber.
        if (StringUtil.isNotBlank(pmLaborInsuranceDetailEntity.getEmployeeCode())) {
            return syncLaborData(pmLaborInsuranceDetailEntity, pmLaborInsuranceDetailEntity.getEmployeeCode(), type, billCode, applyNum, realNum);
        } else {
            return false;
        }
    }


    @Override
    public boolean syncLaborDataToOutSystemBatch(List<SyncLbDto> list) {
        // All detail ids are fetched in one query; DTOs whose id matches no row are skipped.
        List<Long> ids = list.stream().map(SyncLbDto::getDetailId).collect(Collectors.toList());
        LambdaQueryWrapper<PMLaborInsuranceDetailEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(PMLaborInsuranceDetailEntity::getId, ids);
        List<PMLaborInsuranceDetailEntity> detailEntities = this.list(wrapper);
        if (CollectionUtils.isNotEmpty(detailEntities)) {
            Map<Long, PMLaborInsuranceDetailEntity> map = detailEntities.stream().collect(Collectors.toMap(PMLaborInsuranceDetailEntity::getId, e -> e));
            List goodlist = new ArrayList();
            String userCode = null;
            for (SyncLbDto syncLbDto : list) {
                PMLaborInsuranceDetailEntity entity = map.get(syncLbDto.getDetailId());
                if (entity != null) {
                    // userCode ends as the employee code of the last matched entity, and the
                    // single request below sends every goods entry under that one employeeNumber.
                    userCode = entity.getEmployeeCode();
                    JSONObject good = new JSONObject();
                    good.put("type", syncLbDto.getType().toString());
                    good.put("goodsCode", entity.getLaborMaterialCode());
                    good.put("goodsNum", entity.getLaborMaterialCode());
                    good.put("goodsName", entity.getLaborMaterialName());
                    // receiveTime is the current time formatted by DateUtils, not a date taken
                    // from the bill.
                    good.put("receiveTime", DateUtils.transformationDefaultDate(new Date()));
                    good.put("no", syncLbDto.getBillCode());
                    // The DTO type is compared against enum codes here. RECEIVE sends actualNum
                    // and applyNum, WITHDRAW sends retActualNum and retApplyNum, and any other
                    // type sends no quantity at all.
                    if (LaBorSyncTypeEnum.RECEIVE.getCode().equals(syncLbDto.getType())) {
                        good.put("actualNum", syncLbDto.getRealNum());
                        good.put("applyNum", syncLbDto.getApplyNum());
                    } else if (LaBorSyncTypeEnum.WITHDRAW.getCode().equals(syncLbDto.getType())) {
                        good.put("retActualNum", syncLbDto.getRealNum());
                        good.put("retApplyNum", syncLbDto.getApplyNum());
                    }
                    goodlist.add(good);
                }
            }
            JSONObject request = new JSONObject();
            request.put("goods", goodlist);
            request.put("employeeNumber", userCode);
            JSONObject data = new JSONObject();
            data.put("request", request);

            JSONObject paramJson = new JSONObject();
            paramJson.put("accessId", thirdLobaoAccessId);
            paramJson.put("data", data);

            String json = JSON.toJSONString(paramJson);
            try {
                // Only the data part is logged, so accessId does not appear in this log line.
                logger.info("syncLaborData param = {}", JSONObject.toJSONString(data));
                String result = HttpClientUtil.doPostJson(thirdLobaoSetUrl, json, null, null);
                logger.info("syncLaborData result = {}", result);
                JSONObject jsonObject = JSON.parseObject(result);
                // If the reply has no "success" key, fastjson's getBoolean returns null and the
                // negation throws NullPointerException; the catch below turns that into false.
                if (jsonObject == null || !jsonObject.getBoolean("success")) {
                    return false;
                }
                return true;
            } catch (Exception e) {
                logger.error("syncLaborData error = {}", e);
                return false;
            }
        }
        // This is reached when none of the ids match a row, and then nothing is sent.
        return false;
    }

    /**
     * This is the single-item form of the batch envelope and compares typeEnum by identity; a null
     * typeEnum throws at getCode before any request is made.
     */
    public boolean syncLaborData(PMLaborInsuranceDetailEntity entity, String userCode, LaBorSyncTypeEnum typeEnum, String billCode, Integer applyNum, Integer realNum) {
        JSONObject good = new JSONObject();
        good.put("type", typeEnum.getCode().toString());
        good.put("goodsCode", entity.getLaborMaterialCode());
        good.put("goodsNum", entity.getLaborMaterialCode());
        good.put("goodsName", entity.getLaborMaterialName());
        good.put("receiveTime", DateUtils.transformationDefaultDate(new Date()));
        good.put("no", billCode);
        if (LaBorSyncTypeEnum.RECEIVE.equals(typeEnum)) {
            good.put("actualNum", realNum);
            good.put("applyNum", applyNum);
        } else if (LaBorSyncTypeEnum.WITHDRAW.equals(typeEnum)) {
            good.put("retActualNum", realNum);
            good.put("retApplyNum", applyNum);
        }
        List list = new ArrayList();
        list.add(good);
        JSONObject request = new JSONObject();
        request.put("goods", list);
        request.put("employeeNumber", userCode);
        JSONObject data = new JSONObject();
        data.put("request", request);

        JSONObject paramJson = new JSONObject();
        paramJson.put("accessId", thirdLobaoAccessId);
        paramJson.put("data", data);

        String json = JSON.toJSONString(paramJson);
        try {
            String result = HttpClientUtil.doPostJson(thirdLobaoSetUrl, json, null, null);
            logger.info("syncLaborData result = {}", result);
            JSONObject jsonObject = JSON.parseObject(result);
            // As in the batch method, a missing "success" key unboxes null and ends in the catch,
            // returning false.
            if (jsonObject == null || !jsonObject.getBoolean("success")) {
                return false;
            }
            return true;
        } catch (Exception e) {
            logger.error("syncLaborData error = {}", e);
            return false;
        }
    }


    /**
     * 获取用户工号
     */
    @Override
    public String getUserNo(UserVO userVO) {
        // For example, "123456" is returned as is, while "12345", an empty code or a null code
        // falls back to getQqId(); a null userVO throws.
        if (!StringUtil.isEmpty(userVO.getUserCode()) && userVO.getUserCode().length() == 6) {
            return userVO.getUserCode();
        } else {
            return userVO.getQqId();
        }
    }

    /**
     * 获取劳保领取依据
     *
     * @param userCode 用户编码
     */
    public List<JSONObject> getThirdSystemLaobaoData(String userCode) {
        // The request carries only employeeNumber inside the same accessId and data envelope that
        // the sync methods use.
        JSONObject request = new JSONObject();
        request.put("employeeNumber", userCode);
        JSONObject data = new JSONObject();
        data.put("request", request);

        JSONObject paramJson = new JSONObject();
        paramJson.put("accessId", thirdLobaoAccessId);
        paramJson.put("data", data);

        String json = JSON.toJSONString(paramJson);

        String result = HttpClientUtil.doPostJson(thirdLobaoGetUrl, json, null, null);
        logger.info("getThirdSystemLaobaoData result = {}", result);
        JSONObject jsonObject = JSON.parseObject(result);
        // A null body or success false raises BusinessException, which pullLaborRechargeData
        // catches. A missing "success" key or a missing "data" array throws NullPointerException
        // instead.
        if (jsonObject != null && jsonObject.getBoolean("success")) {
            JSONArray dataArray = jsonObject.getJSONArray("data");

            List<JSONObject> reList = Lists.newArrayList();
            // Each element is converted through getJSONObject so callers get a plain
            // List<JSONObject>.
            for (int i = 0; i < dataArray.size(); i++) {
                reList.add(dataArray.getJSONObject(i));
            }
            return reList;
        } else {
            logger.error("getThirdSystemLaobaoData error result:{}", result);
            throw new BusinessException("getThirdSystemLaobaoData error");
        }
    }


    public PMLaborInsuranceDetailVO getPMLaborVO(Map<String, List<PMLaborInsuranceDetailVO>> nameMap, JSONObject jsonObject) {
        String laborMaterialName = jsonObject.getString("goodsName");
        PMLaborInsuranceDetailVO vo = null;
        // The matched VO is the first entry in the name group, and it is changed in place; two
        // remote items with the same goodsName both overwrite that same object.
        if (StringUtil.isNotBlank(laborMaterialName) && nameMap.containsKey(laborMaterialName) && nameMap.get(laborMaterialName).size() > 0) {
            vo = nameMap.get(laborMaterialName).get(0);
        } else {
            vo = new PMLaborInsuranceDetailVO();
        }
        // Remote keys map as follows: standardNum to standardAmount, actualNum to factUsedAmount,
        // applyNum to hasUsedAmount, previousNum to remainAmount, retActualNum to
        // factRegressAmount and retApplyNum to regressAmount. A key absent from the item sets the
        // field to null.
        vo.setUnit(jsonObject.getString("unit"));
        vo.setNotClaimedNum(jsonObject.getInteger("notClaimedNum"));
        vo.setStandardAmount(jsonObject.getInteger("standardNum"));
        vo.setFactUsedAmount(jsonObject.getInteger("actualNum"));
        vo.setHasUsedAmount(jsonObject.getInteger("applyNum"));
        vo.setLaborMaterialCode(jsonObject.getString("goodsCode"));
        vo.setLaborMaterialName(jsonObject.getString("goodsName"));
        vo.setRemainAmount(jsonObject.getInteger("previousNum"));
        vo.setFactRegressAmount(jsonObject.getInteger("retActualNum"));
        vo.setRegressAmount(jsonObject.getInteger("retApplyNum"));
        // newAddAmount is reset to 0 on every merge, so a previously stored value is overwritten.
        vo.setNewAddAmount(0);
        vo.setDetailId("1");//老的劳保定额数据的id  先全部给成1
        return vo;
    }
}
