/*
 * Bridges local supplier records to a remote organization system over HTTP: it looks up a user's
 * supplier roles, creates accounts and tenants, and adds or removes account roles. Every remote
 * call goes through the injected data-push service, and its result is checked in two layers before
 * use. Account and tenant creation run one at a time per bill or supplier under a named
 * BillLockUtil lock with a few retries. After waiting on that lock they re-read the local record,
 * so a result already stored is returned without a second remote call. Two helpers send SMS and
 * email notices through PushSupUtil.
 */
package com.lorlalio.business.zdssupplier.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lorlalio.business.zdssupplier.material.bean.MatLinkerEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierEntity;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerService;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierService;
import com.lorlalio.business.zdssupplier.sub.bean.LinkerEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierManagerEntity;
import com.lorlalio.business.zdssupplier.sub.service.ILinkerService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierManagerService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierService;
import com.lorlalio.foundation.permission.vo.RoleUserRelationVO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.tenant.vo.TenantVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 组织体系协同
 */
@Component
public class CoordinationUtil<T> {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * 查询用户的组织体系角色信息
     */
    private static final String USER_SUP_ROLE_LIST_URL = "/ejc-idm-web/openapi/api/user/supUserRoleList";

    /**
     * 生成组织体系账户
     */
    private static final String USER_URL = "/ejc-oms-web/openapi/enterprise/createOrUpdateUser";


    /**
     * 生成组织体系租户
     */
    private static final String TENANT_URL = "/ejc-oms-web/openapi/enterprise/createOrUpdateTenant";


    /**
     * 启用
     */
    private static final String ADD_ROLE_URL = "/ejc-idm-web/openapi/api/user/addUserAccRole";

    /**
     * 停用
     */
    private static final String REMOVE_ROLE_URL = "/ejc-idm-web/openapi/api/user/removeUserAccRole";

    /**
     * Remote host, app id and secret come from the eachLink.* properties and are passed together
     * to every exchangeDataWithUniversal call; the role enable and disable calls do not use them.
     */
    @Value("${eachLink.host}")
    private String host;

    @Value("${eachLink.appId}")
    private String appId;

    @Value("${eachLink.secret}")
    private String secret;

    /**
     * Used only by createSupTenant, to fetch the current system code that is added to the tenant
     * request.
     */
    @Autowired
    private IProSupplierApi proSupplierApi;



    /**
     * Transport for every remote call; its outer response reports delivery, and its data string
     * holds the remote system's own CommonResponse JSON.
     */
    @Autowired
    private ISystemDataPushService systemDataPushService;

    /**
     * This and the three services below are read only on the lock-wait path, to find out whether
     * another request already finished the work.
     */
    @Autowired
    private ILinkerService linkerService;

    @Autowired
    private IMatLinkerService matLinkerService;

    @Autowired
    private ISupplierManagerService supplierManagerService;

    @Autowired
    private IMatSupplierService matSupplierService;

    @Autowired
    private ISupplierService supplierService;

    /**
     * Provides SMS and email sending and the login URL used in the email body.
     */
    @Autowired
    private PushSupUtil pushSupUtil;

