/*
 * Builds identity-card and contract expiry warnings and delivers them either as records to a
 * warning center or as push notices to each affected person. The warn-center endpoint takes
 * per-tenant warning settings in the request body. It selects users whose ID card expires between
 * today and one month ahead, matches each against the default setting's day thresholds, and sends
 * all resulting records in one batch. The two message endpoints take no input: they read expiry
 * dates before today plus 30 days (so already-expired ones too), resolve accounts through the user
 * API by user code, and push one notice per account. The endpoints share only the injected
 * services and the three msg.* configuration values.
 */
package com.lorlalio.business.hr;

import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.center.api.IWarnCenterApi;
import com.lorlalio.business.center.vo.EarlyWarnTransVO;
import com.lorlalio.business.hr.service.IBaseUserService;
import com.lorlalio.business.hr.vo.BaseUserContractVO;
import com.lorlalio.business.hr.vo.UserDataVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/warn/")
public class WarnController implements Serializable {

    private Logger logger = LoggerFactory.getLogger(getClass());

    private static final long serialVersionUID = 1L;

    /**
     * Injected collaborators: the warn center receives batched records, the base user service runs
     * the date-filtered queries, the user API maps user codes to accounts, and the push API
     * delivers notices.
     */
    @Autowired
    private IWarnCenterApi warnCenterApi;
    @Autowired
    private IBaseUserService baseUserService;
    @Autowired
    private IUserApi userApi;
    @Autowired
    private IPushMessageApi pushMessageApi;

    /**
     * Read from msg.* properties; anentId and secret are passed as the agentid and secret entries
     * of every weixinee payload, and enUrl prefixes each mobile link.
     */
    @Value("${msg.anentId}")
    private String anentId;
    @Value("${msg.secret}")
    private String secret;
    @Value("${msg.enUrl}")
    private String enUrl;


