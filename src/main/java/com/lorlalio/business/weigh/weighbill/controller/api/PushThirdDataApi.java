/*
 * Two POST endpoints hand a request to a third-party push service chosen per project. Each one
 * finds the project's weighbridge bindings with start_flag 0 and takes the first row. It writes
 * that row's wagon type code onto the request, then loads the linked integration record. The
 * record's realization class is the name of the Spring bean, typed as IPushDataToThirdService,
 * that does the push. A failure from that bean is returned as an error response carrying the
 * bean's message.
 */
package com.lorlalio.business.weigh.weighbill.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.weigh.wagon.bean.WagonIntegrateEntity;
import com.lorlalio.business.weigh.wagon.bean.WagonProjectEntity;
import com.lorlalio.business.weigh.wagon.service.IWagonIntegrateService;
import com.lorlalio.business.weigh.wagon.service.IWagonProjectService;
import com.lorlalio.business.weigh.weighbill.service.IPushDataToThirdService;
import com.lorlalio.business.weigh.weighbill.vo.DeliveryThirdVO;
import com.lorlalio.business.weigh.weighbill.vo.WeighApplyThirdVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.refer.util.ContextUtil;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 * @Description 推送数据到第三方接口
 */
@RestController
@RequestMapping("/api/weigh/")
public class PushThirdDataApi {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Supplies the project-to-weighbridge rows, which give the wagon type code and the wagon id
     * for each lookup.
     */
    @Autowired
    private IWagonProjectService wagonProjectService;

    /**
     * Supplies the integration record, by wagon id, that names the push implementation and holds
     * its interface settings.
     */
    @Autowired
    private IWagonIntegrateService wagonIntegrateService;


    @ApiOperation("根据发货单推送数据到广联达平台")
    @RequestMapping(value = "/pushThirdData", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> pushThirdData(@RequestBody DeliveryThirdVO deliveryThirdVO){
        logger.info("推送数据参数参数：{}", JSONObject.toJSONString(deliveryThirdVO));
        // Only rows with start_flag 0 count as the project's configuration. No ordering is set, so
        // list.get(0) takes whichever matching row the query returns first.
        List<WagonProjectEntity> list = wagonProjectService.list(new QueryWrapper<WagonProjectEntity>()
                .eq("project_id", deliveryThirdVO.getProjectId())
                .eq("start_flag",0));
        if(CollectionUtils.isNotEmpty(list)){
            logger.info("根据项目查询地磅信息数据返回结果：{}", JSONObject.toJSONString(list));
            WagonProjectEntity wagonProjectEntity = list.get(0);
            // The request object itself is changed, so the push service reads the sync code from
            // the VO it receives.
            deliveryThirdVO.setSyncCode(wagonProjectEntity.getWagonTypeCode());
            logger.info("查询项目编码：{}", deliveryThirdVO.getSyncCode());

            WagonIntegrateEntity wagonIntegrateEntity = wagonIntegrateService.getById(wagonProjectEntity.getWagonId());
            logger.info("查询实现类：{}", wagonIntegrateEntity.getRealizationClass());
            // The bean is looked up by the name stored in the integration record, so changing that
            // record switches which implementation handles this project with no code change.
            IPushDataToThirdService pushDataToGLDService =ContextUtil.getBean(wagonIntegrateEntity.getRealizationClass(), IPushDataToThirdService.class);
            CommonResponse<String> GldRes = pushDataToGLDService.pushDataToThird(deliveryThirdVO);
            // The service's own message is passed through on failure. On success only a fixed text
            // is returned, and the service's data is dropped.
            if(!GldRes.isSuccess())
                return CommonResponse.error(GldRes.getMsg());
            return CommonResponse.success("推送成功");
        }else{
            // If no binding with start_flag 0 exists, nothing is pushed and this error is
            // returned.
            return CommonResponse.error("该项目未配置称重设置,请检查");
        }
    }

    /**
     * Follows the same lookup as pushThirdData, but the type code goes into platformCode instead
     * of syncCode.
     */
    @ApiOperation("根据过磅申请推送数据")
    @RequestMapping(value = "/pushApplyToThird", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> pushApplyToThird(@RequestBody WeighApplyThirdVO weighApplyThirdVO){
        logger.info("推送数据参数参数：{}", JSONObject.toJSONString(weighApplyThirdVO));
        List<WagonProjectEntity> list = wagonProjectService.list(new QueryWrapper<WagonProjectEntity>()
                .eq("project_id", weighApplyThirdVO.getProjectId())
                .eq("start_flag",0));
        if(CollectionUtils.isNotEmpty(list)){
            logger.info("根据项目查询地磅信息数据返回结果：{}", JSONObject.toJSONString(list));
            WagonProjectEntity wagonProjectEntity = list.get(0);
            weighApplyThirdVO.setPlatformCode(wagonProjectEntity.getWagonTypeCode());
            logger.info("查询项目编码：{}", weighApplyThirdVO.getPlatformCode());

            WagonIntegrateEntity wagonIntegrateEntity = wagonIntegrateService.getById(wagonProjectEntity.getWagonId());
            // Copies the apply and QR-code-status interface settings from the integration record,
            // so the push service gets them inside the request rather than loading them itself.
            weighApplyThirdVO.setWeighApplyInterface(wagonIntegrateEntity.getWeighApplyInterface());
            weighApplyThirdVO.setWeighQrcodeStatusInterface(wagonIntegrateEntity.getWeighQrcodeStatusInterface());
            logger.info("查询实现类：{}", wagonIntegrateEntity.getRealizationClass());
            IPushDataToThirdService pushDataToGLDService =ContextUtil.getBean(wagonIntegrateEntity.getRealizationClass(), IPushDataToThirdService.class);
            CommonResponse<String> GldRes = pushDataToGLDService.pushApplyToThird(weighApplyThirdVO);
            if(!GldRes.isSuccess())
                return CommonResponse.error(GldRes.getMsg());
            // Unlike pushThirdData, this endpoint returns the service's data to the caller
            // alongside the success message.
            return CommonResponse.success("推送成功",GldRes.getData());
        }else{
            return CommonResponse.error("该项目未配置称重设置,请检查");
        }
    }
}