    /**
     * 查询组织体系角色信息
     * @param userPhone
     * @param supRoleName
     * @param supTenant
     * @return
     */
    public List<RoleUserRelationVO> getUserSupRoleList(String userPhone, String supRoleName, Long supTenant){
        // Only userPhone is required; supRoleName and supTenant may be null and are passed on as
        // they are.
        logger.info("供方角色信息查询：userPhone-{}, supRoleName-{}, supTenant-{}", userPhone, supRoleName, supTenant);
        if(StringUtils.isBlank(userPhone)) {
            throw new BusinessException("查询用户供方角色信息失败，用户手机号为空！");
        }
        Map<String, String> reqParam = new HashMap<>();
        reqParam.put("userPhone", userPhone);
        reqParam.put("supRoleName", supRoleName);
        // A null tenant stays a null map value, and fastjson's default serialization leaves null
        // entries out of the JSON body.
        reqParam.put("supTenant", null != supTenant ? supTenant.toString() : null);
        CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataWithUniversal(USER_SUP_ROLE_LIST_URL, RequestMethod.POST, JSONObject.toJSONString(reqParam), appId, secret, host);
        logger.error("供方角色信息查询结果：{}", JSONObject.toJSONString(syncReqResp));
        // A failed exchange surfaces the transport message as a BusinessException, so callers
        // never receive a partial list.
        if (!syncReqResp.isSuccess()) {
            logger.error("{供方角色信息查询失败，参数：{}, 结果：{}", JSONObject.toJSONString(reqParam), JSONObject.toJSONString(syncReqResp));
            throw new BusinessException(syncReqResp.getMsg());
        }
        // The data string is itself a CommonResponse; unlike the methods below, its inner success
        // flag is not checked and its data is returned directly, possibly null.
        CommonResponse<List<RoleUserRelationVO>> respData = JSON.parseObject(syncReqResp.getData(), new TypeReference<CommonResponse<List<RoleUserRelationVO>>>() {});
        return respData.getData();
    }

    /**
     * 生成组织体系账号
     * @param reqParam
     * @return
     */
    public JSONObject createSupAccount(Map<String, String> reqParam) {
        logger.info("生成协同账户参数reqParam：{}，url:{}", reqParam, USER_URL);
        // Long.valueOf throws NumberFormatException when supplierId or billId is missing, before
        // any lock is taken.
        Long supplierId = Long.valueOf(reqParam.get("supplierId"));
        Long billId = Long.valueOf(reqParam.get("billId"));
        String linkName = reqParam.get("linkName");
        String supplierType = reqParam.get("linkSupType");
        String supplierAccRole = reqParam.get("supplierAccRole");
        // lockRs must stay accurate, because the finally block releases the lock only when it is
        // true.
        boolean lockRs = false;
        int retryTime = 0;
        // The lock namespace depends on the role, so a manager bill and a linker bill with the
        // same id take different locks.
        String lockKeyPrefix = "分包项目经理".equals(supplierAccRole) ? "sup::linker::coo" : "sup::manager::coo";
        try {
            // 获取锁
            lockRs = BillLockUtil.getLock(lockKeyPrefix, billId);
            // Up to four retries, 5 s apart, after the first attempt: with retryTime going 0, 1, 2
            // and 3 this allows five attempts and at most about 20 s of waiting.
            while (!lockRs && retryTime <= 3) {
                logger.info("{}【id-{},name-{},type-{}】生成协同账户获取锁失败，5s后再次尝试获取锁！", supplierAccRole, billId, linkName, supplierAccRole);
                TimeUnit.SECONDS.sleep(5);
                lockRs = BillLockUtil.getLock(lockKeyPrefix, billId);
                retryTime++;
            }
        } catch (Exception e) {
            // Any exception here, an interrupted sleep for example, is only logged; the lockRs
            // check below then rejects the call unless a lock was already held.
            logger.error("供应商id-{},{}id-{}生成协同账户失败，获取锁失败,", supplierId, supplierAccRole, billId, e);
        }
        try {
            // Throwing inside this try is safe, because the finally block skips the release when
            // no lock was obtained.
            if(!lockRs) {
                logger.error("供应商id-{},{}id-{}生成协同账户失败，获取锁失败,", supplierId, supplierAccRole, billId);
                throw new BusinessException(supplierAccRole + "[" + linkName + "]生成协同账户失败，获取锁失败！");
            }
            // Only a caller that had to wait re-reads the record; the role and then linkSupType
            // ("sub" or anything else) pick which of the three tables to read by billId.
            if(retryTime > 0) {
                String linkerCooFlag = "0";
                Long supTenant = null;
                Long supUserId = null;
                if("分包项目经理".equals(supplierAccRole)) {
                    SupplierManagerEntity managerEntity = supplierManagerService.selectById(billId);
                    linkerCooFlag = managerEntity.getCoordination();
                    supTenant = managerEntity.getTenant();
                    supUserId = managerEntity.getSupUserId();
                } else {
                    if("sub".equals(supplierType)) {
                        LinkerEntity subLinker = linkerService.selectById(billId);
                        linkerCooFlag = subLinker.getCoordination();
                        supTenant = subLinker.getTenant();
                        supUserId = subLinker.getSupUserId();
                    } else {
                        MatLinkerEntity matLinkerEntity = matLinkerService.selectById(billId);
                        linkerCooFlag = matLinkerEntity.getCoordination();
                        supTenant = matLinkerEntity.getTenant();
                        supUserId = matLinkerEntity.getSupUserId();
                    }
                }
                // When the stored coordination flag is "1", the stored tenant and user ids are
                // returned in the shape the remote call would have produced, and the remote call
                // is skipped.
                if("1".equals(linkerCooFlag)) {
                    JSONObject resp = new JSONObject();
                    resp.put("tenantId", supTenant);
                    resp.put("userId", supUserId);
                    return resp;
                }
            }
            // The whole incoming reqParam map is sent as the JSON body, including keys such as
            // billId and supplierAccRole that were read above.
            CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataWithUniversal(USER_URL, RequestMethod.POST, JSONObject.toJSONString(reqParam), appId, secret, host);
            logger.error("{}生成协同账户请求结果，{}", supplierAccRole, JSONObject.toJSONString(syncReqResp));
            if (!syncReqResp.isSuccess()) {
                logger.error("{}生成协同账户失败，参数：{}, 结果：{}", supplierAccRole, JSONObject.toJSONString(reqParam), JSONObject.toJSONString(syncReqResp));
                throw new BusinessException(syncReqResp.getMsg());
            }
            // Two layers must both succeed: the transport call and the remote CommonResponse
            // parsed from its data string; either failure throws with that layer's message.
            CommonResponse<JSONObject> resp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
            if(!resp.isSuccess()) {
                logger.error("{}生成协同账户失败，参数：{}, 结果：{}", supplierAccRole, JSONObject.toJSONString(reqParam), JSONObject.toJSONString(resp));
                throw new BusinessException(resp.getMsg());
            }
            return resp.getData();
        }finally {
            // The lock is released only if this call acquired it, on success, early return or
            // exception alike.
            if(lockRs) {
                BillLockUtil.releaseLock(lockKeyPrefix, billId);
            }
        }
    }

