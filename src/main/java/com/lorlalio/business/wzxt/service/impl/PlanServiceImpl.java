/*
 * Saves a material plan and, when material verification is on, checks each detail line's quantity
 * against budgets held by a remote project-management service before saving. saveOrUpdate fills in
 * a missing bill code or plan name from the code-rule API. It then fetches the project's part tree
 * over GET and the per-part planned amounts over POST, both authorised by a token that
 * getSDBJAccessToken caches in Redis. It also adds the quantities already planned in this system.
 * For each detail line the tree is rolled up from leaves to root by calculateValue, and cheeckNum
 * walks from the chosen part upwards to find where the request no longer fits.
 */
package com.lorlalio.business.wzxt.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.lorlalio.business.wzxt.bean.PlanDetailEntity;
import com.lorlalio.business.wzxt.bean.PlanEntity;
import com.lorlalio.business.wzxt.mapper.PlanMapper;
import com.lorlalio.business.wzxt.service.IPlanService;
import com.lorlalio.business.wzxt.vo.PlanDetailRefVO;
import com.lorlalio.business.wzxt.vo.PlanDetailVO;
import com.lorlalio.business.wzxt.vo.PlanVO;
import com.lorlalio.business.wzxt.vo.PmDetailVO;
import com.lorlalio.business.wzxt.vo.PmTreeVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.cache.redis.CacheManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.BooleanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 计划服务实现类
 */
