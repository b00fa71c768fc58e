/*
 * Sends supplier-side requests to a remote coordination platform: role lookup, account and tenant
 * creation, and role add and remove. It also sends the SMS and email that tell a newly registered
 * contact how to log in. Every remote call posts a JSON body through ISystemDataPushService and
 * checks success at two layers: the push response itself, and a CommonResponse parsed from that
 * response's data string. A failure at either layer throws a BusinessException carrying the
 * failing message. The three creators first take a named lock through BillLockUtil and retry it
 * every 5 seconds; if they had to wait, they re-read the local record and return its stored ids
 * when its coordination flag is "1". Each lock is released in finally, and only when it was
 * acquired.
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
import com.lorlalio.business.zdsmaterial.util.BillLockUtil;
import com.lorlalio.foundation.permission.vo.RoleUserRelationVO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.tenant.vo.TenantVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * A Spring singleton shared by all callers; its methods keep per-call state only in local
 * variables, never in fields.
 */
@Component
public class CoordinationUtil<T> {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Platform path for the supplier role query; each path constant is handed to the push service,
     * which combines it with the configured host or the supplier's link.
     */
    private static final String USER_SUP_ROLE_LIST_URL = "/ejc-idm-web/openapi/api/user/supUserRoleList";

    /**
     * Path used by createSupAccount, which posts the caller's whole map unchanged.
     */
    private static final String USER_URL = "/ejc-oms-web/openapi/enterprise/createOrUpdateUser";

    /**
     * Path used by both tenant creators, which post the caller's map after adding systemId to it.
     */
    private static final String TENANT_URL = "/ejc-oms-web/openapi/enterprise/createOrUpdateTenant";

    /**
     * Role paths are sent through the EachLink exchange, keyed by the supplierId in the request
     * rather than by appId, secret and host.
     */
    private static final String ADD_ROLE_URL = "/ejc-idm-web/openapi/api/user/addUserAccRole";

    private static final String REMOVE_ROLE_URL = "/ejc-idm-web/openapi/api/user/removeUserAccRole";

    /**
     * 协同域名
     */
    @Value("${eachLink.host}")
    private String host;
    /**
     * appId
     */
    @Value("${eachLink.appId}")
    private String appId;

    /**
     * secret
     */
    @Value("${eachLink.secret}")
    private String secret;

    /**
     * Supplies the current system code that both tenant creators must obtain before posting.
     */
    @Autowired
    private IProSupplierApi proSupplierApi;

    /**
     * Carries every remote exchange in this class; the universal variant receives appId, secret
     * and host explicitly on each call.
     */
    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    @Lazy
    private ILinkerService linkerService;

    @Autowired
    @Lazy
    private IMatLinkerService matLinkerService;

    @Autowired
    @Lazy
    private ISupplierManagerService supplierManagerService;

    /**
     * Besides the recheck, this service's syncSupOrderInfo runs after a tenant is created by
     * createSupTenant.
     */
    @Autowired
    @Lazy
    private IMatSupplierService matSupplierService;

    @Autowired
    @Lazy
    private ISupplierService supplierService;

    /**
     * Sends the SMS and email notices and supplies the login URL placed in the email.
     */
    @Autowired
    private PushSupUtil pushSupUtil;