    /**
     * 发送短信通知
     * @param entity
     */
    public void sendApproveSms(JSONObject entity) {
        Map<String, String> params = new HashMap<>();
        // The local variable points to the same injected PushSupUtil as the field.
        PushSupUtil pushSupUtil = this.pushSupUtil;
        params.put("path", "portal");
        // 注册成功发短信通知联系人
        params.put("name", entity.getString("linkerName"));
        params.put("phone", entity.getString("linkPhone"));
        // Sent to the linker's phone with the fixed template code, a sign name and the path, name
        // and phone parameters; no authentication is required.
        pushSupUtil.sendSmsNoAuth(entity.getString("linkPhone"), "SMS_465330440", "星河分供方平台", params);
    }

    /**
     * 发送邮件通知
     * @param entity
     */
    public void sendApproveEmail(JSONObject entity) {
        // The body is the linker name, the registration message, the login URL, and the linker
        // phone as the login account.
        StringBuilder content = new StringBuilder();
        content.append(entity.getString("linkerName"));
        content.append("，您好，恭喜您完成联系人注册入库，请点击下方链接");
        String url = pushSupUtil.getLoginUrl();
        content.append(url);
        content.append("，进行登录，登录账号:");
        content.append(entity.getString("linkPhone"));
        content.append("，首次登录采用短信验证码进行验证");
        JSONObject params = new JSONObject();
        //供方接收通知人
        params.put("userEmails", entity.getString("linkEmail"));
        params.put("userNames",entity.getString("supplierName"));
        // The subject is fixed, and the login URL is passed again as its own argument beside the
        // body.
        pushSupUtil.sendEmail(null, "notice", "联系人注册成功邮件",
                content.toString(), params, url, null);
    }

