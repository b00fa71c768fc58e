/*
 * For today's date, looks up the sub-items that are due a feedback reminder and loads their
 * non-deleted parent tasks. It then pushes one reminder per task to the task's assignee over the
 * "sys" and "weixinee" channels. Each message carries a PC detail link in its content, and a
 * mobile detail link in a textcard payload. That payload is built from the configured host, detail
 * paths, agent id and secret. A failed push is only logged, and the endpoint reports success
 * either way.
 */
package com.lorlalio.business.task.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.supervision.bean.SupervisionSubEntity;
import com.lorlalio.business.supervision.service.ISupervisionService;
import com.lorlalio.business.supervision.service.ISupervisionSubService;
import com.lorlalio.business.task.bean.TaskEntity;
import com.lorlalio.business.task.service.ITaskService;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/task/msg/")
public class MessageSendSycController {
	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private ISupervisionService supervisionService;
	
	@Autowired
	private ITaskService taskService;
	
	@Autowired
	private ISupervisionSubService supervisionSubService;
	
	@Autowired
	private IPushMessageApi pushMessageApi;
	
	@Value("${common.env.base-host}")
	private String BASE_HOST;
	
	@Value("${weixinEE.agentid}")
	private String cgddAgentid;
	
	@Value("${weixinEE.secret}")
	private String cgddSecret;
	
	@Value("${taskConfig.detailPcUrl}")
	private String TASK_PC_DETAIL_URL;
	@Value("${taskConfig.detailMaUrl}")
	private String TASK_MA_DETAIL_URL;
	
	@PostMapping("sendRunningTaskMsg")
	public CommonResponse<String> sendRunningTaskMsg() throws Exception {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// 获取当前日期需要发送反馈提醒的分项
		List<SupervisionSubEntity> subList = supervisionSubService.getSendMsgTaskList(sdf.format(new Date()));
		
		// With no sub-items due today, no task query or push happens and the same success text is
		// returned.
		if (CollectionUtils.isNotEmpty(subList)) {
			// Several sub-items can share one task, so ids may repeat, but the IN filter returns
			// each task row once, so a task gets at most one reminder per call.
			List<Long> taskIds = subList.stream().map(SupervisionSubEntity::getTaskId).collect(Collectors.toList());
			QueryWrapper<TaskEntity> taskQuery = new QueryWrapper<>();
			taskQuery.in("id", taskIds);
			taskQuery.eq("dr", BaseVO.DR_UNDELETE);
			List<TaskEntity> taskList = taskService.list(taskQuery);
			if(CollectionUtils.isNotEmpty(taskList)) {
				JSONObject weixineeParams = null;
				// The task id is appended after "?id=" and the anchor is closed by the suffix:
				// host H, path P and id 42 give " <a href='HP?id=42'>点击前往</a>".
				String pcUlrPrefix = " <a href='"+BASE_HOST+TASK_PC_DETAIL_URL+"?id=";
				String maUlrPrefix = " <a href='"+BASE_HOST+TASK_MA_DETAIL_URL+"?id=";
				String ulrSurfix = "'>点击前往</a>";
				// Month and day with Chinese unit characters, used as the prefix of every subject
				// sent in this run.
				SimpleDateFormat curDate = new SimpleDateFormat("MM月dd日");
				for (TaskEntity task : taskList) {
					// A new payload object per task, so fields from one task's textcard never
					// carry into the next message.
					weixineeParams = new JSONObject();
					// 消息推送
					PushMsgParameter msg = new PushMsgParameter();
					msg.setChannel(new String []{"sys","weixinee"});
					// A null tenant id or assignee id throws here and ends the loop for the tasks
					// not yet sent.
					msg.setTenantId(task.getTenantId().toString());
					msg.setMsgType("task");
					msg.setSubject(curDate.format(new Date())+"为【"+task.getTaskName()+"】的反馈时间，请尽快填写处理进度；");
					// The content is the subject followed by the PC anchor, while the textcard
					// description below holds only the subject.
					msg.setContent(msg.getSubject()+pcUlrPrefix+task.getId()+ulrSurfix);
					msg.setReceivers(new String[] {task.getAssignUserId().toString()});
					weixineeParams.put("agentid", cgddAgentid);
					weixineeParams.put("secret", cgddSecret);
					weixineeParams.put("msgtype", "textcard");
					weixineeParams.put("title", "消息提醒");
					weixineeParams.put("description", msg.getSubject());
					weixineeParams.put("url", maUlrPrefix+task.getId()+ulrSurfix);
					weixineeParams.put("btntxt", "点击查看");
					// 企业微信参数含密钥，不写入日志
					logger.info("发送信息{}", JSONObject.toJSONString(msg));
					msg.setWeixineeParams(weixineeParams);
					// The result is checked only for logging, and the loop goes on to the next
					// task whatever the outcome.
					CommonResponse<String> result = pushMessageApi.pushMessage(msg);
					if(result.isSuccess()) {
						logger.error("消息发送成功---------------->" + result.getMsg());
					} else {
						logger.error("消息发送失败---------------->" + result.getMsg());
					}
				}
			}
		}
		
		return CommonResponse.success("向处理中任务的指派人发送反馈提醒执行成功！");
	}
	
	
}