    /**
     * Each array element needs tenantId, warnCode and a settings array. Records from all elements
     * are gathered into one list before anything is sent. An empty array skips the loop and still
     * returns success.
     */
    @PostMapping("idCardExpiryWarnCenter")
    public CommonResponse<String> idCardExpiryWarn(@RequestBody JSONArray jsonParam) {
        logger.info("接收到身份证到期预警Task参数：{}",jsonParam);
        List<EarlyWarnTransVO> warnList = new ArrayList<>();
        // Overwritten on every element, so the single batch call after the loop uses the warnCode
        // of the last element only.
        String warnCode = null;

        for (int i = 0; i < jsonParam.size(); i++) {
            JSONObject o = jsonParam.getJSONObject(i);
            Long tenantId = o.getLong("tenantId");
            warnCode = o.getString("warnCode");
            JSONArray orgSettings = o.getJSONArray("settings");
            QueryWrapper<UserDataVO> wrapper = new QueryWrapper<>();
            wrapper.eq("tenant_id", tenantId);
            wrapper.isNotNull("id_card_expiry_date");
            // Both bounds are inclusive yyyy-MM-dd strings. plusMonths(1) clamps to month end, so
            // from the 31st of a month into a 30-day month the upper bound becomes the 30th.
            wrapper.ge("id_card_expiry_date", LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
            wrapper.le("id_card_expiry_date", LocalDate.now().plusMonths(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));

            // 分页查询，处理大量数据
            Page<UserDataVO> page = new Page<>(1, 10000);
            // Only page 1 with a size of 10,000 is requested, so each tenant contributes at most
            // that many rows per call.
            List<UserDataVO> userList = baseUserService.queryAllUserData(page, wrapper);
            // Logs 0 when the service returns null; ListUtil.isNotEmpty below then skips the
            // tenant.
            logger.info("查询到身份证即将到期人员数量：{}",userList != null ? userList.size() : 0);
            if (ListUtil.isNotEmpty(userList)){
                for (UserDataVO user : userList) {
                    // orgSet is only ever filled from defaultSet. That is the first settings entry
                    // whose default flag is true, found by the scan below. Each entry checked
                    // before a match must carry a default key, because getBoolean returns a
                    // Boolean that the if unboxes.
                    JSONObject orgSet = null;
                    JSONObject defaultSet = null;
                    //使用默认预警节点的预警设置
                    for (int i1 = 0; i1 < orgSettings.size(); i1++) {
                        JSONObject set = orgSettings.getJSONObject(i1);
                        if (set.getBoolean("default")) {
                            defaultSet = set;
                            break;
                        }
                    }
                    if(orgSet==null){
                        orgSet =defaultSet;
                    }

                    // Without a default entry, or with an empty or absent warningSetings array,
                    // the user produces no record.
                    if (orgSet!=null && ListUtil.isNotEmpty(orgSet.getJSONArray("warningSetings"))){
                        JSONArray warningSettings = orgSet.getJSONArray("warningSetings");

                        //组装预警数据
                        boolean needWarn = false;
                        JSONObject useSet = null;
                        String warnLevel = null;
                        Integer warnDays = null;

                        Date expiryDate = user.getIdCardExpiryDate();
                        // DateUtil.between without the isAbs flag returns an absolute value; the
                        // query already keeps expiry on or after today, so this is the count of
                        // whole days ahead. For example, an expiry five days away gives 5.
                        Date now = DateUtil.date();
                        // 计算天数差异
                        long daysUntilExpiry = DateUtil.between(DateUtil.beginOfDay(now), DateUtil.beginOfDay(expiryDate), DateUnit.DAY);

                        //判断是否需要预警
                        for (int i1 = 0; i1 < warningSettings.size(); i1++) {
                            JSONObject set = warningSettings.getJSONObject(i1);
                            Integer parameterValue = set.getInteger("parameterValue");
                            String warningLevel = set.getString("warningLevel");

                            // The first threshold in list order that the day count does not exceed
                            // wins, so order matters. With thresholds [30, 7] and 5 days left the
                            // 30-day entry is used; with [7, 30] the 7-day entry is used.
                            if(daysUntilExpiry <= parameterValue && daysUntilExpiry >= 0) {
                                needWarn = true;
                                useSet = set;
                                warnLevel = warningLevel;
                                warnDays = parameterValue;
                                break;
                            }
                        }

                        // needWarn and useSet are set together, so either both hold or neither
                        // does.
                        if(needWarn && useSet!=null ) {
                            EarlyWarnTransVO vo = new EarlyWarnTransVO();
                            // The bill name is the setting's moduleName, a hyphen, and the user's
                            // name. The source id ties the record back to the user code.
                            vo.setBillName(orgSet.getString("moduleName")+"-"+user.getName());
                            vo.setPcTitle("身份证到期预警");
                            vo.setOrgName(user.getOrgName());
                            vo.setSourceId(user.getUserCode());
                            vo.setTenantId(tenantId);
                            vo.setWarnSetId(orgSet.getLong("warnId"));
                            vo.setEarlywarnName(orgSet.getString("warnName"));
                            vo.setWarnType(orgSet.getString("warnType"));
                            vo.setWarnLevel(warnLevel);
                            // The parameter id identifies which threshold entry fired, alongside
                            // the setting-level warnId in warnSetId.
                            vo.setWarnSetParamId(useSet.getLong("id")); //预警参数设置id

                            //预警内容
                            String tmpContent = orgSet.getString("warningContentTemplate");
                            // In the replacement values, '$' and '\' are special to replaceAll.
                            // The ID number is masked first, the date is formatted as yyyy-MM-dd,
                            // and #daysLeft# and #remindDays# become the day count and the matched
                            // threshold.
                            vo.setEarlywarnContent(
                                    tmpContent
                                            .replaceAll("#userName#",user.getName())
                                            .replaceAll("#idCard#",maskIdCard(user.getCard()))
                                            .replaceAll("#expiryDate#",DateUtil.formatDate(user.getIdCardExpiryDate()))
                                            .replaceAll("#daysLeft#",String.valueOf(daysUntilExpiry))
                                            .replaceAll("#remindDays#",String.valueOf(warnDays))
                            );

                            warnList.add(vo);
                        }
                    }
                }
            }

        }

        // One remote call covers every tenant's records. If no user matched anywhere, nothing is
        // sent and the endpoint still reports success.
        if (ListUtil.isNotEmpty(warnList)){
            CommonResponse<String> warnResp = warnCenterApi.sendToWarnCenterByCode(warnList,warnCode);
            // A failed warn-center response becomes an error response carrying its message.
            // Records already built are not retried.
            if(!warnResp.isSuccess()){
                logger.error("身份证到期预警任务服务失败，{}",warnResp.getMsg());
                return CommonResponse.error("回调预警任务服务失败"+ warnResp.getMsg());
            }

            // Pretty-printed with null fields kept, so the logged response shows every attribute.
            logger.info("身份证到期预警中心响应：{}",
                    JSON.toJSONString(warnResp, SerializerFeature.PrettyFormat,SerializerFeature.WriteMapNullValue));
        } else {
            logger.info("暂无身份证即将到期人员需要预警");
        }

        // Also reached when no records were built.
        return CommonResponse.success("身份证到期预警任务处理成功！");
    }


    /**
     * 发送身份证到期预警消息
     */
    @PostMapping("/sendIdCardExpiryWarnMsg")
    public CommonResponse<String> sendIdCardExpiryWarnMsg() {
        // The whole body runs inside a try; any exception, including one from a remote call, is
        // logged and turned into an error response with the exception message.
        logger.info("开始执行身份证到期预警消息发送任务");

        try {
            // 1. 计算查询日期范围
            LocalDate now = LocalDate.now();
            LocalDate expireEnd = now.plusDays(30); // 查询30天内到期及已过期的身份证
            // 2. 查询即将到期人员列表
            QueryWrapper<UserDataVO> wrapper = new QueryWrapper<>();
            // No tenant condition is added here, unlike the warn-center endpoint. Rows are limited
            // to the two listed source types, and the bound is strict, so an expiry exactly 30
            // days ahead is excluded while every earlier date, however old, is included.
            wrapper.isNotNull("id_card_expiry_date")
                    .in("source_type",Arrays.asList("在职人员库","第三方人员库"))
                    .lt("id_card_expiry_date", expireEnd.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
            // As above, only the first 10,000 matching rows are read.
            Page<UserDataVO> page = new Page<>(1, 10000);
            List<UserDataVO> userList = baseUserService.queryAllUserData(page, wrapper);

            if (ListUtil.isEmpty(userList)) {
                logger.info("暂无身份证即将到期人员");
                return CommonResponse.success("暂无身份证即将到期人员");
            }

            logger.info("查询到身份证即将到期人员数量：{}", userList.size());

            // 3. 获取用户账号列表（从统一用户中心）
            // 提取所有 userCode
            List<String> userCodes = userList.stream()
                    .map(UserDataVO::getUserCode)
                    .distinct()
                    .collect(java.util.stream.Collectors.toList());

            // 转换为数组并收集所有用户
            String[] userCodeArray = userCodes.toArray(new String[0]);
            // User codes are de-duplicated before this single batch lookup, so a person with
            // several rows is queried once.
            CommonResponse<List<UserVO>> userResp = userApi.queryUserByUserCodes(userCodeArray);
            if (!userResp.isSuccess()) {
                logger.error("查询用户信息失败：{}", userResp.getMsg());
                return CommonResponse.error("获取用户信息失败：" + userResp.getMsg());
            }

            // A successful response with no data is treated as a failure, so no notice is sent.
            List<UserVO> userInfoList = userResp.getData();
            if (ListUtil.isEmpty(userInfoList)) {
                logger.error("查询用户信息为空，userCodes：{}", userCodes);
                return CommonResponse.error("获取用户信息失败");
            }
            // Counts only pushes the push API reported as successful; skipped and failed accounts
            // are not counted.
            int sendCount = 0;

            // 4. 遍历发送消息
            for (UserVO userVO : userInfoList) {
                // 根据 userCode 找到对应的人员数据
                UserDataVO userData = userList.stream()
                        .filter(u -> u.getUserCode().equals(userVO.getUserCode()))
                        .findFirst()
                        .orElse(null);

                // findFirst takes the first row with the same user code, so with duplicates the
                // earlier query row decides the date. An account with no matching row is logged
                // and skipped without stopping the loop.
                if (userData == null) {
                    logger.error("未找到身份证到期信息，userCode：{}", userVO.getUserCode());
                    continue;
                }

                // 5. 计算是否过期及过期天数
                java.util.Date now1 = new java.util.Date();
                // Unlike the warn-center endpoint, between is called with isAbs false, giving a
                // signed count. An expiry three days ago yields -3, one in ten days yields 10.
                java.util.Date expiryDate1 = userData.getIdCardExpiryDate();

                // 计算天数差（正数表示还有多少天到期，负数表示已过期多少天）
                long daysUntilExpiry = DateUtil.between(DateUtil.beginOfDay(now1), DateUtil.beginOfDay(expiryDate1), DateUnit.DAY,false);

                // 6. 动态生成标题和内容
                String subject;
                String content;

                // Zero counts as expired: a card expiring today gets the expired subject with 0
                // days. Negative values are shown through Math.abs.
                if (daysUntilExpiry <= 0) {
                    // 已过期：显示已过期天数，这里需要天数做绝对值就行
                    long expiredDays = Math.abs(daysUntilExpiry);
                    subject = "【身份证到期提醒】您的身份证已过期" + expiredDays + "天";
                    content = "您的身份证已过期，请及时联系人事管理员进行更新修改！";
                } else {
                    // 未过期：显示距离到期还有多少天
                    subject = "【身份证到期提醒】您的身份证即将在" + daysUntilExpiry + "天后到期";
                    content = "您的身份证即将到期，请及时联系人事管理员进行更新修改！";
                }

                // 7. 构建消息链接
                String pcUrl = "/ejc-hrmanage-frontend/#/userTable?id=" + userVO.getUserCode();
                // The PC link is a relative frontend route keyed by user code. The mobile link
                // goes through the portal SSO entry with the account id as userid and an absolute
                // target under enUrl.
                String moUrl = enUrl + "/portal/sso/index?&userid=" + userVO.getId() + "&targeturl=" +enUrl+ "/ejc-hrmanage-frontend/#/userTable?userCode=" + userVO.getUserCode();

                // 8. 封装参数
                PushMsgParameter parameter = new PushMsgParameter();
                // Every notice goes out on both the weixinee and sys channels.
                List<String> channel = new ArrayList<>();
                channel.add("weixinee");
                channel.add("sys");

                // The receiver is the account id from the user API, not the user code.
                String[] receivers = {String.valueOf(userVO.getId())};

                parameter.setReceivers(receivers);
                parameter.setChannel(channel.toArray(new String[0]));
                parameter.setMsgType("notice");
                parameter.setSubject(subject);
                parameter.setContent(content);
                parameter.setPcUrl(pcUrl);
                parameter.setMobileUrl(moUrl);
                // Tenant and sender come from the current invocation context, not from the person
                // being notified. If the context has no tenant id, toString throws and the catch
                // block returns an error.
                parameter.setTenantId(InvocationInfoProxy.getTenantid().toString());
                parameter.setSendUserId(InvocationInfoProxy.getUserid());

                // weixinee 参数
                JSONObject weixineeParams = new JSONObject();
                // A textcard payload whose title, description and url mirror the subject, content
                // and mobile link built above, with a fixed button label.
                weixineeParams.put("agentid", anentId);
                weixineeParams.put("secret", secret);
                weixineeParams.put("msgtype", "textcard");
                weixineeParams.put("title", subject);
                weixineeParams.put("description", content);
                weixineeParams.put("url", moUrl);
                weixineeParams.put("btntxt", "点击查看");
                parameter.setWeixineeParams(weixineeParams);

                // 9. 发送消息
                CommonResponse<String> result = pushMessageApi.pushMessage(parameter);

                // A failed push is logged with its message and the loop moves on to the next
                // account.
                if (result.isSuccess()) {
                    logger.info("身份证到期预警消息发送成功，userId：{}，userCode：{}，userName：{}",
                            userVO.getId(), userVO.getUserCode(), userData.getName());
                    sendCount++;
                } else {
                    logger.error("身份证到期预警消息发送失败，userId：{}，原因：{}",
                            userVO.getId(), result.getMsg());
                }
            }

            logger.info("身份证到期预警消息发送任务完成，共发送{}人", sendCount);
            // Returned as success even when sendCount is 0, for example when every push failed.
            return CommonResponse.success("身份证到期预警消息发送成功，共发送" + sendCount + "人");

        } catch (Exception e) {
            // Catches everything in the try, so an error response reports only the first
            // exception.
            logger.error("身份证到期预警消息发送失败", e);
            return CommonResponse.error("身份证到期预警消息发送失败：" + e.getMessage());
        }
    }



    /**
     * 发送合同到期预警消息
     */
    @PostMapping("/sendContractExpiryWarnMsg")
    public CommonResponse<String> sendContractExpiryWarnMsg() {
        // Same flow as the ID-card message endpoint. The date comes from the contract row's jssr
        // value, and the links open a contract report instead of the person record.
        logger.info("开始执行合同到期预警消息发送任务");

        try {
            // 1. 计算查询日期范围
            LocalDate now = LocalDate.now();
            LocalDate expireEnd = now.plusDays(30); // 查询30天内到期及已过期的合同

            // 2. 查询即将到期人员列表
            QueryWrapper<UserDataVO> wrapper = new QueryWrapper<>();
            // No source-type or tenant condition here; all rows with a non-null jssr strictly
            // before today plus 30 days are returned, however long ago they expired.
            wrapper.isNotNull("jssr")
                    .lt("jssr", expireEnd.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
            Page<BaseUserContractVO> page = new Page<>(1, 10000);
            // The wrapper is typed for UserDataVO while rows come back as BaseUserContractVO. The
            // UserDataVO::getUserCode mapping below compiles only because the contract type can be
            // used as a UserDataVO.
            List<BaseUserContractVO> userList = baseUserService.queryAllUserContract(page, wrapper);

            if (ListUtil.isEmpty(userList)) {
                logger.info("暂无合同即将到期人员");
                return CommonResponse.success("暂无合同即将到期人员");
            }

            logger.info("查询到合同即将到期人员数量：{}", userList.size());

            // 3. 获取用户账号列表（从统一用户中心）
            // 提取所有 userCode
            List<String> userCodes = userList.stream()
                    .map(UserDataVO::getUserCode)
                    .distinct()
                    .collect(java.util.stream.Collectors.toList());

            // 转换为数组并收集所有用户
            String[] userCodeArray = userCodes.toArray(new String[0]);
            // One lookup for all distinct user codes; a person with several contract rows appears
            // once here.
            CommonResponse<List<UserVO>> userResp = userApi.queryUserByUserCodes(userCodeArray);
            if (!userResp.isSuccess()) {
                logger.error("查询用户信息失败：{}", userResp.getMsg());
                return CommonResponse.error("获取用户信息失败：" + userResp.getMsg());
            }

            List<UserVO> userInfoList = userResp.getData();
            if (ListUtil.isEmpty(userInfoList)) {
                logger.error("查询用户信息为空，userCodes：{}", userCodes);
                return CommonResponse.error("获取用户信息失败");
            }
            int sendCount = 0;

            // 4. 遍历发送消息
            for (UserVO userVO : userInfoList) {
                // 根据 userCode 找到对应的人员数据
                BaseUserContractVO userData = userList.stream()
                        .filter(u -> u.getUserCode().equals(userVO.getUserCode()))
                        .findFirst()
                        .orElse(null);

                // With several contracts per person, the first row in query order supplies jssr
                // and the name.
                if (userData == null) {
                    logger.error("未找到合同到期信息，userCode：{}", userVO.getUserCode());
                    continue;
                }

                // 5. 计算是否过期及过期天数
                java.util.Date now1 = new java.util.Date();
                java.util.Date expiryDate1 = userData.getJssr();

                // 计算天数差（正数表示还有多少天到期，负数表示已过期多少天）
                long daysUntilExpiry = DateUtil.between(DateUtil.beginOfDay(now1), DateUtil.beginOfDay(expiryDate1), DateUnit.DAY,false);

                // 6. 动态生成标题和内容
                String subject;
                String content;

                // As in the ID-card endpoint, a contract ending today counts as expired with 0
                // days.
                if (daysUntilExpiry <= 0) {
                    // 已过期：显示已过期天数，这里需要天数做绝对值就行
                    long expiredDays = Math.abs(daysUntilExpiry);
                    subject = "【合同到期提醒】您的合同已过期" + expiredDays + "天";
                    content = "您的合同已过期，请前往人力资源部办理续签手续！";
                } else {
                    // 未过期：显示距离到期还有多少天
                    subject = "【合同到期提醒】您的合同即将在" + daysUntilExpiry + "天后到期";
                    content = "您的合同即将到期，请前往人力资源部办理续签手续！";
                }

                // 构建合同跳转路由 注意一下中文会乱码影响跳转所以要编码
                JSONObject params = new JSONObject();
                // The report filter is a JSON object keyed by userCode holding an eq condition,
                // e.g. {"userCode":{"type":"eq","value":"<code>"}}.
                JSONObject aIdParam = new JSONObject();
                aIdParam.put("type", "eq");
                aIdParam.put("value", String.valueOf(userVO.getUserCode()));
                params.put("userCode", aIdParam);
                // URLEncoder uses form encoding, so spaces become '+'. The checked exception it
                // declares falls through to the catch block.
                String paramsEncoded = URLEncoder.encode(params.toJSONString(), "UTF-8");

                // 7. 构建消息链接
                String pcUrl = "/ejc-report-frontend/#/report?tableCode=hr_ygcontracttz" + "&params=" + paramsEncoded;
                // The same encoded filter is appended to both the PC route and the SSO target, so
                // both open the report filtered to this person.
                String moUrl = enUrl + "/portal/sso/index?&userid=" + userVO.getId() + "&targeturl=" +enUrl+ "/ejc-report-frontend/#/report?tableCode=hr_ygcontracttz" + "&params=" + paramsEncoded;

                // 8. 封装参数
                PushMsgParameter parameter = new PushMsgParameter();

                List<String> channel = new ArrayList<>();
                channel.add("weixinee");
                channel.add("sys");

                // 接收人数组
                String[] receivers = {String.valueOf(userVO.getId())};

                // Receiver, channels, tenant and sender are set exactly as in the ID-card
                // endpoint.
                parameter.setReceivers(receivers);
                parameter.setChannel(channel.toArray(new String[0]));
                parameter.setMsgType("notice");
                parameter.setSubject(subject);
                parameter.setContent(content);
                parameter.setPcUrl(pcUrl);
                parameter.setMobileUrl(moUrl);
                parameter.setTenantId(InvocationInfoProxy.getTenantid().toString());
                parameter.setSendUserId(InvocationInfoProxy.getUserid());

                // weixinee 参数
                JSONObject weixineeParams = new JSONObject();
                // Identical weixinee textcard payload, using the contract subject, content and
                // mobile link.
                weixineeParams.put("agentid", anentId);
                weixineeParams.put("secret", secret);
                weixineeParams.put("msgtype", "textcard");
                weixineeParams.put("title", subject);
                weixineeParams.put("description", content);
                weixineeParams.put("url", moUrl);
                weixineeParams.put("btntxt", "点击查看");
                parameter.setWeixineeParams(weixineeParams);

                // 9. 发送消息
                CommonResponse<String> result = pushMessageApi.pushMessage(parameter);

                // Only successful pushes increment sendCount.
                if (result.isSuccess()) {
                    logger.info("合同到期预警消息发送成功，userId：{}，userCode：{}，userName：{}",
                            userVO.getId(), userVO.getUserCode(), userData.getName());
                    sendCount++;
                } else {
                    logger.error("合同到期预警消息发送失败，userId：{}，原因：{}",
                            userVO.getId(), result.getMsg());
                }
            }

            // Logs the final count before the success response.
            logger.info("合同到期预警消息发送任务完成，共发送{}人", sendCount);
            return CommonResponse.success("合同到期预警消息发送成功，共发送" + sendCount + "人");

        } catch (Exception e) {
            // Any exception, including a failed URL encoding, ends the whole run with an error
            // response.
            logger.error("合同到期预警消息发送失败", e);
            return CommonResponse.error("合同到期预警消息发送失败：" + e.getMessage());
        }
    }


    /**
     * 脱敏处理身份证号
     *
     * @param idCard 身份证号
     * @return 脱敏后的身份证号，格式：前6位 + ******** + 后4位（隐藏中间8位）
     */
    private String maskIdCard(String idCard) {
        // Blank values and values shorter than 10 characters are returned unchanged. Otherwise
        // exactly eight asterisks replace the middle, however many characters that hides: an
        // 18-character number keeps 18 characters with 8 hidden, while a 15-character one becomes
        // 18 characters long with 5 hidden.
        if (StringUtils.isBlank(idCard) || idCard.length() < 10) {
            return idCard;
        }
        return idCard.substring(0, 6) + "********" + idCard.substring(idCard.length() - 4);
    }

}