    /**
     * 生成协同租户
     * @param reqParam
     * @return
     */
    public TenantVO createSupTenant(Map<String, String> reqParam) {
        logger.info("供应商生成协同租户参数reqParam：{}，url:{}", reqParam, TENANT_URL);
        // Locks per supplierId under a single tenant namespace, so sub and material suppliers with
        // the same id share one lock.
        Long supplierId = Long.valueOf(reqParam.get("supplierId"));
        String supplierName = reqParam.get("supplierName");
        String supplierType = reqParam.get("supplierType");
        boolean lockRs = false;
        int retryTime = 0;
        try {
            // 获取锁
            lockRs = BillLockUtil.getLock("sup::tenant::coo", supplierId);
            // Same retry scheme as createSupAccount: the first attempt plus up to four retries 5 s
            // apart.
            while (!lockRs && retryTime <= 3) {
                logger.info("供应商【id-{},name-{},type-{}】生成协同租户获取锁失败，5s后再次尝试获取锁！", supplierId, supplierName, supplierType);
                TimeUnit.SECONDS.sleep(5);
                lockRs = BillLockUtil.getLock("sup::tenant::coo", supplierId);
                retryTime++;
            }
        } catch (Exception e) {
            logger.error("供应商id-{},name-{},type-{}生成协同租户失败，获取锁失败,", supplierId, supplierName, supplierType, e);
        }
        try {
            // A failure to get the lock, including one caused by an exception swallowed above,
            // ends here with a BusinessException.
            if(!lockRs) {
                logger.error("供应商id-{},name-{},type-{}生成协同租户失败，获取锁失败,", supplierId, supplierName, supplierType);
                throw new BusinessException("供应商[" + supplierName + "]生成协同租户失败，获取锁失败！");
            }
            // 等待过锁时，租户可能已由其他请求生成，直接返回已有租户
            if(retryTime > 0) {
                // supplierType "sub" reads the sub supplier table, and any other value reads the
                // material table; Long.valueOf fails if the stored systemId is null or not
                // numeric.
                String cooFlag = "0";
                Long supTenant = null;
                Long enterprise = null;
                if("sub".equals(supplierType)) {
                    SupplierEntity subSupplier = supplierService.selectById(supplierId);
                    cooFlag = subSupplier.getCoordination();
                    supTenant = subSupplier.getTenant();
                    enterprise = Long.valueOf(subSupplier.getSystemId());
                } else {
                    MatSupplierEntity matSupplier = matSupplierService.selectById(supplierId);
                    cooFlag = matSupplier.getCoordination();
                    supTenant = matSupplier.getTenant();
                    enterprise = Long.valueOf(matSupplier.getSystemId());
                }
                // The returned TenantVO is built from stored values, with the supplier name taken
                // from the request rather than the record.
                if("1".equals(cooFlag)) {
                    TenantVO tenantVO = new TenantVO();
                    tenantVO.setEnterpriseId(enterprise);
                    tenantVO.setId(supTenant);
                    tenantVO.setName(supplierName);
                    return tenantVO;
                }
            }
            // The system code must be fetched successfully before the tenant request is sent;
            // otherwise the call fails and nothing is sent.
            CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
            String systemId = null;
            if (ejcCloudSystemCode.isSuccess()) {
                systemId = ejcCloudSystemCode.getData();
            } else {
                logger.error("获取当前系统信息失败, {}", JSONObject.toJSONString(ejcCloudSystemCode));
                throw new BusinessException("操作失败，获取当前系统信息失败");
            }
            // This writes into the caller's map, so after the call the caller sees the added
            // systemId entry.
            reqParam.put("systemId", systemId);
            logger.info("生成协同租户参数reqParam：{}，rul:{}",reqParam, TENANT_URL);
            CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataWithUniversal(TENANT_URL, RequestMethod.POST, JSONObject.toJSONString(reqParam), appId, secret, host);
            logger.error("请求结果，{}", JSONObject.toJSONString(syncReqResp));
            if (!syncReqResp.isSuccess()) {
                logger.error("供应商生成协同租户失败，参数：{}, 结果：{}",JSONObject.toJSONString(reqParam), JSONObject.toJSONString(syncReqResp));
                throw new BusinessException(syncReqResp.getMsg());
            }
            // Same two-layer check as account creation; the inner data is converted to TenantVO by
            // re-serializing it to JSON.
            CommonResponse<JSONObject> resp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
            if(!resp.isSuccess()) {
                logger.error("供应商生成协同租户失败，参数：{}, 结果：{}", JSONObject.toJSONString(reqParam), JSONObject.toJSONString(resp));
                throw new BusinessException(resp.getMsg());
            }
            TenantVO vo = JSONObject.parseObject(JSON.toJSONString(resp.getData()), TenantVO.class);
            return vo;
        }finally {
            if(lockRs) {
                BillLockUtil.releaseLock("sup::tenant::coo", supplierId);
            }
        }
    }