    /**
     * 供方角色信息查询
     *
     * @param userPhone   手机号
     * @param supRoleName 角色名称
     * @param supTenant   供方租户id
     */
    public List<RoleUserRelationVO> getUserSupRoleList(String userPhone, String supRoleName, Long supTenant) {
        logger.info("供方角色信息查询：userPhone-{}, supRoleName-{}, supTenant-{}", userPhone, supRoleName, supTenant);
        // A blank phone is rejected before any remote call, while supRoleName and supTenant may be
        // null.
        if (StringUtils.isBlank(userPhone)) {
            throw new BusinessException("查询用户供方角色信息失败，用户手机号为空！");
        }
        Map<String, String> reqParam = new HashMap<>();
        reqParam.put("userPhone", userPhone);
        reqParam.put("supRoleName", supRoleName);
        // fastjson omits null map values by default, so a null role name or tenant is simply left
        // out of the JSON body.
        reqParam.put("supTenant", null != supTenant ? supTenant.toString() : null);

        // The configured appId, secret and host authenticate the call; the reply's data field is
        // itself a JSON string.
        CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataWithUniversal(
                USER_SUP_ROLE_LIST_URL, RequestMethod.POST,
                JSONObject.toJSONString(reqParam),
                appId,
                secret,
                host);

        logger.error("供方角色信息查询结果：{}", JSONObject.toJSONString(syncReqResp));

        if (!syncReqResp.isSuccess()) {
            logger.error("{供方角色信息查询失败，参数：{}, 结果：{}", JSONObject.toJSONString(reqParam), JSONObject.toJSONString(syncReqResp));
            throw new BusinessException(syncReqResp.getMsg());
        }
        // The platform's reply is a CommonResponse serialised inside the data string. Both the
        // outer call's and the platform's success are checked before its data is returned.
        CommonResponse<List<RoleUserRelationVO>> respData = JSON.parseObject(syncReqResp.getData(), new TypeReference<CommonResponse<List<RoleUserRelationVO>>>() {});
        if (!respData.isSuccess()) {
            logger.error("供方角色信息查询失败，参数：{}, 结果：{}", JSONObject.toJSONString(reqParam), JSONObject.toJSONString(respData));
            throw new BusinessException(respData.getMsg());
        }
        // The platform's list is returned exactly as parsed, without any filtering here.
        return respData.getData();
    }

