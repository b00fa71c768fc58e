/*
 * Handles the supervise action on an early-warning record. A task is built from form JSON keyed by
 * field codes and filled with the organisation and links of the stored warning. The task is
 * created through the task service, and a relation row ties it back to the warning. A push notice
 * is then sent to the same receivers. It always goes over WeChat, and in the "qdsz" environment it
 * is also sent as a system message with an HTML link to the task. The work runs in one
 * transaction. Push errors are caught and logged, so they do not roll it back and do not change
 * the returned success.
 */
package com.lorlalio.business.center.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.center.bean.EarlyWarnEntity;
import com.lorlalio.business.center.bean.EarlyWarnTaskRelationEntity;
import com.lorlalio.business.center.mapper.EarlyWarnMapper;
import com.lorlalio.business.center.service.IEarlyWarnService;
import com.lorlalio.business.center.service.IEarlyWarnTaskRelationService;
import com.lorlalio.business.task.service.ITaskService;
import com.lorlalio.business.task.vo.TaskReceiverVO;
import com.lorlalio.business.task.vo.TaskVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 预警表实现类
 */
@Service("earlyWarnService")
public class EarlyWarnServiceImpl extends BaseServiceImpl<EarlyWarnMapper, EarlyWarnEntity> implements IEarlyWarnService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Value("${weixin_template.warnnotice_id}")
    private String weixinWarnnoticeTemplateId;

    /**
     * Base URL put in front of the task frontend and mobile paths in message links.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    /**
     * Environment name. Only the value "qdsz" changes the message content.
     */
    @Value("${environment}")
    private String environment;

    @Autowired
    private ITaskService taskService;

    @Autowired
    private IEarlyWarnTaskRelationService taskRelationService;

    @Autowired
    private IPushMessageApi pushMessageApi;

    @Override
    @Transactional
    public CommonResponse<String> supervise(JSONObject vo) {
        TaskVO taskVO = new TaskVO();
        // The id is set here, but the relation and links below use the id on the object that
        // create returns.
        taskVO.setId(IdWorker.getId());
        taskVO.setTaskLevel(vo.getString("K1611380530923"));
        taskVO.setTaskDescribe(vo.getString("K1611318182986")+"\r\n预警内容："+vo.getString("K1611380532020"));
        taskVO.setTaskDuration(vo.getDate("K1611380497940"));
        taskVO.setTaskName(vo.getString("K1611380531467"));
        taskVO.setTaskType("earlywarn");
        taskVO.setTaskState("running");
        // The warning is looked up by the warnId field. It supplies the org and the PC and mobile
        // URLs for the task.
        EarlyWarnEntity entity = this.getById(vo.getLong("warnId"));
        taskVO.setOrgId(entity.getOrgId());
        taskVO.setOrgName(entity.getOrgName());
        taskVO.setTaskPcUrl(entity.getPcUrl());
        taskVO.setTaskMaUrl(entity.getMoUrl());
        taskVO.setPromoterId(InvocationInfoProxy.getUserid());
        taskVO.setPromoterName(vo.getString("userName"));

        List<TaskReceiverVO> receiverList = taskVO.getReceiverList();
        JSONArray receive = vo.getJSONArray("K1611314183602");
        String[] receivers = new String[receive.size()];
        // Each array element adds a receiver with its id and name, and the same id as a string
        // goes into receivers at the same index. This way the push reaches exactly the task's
        // receivers: for example, two elements give a receivers array of length 2.
        for(int i=0; i<receive.size(); i++){
        	JSONObject r = receive.getJSONObject(i);
        	TaskReceiverVO receiverVO = new TaskReceiverVO();
            receiverVO.setUserId(r.getLong("id"));
			receiverVO.setUserName(r.getString("name"));
            receiverList.add(receiverVO);
            receivers[i] = r.getString("id");
        }
		// The created task replaces the local object. Its id, code and name are used for the
		// relation and the message text.
		taskVO = taskService.create(taskVO);
        EarlyWarnTaskRelationEntity relationEntity = new EarlyWarnTaskRelationEntity();
        relationEntity.setEarlywarnId(entity.getId());
        relationEntity.setTaskId(taskVO.getId());
        relationEntity.setTaskCode(taskVO.getCode());
        taskRelationService.saveOrUpdate(relationEntity);

        logger.info("发送消息开始！===========");

        PushMsgParameter parameter = new PushMsgParameter();
        List<String> channel = new ArrayList<>();
        // WeChat is always a channel here, so the WeChat payload below is always set.
        channel.add("weixin");
        parameter.setReceivers(receivers);
        parameter.setMsgType("notice");
        parameter.setSubject("您有一条预警任务需要处理");
        parameter.setContent("您有一条预警任务需要处理");
        parameter.setTenantId(InvocationInfoProxy.getTenantid().toString());
        parameter.setSendUserId(InvocationInfoProxy.getUserid());
        // In "qdsz" the "sys" channel is added, and the generic subject and content are replaced
        // by ones that name the task. The content holds HTML, so only there is the name escaped:
        // "A&B" becomes "A&amp;B". The subject keeps the raw name.
        if(StringUtils.isNotBlank(environment) && "qdsz".equals(environment)) {
            channel.add("sys");
            parameter.setMsgType("earlywarning");
            parameter.setSubject("您有一条预警任务【"+taskVO.getTaskName() + "】需要处理");
            parameter.setContent("您有一条预警任务【"+StringEscapeUtils.escapeHtml4(taskVO.getTaskName()) + "】需要处理。"+"<a href="+'"'+ baseHost + "ejc-task-frontend/#/taskCenter/detail?id="+taskVO.getId()+ "&jumpType=msg" +'"'+">前往点击</a>");
        }
        // The array is built only after the environment branch, so "sys" is included when it was
        // added.
        parameter.setChannel(channel.toArray(new String[channel.size()]));

        JSONObject weixinParams = new JSONObject();
        weixinParams.put("template_id", weixinWarnnoticeTemplateId);
        JSONObject wxparams = new JSONObject();
        wxparams.put("first", "您好，您有一预警任务需要处理");
        wxparams.put("keyword1", "预警任务");
        wxparams.put("keyword2", taskVO.getTaskName());
        wxparams.put("keyword3", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        wxparams.put("keyword4", taskVO.getTaskDescribe());
        wxparams.put("remark", "请尽快处理");
        weixinParams.put("data", wxparams);
        // The link opens the mobile task card, with {openid} left as a literal placeholder.
        weixinParams.put("url", baseHost + "ejc-task-mobile/#/taskCenter/card?id="+taskVO.getId()+"&openid={openid}");
        parameter.setWeixinParams(weixinParams);
        try{
            CommonResponse<String> result = pushMessageApi.pushMessage(parameter);
            if(result.isSuccess()){
                logger.error("消息发送成功---------------->"+result.getMsg());
            }else{
                logger.error("消息发送失败---------------->"+result.getMsg());
            }
        }catch (Exception e){
            logger.error("调用消息中心RPC服务异常--------------"+e);
        }

        // Success is returned once the task and relation are saved, whatever the push result was.
        return CommonResponse.success("督办成功！");
    }
}