    /**
     * 启用
     * @param params
     * @return
     */
    public String addUserAccRole(JSONObject params) {
        logger.info("启用参数reqParam：{}，rul:{}", params.toJSONString(), ADD_ROLE_URL);
        // supplierId selects the remote target through exchangeDataWithEachLinkSystem in place of
        // the configured host and credentials.
        String supplierId = params.getString("supplierId");
        CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataWithEachLinkSystem(ADD_ROLE_URL, RequestMethod.POST, params.toJSONString(), supplierId);
        logger.error("请求结果，{}", JSONObject.toJSONString(syncReqResp));
        if (!syncReqResp.isSuccess()) {
            logger.error("启用失败，参数：{}, 结果：{}", params.toJSONString(), JSONObject.toJSONString(syncReqResp));
            throw new BusinessException(syncReqResp.getMsg());
        }
        // The inner response must also succeed; its data is discarded and a fixed success message
        // is returned.
        CommonResponse<JSONObject> resp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
        if(!resp.isSuccess()) {
            logger.error("启用失败，参数：{}, 结果：{}", params.toJSONString(), JSONObject.toJSONString(resp));
            throw new BusinessException(resp.getMsg());
        }
        return "操作成功！";
    }
    /**
     * 停用
     * @param params
     * @return
     */
    public String removeUserAccRole(JSONObject params) {
        logger.info("停用参数reqParam：{}，rul:{}", params.toJSONString(), REMOVE_ROLE_URL);
        String supplierId = params.getString("supplierId");
        // Same routing and two-layer check as addUserAccRole, against the role-removal endpoint.
        CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataWithEachLinkSystem(REMOVE_ROLE_URL, RequestMethod.POST, params.toJSONString(), supplierId);
        logger.error("请求结果，{}", JSONObject.toJSONString(syncReqResp));
        if (!syncReqResp.isSuccess()) {
            logger.error("停用失败，参数：{}, 结果：{}", params.toJSONString(), JSONObject.toJSONString(syncReqResp));
            throw new BusinessException(syncReqResp.getMsg());
        }
        CommonResponse<JSONObject> resp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
        if(!resp.isSuccess()) {
            logger.error("停用失败，参数：{}, 结果：{}", params.toJSONString(), JSONObject.toJSONString(resp));
            throw new BusinessException(resp.getMsg());
        }
        // A fixed message is returned on success; every failure throws a BusinessException
        // instead.
        return "操作成功！";
    }
}
