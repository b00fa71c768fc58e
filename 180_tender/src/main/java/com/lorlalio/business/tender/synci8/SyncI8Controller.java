/*
 * Receives data pushed by the i8 system over POST under "sync" and applies it to local
 * stuff-invite records. Save or update requests go straight to the stuff-invite service. Delete
 * requests look up local records by the incoming i8 bill codes and check that every match is in a
 * deletable state. Only then are the matches removed, along with process rows whose bill id equals
 * a removed record's id. Each outcome, refusals included, comes back as a success response whose
 * message carries the result.
 */
package com.lorlalio.business.tender.synci8;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.tender.process.bean.ProcessEntity;
import com.lorlalio.business.tender.process.service.IProcessService;
import com.lorlalio.business.tender.stuff.bean.StuffInviteEntity;
import com.lorlalio.business.tender.stuff.service.IStuffInviteService;
import com.lorlalio.business.tender.stuff.vo.StuffInviteVO;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("sync")
public class SyncI8Controller implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Value(value = "${common.env.base-host}")
    private String BaseHost;
    @Autowired
    private IStuffInviteService stuffInviteService;
    @Autowired
    private IProcessService processService;

    /**
     * i8系统-材料招标立项-保存/修改
     * */
    @RequestMapping(value = "/syncStuffInvite", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> syncStuffInvite(@RequestBody StuffInviteVO saveOrUpdateVO) {

        // The service builds the response, and it is returned unchanged.
        return this.stuffInviteService.syncStuffInvite(saveOrUpdateVO);
    }
    /**
     * i8系统-材料招标立项-删除
     * */
    @RequestMapping(value = "/syncStuffInviteDelete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> syncStuffInviteDelete(@RequestBody List<StuffInviteVO> vos) {
        logger.info("i8数据推送-材料招标立项删除-接收传参-vos-----" + JSONObject.toJSONString(vos));
        // A null or empty list skips all work and still reports success.
        if(ListUtil.isNotEmpty(vos)) {
            //通过i8单据编号获取EL系统对应的数据
            List<StuffInviteEntity> list = stuffInviteService.list(new QueryWrapper<StuffInviteEntity>().in("i8_bill_code",vos.stream().map(StuffInviteVO::getI8BillCode).collect(Collectors.toList())));
            // This branch is taken only when none of the codes match a local record.
            if(CollectionUtils.isEmpty(list) || list.size()==0){
                return  CommonResponse.success("材料招标立项删除失败，失败原因：EL系统未找到对应i8单据编码数据！");
            }else{
                // All states are checked before anything is removed, so one blocked record stops
                // the whole batch. For example, if codes A and B match records in states 0 and 2,
                // B is refused and A is kept as well.
                for(StuffInviteEntity entity:list){
                    //单据状态为0或4时才可删除
                    if(entity.getBillState()!=0 && entity.getBillState()!=4){
                        return  CommonResponse.success("i8单据编码："+ entity.getI8BillCode() +"删除失败，EL系统不是可删除状态！");
                    }
                }
                // Only matched records are removed. Codes with no local match are ignored without
                // notice.
                stuffInviteService.removeByIds(list.stream().map(StuffInviteEntity::getId).collect(Collectors.toList()), true);
                //同时删除关联的流程数据
                processService.remove(new LambdaQueryWrapper<ProcessEntity>().in(ProcessEntity::getBillId,list.stream().map(StuffInviteEntity::getId).collect(Collectors.toList())));
            }
        }
        return  CommonResponse.success("删除成功！");
    }


}
