/*
 * Stores picking plans that another system submits, records a supplier's sign-off and pushes it
 * back to that system, and withdraws plans on request. A submitted plan gets fresh local ids for
 * itself and its detail rows, while the caller's ids are kept as source ids; its optional
 * attachment is uploaded and then the plan is saved. After saving, WeChat notices go to the
 * supplier users of the current tenant. Sign-off reads the plan's attachments and sends them with
 * the signer data to the remote endpoint, and the local status is written only after the response
 * check. Withdrawal finds plans by source id and removes them and their attachments.
 */
package com.lorlalio.business.supbusiness.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.supbusiness.bean.MaterialPlanDetailEntity;
import com.lorlalio.business.supbusiness.bean.MaterialPlanEntity;
import com.lorlalio.business.supbusiness.mapper.MaterialPlanMapper;
import com.lorlalio.business.supbusiness.service.IMaterialPlanService;
import com.lorlalio.business.supbusiness.utils.CommonUtils;
import com.lorlalio.business.supbusiness.utils.ProMaterialFileUtils;
import com.lorlalio.business.supbusiness.utils.SendMsgUtils;
import com.lorlalio.business.supbusiness.vo.MaterialPlanVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.foundation.usercenter.api.ICooperateEnterpriseApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * @ClassName: MaterialPlanServiceImpl
 * @Description: 领料计划实现类
 */