    /**
     * 生成协同账户
     *
     * @param reqParam 请求参数（supplierId、billId、linkName、linkSupType、supplierAccRole等）
     */
    public JSONObject createSupAccount(Map<String, String> reqParam) {
        logger.info("生成协同账户参数reqParam：{}，url:{}", reqParam, USER_URL);
        // supplierId and billId must be numeric strings; a missing or non-numeric value makes
        // Long.valueOf throw NumberFormatException before any lock is taken.
        Long supplierId = Long.valueOf(reqParam.get("supplierId"));
        Long billId = Long.valueOf(reqParam.get("billId"));
        String linkName = reqParam.get("linkName");
        String supplierType = reqParam.get("linkSupType");
        String supplierAccRole = reqParam.get("supplierAccRole");
        boolean lockRs = false;
        int retryTime = 0;
        // The role picks the lock namespace, and the prefix together with billId names the lock.
        // As a result, calls for the same billId and role group wait on each other.
        String lockKeyPrefix = "分包项目经理".equals(supplierAccRole) ? "sup::linker::coo" : "sup::manager::coo";
        try {
            // 获取锁 业务完成后释放锁
            lockRs = BillLockUtil.getLock(lockKeyPrefix, billId);
            // The loop runs while retryTime is 0 to 3, which gives four retries after the first
            // attempt. That is at most five tries and 20 seconds of sleeping before giving up.
            while (!lockRs && retryTime <= 3) {
                logger.info("{}【id-{},name-{},type-{}】生成协同账户获取锁失败，5s后再次尝试获取锁！", supplierAccRole, billId, linkName, supplierAccRole);
                TimeUnit.SECONDS.sleep(5);
                lockRs = BillLockUtil.getLock(lockKeyPrefix, billId);
                retryTime++;
            }
        } catch (Exception e) {
            logger.error("供应商id-{},{}id-{}生成协同账户失败，获取锁失败,", supplierId, supplierAccRole, billId, e);
        }
        try {
            // This throw still passes through finally, which releases nothing because lockRs is
            // false.
            if (!lockRs) {
                logger.error("供应商id-{},{}id-{}生成协同账户失败，获取锁失败,", supplierId, supplierAccRole, billId);
                throw new BusinessException(supplierAccRole + "[" + linkName + "]生成协同账户失败，获取锁失败！");
            }
            // 多次尝试获取锁时需要判断是否已生成协同账户
            if (retryTime > 0) {
                String linkerCooFlag = "0";
                Long supTenant = null;
                Long supUserId = null;
                if ("分包项目经理".equals(supplierAccRole)) {
                    SupplierManagerEntity managerEntity = supplierManagerService.selectById(billId);
                    linkerCooFlag = managerEntity.getCoordination();
                    supTenant = managerEntity.getTenant();
                    supUserId = managerEntity.getSupUserId();
                } else {
                    // For any role other than 分包项目经理, linkSupType "sub" reads the subcontract
                    // contact; every other value, null included, reads the material contact.
                    if ("sub".equals(supplierType)) {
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
                // Any flag other than "1", including null, falls through to a normal creation
                // call.
                if ("1".equals(linkerCooFlag)) {
                    JSONObject resp = new JSONObject();
                    resp.put("tenantId", supTenant);
                    resp.put("userId", supUserId);
                    return resp;
                }
            }
            // The whole reqParam map, including billId and the role fields, becomes the request
            // body.
            CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataWithUniversal(
                    USER_URL, RequestMethod.POST,
                    JSONObject.toJSONString(reqParam),
                    appId,
                    secret,
                    host);

            logger.error("{}生成协同账户请求结果，{}", supplierAccRole, JSONObject.toJSONString(syncReqResp));

            if (!syncReqResp.isSuccess()) {
                logger.error("{}生成协同账户失败，参数：{}, 结果：{}", supplierAccRole, JSONObject.toJSONString(reqParam), JSONObject.toJSONString(syncReqResp));
                throw new BusinessException(syncReqResp.getMsg());
            }
            // Parsing with the raw CommonResponse class leaves data as a fastjson JSONObject,
            // which is returned as is.
            CommonResponse<JSONObject> resp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
            if (!resp.isSuccess()) {
                logger.error("{}生成协同账户失败，参数：{}, 结果：{}", supplierAccRole, JSONObject.toJSONString(reqParam), JSONObject.toJSONString(resp));
                throw new BusinessException(resp.getMsg());
            }
            return resp.getData();
        } finally {
            // The return value is computed inside the try, so creation or the stored-id lookup
            // finishes while the lock is still held.
            if (lockRs) {
                // 释放锁
                BillLockUtil.releaseLock(lockKeyPrefix, billId);
            }
        }
    }

    /**
     * 短信通知
     *
     * @param entity
     */
    public void sendApproveSms(JSONObject entity) {
        //短信模板中预留的参数配置
        Map<String, String> params = new HashMap<>();
        // name and email_address fill the template's placeholders, and the message goes to the
        // number in linkPhone.
        params.put("name", entity.getString("linkerName"));
        params.put("email_address", entity.getString("linkEmail"));
        // The template code and sign name are fixed literals passed straight to PushSupUtil
        // without authentication.
        pushSupUtil.sendSmsNoAuth(entity.getString("linkPhone"), "SMS_501605897", "星河商贸示例", params);
    }

    /**
     * 邮件通知
     *
     * @param entity
     */
    public void sendApproveEmail(JSONObject entity) {
        // The body holds the contact name, a greeting, the login URL and then the login account,
        // which is the contact's phone number.
        StringBuilder content = new StringBuilder();
        content.append(entity.getString("linkerName"));
        content.append("，您好，恭喜您完成联系人注册入库，请点击下方链接  ");
        //系统设置域名
        String url = pushSupUtil.getLoginUrl();
        content.append(url);
        content.append("   ，进行登录，登录账号:");
        content.append(entity.getString("linkPhone"));
        content.append("，首次登录采用短信验证码进行验证");

        JSONObject params = new JSONObject();
        // userNames carries the supplier name, not the contact name used in the greeting.
        params.put("userEmails", entity.getString("linkEmail"));
        params.put("userNames", entity.getString("supplierName"));
        //通知公告类型
        String remindType = "notice";
        // The login URL goes in both the body and its own argument; the first and last arguments
        // are null.
        pushSupUtil.sendEmail(null, remindType, "联系人注册成功邮件", content.toString(), params, url, null);
    }

    /**
     * 生成供方协同租户
     *
     * @param reqParam
     * @return
     */
    public TenantVO createSupTenant(Map<String, String> reqParam) {
        logger.info("供应商生成协同租户参数reqParam：{}，url:{}", reqParam, TENANT_URL);
        // As with accounts, supplierId must be a numeric string or Long.valueOf throws before
        // locking.
        Long supplierId = Long.valueOf(reqParam.get("supplierId"));
        String supplierName = reqParam.get("supplierName");
        String supplierType = reqParam.get("supplierType");
        boolean lockRs = false;
        int retryTime = 0;
        // This lock name is shared with createSupTenantAndUser, so both methods wait on the same
        // lock for one supplierId.
        try {
            // 获取锁 业务完成后释放锁
            lockRs = BillLockUtil.getLock("sup::tenant::coo", supplierId);
            // Same budget as account creation: at most five attempts, with 5 seconds between them.
            while (!lockRs && retryTime <= 3) {
                logger.info("供应商【id-{},name-{},type-{}】生成协同租户获取锁失败，5s后再次尝试获取锁！", supplierId, supplierName, supplierType);
                TimeUnit.SECONDS.sleep(5);
                lockRs = BillLockUtil.getLock("sup::tenant::coo", supplierId);
                retryTime++;
            }
        } catch (Exception e){
            logger.error("供应商id-{},name-{},type-{}生成协同租户失败，获取锁失败,", supplierId, supplierName, supplierType, e);
        }
        try{
            if(!lockRs){
                logger.error("供应商id-{},name-{},type-{}生成协同租户失败，获取锁失败,", supplierId, supplierName, supplierType);
                throw new BusinessException("供应商[" + supplierName + "]生成协同租户失败，获取锁失败！");
            }
            // 多次尝试获取锁时需要判断是否已生成协同租户
            if(retryTime > 0){
                String cooFlag = "0";
                Long supTenant = null;
                Long enterprise = null;
                if("sub".equals(supplierType)){
                    SupplierEntity subSupplier = supplierService.selectById(supplierId);
                    cooFlag = subSupplier.getCoordination();
                    supTenant = subSupplier.getTenant();
                    // The stored systemId must hold a numeric string here, or Long.valueOf throws
                    // inside the lock and the lock is then released.
                    enterprise = Long.valueOf(subSupplier.getSystemId());
                }else{
                    MatSupplierEntity matSupplier = matSupplierService.selectById(supplierId);
                    cooFlag = matSupplier.getCoordination();
                    supTenant = matSupplier.getTenant();
                    enterprise = Long.valueOf(matSupplier.getSystemId());
                    // For material suppliers, the order sync runs during the recheck even when the
                    // flag is not "1"; the creation path below then syncs again.
                    matSupplierService.syncSupOrderInfo(supplierId);
                }
                // On "1" the stored tenant and enterprise ids come back with the caller's
                // supplierName, and no system code is fetched.
                if("1".equals(cooFlag)){
                    TenantVO tenantVO = new TenantVO();
                    tenantVO.setEnterpriseId(enterprise);
                    tenantVO.setId(supTenant);
                    tenantVO.setName(supplierName);
                    return tenantVO;
                }
            }
            // 获取当前系统身份
            CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
            String systemId = null;
            if(ejcCloudSystemCode.isSuccess()){
                systemId = ejcCloudSystemCode.getData();
                // put writes into the caller's own map, so after the call the caller sees systemId
                // added to it.
                reqParam.put("systemId", systemId);
            }else{
                logger.error("获取当前系统信息失败, {}", JSONObject.toJSONString(ejcCloudSystemCode));
                throw new BusinessException("操作失败，获取当前系统信息失败");
            }
            logger.info("生成协同租户参数reqParam：{}，rul:{}", reqParam, TENANT_URL);
            CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataWithUniversal(
                    TENANT_URL, RequestMethod.POST,
                    JSONObject.toJSONString(reqParam),
                    appId,
                    secret,
                    host);

            logger.error("请求结果，{}", JSONObject.toJSONString(syncReqResp));

            if (!syncReqResp.isSuccess()) {
                logger.error("供应商生成协同租户失败，参数：{}, 结果：{}", JSONObject.toJSONString(reqParam), JSONObject.toJSONString(syncReqResp));
                throw new BusinessException(syncReqResp.getMsg());
            }
            CommonResponse<JSONObject> resp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
            if (!resp.isSuccess()) {
                logger.error("供应商生成协同租户失败，参数：{}, 结果：{}", JSONObject.toJSONString(reqParam), JSONObject.toJSONString(resp));
                throw new BusinessException(resp.getMsg());
            }
            // The data is serialised and parsed again so that fastjson binds it into a TenantVO.
            TenantVO vo = JSONObject.parseObject(JSON.toJSONString(resp.getData()), TenantVO.class);
            // The sync runs for every supplier type once creation succeeds, and while the lock is
            // held. If it throws, the new tenant is not returned.
            matSupplierService.syncSupOrderInfo(supplierId);
            return vo;
        } finally {
            if(lockRs){
                // 释放锁
                BillLockUtil.releaseLock("sup::tenant::coo", supplierId);
            }
        }
    }

    /**
     * 生成供方协同租户
     *
     * @param reqParam
     * @return
     */
    public JSONObject createSupTenantAndUser(Map<String, String> reqParam) {
        // Follows the same lock, recheck and system-code steps as createSupTenant, but also
        // reports contacts and never calls syncSupOrderInfo.
        logger.info("供应商生成协同租户参数reqParam：{}，url:{}", reqParam, TENANT_URL);
        Long supplierId = Long.valueOf(reqParam.get("supplierId"));
        String supplierName = reqParam.get("supplierName");
        String supplierType = reqParam.get("supplierType");
        boolean lockRs = false;
        int retryTime = 0;
        try {
            // 获取锁 业务完成后释放锁
            lockRs = BillLockUtil.getLock("sup::tenant::coo", supplierId);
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
            if (!lockRs) {
                logger.error("供应商id-{},name-{},type-{}生成协同租户失败，获取锁失败,", supplierId, supplierName, supplierType);
                throw new BusinessException("供应商[" + supplierName + "]生成协同租户失败，获取锁失败！");
            }
            // 多次尝试获取锁时需要判断是否已生成协同租户
            if (retryTime > 0) {
                String cooFlag = "0";
                Long supTenant = null;
                Long enterprise = null;
                // Contacts are collected before the flag is known, and they are used only when the
                // flag is "1".
                List<JSONObject> linkers = new ArrayList<>();
                if ("sub".equals(supplierType)) {
                    SupplierEntity subSupplier = supplierService.selectById(supplierId);
                    cooFlag = subSupplier.getCoordination();
                    supTenant = subSupplier.getTenant();
                    enterprise = Long.valueOf(subSupplier.getSystemId());

                    // Each stored contact becomes an entry with id, userMobile and tenantId, taken
                    // from its stored platform ids and phone.
                    for (LinkerEntity linker : subSupplier.getLinkerList()) {
                        JSONObject user = new JSONObject();
                        user.put("id", linker.getSupUserId());
                        user.put("userMobile", linker.getMobileLinkPhone());
                        user.put("tenantId", linker.getTenant());
                        linkers.add(user);
                    }
                } else {
                    MatSupplierEntity matSupplier = matSupplierService.selectById(supplierId);
                    cooFlag = matSupplier.getCoordination();
                    supTenant = matSupplier.getTenant();
                    enterprise = Long.valueOf(matSupplier.getSystemId());
                    for (MatLinkerEntity linker : matSupplier.getLinkerList()) {
                        JSONObject user = new JSONObject();
                        user.put("id", linker.getSupUserId());
                        user.put("userMobile", linker.getMobileLinkPhone());
                        user.put("tenantId", linker.getTenant());
                        linkers.add(user);
                    }
                }
                // The result has two keys. supplierInfo holds a TenantVO with enterprise, tenant
                // and name; linkerInfo holds the contact list, for example one entry per contact
                // in getLinkerList.
                if ("1".equals(cooFlag)) {
                    JSONObject result = new JSONObject();

                    TenantVO tenantVO = new TenantVO();
                    tenantVO.setEnterpriseId(enterprise);
                    tenantVO.setId(supTenant);
                    tenantVO.setName(supplierName);

                    result.put("supplierInfo", tenantVO);
                    result.put("linkerInfo", linkers);

                    return result;
                }
            }
            // 获取当前系统身份
            CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
            String systemId = null;
            if (ejcCloudSystemCode.isSuccess()) {
                systemId = ejcCloudSystemCode.getData();
                reqParam.put("systemId", systemId);
            } else {
                logger.error("获取当前系统信息失败, {}", JSONObject.toJSONString(ejcCloudSystemCode));
                // Without a system code the method stops before sending anything.
                throw new BusinessException("操作失败，获取当前系统信息失败");
            }
            logger.info("生成协同租户参数reqParam：{}，rul:{}", reqParam, TENANT_URL);
            CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataWithUniversal(
                    TENANT_URL, RequestMethod.POST,
                    JSONObject.toJSONString(reqParam),
                    appId,
                    secret,
                    host);

            logger.error("请求结果，{}", JSONObject.toJSONString(syncReqResp));

            if (!syncReqResp.isSuccess()) {
                logger.error("供应商生成协同租户失败，参数：{}, 结果：{}", JSONObject.toJSONString(reqParam), JSONObject.toJSONString(syncReqResp));
                throw new BusinessException(syncReqResp.getMsg());
            }
            CommonResponse<JSONObject> resp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
            if (!resp.isSuccess()) {
                logger.error("供应商生成协同租户失败，参数：{}, 结果：{}", JSONObject.toJSONString(reqParam), JSONObject.toJSONString(resp));
                throw new BusinessException(resp.getMsg());
            }

            // Re-serialising and parsing again yields a plain JSONObject from the platform data,
            // whatever type fastjson gave it.
            return JSONObject.parseObject(JSON.toJSONString(resp.getData()), JSONObject.class);
        } finally {
            if (lockRs) {
                // 释放锁
                BillLockUtil.releaseLock("sup::tenant::coo", supplierId);
            }
        }


    }

    /**
     * 启用相关账户
     *
     * @param params 请求参数
     */
    public String addUserAccRole(JSONObject params) {
        logger.info("启用参数reqParam：{}，rul:{}", params.toJSONString(), ADD_ROLE_URL);
        // supplierId selects the EachLink target, and the whole params object, supplierId
        // included, is posted as the body.
        String supplierId = params.getString("supplierId");
        CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataWithEachLinkSystem(
                ADD_ROLE_URL, RequestMethod.POST,
                params.toJSONString(),
                supplierId);

        logger.error("请求结果，{}", JSONObject.toJSONString(syncReqResp));

        if (!syncReqResp.isSuccess()) {
            logger.error("启用失败，参数：{}, 结果：{}", params.toJSONString(), JSONObject.toJSONString(syncReqResp));
            throw new BusinessException(syncReqResp.getMsg());
        }
        // Both layers must succeed before the fixed success message is returned.
        CommonResponse<JSONObject> resp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
        if (!resp.isSuccess()) {
            logger.error("启用失败，参数：{}, 结果：{}", params.toJSONString(), JSONObject.toJSONString(resp));
            throw new BusinessException(resp.getMsg());
        }
        // The platform's data is discarded; the caller gets only this fixed message.
        return "操作成功！";
    }

    /**
     * 停用相关账户
     *
     * @param params 请求参数
     */
    public String removeUserAccRole(JSONObject params) {
        logger.info("停用参数reqParam：{}，rul:{}", params.toJSONString(), REMOVE_ROLE_URL);
        // Mirrors addUserAccRole, posting to the remove path keyed by the same supplierId field.
        String supplierId = params.getString("supplierId");
        CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataWithEachLinkSystem(
                REMOVE_ROLE_URL, RequestMethod.POST,
                params.toJSONString(),
                supplierId);

        logger.error("请求结果，{}", JSONObject.toJSONString(syncReqResp));

        if (!syncReqResp.isSuccess()) {
            logger.error("停用失败，参数：{}, 结果：{}", params.toJSONString(), JSONObject.toJSONString(syncReqResp));
            throw new BusinessException(syncReqResp.getMsg());
        }
        // A failure at either layer throws with the platform's message; otherwise the reply data
        // is ignored.
        CommonResponse<JSONObject> resp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
        if (!resp.isSuccess()) {
            logger.error("停用失败，参数：{}, 结果：{}", params.toJSONString(), JSONObject.toJSONString(resp));
            throw new BusinessException(resp.getMsg());
        }
        return "操作成功！";
    }
}
