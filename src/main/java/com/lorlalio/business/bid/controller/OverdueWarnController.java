/*
 * Exposes a POST endpoint that fetches enrollments whose bid opening is near and reminds each
 * one's follow-up person. A reminder goes out when the bid date is exactly 3, 5 or 7 days after
 * today. Each matching enrollment is stamped with that day count, its bill code and its id, then
 * passed to the message service with a one-element receiver array. The same success response is
 * returned whether or not any reminder matched.
 */
package com.lorlalio.business.bid.controller;

import cn.hutool.core.date.DateUtil;

import com.lorlalio.business.bid.consts.NoticeEnum;
import com.lorlalio.business.bid.service.EerollMessageService;
import com.lorlalio.business.bid.service.IEnrollService;
import com.lorlalio.business.bid.vo.EnrollVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/enrollOverdueWarn")
public class OverdueWarnController {
	
	private Logger logger  = LoggerFactory.getLogger(this.getClass());
	
	@Autowired
	private EerollMessageService messageService;
	
	@Autowired
	private IEnrollService enrollservice;
	
	/**
	 * Day offsets read by index 0, 1 and 2 below. The msgNum values set later are hard-coded 3, 5
	 * and 7, so editing this array alone makes them disagree.
	 */
	private static int[] dayOffsets = {3, 5, 7};
	
	@RequestMapping(value = "/overdue",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> overdue(HttpServletRequest request) {
        logger.info("接收到现场管理Task参数：{}",request);
        
        //查询即将开标的报名单，在开标前3、5、7天提醒跟进人
        List<EnrollVO>  enrollVOS = enrollservice.queryBidOpeningSoon();;
        // A null or empty result skips straight to the success response.
        if (CollectionUtils.isNotEmpty(enrollVOS)){
        	enrollVOS.forEach(item->{
        		// Formatting to a day string and parsing it back drops the time of day. A bid at
        		// 14:30 therefore compares equal to midnight of its day.
        		String biddingDate = DateUtil.format(item.getBiddingDate(), "yyyy-MM-dd");
        		String today = DateUtil.today();
        		// The product is computed in int before widening to long. An offset of 24 gives
        		// 2,073,600,000 ms, which fits, but 25 overflows.
        		long todayPlus3 = DateUtil.parse(today).getTime() + dayOffsets[0] * 24 * 60 * 60 * 1000;
        		long todayPlus5 = DateUtil.parse(today).getTime() + dayOffsets[1] * 24 * 60 * 60 * 1000;
        		long todayPlus7 = DateUtil.parse(today).getTime() + dayOffsets[2] * 24 * 60 * 60 * 1000;
        		// The three checks are independent, but one bid date can equal at most one of the
        		// three targets, so each enrollment sends at most one message.
        		if(todayPlus3==DateUtil.parse(biddingDate).getTime()) {
        			item.setMsgNum(3);
        			item.setMsgBillCode(item.getBillCode());
                    item.setMsgId(item.getId());
                    List<String> list = new ArrayList<>();
                    // String.valueOf turns a null follow-up person into the text "null" instead of
                    // skipping the send.
                    String s = String.valueOf(item.getFollowPerson()) ;
                    list.add(s);
                    String[] receivers = new String[list.size()];
                    list.toArray(receivers);
                    
                    messageService.sendMsg(item,receivers, NoticeEnum.BID_ENROLL);  
        		}
        		if(todayPlus5==DateUtil.parse(biddingDate).getTime()) {
        			item.setMsgNum(5);
        			item.setMsgBillCode(item.getBillCode());
                    item.setMsgId(item.getId());
                    List<String> list = new ArrayList<>();
                    String s = String.valueOf(item.getFollowPerson()) ;
                    list.add(s);
                    String[] receivers = new String[list.size()];
                    list.toArray(receivers);
                    
                    messageService.sendMsg(item,receivers, NoticeEnum.BID_ENROLL);  
        		}
        		if(todayPlus7==DateUtil.parse(biddingDate).getTime()) {
        			item.setMsgNum(7);
        			item.setMsgBillCode(item.getBillCode());
                    item.setMsgId(item.getId());
                    List<String> list = new ArrayList<>();
                    String s = String.valueOf(item.getFollowPerson()) ;
                    list.add(s);
                    String[] receivers = new String[list.size()];
                    list.toArray(receivers);
                    
                    messageService.sendMsg(item,receivers, NoticeEnum.BID_ENROLL);  
        		}
        		
        	});
        }
        // Sending failures are not reflected here.
        return CommonResponse.success("发送消息成功！");
    }
	
}