@Service("materialPlanService")
public class MaterialPlanServiceImpl extends BaseServiceImpl<MaterialPlanMapper, MaterialPlanEntity> implements IMaterialPlanService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IAttachmentApi attachmentApi;
    /**
     * 单据类型编码
     */
    private static final String materialPlanBillType = "EJCBT202408000009";

    /**
     * Carries sign-off data and attachment streams to the system named by the plan's systemId.
     */
    @Autowired
    private ISystemDataPushService systemDataPushService;

    /**
     * Attachment source type used both when uploading a plan's file and when reading it back at
     * sign-off, so the two must stay equal.
     */
    private final static String fileSourceType = "materialPlan";

    /** 领料计划签字状态回传的地址 */
    public static final String PUSH_MATERIAL_PLAN = "/zjkj-wzxt-web/openapi/materialPlan/updateSignStatus";

    /**
     * Joined to frontend paths with no separator in between, so the configured host must end with
     * its own slash.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;

    /**
     * Template id handed to SendMsgUtils for plan notices.
     */
    @Value("${weixinMsg.planTmp}")
    private String WEIXIN_PLAN_TMP;

    @Autowired
    private IPushMessageApi pushMessageApi;

    /**
     * Maps a system id to supplier tenants and their users, which decides who gets the WeChat
     * notice.
     */
    @Autowired
    private ICooperateEnterpriseApi cooperateEnterpriseApi;


    @Override
    public boolean savePlan(HttpServletRequest request, MultipartFile file) {
        logger.info("进入领料计划保存接口>>>>>>>>>>>>>>>>>>>>>>>>");
        String plan = request.getParameter("plan");
        logger.info("接收到数据：{}", plan);
        // The whole plan, with its detail list, comes as one JSON string in the "plan" request
        // parameter, not in the request body.
        MaterialPlanVO saveOrUpdateVO = JSON.parseObject(plan, new TypeReference<MaterialPlanVO>(){});
        MaterialPlanEntity entity = BeanMapper.map(saveOrUpdateVO, MaterialPlanEntity.class);
        if(CollectionUtils.isEmpty(entity.getMaterialPlanDetailList())){
            throw new BusinessException("材料列表不能为空！");
        }
        // 查询是否已存在该数据，仅记录日志
        MaterialPlanEntity materialPlanEntity = super.selectById(saveOrUpdateVO.getId());
        if(null != materialPlanEntity){
            logger.info("存在相同sourceID的数据，原数据:{}", JSONObject.toJSONString(materialPlanEntity));
        }
        entity.setBillState(BillStateEnum.COMMITED_STATE.getBillStateCode());//状态 - 已提交
        // A new id is always assigned, so a resubmitted plan is stored as another row and the
        // caller's id is not used as the key.
        entity.setId(IdWorker.getId()); // 我方系统Id
        List<MaterialPlanDetailEntity> materialPlanDetailList = entity.getMaterialPlanDetailList();
        for (MaterialPlanDetailEntity materialPlanDetailEntity : materialPlanDetailList) {
            materialPlanDetailEntity.setSourceId(saveOrUpdateVO.getSourceId());
            // The caller's detail id must be copied into sourceDetailId before the next line
            // overwrites it with a local id.
            materialPlanDetailEntity.setSourceDetailId(materialPlanDetailEntity.getId());
            materialPlanDetailEntity.setId(IdWorker.getId());
            // Links each detail to the plan id generated above, so the plan id must be set before
            // this loop.
            materialPlanDetailEntity.setPlanId(entity.getId());
        }
        // 上传附件并关联到领料计划
        if(null != file) {
            // Uses the new local plan id as the attachment source id, which is why upload comes
            // after id assignment; updateSignStatus later looks files up by that id.
            List<Long> attrs = ProMaterialFileUtils.upFile(fileSourceType, entity.getId().toString(),
                    materialPlanBillType, file, request, logger, FileUtil.getInstance().getBaseHost());
            entity.setAttachIds(attrs);
        }
         boolean flag =  super.saveOrUpdate(entity, false);
        logger.info("保存成功，领料计划保存结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");

        // Runs only after the save; an exception thrown inside, such as a failed supplier lookup,
        // propagates to the caller even though the save already ran.
        sendWeChatMsg(entity);
        return flag;
    }

    /**
     * description 发送对应的公众号消息和模板消息
     *
     * @param materialPlanEntity 领料计划
     */
    private void sendWeChatMsg(MaterialPlanEntity materialPlanEntity) {
        String systemId = materialPlanEntity.getSystemId();
        // Data maps each supplier tenant id to the ids of the users who are to be notified.
        CommonResponse<Map<Long, List<Long>>> commonResponse = cooperateEnterpriseApi.getCooperateSupplierSuperUserIdByEnterpriseId(systemId);
        logger.info("{}查询供应商数据结果：{}", systemId, JSONObject.toJSONString(commonResponse));
        if (!commonResponse.isSuccess()) {
            throw new BusinessException("查询供方列表失败！");
        }

        Map<Long, List<Long>> map = commonResponse.getData();
        if (map.isEmpty()) {
            logger.info("查询信息为空！");
            return;
        }
        logger.info("------开始发送微信消息----");
        logger.info("发送消息数量：{}；消息模板：{}", map.size(), WEIXIN_PLAN_TMP);

        for (Map.Entry<Long, List<Long>> entry : map.entrySet()) {
            Long tenantId = entry.getKey();
            List<Long> userLongList = entry.getValue();

            // Only the entry whose key equals the current tenant and which has users gets a
            // message; every other entry is just logged, so at most one send per call when the
            // keys are distinct.
            if (!CollectionUtils.isEmpty(userLongList) && InvocationInfoProxy.getTenantid().equals(tenantId)) {
                String subject = "您有一条新的领料计划信息";
                String content = "领料计划编号：" + materialPlanEntity.getPlanCode() + "，项目名称：" + materialPlanEntity.getProjectName();

                HashMap<String, Object> weixinMap = new HashMap<>();
                String pcUrl = BASE_HOST + "zjkj-supbusiness-frontend/#/pickPlan/card?id=" + materialPlanEntity.getId();
                String mobileUrl = BASE_HOST + "zjkj-supbusiness-mobile/#/pickPlan/card?id="
                        + materialPlanEntity.getId() + "&userid={userid}";
                String wechatUrl = BASE_HOST + "zjkj-supbusiness-mobile/#/pickPlan/card?id="
                        + materialPlanEntity.getId() + "&openid={openid}";

                // Keys are the field names the WeChat template expects; plan date is formatted as
                // yyyy-MM-dd, e.g. 2024-03-05.
                weixinMap.put("character_string2", materialPlanEntity.getPlanCode());
                weixinMap.put("thing6", materialPlanEntity.getProjectName());
                weixinMap.put("time17", new SimpleDateFormat("yyyy-MM-dd").format(materialPlanEntity.getPlanDate()));
                weixinMap.put("thing3", materialPlanEntity.getOperatorName());
                // User ids are turned into strings for the send call, e.g. [1001, 1002] becomes
                // ["1001", "1002"].
                List<String> userList = userLongList.stream().map(String::valueOf).collect(Collectors.toList());
                // 公众号消息发送
                new SendMsgUtils().sendWeiXinMsg(userList, subject, content, tenantId.toString(), weixinMap, WEIXIN_PLAN_TMP, mobileUrl, pcUrl, wechatUrl, pushMessageApi);
            } else {
                logger.info("租户{}下查询用户为空", tenantId);
            }
        }
        logger.info("------发送微信消息结束----");
    }

    @Override
    public MaterialPlanVO updateSignStatus(MaterialPlanVO materialPlanVO) {
        // 修改领料计划的签字状态，并通知施工方
        MaterialPlanEntity materialPlanEntity = super.selectById(materialPlanVO.getId());
        // Status 2 means already confirmed; a second sign-off is refused before any remote call is
        // made.
        if(materialPlanEntity.getSignStatus() == 2){
            throw new BusinessException("已签字确认,请勿重复确认!");
        }
        logger.info("开始通知施工方签字单信息>>>>>>>>>>>>>>>>>>>");
        materialPlanEntity.setSignStatus(2);//状态 - 已确认
        materialPlanEntity.setSupOperateTime(new Date());//操作时间
        materialPlanEntity.setSupOperatorName(materialPlanVO.getSupOperatorName());
        materialPlanEntity.setSupOperatorPhone(materialPlanVO.getSupOperatorPhone());
        materialPlanEntity.setSupOperatorUserCode(materialPlanVO.getSupOperatorUserCode());

        // 准备参数
        Map<String, String> paramMap = new HashMap<>();
        // The remote system knows the plan by its own id, so billId carries sourceId, not the
        // local id.
        paramMap.put("billId", CommonUtils.createString(materialPlanEntity.getSourceId()));
        paramMap.put("supOperatorName", CommonUtils.createString(materialPlanEntity.getSupOperatorName()));
        paramMap.put("supOperatorPhone", CommonUtils.createString(materialPlanEntity.getSupOperatorPhone()));
        paramMap.put("supOperatorUserCode", CommonUtils.createString(materialPlanEntity.getSupOperatorUserCode()));
        // Sent as epoch milliseconds in text form, for example "1710000000000".
        paramMap.put("supOperateTime", CommonUtils.createString(materialPlanEntity.getSupOperateTime().getTime()));

        // 获取文件
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(materialPlanEntity.getId(), materialPlanBillType, fileSourceType, null);
        if (!fileResp.isSuccess()) {
            throw new BusinessException("查询文件信息失败！");
        }

        Map<String, Map<String, InputStream>> files = new HashMap<>();
        List<AttachmentVO> fileList = fileResp.getData();
        Map<String, String> fileSourceTypeMap = new HashMap<>();
        List<Long> fileIds = new ArrayList<>();
        for(AttachmentVO attach : fileList){
            // Keyed by file name, so two attachments with the same name leave only the later one's
            // source type.
            fileSourceTypeMap.put(attach.getFileName(), attach.getSourceType());
            fileIds.add(attach.getId());
        }
        // 准备参数
        paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));
        if (CollectionUtils.isNotEmpty(fileList)) {
            Map<String, InputStream> fileMap =
                    FileUtil.getInstance().batchDownFileFlow(fileIds, true);

            fileMap.keySet().stream().forEach(fileKey -> {
                // Each stream is wrapped in its own one-entry map under the same key, the nested
                // form the push call takes.
                files.put(fileKey, new HashMap<String, InputStream>(1){{put(fileKey, fileMap.get(fileKey));}});
            });
        }
        String systemId = materialPlanEntity.getSystemId();
        logger.info("发送参数===url:{},paramMap:[{}],systemId:{},files:{}", "/zjkj-wzxt-web/openapi/materialPlan/updateSignStatus", paramMap, systemId, files);
        CommonResponse<String> commonResponse =
                systemDataPushService.exchangeDataAndFilesWithThirdSystem("/zjkj-wzxt-web/openapi/materialPlan/updateSignStatus", paramMap, systemId, files);
        // The local status is saved only after this check, so the local record is not marked
        // signed when the check throws.
        CommonUtils.checkCommonResponse(commonResponse, logger);
        super.saveOrUpdate(materialPlanEntity, false);
        logger.info("通知施工方领料计划单信息结束<<<<<<<<<<<<<<<<<<<<<<");
        // Returns the updated entity mapped back to a VO, with the new sign status and signer
        // fields.
        return BeanMapper.map(materialPlanEntity, MaterialPlanVO.class);
    }

    @Override
    public Boolean delSupPLan(MaterialPlanVO vo){
        logger.info("进入领料计划单撤回接口>>>>>>>>>>>>>>>>>>>>>>>>");
        logger.info("接收到数据：{}", JSONObject.toJSONString(vo));
        if(vo.getSourceId() == null){
            throw new BusinessException("领料计划不存在");
        }
        QueryParam queryParam = new QueryParam();
        // Plans are found by the caller's sourceId, not by local id, and more than one row can
        // match since savePlan always inserts.
        queryParam.getParams().put("sourceId", new Parameter("eq",vo.getSourceId()));
        List<MaterialPlanEntity> materialPlanEntityList = super.queryList(queryParam, false);
        if(CollectionUtils.isEmpty(materialPlanEntityList)){
            throw new BusinessException("领料计划不存在");
        }
        MaterialPlanEntity materialPlanEntity = materialPlanEntityList.get(0);
        // Only the first match is checked here; the loop below still skips any row from another
        // system.
        if(vo.getSystemId() == null || !vo.getSystemId().equals(materialPlanEntity.getSystemId())){
            throw new BusinessException("系统来源不匹配");
        }
        boolean flag = true;
        for (MaterialPlanEntity planEntity : materialPlanEntityList) {
            if (!vo.getSystemId().equals(planEntity.getSystemId())) {
                continue;
            }
            // Source type is null here, unlike at sign-off, so every attachment stored under this
            // bill type for the plan is taken.
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(planEntity.getId(), materialPlanBillType, null, null);
            if (fileResp.isSuccess() && CollectionUtils.isNotEmpty(fileResp.getData())) {
                logger.info("删除文件信息：{}", JSONObject.toJSONString(fileResp.getData()));
                // Ids are joined with commas for one delete call, e.g. 11 and 12 become "11,12".
                String ids = fileResp.getData().stream().map(AttachmentVO::getId).map(String::valueOf).collect(Collectors.joining(","));
                attachmentApi.delete(ids);
            }
            // removeById is evaluated first so every matching plan is still removed after an
            // earlier removal returns false; the result is true only if all removals succeed.
            flag = super.removeById(planEntity.getId(), false) && flag;
        }
        logger.info("领料计划撤回成功<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return flag;
    }
}