@Service("planService")
public class PlanServiceImpl extends BaseServiceImpl<PlanMapper, PlanEntity> implements IPlanService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Prefix of the Redis key under which getSDBJAccessToken caches the token JSON.
     */
    private final String SDBJ_CACHE_KEY_PREFIX = "SDBJ::";

    @Autowired
    private CacheManager cacheManager;

    /**
     * Base address of the remote service; the GET, POST and token paths below are appended to it.
     */
    @Value("${sdbj.serverUrl}")
    private String SDBJ_SERVER_URL;

    /**
     * Sent as the appId parameter when requesting a new access token.
     */
    @Value("${sdbj.appid}")
    private String APPID;

    /**
     * 请求方式：  GET
     */
    @Value("${sdbj.accessTokenUrl}")
    private String ACCESS_TOKEN_URL;

    /**
     * 请求方式：  POST
     */
    @Value("${sdbj.materialrequirefullplandetaillistUrl}")
    private String PM_SUBJECT_LIST_URL;

    /**
     * 请求方式：  GET
     */
    @Value("${sdbj.pmSubjectListUrl}")
    private String PM_BW_LIST_URL;

    private static final String WZXT_PLAN_BILL_CODE = "WZXT_PLAN";
    private static final String WZXT_PLAN_NAME = "WZXT_PLAN_NAME";

    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Reference to this service's own Spring bean, used for the two-argument saveOrUpdate so that
     * the call goes through the bean and not through this.
     */
    @Autowired
    private IPlanService planService;



    @Override
    public CommonResponse<PlanVO> saveOrUpdate(PlanVO planVO){
        Long tenantId = InvocationInfoProxy.getTenantid();
        // A code is requested only when the caller sent none; a failed rule call aborts the whole
        // save with an exception, not an error response.
        if(StringUtils.isEmpty(planVO.getBillCode())){
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(WZXT_PLAN_BILL_CODE, tenantId);
            if(billCode.isSuccess()){
                planVO.setBillCode(billCode.getData());
            }else{
                throw new BusinessException("网络异常，编码生成失败，请稍后再试");
            }

        }
        if(StringUtils.isEmpty(planVO.getPlanName())){
            CommonResponse<String> planName = billCodeApi.getCodeBatchByRuleCode(WZXT_PLAN_NAME, tenantId);
            if(planName.isSuccess()){
                planVO.setPlanName(planName.getData());
            }else{
                throw new BusinessException("网络异常，编码生成失败，请稍后再试");
            }
        }
        // From here on all checks and the save work on the mapped entity; planVO is used only for
        // the code and name filled in above.
        PlanEntity entity = BeanMapper.map(planVO, PlanEntity.class);
        // Verification runs only when the flag is set and a construction part is chosen, because
        // cheeckNum starts its walk from that part's id.
        if (entity.getMaterialVerification() && StringUtils.isNotEmpty(entity.getConstructionId())) {
            StringBuffer msg = new StringBuffer();
            List<PmTreeVO> listPmtree = new ArrayList<>();
            Map<String, Object> params = new HashMap<>(10);
            params.put("prjid", entity.getProjectSourceId());
            CommonResponse<JSONObject> bwres = null;
            try {
                bwres = this.sendGetReq(this.PM_BW_LIST_URL, params);
            } catch (Exception e) {
                e.printStackTrace();
                throw new BusinessException("查询示例工程局项目工程部位参照失败");
            }
            // A failed GET surfaces as an exception carrying the remote message, whereas a failed
            // POST below returns an error response.
            if (!bwres.isSuccess()) {
                throw new BusinessException(bwres.getMsg());
            }
            JSONObject result = bwres.getData();
            // sendGetReq returns the whole response body, so the node list sits under data.list; a
            // missing list leaves the tree empty and no line is flagged.
            JSONArray list = result.getJSONObject("data").getJSONArray("list");
            if (list != null) {
                list.forEach(l -> {
                    String jsonString = JSON.toJSONString(l);
                    PmTreeVO j = JSON.parseObject(jsonString, PmTreeVO.class);
                    listPmtree.add(j);
                });
            }
            Map<String, Object> param = new HashMap<>();
            Map<String, Object> data = new HashMap<>();
            // A null detail list still sends an empty id list, so the budget query runs even with
            // no lines to check.
            List<String> pks = entity.getPlanDetail() == null ? new ArrayList<>()
                    : entity.getPlanDetail().stream().map(PlanDetailEntity::getMaterialSourceId).collect(Collectors.toList());
            data.put("projectid", entity.getProjectSourceId());
            data.put("materialidlist", pks);
            param.put("data", data);
            CommonResponse<JSONObject> response = null;
            try {
                response = this.sendPostReq(this.PM_SUBJECT_LIST_URL, JSON.toJSONString(param));
                if (!response.isSuccess()) {
                    return CommonResponse.error("查询示例工程局材料需求总预算接口失败，" + response.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
                return CommonResponse.error("查询示例工程局材料需求总预算接口失败");
            }
            Map<String, Map<String, BigDecimal>> mapPm = new HashMap<>();
            JSONObject result1 = response.getData();
            // sendPostReq already unwraps the body's data object, so the list is read directly
            // here.
            JSONArray list1 = result1.getJSONArray("list");
            if (list1 != null) {
                list1.forEach(l -> {
                    String jsonString = JSON.toJSONString(l);
                    PmDetailVO j = JSON.parseObject(jsonString, PmDetailVO.class);
                    // Builds material id to (part id to planned amount); a repeated material and
                    // part pair keeps the last amount returned.
                    if(mapPm.containsKey(j.getMaterialId())){
                        mapPm.get(j.getMaterialId()).put(j.getPartsID(),j.getJhl());
                    }else{
                        Map<String, BigDecimal> mapBw = new HashMap<>();
                        mapBw.put(j.getPartsID(),j.getJhl());
                        mapPm.put(j.getMaterialId(),mapBw);
                    }
                });
            }
            Map<String, Map<String, BigDecimal>> mapSum = new HashMap<>();
            // Quantities already planned in this system for the project, keyed material source id
            // to (construction part id to quantity), so they can be subtracted from the remote
            // budget.
            List<PlanDetailVO> listDetials = baseMapper.queryDetails(entity.getProjectId());
            if (CollectionUtils.isNotEmpty(listDetials)) {
                listDetials.forEach(j->{
                    if(mapSum.containsKey(j.getMaterialSourceId())){
                        mapSum.get(j.getMaterialSourceId()).put(j.getConstructionId(),j.getNums());
                    }else{
                        Map<String, BigDecimal> mapBw = new HashMap<>();
                        mapBw.put(j.getConstructionId(),j.getNums());
                        mapSum.put(j.getMaterialSourceId(),mapBw);
                    }
                });
            }
            List<PlanDetailEntity> planDetail = entity.getPlanDetail();
            if(CollectionUtils.isNotEmpty(planDetail)){
                planDetail.forEach(e->{
                    // Each detail line works on its own copy of the tree, because calculateValue
                    // overwrites values and removes nodes from the list it is given.
                    List<PmTreeVO> listPm = new ArrayList<>();
                    listPmtree.forEach(t -> listPm.add(BeanMapper.map(t, PmTreeVO.class)));
                    listPm.forEach(p->{
                        if(mapPm.containsKey(e.getMaterialSourceId())){
                            if(mapPm.get(e.getMaterialSourceId()).containsKey(p.getId())){
                                // Only nodes found in the map receive a value; a missing amount
                                // becomes zero, and nodes not found keep whatever the copy already
                                // held.
                                BigDecimal jhl = mapPm.get(e.getMaterialSourceId()).get(p.getId()) == null?
                                        BigDecimal.ZERO:mapPm.get(e.getMaterialSourceId()).get(p.getId());
                                p.setJhl(jhl);
                            }
                        }
                        if(mapSum.containsKey(e.getMaterialSourceId())){
                            if(mapSum.get(e.getMaterialSourceId()).containsKey(p.getId())){
                                BigDecimal sum = mapSum.get(e.getMaterialSourceId()).get(p.getId()) == null?
                                        BigDecimal.ZERO:mapSum.get(e.getMaterialSourceId()).get(p.getId());
                                p.setPlanNum(sum);
                            }
                        }
                    });
                    List<PmTreeVO> listres = new ArrayList<>();
                    // listres receives every node as it is rolled up, so cheeckNum can read totals
                    // for the chosen part and all of its ancestors.
                    calculateValue(listPm,listres);
                    boolean flag = cheeckNum(listres, entity.getConstructionId(),e.getPlanNum() == null ? BigDecimal.ZERO : e.getPlanNum());
                    // A line whose quantity does not fit is reported only when it has no memo, so
                    // filling in a memo lets the save go through.
                    if(flag && StringUtils.isEmpty(e.getMemo())){
                        msg.append("【" + e.getMaterialName() + "】");
                    }
                });
            }
            // All offending materials are gathered first so that one error lists every one of
            // them, for example 【Steel】【Cement】.
            if(StringUtils.isNotEmpty(msg)){
                return CommonResponse.error("您所录入的物资名称为"+ msg.toString() +"需求数量已超出易建PM系统计划量,需填写备注后可保存");
            }
        }

        List<PlanDetailEntity> planDetail = entity.getPlanDetail();
        String materialName = "";
        if(planDetail!=null && planDetail.size()>0){
            for (PlanDetailEntity applyDetailEntity : planDetail) {
                materialName = materialName + applyDetailEntity.getMaterialName() + ",";
                // Lines with no quantity are left untouched; for the rest, surplus = quantity -
                // occupied, e.g. 10 - 3 = 7, and a missing occupied amount is stored as zero.
                if(applyDetailEntity.getNums() != null){
                    BigDecimal nums = applyDetailEntity.getNums() == null ? BigDecimal.ZERO : applyDetailEntity.getNums();
                    BigDecimal occupyNums = applyDetailEntity.getOccupyNums()==null ? BigDecimal.ZERO:applyDetailEntity.getOccupyNums();
                    BigDecimal surplusNums = nums.subtract(occupyNums);
                    applyDetailEntity.setSurplusNums(surplusNums);
                    applyDetailEntity.setOccupyNums(occupyNums);
                    applyDetailEntity.setNums(nums);
                }
            }
            // Drops the trailing comma, so materials A and B give "A,B"; this runs only for a
            // non-empty list, since an empty string would make substring fail.
            String substring = materialName.substring(0,materialName.length() - 1);
            entity.setMaterialName(substring);
        }
        // The two-argument overload comes from BaseServiceImpl and is reached through the injected
        // bean; the returned VO is mapped from the entity after the save.
        planService.saveOrUpdate(entity,false);
        PlanVO vo = BeanMapper.map(entity, PlanVO.class);
        return CommonResponse.success("保存或修改单据成功！",vo);
    }

    /**
     * 获取叶子节点（不是任何节点父节点的节点）
     * @param listPmTreeVO
     */
    public List<PmTreeVO> getBottomNode(List<PmTreeVO> listPmTreeVO){
        //key:节点id,value:节点
        Map<String,PmTreeVO> map = new HashMap<>();
        // Every node is first indexed by id; a duplicate id keeps the last node.
        for (PmTreeVO g : listPmTreeVO) {
            map.put(g.getId(),g);
        }
        // Any node named as a parent is removed, so only nodes that are no one's parent stay; a
        // parent id not in the list is ignored.
        for (PmTreeVO g : listPmTreeVO) {
            String pid = g.getParentid();
            if(map.containsKey(pid)){
                map.remove(pid);
            }
        }
        return new ArrayList<>(map.values());
    }

    /**
     * 设置父节点value值：jhl取子节点之和，planNum在已有值的基础上加上子节点值，并移除子节点
     * @param listAllPmTreeVO
     * @param listBottomPmTreeVO
     */
    public List<PmTreeVO> setParentValue(List<PmTreeVO> listAllPmTreeVO,List<PmTreeVO> listBottomPmTreeVO){
        //key:父节点parentid,value:child
        Map<String,List<PmTreeVO>> map = new HashMap<>();
        // Groups the given leaves by their parent id; a null parent id forms its own group.
        for (PmTreeVO g : listBottomPmTreeVO) {
            String pid = g.getParentid();
            List<PmTreeVO> listPmTreeVO = map.get(pid);
            if(listPmTreeVO == null){
                listPmTreeVO = new ArrayList<>();
            }
            listPmTreeVO.add(g);
            map.put(pid,listPmTreeVO);
        }

        // For each group, the parent's jhl is replaced by its children's total while its planNum
        // is increased by theirs. Example: children with jhl 5 and 3 and planNum 2 and 1 under a
        // parent with planNum 4 give the parent jhl 8 and planNum 7.
        for (String i : map.keySet()) {
            List<PmTreeVO> tempListPmTreeVO = map.get(i);
            BigDecimal jhl = BigDecimal.ZERO;
            BigDecimal ljnum = BigDecimal.ZERO;
            for (PmTreeVO g : tempListPmTreeVO) {
                jhl = jhl.add(g.getJhl() == null ? BigDecimal.ZERO : g.getJhl());
                ljnum = ljnum.add(g.getPlanNum() == null ? BigDecimal.ZERO : g.getPlanNum());
            }
            // Every node whose id matches is updated; a group whose parent is not in the list
            // contributes nothing.
            for (PmTreeVO g : listAllPmTreeVO) {
                String id = g.getId();
                if(id.equals(i)){
                    g.setJhl(jhl);
                    BigDecimal plannum = g.getPlanNum()==null?BigDecimal.ZERO:g.getPlanNum();
                    g.setPlanNum(plannum.add(ljnum));
                }
            }
        }

        // Rolled-up leaves leave the working list, which is mutated in place and returned, so
        // their parents can become leaves in the next round.
        for (PmTreeVO g : listBottomPmTreeVO) {
            listAllPmTreeVO.remove(g);
        }
        return listAllPmTreeVO;
    }

    /**
     * Strips one layer of leaves per call, holding back a leaf while any sibling still has
     * children, and stops once at most one node remains.
     */
    public PmTreeVO calculateValue(List<PmTreeVO> listPmTreeVO,List<PmTreeVO> listRes){
        // Base case: an empty or single-node list is moved into listRes as it is, and the returned
        // node is the last one left or null.
        if(listPmTreeVO.size() <= 1){
            listRes.addAll(listPmTreeVO);
            return listPmTreeVO.isEmpty() ? null : listPmTreeVO.get(0);
        }
        List<PmTreeVO> listBottomPmTreeVO = this.getBottomNode(listPmTreeVO);
        Set<String> bottomIds = listBottomPmTreeVO.stream().map(PmTreeVO::getId).collect(Collectors.toSet());
        // Parent ids of nodes that still have children; a leaf under such a parent waits, so the
        // parent is summed only once all its children are final.
        Set<String> waitPids = listPmTreeVO.stream().filter(p -> !bottomIds.contains(p.getId()))
                .map(PmTreeVO::getParentid).collect(Collectors.toSet());
        // Example: root R has leaf A and inner node B with leaf C. A waits because B is not yet a
        // leaf, while C rolls into B; in the next round A and B roll into R together.
        listBottomPmTreeVO.removeIf(p -> waitPids.contains(p.getParentid()));
        List<PmTreeVO> list = this.setParentValue(listPmTreeVO,listBottomPmTreeVO);
        // Leaves are added to listRes only after setParentValue, so their own values are final
        // when recorded.
        listRes.addAll(listBottomPmTreeVO);
        return this.calculateValue(list,listRes);
    }
    /**
     * Finds the node whose id is constructionId. If the requested plnum is below its remaining
     * budget (jhl - planNum), the check repeats at its parent. Otherwise true means the request
     * does not fit there. Reaching a missing or empty id returns false. Example: 30 against 100 -
     * 60 = 40 moves up; the parent's 200 - 180 = 20 then returns true. A request equal to the
     * remainder also returns true.
     */
    public boolean cheeckNum(List<PmTreeVO> listPmTreeVO,String constructionId,BigDecimal plnum){
        for (PmTreeVO g : listPmTreeVO) {
            if(StringUtils.isNotEmpty(constructionId)){
                if(constructionId.equals(g.getId())){
                    BigDecimal jhl = g.getJhl() == null?BigDecimal.ZERO:g.getJhl();
                    BigDecimal planNum = g.getPlanNum() == null?BigDecimal.ZERO:g.getPlanNum();
                    if(plnum.compareTo(jhl.subtract(planNum)) < 0){
                        return this.cheeckNum(listPmTreeVO,g.getParentid(),plnum);
                    }else{
                        return true;
                    }
                }
            }

        }
        return false;
    }

    @Override
    public List<PlanDetailRefVO> getPlanByMaterialId(List<String> materialKeys,QueryWrapper queryWrapper) {
        return baseMapper.getPlanByMaterialId(materialKeys,queryWrapper);
    }

    /**
     * Every call first obtains a token, taken from the cache or fetched anew; without one a
     * BusinessException is thrown.
     */
    private CommonResponse<JSONObject> sendGetReq(String url, Map<String, Object> params ) throws Exception {
        Map<String, String> headers = new HashMap<>(5);
        JSONObject accessToken = new JSONObject();
        accessToken = this.getSDBJAccessToken();

        if(null == accessToken){
            throw new BusinessException("获取服务accessToken失败！");
        }
        headers.put("access_token", accessToken.get("token").toString());
        String newUrl = SDBJ_SERVER_URL + url;
        // The two numbers are the timeout arguments passed to HttpTookit.
        String reqResp = HttpTookit.get(newUrl, params, headers, 10000, 20000);

        logger.info("发送get请求【地址： {}, 参数：{}】, 响应结果：{}", newUrl, JSON.toJSONString(params), reqResp);

        JSONObject jsonData = JSONObject.parseObject(reqResp);
        // Only a literal true success field counts; a missing or false field gives an error
        // carrying the remote message or a default text.
        if(BooleanUtils.isNotTrue(jsonData.getBoolean("success"))){
            return CommonResponse.error(null!=jsonData.get("message")?jsonData.get("message").toString():"查询失败！");
        }
        return CommonResponse.success(jsonData);
    }

    /**
     * Same token and header handling as sendGetReq, but the JSON string is sent as the request
     * body.
     */
    private CommonResponse<JSONObject> sendPostReq(String url, String paramJson ) throws Exception {
        Map<String, String> headers = new HashMap<>(5);
        JSONObject accessToken = new JSONObject();
        accessToken = this.getSDBJAccessToken();

        if(null == accessToken){
            throw new BusinessException("获取服务accessToken失败！");
        }
        headers.put("access_token", accessToken.get("token").toString());
        String newUrl = SDBJ_SERVER_URL + url;
        String reqResp = HttpTookit.postByJson(newUrl, paramJson, headers, 10000, 20000);

        logger.info("发送get请求【地址： {}, 参数：{}】, 响应结果：{}", newUrl, paramJson, reqResp);

        JSONObject jsonData = JSONObject.parseObject(reqResp);
        if(BooleanUtils.isNotTrue(jsonData.getBoolean("success"))){
            return CommonResponse.error(null!=jsonData.get("message")?jsonData.get("message").toString():"查询失败！");
        }
        // Unlike sendGetReq, only the body's data object is returned on success.
        return CommonResponse.success(jsonData.getJSONObject("data"));
    }

    /**
     * 获取服务访问accessToken
     */
    public JSONObject getSDBJAccessToken(){
        JSONObject resp = new JSONObject();
        // The cached value is JSON with token and invalidateTime keys; sendGetReq and sendPostReq
        // read the token key.
        String key = SDBJ_CACHE_KEY_PREFIX+"ACCESS_TOKEN";
        String reqUrl = SDBJ_SERVER_URL + ACCESS_TOKEN_URL;

        //check redis
        String tokenInfo = cacheManager.get(key);
        // A cached token is reused only while its expiry time, in epoch milliseconds, is still
        // later than now; otherwise a new one is fetched.
        if(org.apache.commons.lang3.StringUtils.isNotBlank(tokenInfo)){
            JSONObject tokenData = JSONObject.parseObject(tokenInfo);
            Long invalidateTime = Long.valueOf(tokenData.get("invalidateTime").toString());
            Long curTime = System.currentTimeMillis();
            if(invalidateTime > curTime){
                return tokenData;
            }
        }

        Map<String, Object> params = new HashMap<>(2);
        params.put("appId", APPID);
        try {
            // A fresh token is requested with the configured appId.
            String reqRespStr = HttpTookit.getAndHeader(reqUrl, params);
            logger.info("获取示例工程局服务访问Token服务-[地址：{}, 参数：{}]", reqUrl, JSONObject.toJSONString(params));
            JSONObject reqResp = JSONObject.parseObject(reqRespStr);
            // A response not marked successful is logged and gives null, which callers turn into
            // an exception.
            if(BooleanUtils.isNotTrue((Boolean) reqResp.get("success"))){
                logger.error(null!=reqResp.get("message")?reqResp.get("message").toString():"获取示例工程局服务请求Token失败！");
                return null;
            }
            // The token comes from data.access_token and its expiry from data.invalidate.time;
            // both are needed for the cache check above.
            Map<String, Object> tokenData = (Map) reqResp.get("data");
            JSONObject invalidateInfo = (JSONObject) tokenData.get("invalidate");
            Long invalidateTime = Long.valueOf(invalidateInfo.get("time").toString());
            resp.put("token",tokenData.get("access_token"));
            resp.put("invalidateTime",invalidateTime);
            // The entry is written with 3000 as its expiry argument, independent of the token's
            // own invalidate time; the check above still rejects a token that expires earlier.
            cacheManager.setex(key, JSONObject.toJSONString(resp), 3000);
            return resp;
        } catch (Exception e) {
            // Any failure while fetching, parsing or caching is logged and gives null, so callers
            // cannot tell failure causes apart.
            logger.error("请求示例工程局服务访问Token异常, ", e);
            return null;
        }
    }
}
